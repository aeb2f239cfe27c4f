package CallaRa;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws every cell of a column as a button with the given label; ButtonEditor does the click.
 */
public class ButtonRenderer extends JButton implements TableCellRenderer {

	public ButtonRenderer(String label) {
		super(label);
		setOpaque(true);
		setBackground(Color.gray);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The value is ignored: every cell shows the label given at construction, whatever the row
		// holds.
		return this;
	}
}
