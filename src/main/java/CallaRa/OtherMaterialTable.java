/*
 * Keeps a four-column table of category name and threshold level, where the first two columns hold
 * "+" and "-" markers whose cells act as add and delete buttons. init builds the table and its
 * headers, addEmptyCell supplies the four starting values of a new row, and setCellValue fills
 * cells of the last row.
 */
package CallaRa;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Helps working with an Other Materials Table
 * 
 * CategoryName - ThresholdLevel
 * 
 */

public class OtherMaterialTable extends RepeatTable{

	public OtherMaterialTable(){

	}

	/**
	 * A new row starts with the add and delete markers and two empty cells, matching the four
	 * columns built in init; col is not consulted.
	 */
	public void addEmptyCell(int col, Vector row){
		row.addElement("+");
		row.addElement("-");
		row.addElement("");
		row.addElement("");
	}

	/**
	 * Writes into the last row of the model and echoes the value and column index to standard
	 * output.
	 */
	public void setCellValue(int col, String value){

		System.out.println(value+" :: "+col);
		model.setValueAt(value,model.getRowCount()-1,col);

	}

	/**
	 * Returns an empty string for every row.
	 */
	public String getValueOfRow(int row){

		String value="";

		return value;
	}

	public void init(){

		table = new MyJTable( model );

		String[] columnNames = {"+","-",
				ResourceBundle.getBundle("CallaRa/Bundle").getString("CATEGORY_NAME"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("THRESHOLD_LEVEL")};

		addColumns(columnNames);

		// One width per column: 15 each for the two button columns and 300 each for the two text
		// columns.
		int[] columnDim = {15,15,300,300};

		setColDimension(columnDim);

		table.getTableHeader().setReorderingAllowed(false);  // this call turns off reordering

	}

	//  Table that uses the add/delete buttons as editors of the first two columns.
	public class MyJTable extends XMLTable{

		MyJTable( DefaultTableModel model ) {
			super(model);
		}

		/**
		 * A button editor is used only when the cell holds a value; null cells get the default
		 * editor.
		 */
		public TableCellEditor getCellEditor(int row, int column) {
			if(column==0) {
				if( getValueAt(row,column)!=null){
					return OtherMaterialTable.this.addButton;
				}
				else{
					return super.getCellEditor(row,column);
				}
			}	    if(column==1) {
				if( getValueAt(row,column)!=null){
					return OtherMaterialTable.this.delButton;
				}
				else{
					return super.getCellEditor(row,column);
				}
			}
			else{
				return super.getCellEditor(row,column);
			}

		}
	}

}
