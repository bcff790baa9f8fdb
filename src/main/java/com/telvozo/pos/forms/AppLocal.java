/*
 * Looks up a localized message by key in the pos_messages resource bundle.
 */
package com.telvozo.pos.forms;

import java.util.ResourceBundle;

public class AppLocal {

    public static String getIntString(String key) {
        return ResourceBundle.getBundle("pos_messages").getString(key);
    }
}
