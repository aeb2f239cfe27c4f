/*
 * Holds an editable Swing table of terminal rows and turns each row into a Terminal XML element.
 * Each row has shape, size, instance count, base alloy, bulk solder termination and plating. The
 * choice columns get combo box editors built once from the string arrays, and the numeric columns
 * get floatEditor. The first two columns hold "+" and "-" markers served by addButton and
 * delButton. init must run first, since it builds the MyJTable view over model and adds the
 * headers; getValueOfRow then reads rows back through that view.
 */
package CallaRa;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class TerminalTable extends RepeatTable{
        /**
         * Each choice list starts with an empty string so a cell can be left blank or cleared from
         * its combo box.
         */
        String[] terminalBaseAlloy = {"", "Alloy 42", "Copper Alloy", "Beryllium Copper", "Brass", "Phosphor Bronze",
                "Kovar", "Other", "NAC"};
        String[] ballArray = {"", "Sn60", "Sn62", "Sn63", "SAC101", "SAC105", "SAC125", "SAC255", "SAC305", "SAC405",
                "Sn10", "Sn05", "NAC"};
        String[] terminalPlating = {"", "Gold (Au)", "Gold (Au) - electroplated", "Gold (Au) - hard", "Indium (In)",
                "Nickel/Gold (Ni/Au)", "Nickel/Gold (Ni/Au) - electrolytic", "Nickel/Gold (Ni/Au) - ENIG",
                "Nickel/Palladium (Ni/Pd)", "Nickel/Palladium/Gold (Ni/Pd/Au)", "Nickel/Palladium/Gold (Ni/Pd/Au) - ENEPIG",
                "Organic Solderability Preservative (OSP)",
                "Organic Solderability Preservative (OSP-HT) - high temperature", "Palladium (Pd)",
                "Platinum/Palladium/Silver (Pt/Pd/Ag)", "Silver (Ag)", "Silver (Ag), electroplated",
                "Silver (Ag), immersion", "Silver (Ag), with Nickel (Ni) barrier", "Silver/Palladium (Ag/Pd)",
                "Silver/Palladium (Ag/Pd), Ni barrier", "Tin (Sn)", "Tin (Sn), bright", "Tin (Sn), bright, annealed",
                "Tin (Sn), bright, fused", "Tin (Sn), bright, reflowed",
                "Tin (Sn), bright, reflowed over Nickel (Ni) barrier", "Tin (Sn), bright, with Nickel (Ni) barrier",
                "Tin (Sn), bright, with Silver (Ag) barrier", "Tin (Sn), hot dipped", "Tin (Sn), immersion",
                "Tin (Sn), matte", "Tin (Sn), matte, annealed", "Tin (Sn), matte, fused", "Tin (Sn), matte, reflowed",
                "Tin (Sn), matte, reflowed over Nickel (Ni) barrier", "Tin (Sn), matte, with Nickel (Ni) barrier",
                "Tin (Sn), matte, with Silver (Ag) barrier", "Tin (Sn), reflowed", "Tin (Sn), Semi-matte",
                "Tin/Bismuth (SnBi)", "Tin/Bismuth (SnBi) - 5% Bi", "Tin/Bismuth/Gold (Sn/Bi/Au)", "Tin/Copper (Sn/Cu)",
                "Tin/Copper (Sn/Cu), annealed", "Tin/Copper (Sn/Cu), HASL", "Tin/Copper (Sn/Cu), hot dipped",
                "Tin/Copper (Sn/Cu), matte", "Tin/Lead (Sn10Pb90)", "Tin/Lead (Sn63Pb37)", "Tin/Lead/Silver (Sn/Pb/Ag)",
                "Tin/Silver (Sn/Ag)", "Tin/Silver (Sn/Ag), hot dipped", "Tin/Silver (Sn/Ag), plated",
                "Tin/Silver/Bismuth (Sn/Ag/Bi)", "Tin/Silver/Bismuth/Copper (Sn/Ag/Bi/Cu)", "Tin/Silver/Copper (Sn/Ag/Cu)",
                "Tin/Silver/Copper (Sn/Ag/Cu), hot dipped", "Tin/Zinc (Sn/Zn)", "Tin/Zinc/Aluminum (Sn/Zn/Al)",
                "Tin/Zinc/Nickel (Sn/Zn/Ni)", "NAC"};
        String[] shape = {"", "Bulk solder", "C bend", "Solder lug", "Flat", "Gull wing", "High-current cable", "Insulated",
                "J bend", "L bend", "No lead", "Pin", "Quick connect", "Wraparound", "S bend", "Through-hole", "J inverted",
                "Wire", "Screw", "NAC"};
        /**
         * Field initializers run in text order, so the arrays above must stay declared before
         * these editors; one editor instance serves every row of its column.
         */
        DefaultCellEditor shapeCombo = CreateComboBoxEditor(shape);
        DefaultCellEditor terminalBaseAlloyCombo = CreateComboBoxEditor(terminalBaseAlloy);
        DefaultCellEditor gridArrayCombo = CreateComboBoxEditor(ballArray);
        DefaultCellEditor terminalPlatingCombo = CreateComboBoxEditor(terminalPlating);
        
    /**
     * Wraps the list in a combo box drawn by MyComboBoxRenderer and returns it as a cell editor,
     * so clicking the cell opens the list.
     */
    public DefaultCellEditor CreateComboBoxEditor(String[] list){
        JComboBox comboBox = new JComboBox(list);        
        comboBox.setRenderer(new MyComboBoxRenderer());
        return new DefaultCellEditor(comboBox);
    }
        
    /**
     * Ignores col and appends one value per column, eight in all: the "+" and "-" markers for the
     * button columns, then six blanks for shape through plating; a change to the column set must
     * change this count too.
     */
    public void addEmptyCell(int col, java.util.Vector row){
   	    row.addElement("+");
        row.addElement("-");
        row.addElement("");
        row.addElement("");
        row.addElement("");
        row.addElement("");    
        row.addElement("");
        row.addElement("");
    }
    public DefaultTableModel getModel() {
        return model;
    }
    /**
     * Writes into the last row of the model, so at least one row must exist; with none the row
     * index would be -1.
     */
    public void setCellValue(int col, String value) {
        model.setValueAt(value, model.getRowCount()-1, col);
    }
    /**
     * Reads columns 2 to 7 in order through getXMLValueAt, which escapes each value, and skips the
     * button columns. For example, shape "Pin", size "0.5" and 4 instances give <Terminal
     * shape="Pin" size="0.5" numberOfInstances="4" ...>, with plating on an indented second line
     * of the same element. A leading newline lets rows be concatenated.
     */
    public String getValueOfRow(int row) {
        String value = "";

        value =
                value + "\n                            <Terminal shape=\"" +
                table.getXMLValueAt(row, 2) + "\" size=\"" +
                table.getXMLValueAt(row, 3) +
                "\" numberOfInstances=\"" +
                table.getXMLValueAt(row, 4) +
                "\" terminalBaseAlloy=\"" +
                table.getXMLValueAt(row, 5) +
                "\" bulkSolderTermination=\"" +
                table.getXMLValueAt(row, 6) + "\"" +
            "\n                                    plating=\"" +
                table.getXMLValueAt(row, 7) + "\"/>";
        return value;
    }

    public void init() {
        table = new MyJTable(model);
        // Header labels come from the CallaRa/Bundle resource bundle, while the button columns
        // keep the literal "+" and "-".
        String[] columnNames = {"+","-",java.util.ResourceBundle.getBundle("CallaRa/Bundle").getString("SHAPE"),java.util.ResourceBundle.getBundle("CallaRa/Bundle").getString("SIZE"),java.util.ResourceBundle.getBundle("CallaRa/Bundle").getString("NUMBEROFINSTANCES"),java.util.ResourceBundle.getBundle("CallaRa/Bundle").getString("TERMINALBASEALLOY"),java.util.ResourceBundle.getBundle("CallaRa/Bundle").getString("BULKSOLDERTERMINATION"),java.util.ResourceBundle.getBundle("CallaRa/Bundle").getString("PLATING")};
        // Columns are added only to an empty model, so a second init does not duplicate them.
        if (model.getColumnCount()==0) addColumns(columnNames);
        int[] columnDim={20,20};
        setColDimension(columnDim);
        // Reordering stays off because JTable's getValueAt and getCellEditor take view indexes; a
        // dragged column would get another column's editor and XML attribute.
        table.getTableHeader().setReorderingAllowed(false);
    }
    
        public class MyJTable extends XMLTable{            
            MyJTable(DefaultTableModel model){
                super(model);
            }
                /**
                 * The button columns return addButton or delButton only when the cell holds a
                 * value and fall back to the default editor on null. Columns 3 and 4 share
                 * floatEditor, the choice columns return their combo editors, and any other column
                 * gets the default editor.
                 */
                public TableCellEditor getCellEditor(int row, int column) {
                    switch(column){
                        case(0):
                            if (getValueAt(row,column)!=null)
                                return addButton;
                            return super.getCellEditor(row,column);
                        case(1):
                            if (getValueAt(row,column)!=null)
                                return delButton;
                            return super.getCellEditor(row,column);
                        case(2):
                            return shapeCombo;
                        case(3):
                            return floatEditor;
                        case(4):
                            return floatEditor;
                        case(5):
                            return terminalBaseAlloyCombo;
                        case(6):
                            return gridArrayCombo;
                        case(7):
                            return terminalPlatingCombo;
                    }
            
                    return super.getCellEditor(row,column);
                }
        
           
        }
}
