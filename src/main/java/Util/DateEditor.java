package Util;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/** Date Editor for inserting the date inside a cell in the table
 */
public class DateEditor extends AbstractCellEditor implements TableCellEditor
{

	private static final long serialVersionUID = 1L;
	private JDateChooser datechooser = new JDateChooser();
	private int m_iRow, m_iCol;
	private JTable m_oTable;

	public DateEditor() {
		// Reading and writing use this same pattern. HH is the 0-23 hour field.
		datechooser.setDateFormatString("yyyy-MM-dd-HH:mm");
		datechooser.setFont(datechooser.getFont());
		//see comment for set the value upon the keyRelased in the cFloatEditor
		datechooser.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent evt) {
				m_oTable.getModel().setValueAt(datechooser.getDate(), m_iRow, m_iCol);
			}
		});
	}

	public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column )
	{
		if(!value.equals("")) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm");
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
			//setiing the format for old table with '-dd' yyyy-MM-dd
			try {
				// The full pattern is tried first. Values holding only a date then fall back to
				// yyyy-MM-dd.
				this.datechooser.setDate(sdf.parse(value.toString()));
			} catch (ParseException ex) {
				// If both patterns fail, the chooser is left empty, as for an empty cell.
				try {
					this.datechooser.setDate(sdf2.parse(value.toString()));
				} catch (ParseException ex1) {
					this.datechooser.setDate(null);
				}
			}
		}
		else
			datechooser.setDate(null);
		m_iRow = row;
		m_iCol = column;
		m_oTable = table;
		return datechooser;
	}

	@Override
	public Object getCellEditorValue() {
		// An empty cell is stored as "" rather than null.
		if(this.datechooser.getDate()==null) return "";
		else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm");
			return sdf.format(this.datechooser.getDate());
		}
	}
}
