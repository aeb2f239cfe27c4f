package CallaRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * A table cell renderer that paints empty cells gray and cells holding "true" in bold on red.
 */

public class ThresholdTableCellRenderer extends DefaultTableCellRenderer {
    /**
     * Paints empty cells gray, cells whose value equals "true" bold on red, and every other cell
     * white.
     */
    public java.awt.Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        // Assumes the table's renderer for this cell is a JLabel; any other renderer type throws
        // ClassCastException.
        TableCellRenderer tcr = table.getCellRenderer(row,column);
        ((JLabel)tcr).setHorizontalAlignment(JLabel.LEFT);
        setToolTipText(value != null ? value.toString() : null);
                        
        // Null cells get an opaque gray background. Setting isSelected here only changes the local
        // parameter and does not affect how the cell is drawn.
        if (value == null){
        setBackground(Color.gray);
        isSelected = false;
        setOpaque(true);
        }
        else if ("true".equals(value)){
            c.setFont(new Font(c.getFont().getFontName(), Font.BOLD, c.getFont().getSize()));
            c.setBackground(Color.RED);
        }
        else{
            c.setBackground(Color.WHITE);
        }
        return c;

    }

}
