package Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Defins a text editor object suitable for cells in JTable displaying float values.
 */
public class CFloatEditor extends AbstractCellEditor implements TableCellEditor
{

	private static final long serialVersionUID = 1L;

	//~ Instance variables -----------------------------------------------------
	private JPanel m_panControl = new JPanel();
	private JFormattedTextField m_txtText;
	private int m_iRow, m_iCol;
	private JTable m_oTable;

	//~ Constructors -----------------------------------------------------------
	/**
	 *	Constructor
	 */
	public CFloatEditor()
	{
		m_panControl.setLayout( new BorderLayout() );
		NumberFormat oNumber = NumberFormat.getNumberInstance();
		oNumber.setParseIntegerOnly(false);
		// The default number format keeps only three decimals; a high limit means a typed value
		// such as 0.123456 is shown and committed without rounding.
		oNumber.setMaximumFractionDigits(1000);
		m_txtText = new JFormattedTextField(oNumber);
		m_panControl.add( m_txtText, BorderLayout.CENTER );
		//set the value in the table both ways needed to grt the result
		//when changed in the cellEditor and when it is the columns selected
		m_txtText.addKeyListener( new KeyAdapter() {

			public void keyReleased( KeyEvent evt )
			{
				// Writes the raw text to the model on every key release, using the row, column and
				// table stored by the last getTableCellEditorComponent call.
				m_oTable.getModel().setValueAt( m_txtText.getText(), m_iRow, m_iCol );
			}
		} );
	}

	//~ Methods ----------------------------------------------------------------
	public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column )
	{

		try {
			// The value must not be null. An empty string clears the field instead of showing 0.
			if(value.equals("")) this.m_txtText.setValue(null);
			else {
				m_txtText.setValue(Double.valueOf(value.toString()));
			}
		}
		catch(NumberFormatException e) {
			// Text that is not a number, such as "abc", is shown as 0.0.
			m_txtText.setValue(0.0);
		}
		this.m_iRow = row;
		this.m_iCol = column;
		this.m_oTable = table;
		return m_panControl;
	}

	public Object getCellEditorValue()
	{
		//When having clicked several times on the same cell or tab and changed the value
		//the key released is not used and the value is not propagated outside of the editor
		//so we nee to force it to be set.
		if(m_txtText.getText().equals("") ) {
			this.m_txtText.setValue(null);
			return "";
		}
		else {
			try {
				//Here below the same thing as in the keyReleased except that for factor in range 0-1
				//the value of "0." is replaced by the ".", and the JFormattedTextField is fully loyal to what had been written
				//with the previous method calling commitEdit()
				//the .setText will cause for example ".9" to become "0.9"
				m_txtText.setText(m_txtText.getText());
				// If the parse fails, the field keeps its previous value, and that value is
				// returned below.
				m_txtText.commitEdit();
			} catch (ParseException ex) {}
			// The result is always a String, never a Number; "" means the cell has no value.
			if(m_txtText.getValue() == null) return "";
			else return this.m_txtText.getValue().toString();
		}
	}
}
