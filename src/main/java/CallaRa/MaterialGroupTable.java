/*
 * Shows an editable table of material groups and turns each row into a MaterialGroup XML fragment.
 * Each row holds add and delete button cells, a group name, a mass and a unit. The constructor
 * stores the sub-product and then sets the version. Setting the version logs an unknown version,
 * passes it to the sub-product and refreshes the table structure. init builds the inner table with
 * localized headers, and the inner table picks an editor for each column, using the sub-product's
 * material-group editor for names when it has one.
 */
package CallaRa;

import ReadConf.SubProduct;

import Util.StaticComboBox;

import View.FileWarning;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class MaterialGroupTable extends RepeatTable  {

    private String version;
    SubProduct subProduct; 
        
    /**
     * Widths for the five columns in order: add button, delete button, group name, mass and unit.
     * They are applied again after each structure change.
     */
    static int [] columnDim = {15,15,300,300,300};    
    
    public MaterialGroupTable(String version , SubProduct subProduct) {
        
        this.subProduct = subProduct;       
        setVersion(version);        
       }

    @Override
    public void addEmptyCell(int col, Vector row) {
        // Fills a new row with all five cells whatever col is, so the button columns show + and -
        // and the three data columns start empty.
        row.addElement("+");
        row.addElement("-");
        row.addElement("");
        row.addElement("");
        row.addElement("");
    }

    @Override
    public void setCellValue(int col, String value) {
            // Always writes into the last row, so values read from a file land in the row added
            // most recently.
            model.setValueAt(value, model.getRowCount()-1, col);
    }
    
    @Override
    public String getValueOfRow(int row){
        String value = "";      
        // getXMLValueAt already escapes each value for the attribute. Mass is column 3 and the unit
        // is column 4.
        value += "\n                <MaterialGroup name=\"" + table.getXMLValueAt(row, 2) + "\">"
               + "\n                <Amount UOM=\"" +table.getXMLValueAt(row, 4) + "\" value=\"" +table.getXMLValueAt(row, 3) + "\"  />"
               + "\n                </MaterialGroup>";
            return value ;
     }
    
    @Override
    public void init()
    {               
        table = new MyJTable(model);
        
        String [] columnNames = {
            "+",
            "-",
            ResourceBundle.getBundle("CallaRa/Bundle").getString("MATERIAL_GROUP"),
            ResourceBundle.getBundle("CallaRa/Bundle").getString("MASS"),
            ResourceBundle.getBundle("CallaRa/Bundle").getString("UOM")};
        
        // Header order must match the column indices used by getCellEditor and getValueOfRow.
        addColumns(columnNames);
        setColDimension(columnDim);
        table.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(String version) {
        
        // An empty version is accepted without a warning. Any other version unknown to
        // ComboBoxMapXML is still stored, but it is logged together with the accepted versions,
        // built as "[a; b; ]".
        if((!ComboBoxMapXML.isMGVersion(version)) && (!version.equals("")))
        {
            String versions = "[" ;
            for (int i = 0; i <ComboBoxMapXML.getMGVersions().length ; i++)
                versions += ComboBoxMapXML.getMGVersions()[i] + "; ";
            versions += "]";
            
            FileWarning.log.append("\n Wrong MaterialGroupList  version : " + version + " should be one of " + versions);
        }
        this.version = version;
        createMG(this.version);
    }
    
    /**
     * The table counts as empty when every row's group name and mass contain only spaces. The unit
     * column is not checked, so a row with only a unit still counts as empty.
     */
    public boolean isEmpty(){
       int rowNbr = table.getRowCount();
       
       for (int i = 0; i < rowNbr; i++)
       {
            for (int j = 2; j<4 ; j++)
                if(! ((String) table.getXMLValueAt(i, j)).replaceAll(" ","").equals(""))
                   return false;
       }
        return true;
    }
     /**
      * Firing a structure change lets the table rebuild its columns from the model, so the widths
      * are set again right after it.
      */
     private void createMG(String version){
        
        subProduct.setMaterialGVersion(version);              
        this.model.fireTableStructureChanged();        
        this.setColDimension(columnDim);
        
    }

     public class MyJTable extends XMLTable {

        MyJTable(DefaultTableModel model){
            super(model);
        }
        @Override
        public TableCellEditor getCellEditor(int row, int column)
        {
            switch (column)
            {

                case 0:
                    if (getValueAt(row, column) != null) return(addButton);
                case 1:
                    if (getValueAt(row, column) != null) return(delButton);
                case 2:
                    // Group names use the sub-product's editor only when one is set; otherwise the
                    // break leads to the default editor.
                    if(subProduct.getMaterialG() != null)
                        return subProduct.getMaterialG();
                    break;
                case 3:
                    return    floatEditor ;
                case 4:
                    return StaticComboBox.uomppm;

            }

         return(super.getCellEditor(row, column));
        }
    
       
    }
 }
