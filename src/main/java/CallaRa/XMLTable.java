/*
 * Unescapes String values as they are stored and escapes them again when read through
 * getXMLValueAt, so the model keeps plain text; both methods cast to String, so stored values must
 * be Strings.
 */
package CallaRa;

import Util.Convert;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/*
 * convert string to XML 
*/
public class XMLTable extends JTable{
    public XMLTable(DefaultTableModel model) {
        super(model);
    }

    public void setValueAt(Object aValue, int row, int column) {
        super.setValueAt(Convert.convertFromXML((String)aValue), row, column);
    }
    
    public Object getXMLValueAt(int row, int column) {
        return Convert.convertToXML((String)super.getValueAt(row, column));
    }

}
