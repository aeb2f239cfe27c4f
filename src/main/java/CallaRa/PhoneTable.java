package CallaRa;

import View.ScribaView;

import java.lang.reflect.Method;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Helps working with a Phone Table
 * 
 * Phonenumber - Phonetype
 * 
 */

public class PhoneTable extends RepeatTable{
	
	private ScribaView main;
	private String node;

	public PhoneTable(){
		
	}
	
	/**
	 * The node name picks the setter on the main view: node "Phone" calls a method named setPhone
	 * taking one String.
	 */
	public PhoneTable(ScribaView main, String node) {
		this.node = node;
		this.main = main;
	}

	public void addEmptyCell(int col, Vector row){
		row.addElement("+");
		row.addElement("-");
		row.addElement("");
		row.addElement("");
	}

	public String getValueOfRow(int row){
		
		String value="";

		// The number comes from column 2 and the type from column 3; columns 0 and 1 hold only the
		// button markers.
		value+="\n                     <Phone number=\""+ table.getXMLValueAt(row,2)+"\" type=\""+table.getXMLValueAt(row,3)+"\"/>";

		return value;
	}
	
	public void setCellValue(int col, String value){	
		//if phonenumber is set. This value will be displayed in the requestContainer too
		if(col==2){
			try {
				// look up the setter for the node on the main view

				Class[] partypes = new Class[1];
				partypes[0] = Class.forName("java.lang.String");
				Method meth = main.getClass().getMethod("set"+node, partypes);

				Object[] params = new Object[1];
				params[0] = value;
				meth.invoke(main, params);

			} catch (Throwable e) {
				JOptionPane.showMessageDialog(null,"Error: "+e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
				System.err.println("Phone"+e);
			}
		}
		
		model.setValueAt(value,model.getRowCount()-1,col);

	}

	public void init(){
		
		table = new MyJTable( model );
				
		String[] columnNames = {"+","-", ResourceBundle.getBundle("CallaRa/Bundle").getString("PHONE"),ResourceBundle.getBundle("CallaRa/Bundle").getString("PHONE_TYPE")};
		
		addColumns(columnNames);

		// Only the two button columns get a width; the phone and type columns keep the default.
		int[] columnDim = {15,15};

		setColDimension(columnDim);

		table.getTableHeader().setReorderingAllowed(false);  // this call turns off reordering
		
	}
	
	//  Table that uses the add/delete buttons as editors of the first two columns.
    public class MyJTable extends XMLTable{
       
    	MyJTable( DefaultTableModel model ) {
        	super(model);
        }

        public TableCellEditor getCellEditor(int row, int column) {
        	// Cases 0 and 1 have no break: a null marker in column 0 falls into case 1, and a null
        	// in column 1 falls to the default editor.
        	switch (column) {
            case 0: 
            	if( getValueAt(row,column)!=null){
            		return addButton;
            	}
            case 1: 
            	if( getValueAt(row,column)!=null){
            		return delButton;
            	}
            default:
            	return super.getCellEditor(row,column);
            }
        }
    }

}
