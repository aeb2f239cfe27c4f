package CallaRa;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * this class make use of the Checkbox component of swing to be used in a Table Cell
 * it provides methods to tell if the checkbox cell is enabled (isCellEnabled)
 * and to enable or disable it (setCellEnabled)
 */
public class CheckBoxCellRendrer  extends JCheckBox implements TableCellRenderer {


        /**
         * this is attribute is used to set if the cell is editable (true) or not (false)
         * by default it's editable (true).
         */
        public boolean     cellEnabled  = true;
        
        /**
         * Constructor
         */
        public CheckBoxCellRendrer()
        {
                // Only renders. Its enabled state comes from the table's isCellEditable, not from
                // cellEnabled.
                super();
                setEnabled(true);
        }

        /**
         * this method has the same signature as the one defined in TableCellRenderer interface
         * this function return the renderer component that is nothing but this object
         */
        public Component getTableCellRendererComponent(JTable table, Object value,
                        boolean isSelected, boolean hasFocus, int row, int column)
        {
                //This is for check if the cell is editable
                if(table.isCellEditable(row, column))//make use of the JTable method to verfy if the cell is editable
                {
                        this.setEnabled(true); //if the cell is editable thne enable the cell
                }
                else
                {
                        this.setEnabled(false); // if the cell isn't then disable it
                }

                /*
                 * this part is to check the value:
                 * the box is checked only when the value is Boolean true
                 */
                if( (value != null) && (value.equals(new Boolean(true))) )//this a Boolean cell with value ==  true
                {
                        setSelected(true); // so we check the box
                }
                else     // NOTTE : we assume that this is a Boolean cell and not an integer one
                {
                        setSelected(false); // so we uncheck the box                                         
                }
                
                // One instance draws every cell, so both enabled and selected are set on each call
                // to avoid carrying state from the previous cell.
                return this; // return this object

        }

        
        /**
         * we use this method if we want to disable or enable the cell manually
         * @param enabled if True the cell will be enables else it will disabled
         */
        public void setCellEnabled(boolean enabled)
        {
                // Changes only what isCellEditable and isCellEnabled report. Rendering ignores
                // this flag.
                cellEnabled = enabled;
        }

        /**
         * this method return a Boolean telling if this cell is editable or not
         */
        public boolean isCellEditable(EventObject anEvent)
        {
                // The event is ignored; the answer depends only on cellEnabled.
                return cellEnabled;
        }
        
        public boolean isCellEnabled(EventObject anEvent)
        {
                return cellEnabled;
        }
        
}
