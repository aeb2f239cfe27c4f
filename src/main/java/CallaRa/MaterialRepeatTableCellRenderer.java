/*
 * Draws cells of the material table. A null value gets an opaque gray background and is never
 * shown as selected, which marks the blank leading cells of concentration rows. Other cells keep
 * the default background. Every cell is left-aligned and shows its text as a tooltip.
 */
package CallaRa;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

class MaterialRepeatTableCellRenderer extends DefaultTableCellRenderer
{
    @Override
    public Component getTableCellRendererComponent(
        JTable table, Object value, boolean selected, boolean focused, int row, int column)
    {
        setEnabled(table == null || table.isEnabled());

        if (value == null) {

            setBackground(Color.gray );
            selected = false;
            setOpaque(true);
		
	}
        else {

            setBackground(null);
         }
        

        super.getTableCellRendererComponent(table, value, selected, focused, row, column);

        TableCellRenderer tcr = table.getCellRenderer(row, column);
        ((JLabel)tcr).setHorizontalAlignment(JLabel.LEFT);
        setToolTipText(value != null ? value.toString() : null);

        return this;
    }
   
}
