/*
 * Builds four combo-box cell editors once, when the class loads, each with a leading empty choice,
 * so every table column that uses one shares the same editor.
 */
package Util;

import CallaRa.MyComboBoxRenderer;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class StaticComboBox {

	/**
	 * These arrays must stay above the editor fields, because static fields initialize in order
	 * and an array declared later would still be null.
	 */
	static String[] columnUoM = { "", "\u00B5g", "mg", "g", "kg" };
	static String[] columnPpm = { "", "ppm", "massPercent" };
	static String[] columnUoMPpm = { "", "\u00B5g", "mg", "g", "kg", "ppm", "massPercent" };
	static String[] columnBool = { "", "false", "true" };
	//not for each instance we create a combo box so we optimize it by setting them static
	public static DefaultCellEditor uom=CreateComboBoxEditor(columnUoM);
	public static DefaultCellEditor ppm=CreateComboBoxEditor(columnPpm);
	public static DefaultCellEditor uomppm=CreateComboBoxEditor(columnUoMPpm);
	public static DefaultCellEditor bool=CreateComboBoxEditor(columnBool);
	
	public static DefaultCellEditor CreateComboBoxEditor(String[] list)
	{
		 JComboBox comboBox1 = new JComboBox(list);
		 comboBox1.setRenderer(new MyComboBoxRenderer());
		 return new DefaultCellEditor(comboBox1);
	}

	
}
