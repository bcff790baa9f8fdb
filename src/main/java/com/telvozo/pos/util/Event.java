/*
 * An immutable journal entry holding a numeric code, a label, three free-text fields and a long
 * time. Journal.writeToJET reads its fields directly.
 */
package com.telvozo.pos.util;

public class Event {

    final int code;
    final String label;
    final String text1;
    final String text2;
    final long time;
    final String text3;

    public Event(int code, String label, String text1, String text2, long time, String text3) {
        this.code = code;
        this.label = label;
        this.text1 = text1;
        this.text2 = text2;
        this.time = time;
        this.text3 = text3;
    }
}
