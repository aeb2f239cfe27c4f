package CallaRa;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows the cells of one column as buttons labelled with the cell value ("+", "-"); the clicks
 * are handled by the table's ButtonEditor.
 */
public class ButtonColumn extends JButton implements TableCellRenderer {

	/**
	 * Registering in the constructor is all it takes: from then on every cell of that column is
	 * drawn by this one button.
	 */
	public ButtonColumn(XMLTable table, int column) {
		setOpaque(true);
		setBackground(Color.gray);
		table.getColumnModel().getColumn(column).setCellRenderer(this);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// A null placeholder cell shows an empty button.
		setText(value == null ? "" : value.toString());
		// One button draws every cell; its text is set again on each call, so no label carries
		// over between rows.
		return this;
	}
}
