/*
 * A plain Swing frame subclass that adds no fields or behaviour.
 */
package com.telvozo.pos.forms;

import javax.swing.JFrame;

public class JRootFrame extends JFrame {
}
