/*
 * A read-only key lookup for settings, small enough to implement with a method reference.
 */
package com.telvozo.pos.forms;

public interface AppProperties {

    String getProperty(String key);
}
