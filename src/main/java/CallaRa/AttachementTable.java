/*
 * Keeps a table of attachments, one per row: name and file type sit in model columns 2 and 3,
 * while each row's encoded file contents live in a parallel vector indexed by row. insertRow and
 * deleteRow keep that vector aligned with the rows, and getValueOfRow writes a row out as an
 * Attachment element carrying its stored data. The attach and save buttons, handled by
 * ButtonEditor, call encodeFileData and decodetoFile. init must run before the table is used,
 * since it creates the JTable.
 */
package CallaRa;

import Parse.ParseSaveXML;

import Util.Base64;

import View.ScribaView;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class AttachementTable extends RepeatTable {

	private ScribaView main;
	private String node;
	/**
	 * One string per row, matched by index; it may be shorter than the row count, and rows past
	 * its end read as "".
	 */
	private Vector fileData = new Vector();
	/**
	 * The label passed here becomes the editor's action command, which ButtonEditor compares
	 * against the same bundle text to pick the attach or save action.
	 */
	public ButtonEditor attachButton = new ButtonEditor(this, ResourceBundle.getBundle("CallaRa/Bundle").getString("ATTACH"));
	public ButtonEditor saveButton = new ButtonEditor(this, ResourceBundle.getBundle("CallaRa/Bundle").getString("SAVE"));


	public AttachementTable() {
	}

	public AttachementTable(ScribaView main, String node) {
		this.node = node;
		this.main = main;
	}

	@Override
	public void addEmptyCell(int col, Vector row) {
		// Six cells in the order of init's columns: the two row buttons, an empty name and type,
		// then the two button labels.
		row.addElement("+");
		row.addElement("-");
		row.addElement("");
		row.addElement("");
		row.addElement(ResourceBundle.getBundle("CallaRa/Bundle").getString("ATTACH"));
		row.addElement(ResourceBundle.getBundle("CallaRa/Bundle").getString("SAVE"));
	}

	@Override
	public String getValueOfRow(int row) {
		String value = "";	               
		value= value + "\n";
		// Each level is four spaces on a new line, so with ParseSaveXML.indent at 2 the element
		// starts after 12 spaces.
		for (int i=0;i<ParseSaveXML.indent+1;i++) {
			value=value+ "    ";
		}
		// Name comes from column 2 and type from column 3; a row with no stored data writes
		// fileData="".
		value= value +"<Attachment name=\""+table.getXMLValueAt(row, 2)+"\" fileType=\""+table.getXMLValueAt(row,3)+"\"" +
		" fileData=\""+getFileData(row)+"\"/>";	

		return value;
	}

	public void setCellValue(int col, String value) {
		// Column 4 is routed to the data vector, not the model. Every value goes to the last row,
		// so a row must be added before its cells are set.
		if(col==4)
			setFileData(model.getRowCount()-1, value);
		else model.setValueAt(value,model.getRowCount()-1,col);
	}

	public void init() {
		table = new MyJTable(model);                                   
		String [] columnNames = new String [] {"+","-",ResourceBundle.getBundle("CallaRa/Bundle").getString("NAME"),ResourceBundle.getBundle("CallaRa/Bundle").getString("FILE_TYPE"),ResourceBundle.getBundle("CallaRa/Bundle").getString("ATTACH"),ResourceBundle.getBundle("CallaRa/Bundle").getString("SAVE")};
		addColumns(columnNames);
		// Widths follow the order of columnNames.
		int [] columnDim = new int [] {15,15,500,100,80,80}; 
		setColDimension(columnDim);
		table.getTableHeader().setReorderingAllowed(false);
		// Columns are found by header text, so these lookups depend on the headers being the same
		// bundle strings.
		table.getColumn(ResourceBundle.getBundle("CallaRa/Bundle").getString("ATTACH")).setCellRenderer(new ButtonRenderer(ResourceBundle.getBundle("CallaRa/Bundle").getString("ATTACH")));
		table.getColumn(ResourceBundle.getBundle("CallaRa/Bundle").getString("SAVE")).setCellRenderer(new ButtonRenderer(ResourceBundle.getBundle("CallaRa/Bundle").getString("SAVE")));

	}
	
	public String getFileData(int index) {
		// An index at or past the end gives "" instead of throwing.
		if(fileData.size()<= index) return "";
		return (String)fileData.get(index);
	}

	public void decodetoFile(int index, String fileName) {

		// A row without stored data does nothing and shows no dialog.
		if(fileData.size()>index)	
			try {
				Base64.decodeToFile((String)fileData.get(index), fileName);
				JOptionPane.showMessageDialog(null,(ResourceBundle.getBundle("CallaRa/Bundle").getString("FILE_SAVED!")));
			} catch (IOException ex) {
				Logger.getLogger(AttachementTable.class.getName()).log(Level.SEVERE, null, ex);
				JOptionPane.showMessageDialog(table, ex.getMessage());
			}
	}

	public void setFileData(int index, String fileData) {
		// Rows before index that have no data yet get an empty entry, so the data stays on its row.
		while(this.fileData.size()<= index) this.fileData.add("");
		// For example, with size 1 and index 3, entries 1, 2 and 3 are added as "" and then entry
		// 3 is set.
		this.fileData.set(index, fileData);
	}
	/**
	 * Stores the file's contents on the row as setFileData does. If reading or encoding throws,
	 * nothing is stored, a message is shown and false is returned.
	 */
	public boolean encodeFileData(int index, String fileName) {
		try {
			setFileData(index, Base64.encodeFromFile(fileName));
			return true;
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(table, ex.getMessage());
			return false;
		}
	}

	/**
	 * A row inserted before rows with data moves their data down with them.
	 */
	public void insertRow(int index, int col) {
		super.insertRow(index, col);
		// The vector shifts only when it reaches this index; if it is shorter, no later row has
		// data to move.
		if(fileData.size()>index) fileData.add(index, "");
	}

	public void clear() {
		// Only the per-row data is dropped; the model's rows are left as they are.
		fileData = new Vector();
	}
	public void deleteRow(int index) {

		super.deleteRow(index);
		// Removing the matching entry shifts later rows' data up with their rows.
		if(fileData.size()>index)	fileData.remove(index);
	}

	public class MyJTable extends XMLTable {
		MyJTable(DefaultTableModel model) {
			super(model);
		}

		public TableCellEditor getCellEditor(int row, int column){            
			// A non-null cell in a button column gets that column's button editor; other cells
			// fall back to the default editor.
			switch (column) {
			case 0:if(getValueAt(row, column)!=null) return addButton;
			case 1:if(getValueAt(row, column)!=null) return delButton; 
			case 4:if(getValueAt(row, column)!=null) return attachButton;
			case 5:if(getValueAt(row, column)!=null) return saveButton; 


			}
			return super.getCellEditor(row,column);   
		}
		/**
		 * Name and type cannot be typed in; the attach button fills them through setValueAt.
		 */
		boolean[] canEdit = new boolean [] {true, true, false, false, true,true};

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return canEdit [columnIndex];                     
		}                         
	};



}
