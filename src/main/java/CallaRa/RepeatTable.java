/*
 * Keeps an editable Swing table whose row contents come from subclasses, and whose rows are turned
 * into XML one row at a time. The constructor creates a MyModel and an XMLTable and installs the
 * grey-out renderer. It then runs the subclass init, which adds the columns and may replace the
 * table, and appends one starter row. Every row-adding method puts null in the leading positions
 * and lets addEmptyCell append the rest; MyModel keeps null cells read-only.
 */
package CallaRa;

import Util.CFloatEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

public abstract class RepeatTable implements ActionListener, TableModelListener {

    public DefaultTableModel model;
    public XMLTable table;//table contient le choix des matieres
    public ButtonEditor addButton = new ButtonEditor(this, "+");
    public ButtonEditor delButton = new ButtonEditor(this, "-");
    public static CFloatEditor floatEditor = new CFloatEditor();
    RepeatTableCellRenderer repeatTableCellRenderer = new RepeatTableCellRenderer();

    public RepeatTable() {
        // The renderer goes on this first table before init runs, so a subclass that replaces
        // table in init has to install it again.
        model = new MyModel();
        table = new XMLTable(model);
        table.setDefaultRenderer(table.getModel().getColumnClass(0), repeatTableCellRenderer);
        init();
        // This runs after init so the columns exist when addEmptyCell builds the first row; the
        // null argument is ignored.
        addRow(null);
    }

    public void removeAll() {
        int rows = model.getRowCount();
        // Index 0 is removed each time because every removal shifts the remaining rows up; the
        // count is read once beforehand.
        for (int j = 0; j < rows; j++) {
            model.removeRow(0);
        }
        addRow(null);
    }

    public void actionPerformed(ActionEvent e) {
    }

    public void setColDimension(int[] width) {
        for (int i = 0; i < width.length; i++) {
            table.getColumnModel().getColumn(i).setMaxWidth(width[i]);
        }
    }

    @Override
    public void tableChanged(TableModelEvent source) {
    }

    public abstract void init();

    public void addColumns(String colName[]) {
        for (int i = 0; i < colName.length; i++) {
            model.addColumn(colName[i]);
        }
    }

    /**
     * inser une ligne au dessus de la ligne indexée index
     *
     * @param index
     * @param row
     */
    public void insertRow(int index, Object[] row) {
        model.insertRow(index, row);
    }

    /**
     * inser une ligne au dessus de la ligne indexée index
     *
     * @param index
     * @param col
     */
    public void insertRow(int index, int col) {
        // The first col cells stay null, so they render grey and cannot be edited; for example,
        // col 3 gives three locked cells before the subclass cells.
        Vector row = new Vector();
        for (int i = 0; i < col; i++) {
            row.addElement(null);
        }
        addEmptyCell(col, row);
        model.insertRow(index, row);
    }

    public abstract void addEmptyCell(int col, Vector row);

    public abstract String getValueOfRow(int row);

    public void addInserRemoveCol(int col) {
        new ButtonColumn(table, col);
    }

    /**
     * Add a blank row at the end of te table
     */
    public void addRow(Object[] row) {
        addRow(0);
    }

    public void addRow(int col) {
        Vector row = new Vector();
        for (int i = 0; i < col; i++) {
            row.addElement(null);
        }
        addEmptyCell(col, row);
        model.addRow(row);
    }

    public void clear() {
        int rowNbr = table.getRowCount();
        for (int i = 0; i < rowNbr; i++) {
            model.removeRow(0);
        }
        addRow(0);
    }

    /**
     * Delete row
     *
     * @param index
     */
    public void deleteRow(int index) {
        model.removeRow(index);
    }

    /**
     * Set the value of the cell
     *
     * @param row
     * @param col
     * @param value
     */
    public void setCellValue(int row, int col, String value) {
        model.setValueAt(value, row, col);
    }

    /**
     * Set the value of the cell
     *
     * @param col
     * @param value
     */
    public void setCellValue(int col, String value) {
        // Writes into the last row, so it fills the row just appended; on an empty model the row
        // index is -1 and the model rejects it.
        model.setValueAt(value, model.getRowCount() - 1, col);
    }

    public class MyModel extends DefaultTableModel {

        @Override
        public boolean isCellEditable(int row, int column) {
            // A cell is editable exactly when it holds a value, so the null prefix added by
            // addRow(int) or insertRow(int,int) stays locked.
            if (getValueAt(row, column) == null) {
                return false;
            }
            return true;
        }

        public Vector getColumnIdentifiers() {
            return columnIdentifiers;
        }
    }
}
