package CallaRa;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Greys out null placeholder cells and centres every cell's text.
 */
class RepeatTableCellRenderer extends DefaultTableCellRenderer {

   /**
    * Renders a table cell, greying out cells without a value.
    * @param table
    * @param value The value of the rendered cell
    * @param isSelected Is row selected
    * @param hasFocus =true if the cell has focus
    * @param row Index of row to which row belongs
    * @param column Index of column to which row belongs
    * @return The label component for the cell
    */
   public Component getTableCellRendererComponent(final JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                          int row, int column)
      {
      // Needed to get enable/disable to work.
      setEnabled(table == null || table.isEnabled());
      if (value == null)
         {
         setBackground(Color.gray);
         // Keeps the grey background of placeholder cells even when their row is selected.
         isSelected = false;
         setOpaque(true);
         }
      else
         {
         // A null background lets the superclass fall back to the table's normal or selection
         // colour.
         setBackground(null);
         }
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      TableCellRenderer renderer = table.getCellRenderer(row, column);
      // The cast assumes the table's renderer for this cell is a JLabel.
      ( (JLabel) renderer ).setHorizontalAlignment(JLabel.CENTER);
      // Placeholder cells get no new tooltip, so an earlier one set on this shared component is
      // kept.
      if (value != null)
         {
            setToolTipText(value.toString());
         }
      return this;
      }
   }
