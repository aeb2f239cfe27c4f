package Util;

import CallaRa.MyComboBoxRenderer;

import javax.swing.JComboBox;

/**
 * Int model of values in the combobox of the units. It is also initialise with
 * the list of values.
 */
public class UnitOfMeasure extends JComboBox {

	public UnitOfMeasure() {
		// The first entry is empty so that no unit can be chosen.
		super(new String[] { "", "mg", "kg", "g" });
		setRenderer(new MyComboBoxRenderer());
	}
}
