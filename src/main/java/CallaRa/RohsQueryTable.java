/*
 * Shows the statements of one loaded query list as a two-column table of statement and response,
 * and writes it back as a QueryList XML fragment. initQuery rebuilds the model and table from
 * RohsMapXML.queryLists, so that map must already hold the given version. The index field names
 * the row that setCellValue writes to. addRow moves index through the preloaded rows instead of
 * adding model rows.
 */
package CallaRa;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class RohsQueryTable extends QueryTable{
    private MaterialTableCellRenderer materialTableCellRenderer;
    int index=0;
    String[] list;

    public RohsQueryTable(String version)
    {
        super(version);
        initQuery();
        String[] responses=new String[]{"", "false", "true"};
        // The empty first choice lets a response stay unset.
        bool=CreateComboBoxEditor(responses);
        materialTableCellRenderer = new MaterialTableCellRenderer();
        table.setDefaultRenderer(table.getModel().getColumnClass(0),materialTableCellRenderer);
    }

    public void addEmptyCell(int col, Vector row){
        // Rows for the loaded statements already exist, so nothing is appended while index lies
        // inside the list.
        if(index<list.length){
            return;
        }
        row.addElement("");
        row.addElement("false");
    }


     public void setCellValue(int col, String value){
        // Caller columns are two higher than model columns, so col 3 writes the Response of row
        // index. col 2 would reach Statement, and it is only written beyond the loaded list.
        if ((index >= list.length) || (col >= 3)) model.setValueAt(value,index,col-2);
    }

    public void addRow(int col){
        // index stops at the last loaded row: for three statements it goes 0, 1, 2 and then stays
        // at 2.
        if (list != null && index<list.length-1) index++;
    }

    public String getValueOfRow(int row){
        String value="";
        if (row==0) value+="\n                     <QueryList identity=\""+getVersion()+"\">";
        // A blank statement yields no Query element, but row 0 and the last row still open and
        // close QueryList.
        if (!((String)table.getXMLValueAt(row,0)).trim().equals(""))
            value+="\n                         <Query statement=\""+table.getXMLValueAt(row,0)+"\" response=\""+table.getXMLValueAt(row,1).toString()+"\"/>";
        if (row==table.getRowCount()-1)value+="\n                     </QueryList>";
            return value;
    }

    public void initQuery(){
        // An unknown version gives null here, and the length access then throws.
        list = (String[])RohsMapXML.queryLists.get(version);
        String[][] data = new String[list.length][2];
        for (int i = 0; i < list.length; i++) {
            data[i][0] = list[i];
            data[i][1] = "";
        }

        model = new DefaultTableModel(
            data,
            new String[] {
                "Statement", "Response"
            }
        ) {
                // Statement is read-only and Response is editable, through the bool combo that
                // MyJTable returns for column 1.
                Class[] types = new Class[] {
                    java.lang.Object.class, java.lang.String.class
                };
                boolean[] canEdit = new boolean[] {
                    false, true
                };

                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            };

        table=new MyJTable(model);

        int[] widthMax = {1000, 300};
        int[] widthMin = {550,100};

        for (int i=0;i<widthMax.length;i++){
            table.getColumnModel().getColumn(i).setMaxWidth(widthMax[i]);
        }

        for (int i=0;i<widthMin.length;i++){
            table.getColumnModel().getColumn(i).setMinWidth(widthMin[i]);
        }

        table.setMaximumSize(new Dimension(600, 416));

        table.getTableHeader().setReorderingAllowed(false);

    }



    public class MyJTable extends XMLTable
    {

        MyJTable(DefaultTableModel model)
        {
            super(model);
        }

        public TableCellEditor getCellEditor(int row, int column)
        {
            switch (column)
            {

                case 1:
                    return bool;
                default:
                    return super.getCellEditor(row, column);
            }
        }
    }
}
