package CallaRa;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws the items of the list combo boxes; an item too long for the box shows whole as a tooltip.
 */
public class MyComboBoxRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// The superclass sets the text and the selected and focused look on this label; only the
		// tooltip is added here.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// The empty item gets no tooltip.
		setToolTipText(value == null || "".equals(value.toString()) ? null : value.toString());
		return this;
	}
}
