/*
 * Keeps a four-column table of query statements and true/false responses, whose first two columns
 * act as add and delete buttons. getValueOfRow wraps all rows in one QueryList element tagged with
 * the version, writing a Query element only for rows with a non-blank statement. The response
 * column is edited through a combo box offering an empty choice, "false" and "true".
 */
package CallaRa;

import Util.Convert;

import View.ScribaView;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Helps working with a Query Table
 * 
 * Query - Result
 * 
 */

public class QueryTable extends RepeatTable{

	private ScribaView main;
	/**
	 * Starts as the bundle's CUSTOM text; the version constructor and setVersion replace it, and
	 * it becomes the QueryList identity attribute.
	 */
	String version = ResourceBundle.getBundle("CallaRa/Bundle").getString("CUSTOM");
	private String node;
	DefaultCellEditor bool;


	public  DefaultCellEditor CreateComboBoxEditor(String[] list){

		JComboBox comboBox1 = new JComboBox(list);
		comboBox1.setRenderer(new MyComboBoxRenderer());
		return new DefaultCellEditor(comboBox1);

	}

	/**
	 * Both constructors build the response editor; only this one sets the version, and only the
	 * other sets main and node.
	 */
	public QueryTable(String version){
		this.version = version;
		String[] responses = {"","false","true"};
		bool = CreateComboBoxEditor(responses);
	}

	public QueryTable(ScribaView main, String node) {
		this.node = node;
		this.main = main;
		String[] responses = {"","false","true"};
		bool = CreateComboBoxEditor(responses);
	}

	public void addEmptyCell(int col, Vector row){
		row.addElement("+");
		row.addElement("-");
		row.addElement("");
		row.addElement("");
	}

	public String getValueOfRow(int row){

		String value="";
		// Row 0 opens the QueryList and the last row closes it, even when every statement is
		// blank; with a single row both happen in one call.
		if(row==0){
			value+="\n                     <QueryList identity=\""+Convert.convertToXML(getVersion())+"\">";
		}
		if(!((String)table.getXMLValueAt(row,2)).trim().equals("")){
			value+="\n                         <Query statement=\""+table.getXMLValueAt(row,2)+"\" response=\""+table.getXMLValueAt(row,3).toString()+"\"/>";
		}
		if(row==table.getRowCount()-1){
			value+="\n                     </QueryList>";
		}

		return value;
	}

	public void setCellValue(int col, String value){

		model.setValueAt(value,model.getRowCount()-1,col);
	}

	public void init(){

		// Replaces the model with a fresh four-column one before building the table, so earlier
		// rows are gone.
		model = new DefaultTableModel(
				(Object[][]) null,
				new String[] {"+","-", ResourceBundle.getBundle("CallaRa/Bundle").getString("STATEMENT"),ResourceBundle.getBundle("CallaRa/Bundle").getString("RESPONSE")}
				) {
		};

		table = new MyJTable( model );

		table.getColumnModel().getColumn(3);
		// Widths for the four columns, with the statement column far wider than the response.
		int[] columnDim = {15,15,1500,100};

		setColDimension (columnDim);
		table.getTableHeader().setReorderingAllowed(false);

	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	//  Table with add/delete buttons and a true/false editor for the response column.
	public class MyJTable extends XMLTable{

		MyJTable( DefaultTableModel model ) {
			super(model);
		}

		/**
		 * Columns 0 and 1 give the add or delete button when the cell holds a value and the lock
		 * flag in ScribaView is off; with the flag set they get the default editor. Column 3
		 * always gets the response combo box.
		 */
		public TableCellEditor getCellEditor(int row, int column) {
			switch (column) {
			case 0: 
				if( getValueAt(row,column)!=null){
					if(ScribaView.fieldLock_Request_BusinessInfo_MainDeclaration_){
						return super.getCellEditor(row,column);
					}
					else {
						return addButton;
					}
				}
			case 1: 
				if( getValueAt(row,column)!=null){
					if(ScribaView.fieldLock_Request_BusinessInfo_MainDeclaration_){
						return super.getCellEditor(row,column);
					}
					else {
						return delButton;
					} 
				}
			case 3:
				return bool;
			default:
				return super.getCellEditor(row,column);
			}
		}
	}
}
