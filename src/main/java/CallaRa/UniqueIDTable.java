/*
 * Keeps an editable table of instance IDs and writes each row as an InstanceID XML element. After
 * the "+" and "-" button columns, each row holds an identity and an authority. As in
 * TerminalTable, init builds the MyJTable view and the headers, and only the button columns get
 * custom editors.
 */
package CallaRa;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class UniqueIDTable extends RepeatTable{
    public UniqueIDTable() {
    }
    
    /**
     * Appends four values, one per column, and ignores col.
     */
    public void addEmptyCell(int col, java.util.Vector row){
   	    row.addElement("+");
        row.addElement("-");
        row.addElement("");
        row.addElement("");
    }
    public DefaultTableModel getModel() {
        return model;
    }
    public void setCellValue(int col, String value) {
        model.setValueAt(value, model.getRowCount()-1, col);
    }
    /**
     * Attributes come out in the opposite order of the columns: authority from column 3, then
     * identity from column 2, each escaped by getXMLValueAt.
     */
    public String getValueOfRow(int row) {
        String value = "";

        value =
                value + "\n        <InstanceID authority=\"" + table.getXMLValueAt(row, 3) +
                "\" identity=\"" + table.getXMLValueAt(row, 2) + "\"/>";
        return value;
    }

    public void init() {
        table = new MyJTable(model);
        String[] columnNames = {"+","-",java.util.ResourceBundle.getBundle("CallaRa/Bundle").getString("IDENTITY"),java.util.ResourceBundle.getBundle("CallaRa/Bundle").getString("AUTHORITY")};
        if (model.getColumnCount()==0) addColumns(columnNames);
        int[] columnDim={20,20};
        setColDimension(columnDim);
        table.getTableHeader().setReorderingAllowed(false);
    }
    
        public class MyJTable extends XMLTable{            
            MyJTable(DefaultTableModel model){
                super(model);
            }
                public TableCellEditor getCellEditor(int row, int column) {
                    switch(column){
                        // A null cell falls through into case 1, whose check reads the same column
                        // 0 cell and fails again, so control ends at the default editor; identity
                        // and authority also use the default editor.
                        case(0):
                            if (getValueAt(row,column)!=null)
                                return addButton;
                        case(1):
                            if (getValueAt(row,column)!=null)
                                return delButton;
                    }
            
                    return super.getCellEditor(row,column);
                }
        
           
        }
}
