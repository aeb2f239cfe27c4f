package CallaRa;

/**
 * Draws material cells as MaterialRepeatTableCellRenderer does: null cells gray, text on the left.
 */
class MaterialTableCellRenderer extends MaterialRepeatTableCellRenderer {
}
