/*
 * Table of exemptions for one sub-product. The third column edits with the exemption editor of the
 * sub-product's exemption list, and rows are written out as ExemptionList XML. setVersion checks
 * the version against the lists loaded by ComboBoxMapXML, then passes it to the sub-product
 * through createExempt. getValueOfRow is called row by row: row 0 opens the list and the last row
 * closes it.
 */
package CallaRa;

import Parse.ParseSaveXML;

import ReadConf.SubProduct;

import View.FileWarning;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

/**
 * This class is created in order to create Exemption Table. Exemption table is
 * a part of subProduct table a create Exemption list in case that subProduct
 * has one.
 */

@SuppressWarnings("serial")
public class ExemptTable extends RepeatTable {

	private String version;

	/**
	 * Widths of the add, delete and exemption columns, applied again after each structure change.
	 */
	static int[] columnDim = { 15, 15, 1000 };
	SubProduct subProduct;

	public ExemptTable(String version, SubProduct subProduct) {
		this.subProduct = subProduct;
		setVersion(version);

	}

	/**
	 * A new row holds "+" and "-" in the button columns and a blank exemption.
	 */
	public void addEmptyCell(int col, Vector row) {
		row.addElement("+");
		row.addElement("-");
		row.addElement("");
	}

	/**
	 * Firing a structure change rebuilds the table columns, so the widths must be set again after
	 * it.
	 */
	public void createExempt(String version) {
		subProduct.setExemptVersion(version);
		model.fireTableStructureChanged();
		setColDimension(columnDim);
	}

	/**
	 * With no version or no list, the value goes into the last row unchanged; otherwise the first
	 * entry whose text before "-" equals it is used, e.g. "4" picks "4-Lamps". With no match,
	 * nothing is written.
	 */
	public void setCellValue(int col, String value) {
		String[] list = subProduct.getListExempt();
		if (subProduct.getExemptVersion().equals("") || list == null)
			model.setValueAt(value, model.getRowCount() - 1, col);
		else {
			for (int i = 0; i < list.length; i++) {
				String[] tmp = list[i].split("-");
				if (tmp != null && tmp.length > 0 && tmp[0].equals(value)) {
					model.setValueAt(list[i], model.getRowCount() - 1, col);
					break;
				}
			}
		}
	}

	public String getValueOfRow(int row) {
		String value = ""; 
		// Row 0 also opens ExemptionList and writes the ID element only when some row holds an
		// exemption; a blank version gives authority NONE.
		if (row == 0) {
			value = value + "\n";
			for (int i = 0; i < ParseSaveXML.indent + 1; i++) {
				value = value + "    ";
			}
			value = value + "<ExemptionList>";
			if(!this.isEmpty()){ 
		         value = value + "\n";
		         for (int i = 0; i < ParseSaveXML.indent+2; i++) {
				value = value + "    ";
			}
			value = value + "<ExemptionListID ";
			if (!subProduct.getExemptVersion().equals("") )
				value = value + "authority=\"IPC\" identity=\""+escapeAttribute(subProduct.getExemptVersion())+"\"/>";
			else
				value = value + "authority=\"NONE\" />";}
		}
		
		
		     if (!((String) this.table.getXMLValueAt(row, 2)).trim().equals("")) {
		         // Splits at the first "-": "4-Lamps" gives identity "4" and description "Lamps".
		         int index = ((String) this.table.getXMLValueAt(row, 2)).indexOf("-")+1; 
		         value = value + "\n";
			for (int i = 0; i < ParseSaveXML.indent + 1; i++) {
				value = value + "    ";
			}
			value = value + "<Exemption description=\"" + 
			                ((String)this.table.getXMLValueAt(row, 2)).substring(index, ((String)this.table.getXMLValueAt(row, 2)).length()) +
			                "\" identity=\"" +
			                ((String)this.table.getXMLValueAt(row, 2)).split("-")[0] +
			                "\"/>";
                }

		// The last row closes the list, so a one-row table opens and closes the list in the same
		// call.
		if (row == this.table.getRowCount() - 1){
			value = value + "\n";
			for (int i = 0; i < ParseSaveXML.indent + 2; i++) {
				value = value + "    ";
			}
			value = value + " </ExemptionList>";
                }

		return value;
	}

	// Escapes characters that are not allowed inside a double-quoted XML attribute
	private static String escapeAttribute(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public void init() {
		this.table = new MyJTable(this.model);
		String[] columnNames = { "+", "-", ResourceBundle.getBundle("CallaRa/Bundle").getString("EXEMPTION") };
		this.addColumns(columnNames);
		this.setColDimension(columnDim);
		this.table.getTableHeader().setReorderingAllowed(false);
	}

        public String getVersion()
        {
           return this.version;
        }

        public void setVersion(String version)
        {
           // An unknown, non-blank version is only logged together with the loaded versions; it is
           // still stored and applied below.
           if (!ComboBoxMapXML.isExeptionVersion(version) && !version.equals("")) {
              String versions = "[";
              for (int i = 0; i < ComboBoxMapXML.getExemptionVersions().length; i++) {
                 versions = versions + ComboBoxMapXML.getExemptionVersions()[i] + "; ";
              }
	      versions = versions + "]";
              FileWarning.log.append("\n Wrong ExemptionList  version : "+
                                     version + " should be one of "+ versions);
           }
           this.version = version;
           this.createExempt(version);
        }

        /**
         * True when no row's exemption cell holds text other than whitespace.
         */
        private boolean isEmpty()
        {
           int rowNbr = this.table.getRowCount();
           for(int i = 0; i < rowNbr; i++)
              if (!((String) this.table.getXMLValueAt(i, 2)).trim().equals("")) return  false;
           return true;
        }

	public class MyJTable extends XMLTable {
		MyJTable(DefaultTableModel model) {
			super(model);
		}

		/**
		 * The button columns use the add and delete editors when their cell has a value, and
		 * column 2 uses the sub-product's exemption editor when one exists.
		 */
		public TableCellEditor getCellEditor(int row, int column) {
			switch (column) {
			case 0:
				if (this.getValueAt(row, column) != null)
					return addButton;
			case 1:
				if (this.getValueAt(row, column) != null)
					return delButton;
			case 2:
				if (subProduct.getExempt() != null)
					return subProduct.getExempt();

			}
			return super.getCellEditor(row, column);
		}

	}

}
