/*
 * Shows product rows in one of two layouts chosen by the static request flag: fifteen columns with
 * the requester item number and name at 2 and 3, or thirteen columns without them. Each product
 * row may be followed by rows whose column 0 is null; those rows only carry an extra identity and
 * authority pair for the product above. setCellValue and addEmptyCell fill rows, getValueOfRow
 * turns them into nested ProductID elements, and removeRequest and addRequest switch layouts at
 * runtime by removing or inserting the two requester columns. The editor chosen for a cell depends
 * on the same flag, so the flag and the actual column count must agree.
 */
package CallaRa;

import Util.DateEditor;
import Util.StaticComboBox;

import View.ScribaView;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * Helps working with a Product Table; in case of a product request the requester columns are shown too
 * 
 * RequesterItemNumber - RequesterItemName - ItemNumber - ItemName - Version - Site - EffectiveDate - Mass - UOM - Identity - Authority
 * ItemNumber - ItemName - Version - Site - EffectiveDate - Mass - UOM - Identity - Authority
 * 
 */

public class ProductTable extends RepeatTable{

	/**
	 * Static, so every ProductTable shares one layout choice; init, setCellValue, getValueOfRow
	 * and the editor lookup all read it.
	 */
	public static boolean request = true;
	/**
	 * Fifteen widths for the request layout, one per column built from columnNamesRequest in init.
	 */
	static int[] columnDimRequest = {15,15,150,150,150,150,150,150,200,150,150,15,15,150,150};
	/**
	 * Thirteen widths for the layout without requester columns.
	 */
	static int[] columnDimDist = {15,15,150,150,150,150,200,150,150,15,15,150,150};
	static DateEditor dateEditor = new DateEditor();

	public ProductTable(){
		table.setDefaultRenderer(table.getModel().getColumnClass(0), repeatTableCellRenderer);
	}

	/**
	 * Builds a cell editor from a combo box holding the given choices, shown with
	 * MyComboBoxRenderer.
	 */
	public  DefaultCellEditor CreateComboBoxEditor(String[] list){

		JComboBox comboBox1 = new JComboBox(list);
		comboBox1.setRenderer(new MyComboBoxRenderer());
		return new DefaultCellEditor(comboBox1);

	}

	/**
	 * col picks which part of a row is added. In request layout, col 0 appends a full fifteen-cell
	 * product row, and col 11 appends the four values of the identity part, "+", "-" and two empty
	 * cells. In the other layout the same happens for col 0 with thirteen cells and for col 9. Any
	 * other col adds nothing.
	 */
	public void addEmptyCell(int col, Vector row){
		if(request){
			switch (col) {
			case 0:
				row.addElement("+");
				row.addElement("-");
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("");		
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("+");
				row.addElement("-");
				row.addElement("");
				row.addElement("");
				break;
			case 11:
				row.addElement("+");
				row.addElement("-");
				row.addElement("");
				row.addElement("");
				break;
			}

		}
		else{
			switch (col) {
			case 0:
				row.addElement("+");
				row.addElement("-");
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("+");
				row.addElement("-");
				row.addElement("");
				row.addElement("");
				break;
			case 9:
				row.addElement("+");
				row.addElement("-");
				row.addElement("");
				row.addElement("");
				break;
			}
		}

	}

	public DefaultTableModel getModel() {
		return model;
	}

	/**
	 * Callers pass column numbers of the request layout. Without requester columns, columns 2 and
	 * 3 are dropped and later columns move left by two, so column 4, the item number, is written
	 * to column 2. Every write goes to the last row of the model.
	 */
	public void setCellValue(int col, String value){
		if(request){
			model.setValueAt(value,model.getRowCount()-1,col);
		}
		else{
			//the second cell and third cell will be ignored
			if(col==2 || col==3){
				return;
			}
			if(col>3){
				model.setValueAt(value,model.getRowCount()-1,col-2);
			}
			else{
				model.setValueAt(value,model.getRowCount()-1,col);
			}
		}
	}

