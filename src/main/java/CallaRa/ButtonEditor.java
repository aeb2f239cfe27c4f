/*
 * Serves as one cell editor for the add, delete, attach and save button columns. The action string
 * is the button's command and also the editor's value, and actionPerformed chooses a branch by
 * comparing the command. "+" and "-" insert or remove rows around the table's selected cell.
 * Attach reads a chosen file into an AttachementTable and fills the name and type cells. Save
 * writes a row's data to a chosen file, asking before it replaces one.
 */
package CallaRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ButtonEditor extends AbstractCellEditor implements TableCellEditor, ActionListener { 
	JButton button;
	RepeatTable repeat;
	String action;

	public ButtonEditor(RepeatTable table,String action) { 
		super(); 
		this.action = action;
		repeat=table;
		button = new JButton(); 
		button.setActionCommand(action); 
		button.addActionListener(this); 
		button.setBorderPainted(true);
		button.setOpaque(true);
		button.setBackground(Color.gray);

	} 

	public void actionPerformed(ActionEvent e) { 
		// Editing stops before rows change, so the button cell is not left in edit while the row
		// it belongs to moves.
		fireEditingStopped(); 
		// The action applies to the selected cell, not to the editor's own row argument.
		int row = repeat.table.getSelectedRow();
		int col = repeat.table.getSelectedColumn();
		int nextRow = row;

		if("+".equals(e.getActionCommand())) {

			if (row != repeat.table.getRowCount()-1) // ce n'est pas la derniere ligne
			{
				// Null rows below are skipped so the new row goes after them; with rows 2 and 3
				// null and row 4 set, selecting row 1 inserts at 4.
				while (row != repeat.table.getRowCount()-1 && repeat.table.getValueAt(row+1, col) == null)
					// while : tant qu'il y a de la place pour ajout de ligne
					row++;
			}
			repeat.insertRow(row+1, col);	// ajout d'une ligne
			fireEditingStopped();
		}

		else{
			if("-".equals(e.getActionCommand())){



				// Any row but the first is removed together with the null rows that follow it.
				if (row != 0){

					repeat.deleteRow(row);	//suppression de la ligne

					while (row <= repeat.table.getRowCount()-1 && repeat.table.getValueAt(row, col) == null)
						// tant qu'il y a au moins une ligne
					{
						repeat.deleteRow(row);
						fireEditingCanceled();
						// This stops once the last row has been deleted, so getValueAt is never
						// called past the end.
						if(row > repeat.table.getRowCount()-1) break;
					}
					fireEditingCanceled();
				}else {
					// The first row is deleted only if a later row holds a value in this column;
					// for example, with rows 1 and 2 null, nothing is removed and one entry
					// remains.
					boolean isNotEmpty = false;
					while ( nextRow != repeat.table.getRowCount()-1){
						nextRow = nextRow+1;
						if(repeat.table.getValueAt(nextRow, col) != null){
							isNotEmpty = true;
							break; // reste au moins une ligne
						}
					}
					if(isNotEmpty){
						repeat.deleteRow(row);	//suppression d'une ligne

						while (row <= repeat.table.getRowCount()-1 && repeat.table.getValueAt(row, col) == null)
							// tant qu'il y a au moins une ligne qui n'a pas été vidée en separant les fragmants
						{
							repeat.deleteRow(row);
							fireEditingCanceled();
							if(row > repeat.table.getRowCount()-1) break;
						}
						fireEditingCanceled();
					}
				}
			}
			else if (ResourceBundle.getBundle("CallaRa/Bundle").getString("ATTACH").equals( e.getActionCommand())){
				//ouverture boite de selection de fichier
				JFileChooser fileDlg = new JFileChooser(new File(".").getAbsolutePath());
				fileDlg.setSelectedFile(null);
				if (fileDlg.showOpenDialog(null) == fileDlg.APPROVE_OPTION) {
					File file = fileDlg.getSelectedFile();   
					if (file == null)
						// aucun fichier selectionne
						return;
					if (!((AttachementTable)repeat).encodeFileData(row,file.getAbsolutePath()))
						// unreadable file: the row keeps its name and data
						return;
					String filename = file.getName();
					// Splitting at the last dot turns "a.b.pdf" into name "a.b" and type "pdf"; a
					// name with no dot gets type "".
					String ext = (filename.lastIndexOf(".") == -1) ? ""
							: filename.substring(filename.lastIndexOf(".") + 1, filename.length());
					String name = (filename.lastIndexOf(".") == -1) ? filename
							: filename.substring(0, filename.lastIndexOf("."));

					repeat.table.setValueAt(name, row, 2);
					repeat.table.setValueAt(ext, row, 3);
				}
				fireEditingStopped();
			}
			else {
				if (ResourceBundle.getBundle("CallaRa/Bundle").getString("SAVE").equals( e.getActionCommand())){
					//ouverture boite de sauvegarde
					if(repeat.model.getValueAt(row, 2).equals("")) return;
					JFileChooser fileDlg = new JFileChooser();
					// The suggested file name rejoins name and type, so type "" gives "notes.".
					fileDlg.setSelectedFile(new File(repeat.table.getValueAt(row, 2)+"."+repeat.table.getValueAt(row, 3)));
					if (fileDlg.showSaveDialog(null) == fileDlg.APPROVE_OPTION) {
						File file = fileDlg.getSelectedFile();   
						if (file == null)
							// aucun fichier selectionne
							return;
						// An existing file is overwritten only after a yes answer.
						if (file.exists()) {
							int result = JOptionPane.showConfirmDialog(null, (ResourceBundle.getBundle("CallaRa/Bundle").getString("DO_YOU_WANT_TO_REPLACE_THE_EXISTING_FILE_?")), (ResourceBundle.getBundle("CallaRa/Bundle").getString("SAVE_FILE")), JOptionPane.YES_NO_OPTION);
							if (result != JOptionPane.YES_OPTION)
								return;
						}
						((AttachementTable)repeat).decodetoFile(row,file.getAbsolutePath());

					}
				}
				fireEditingStopped();
			}


		}


	}

	public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected,int row,int column) { 
		// The same button serves every cell this editor handles.
		return button;
	}

	public Object getCellEditorValue() { 
		// Returning the label keeps the cell's text the same when the table stores the edited
		// value.
		return action;
	}
}
