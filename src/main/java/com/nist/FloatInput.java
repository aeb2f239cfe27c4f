package com.nist;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * A text field for a number: typed characters other than digits, "." and "-" are dropped.
 */
public class FloatInput extends JTextField {

	public FloatInput() {
		addKeyListener(new KeyAdapter() {

			public void keyTyped(KeyEvent evt) {
				char c = evt.getKeyChar();
				if (!Character.isDigit(c) && c != '.' && c != '-' && !Character.isISOControl(c))
					evt.consume();
			}
		});
	}
}