	/**
	 * A row whose column 0 is non-null opens a new ProductID element and first closes the previous
	 * one unless it is row 0. A row with null in column 0 adds only another InstanceID to the open
	 * element. The last row closes the element. For rows 0 product, 1 continuation, 2 product, the
	 * output is open, instance, instance, close, open, instance, close.
	 */
	public String getValueOfRow(int row){

		String value="";
		if(request){
			if(table.getXMLValueAt(row,0)!=null){
				if(row!=0){
					value+="\n        </ProductID>";
				}
				value+="\n        <ProductID requesterItemName=\""+table.getXMLValueAt(row,3)+"\" requesterItemNumber=\""+table.getXMLValueAt(row,2)+"\"  "
						+"manufacturingSite=\""+table.getXMLValueAt(row,7)+"\" effectiveDate=\""+table.getXMLValueAt(row,8)+"\""
						+"  version=\""+table.getXMLValueAt(row,6)+"\" "
						+"itemName=\""+table.getXMLValueAt(row,5)+"\" itemNumber=\""+table.getXMLValueAt(row,4)+"\">"
						+"\n             <Amount value=\""+ table.getXMLValueAt(row,9)+"\" UOM=\""+table.getXMLValueAt(row,10)+"\" />"
						+"\n             <InstanceID identity=\""+table.getXMLValueAt(row,13)+"\" authority=\""+table.getXMLValueAt(row,14)+"\" />";
			}
			else{
				value+="\n             <InstanceID identity=\""+table.getXMLValueAt(row,13)+"\" authority=\""+table.getXMLValueAt(row,14)+"\" />";   
			}
			if(row==table.getRowCount()-1){
				value+="\n        </ProductID>";
			}
		}
		else{
			if(table.getXMLValueAt(row,0)!=null){
				if(row!=0){
					value+="\n        </ProductID>";
				}
				value+="\n        <ProductID itemName=\""+table.getXMLValueAt(row,3)+"\" itemNumber=\""+table.getXMLValueAt(row,2)+"\" "
						+"manufacturingSite=\""+table.getXMLValueAt(row,5)+"\" effectiveDate=\""+table.getXMLValueAt(row,6)+"\""
						+"  version=\""+table.getXMLValueAt(row,4)+"\" >"
						+"\n             <Amount value=\""+ table.getXMLValueAt(row,7)+"\" UOM=\""+table.getXMLValueAt(row,8)+"\" />"
						+"\n             <InstanceID identity=\""+table.getXMLValueAt(row,11)+"\" authority=\""+table.getXMLValueAt(row,12)+"\" />";
			}
			else{
				value+="\n             <InstanceID identity=\""+table.getXMLValueAt(row,11)+"\" authority=\""+table.getXMLValueAt(row,12)+"\" />";   
			}
			if(row==table.getRowCount()-1){
				value+="\n        </ProductID>";
			}
		}
		return value;
	}

