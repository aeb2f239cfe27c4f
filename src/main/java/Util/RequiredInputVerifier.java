/*
 * Lets focus leave a text field only when it holds text; even a single space passes.
 */
package Util;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class RequiredInputVerifier extends InputVerifier {

	public RequiredInputVerifier() {
	}

	@Override
	public boolean verify(JComponent input) {
		JTextField tf = (JTextField) input;
		return !"".equals(tf.getText());
	}
}