	public void init(){

		table = new MyJTable( model );
		table.setMinimumSize(new Dimension( 1050, 140));

		String[] columnNamesRequest = {"+","-", ResourceBundle.getBundle("CallaRa/Bundle").getString("REQUESTER_ITEM_NUMBER"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("REQUESTER_ITEM_NAME"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("MFR_ITEM_NUMBER"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("MFR_ITEM_NAME"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("VERSION"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("MFR_SITE"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("EFFECTIVE_DATE"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("MASS"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("UOM"),
				"+","-", ResourceBundle.getBundle("CallaRa/Bundle").getString("IDENTITY"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("AUTHORITY")};

		String[] columnNamesDist = {"+","-", ResourceBundle.getBundle("CallaRa/Bundle").getString("MFR_ITEM_NUMBER"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("MFR_ITEM_NAME"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("VERSION"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("MFR_SITE"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("EFFECTIVE_DATE"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("MASS"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("UOM"),
				"+","-", ResourceBundle.getBundle("CallaRa/Bundle").getString("IDENTITY"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString("AUTHORITY")};

		// Columns are added only to an empty model, so calling init again does not duplicate them.
		if(model.getColumnCount()==0){
			if(request){
				addColumns(columnNamesRequest);
			}
			else{
				addColumns(columnNamesDist);
			}
		}

		if(request){
			setColDimension(columnDimRequest);
		}
		else{
			setColDimension(columnDimDist);
		}
		table.getTableHeader().setReorderingAllowed(false);  // this call turns off reordering

	}
	/**
	 * Only acts when the model has fifteen columns. Removing index 2 twice first drops the
	 * requester item number and then the requester item name, which has moved into index 2.
	 */
	public void removeRequest(){
		if(model.getColumnCount()==15){
			removeColumnAndData(table, 2);
			removeColumnAndData(table, 2);
			setColDimension(columnDimDist);
			request = false;
		}
	}

	public void addRequest(){
		// Only acts when the model has thirteen columns.
		if(model.getColumnCount()==13){
			Vector newColumnData = new Vector();
			// Product rows get an empty string and continuation rows get null, keeping column 0 of
			// continuation rows null for getValueOfRow and the editor lookup.
			for (int i = 0; i < table.getRowCount(); i++) {
				if(table.getXMLValueAt(i,0)!=null){
					newColumnData.addElement("");
				}
				else{
					newColumnData.addElement(null);
				}
			}
			// Column auto-creation is turned off before insertColumn adds its own TableColumn
			// objects.
			table.setAutoCreateColumnsFromModel(false);
			insertColumn(table,ResourceBundle.getBundle("CallaRa/Bundle").getString("REQUESTER_ITEM_NAME"),newColumnData.toArray() , 2);
			// Inserted at index 2 after the name column, which pushes the name to index 3 so the
			// number ends up at 2, the order of init; getValueOfRow reads the name from column 3
			// and the number from column 2.
			insertColumn(table,ResourceBundle.getBundle("CallaRa/Bundle").getString("REQUESTER_ITEM_NUMBER"),newColumnData.toArray(), 2);
			setColDimension(columnDimRequest);
			request = true;
		}
	}
	//  Table that picks the cell editor by column, depending on the request feature.
	public class MyJTable extends XMLTable{

		MyJTable( DefaultTableModel model ) {
			super(model);
		}

		/**
		 * Column 0 gets the add button and column 1 the delete button unless the lock flag in
		 * ScribaView is set. Row 0 never gets the delete button in column 1 or in the identity
		 * delete column. The date, number and unit columns get fixed editors, and the identity add
		 * and delete columns come right after them.
		 */
		public TableCellEditor getCellEditor(int row, int column) {
			//table with requestfeature
			if(request == true){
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
					if(row==0){
						return super.getCellEditor(row,column);
					}
					else if( getValueAt(row,column)!=null){
						if(ScribaView.fieldLock_Request_BusinessInfo_MainDeclaration_){
							return super.getCellEditor(row,column);
						}
						else {
							return delButton;
						} 
					}
					break;
				case 8:
					return dateEditor;
				case 9:
					return floatEditor;
				case 10:
					return StaticComboBox.uomppm;
				case 11: 
					if( getValueAt(row,column)!=null){
						return addButton;
					}
				case 12:
					if(row==0){
						return super.getCellEditor(row,column);
					}
					else if( getValueAt(row,column)!=null){
						return delButton;
					}
				default:
					return super.getCellEditor(row,column);
				}
				return dateEditor;
			}
			//table without requestfeature
			else {
				// Same choices as the request layout with every column after 1 moved left by two,
				// so the date editor serves column 6 instead of 8.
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
					if(row==0){
						return super.getCellEditor(row,column);
					}
					else if( getValueAt(row,column)!=null){
						if(ScribaView.fieldLock_Request_BusinessInfo_MainDeclaration_){
							return super.getCellEditor(row,column);
						}
						else {
							return delButton;
						} 
					}
					break;
				case 6:
					return dateEditor;
				case 7:
					return floatEditor;
				case 8:
					return StaticComboBox.uomppm;
				case 9: 
					if( getValueAt(row,column)!=null){
						return addButton;
					}
				case 10:
					if(row==0){
						return super.getCellEditor(row,column);
					}
					else if( getValueAt(row,column)!=null){
						return delButton;
					}
				default:
					return super.getCellEditor(row,column);
				}
				return dateEditor;
			}
		}
	}

	//Remove a column from table
	public void removeColumnAndData(JTable table, int vColIndex) {
		// The cast requires the table's model to be a MyModel; any other model throws
		// ClassCastException.
		MyModel model = (MyModel)table.getModel();
		// vColIndex is a view position, so the model index is read from the column to find which
		// cell of each data row to drop.
		TableColumn col = table.getColumnModel().getColumn(vColIndex);
		int columnModelIndex = col.getModelIndex();
		Vector data = model.getDataVector();
		Vector colIds = model.getColumnIdentifiers();
		table.removeColumn(col);
		colIds.removeElementAt(columnModelIndex);
		// Each data row loses its cell at that model index, keeping rows as long as the identifier
		// list.
		for (int r=0; r<data.size(); r++) {
			Vector row = (Vector)data.get(r);
			row.removeElementAt(columnModelIndex);
		}
		model.setDataVector(data, colIds);
		Enumeration enume = table.getColumnModel().getColumns();
		// Model indexes above the removed one shift down by one, so the remaining view columns
		// keep pointing at the same data.
		while (enume.hasMoreElements()) {
			TableColumn c = (TableColumn)enume.nextElement();
			if (c.getModelIndex() >= columnModelIndex) {
				c.setModelIndex(c.getModelIndex()-1);
			}
		}
		model.fireTableStructureChanged();
	}

	//Add a column to table; rows with a value in the first column get "", the others null
	public void addColumnAndData(JTable table, Object headerLabel, int vColIndex, Object[] values) {
		MyModel model = (MyModel)table.getModel();
		// The new view column points at the next model index past the current last one, and it is
		// added at the end of the view.
		TableColumn col = new TableColumn(model.getColumnCount());
		Vector data = model.getDataVector();
		Vector colIds = model.getColumnIdentifiers();
		col.setHeaderValue(headerLabel);

		table.addColumn(col);

		// The header and one cell per row are inserted at vColIndex. A row gets an empty string
		// when its column 0 is non-null, otherwise null.
		colIds.add(vColIndex,headerLabel.toString());
		for (int r = 0; r < data.size(); r++) {
			Vector row = (Vector)data.get(r);
			if(row.get(0)!=null){
				row.add(vColIndex,"");
			}
			else{
				row.add(vColIndex,null);
			} 

		}
		model.setDataVector(data, colIds);
		model.fireTableStructureChanged();

		// After the insert, every view column takes its header from the identifier list by
		// position, so the labels follow the shifted data.
		for(int i=0; i<table.getColumnCount(); i++){
			table.getColumnModel().getColumn(i).setHeaderValue(colIds.get(i));
		}
	}
	/**
	 * Needs auto-creation of columns turned off and throws IllegalStateException otherwise. It
	 * adds the view column and then appends the values as a new model column at the end.
	 */
	public void betterAddColumn(JTable table, Object headerLabel, Object[] values) {
		DefaultTableModel model = (DefaultTableModel)table.getModel();
		TableColumn col = new TableColumn(model.getColumnCount());
		if (table.getAutoCreateColumnsFromModel()) {
			throw new IllegalStateException();
		}
		col.setHeaderValue(headerLabel);
		table.addColumn(col);
		model.addColumn(headerLabel.toString(), values);
	}

	//Insert a column into the table at the given index
	public void insertColumn(JTable table, Object headerLabel, Object[] values, int vColIndex) {
		addColumnAndData(table, headerLabel, vColIndex, values);
	}
}
