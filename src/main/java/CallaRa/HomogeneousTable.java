/*
 * Lays out a product's homogeneous materials as an 18-column repeating table and writes it row by
 * row as XML. The columns hold material, material group, level, substance category, substance with
 * CAS, exemption, mass, unit and concentration. Rows form a hierarchy: a value in column 2 starts
 * a material, a value in column 8 without one starts a new level and category under it, and other
 * rows add a substance; null cells stand for values carried over from an earlier row. The nested
 * MyJTable keeps that hierarchy intact on edits, asks before discarding dependent cells, fills CAS
 * numbers from lookup maps chosen by the row's level, and picks an editor per column. Exemption
 * and material-group editors and their version strings come from the SubProduct, copied from the
 * parent tree node when missing.
 */
package CallaRa;

import Parse.ParseSaveXML;

import ReadConf.SubProduct;

import Util.StaticComboBox;

import View.ScribaView;
import View.SubProductTree;

import java.util.HashMap;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;

public class HomogeneousTable extends RepeatTable {

	/**
	 * Lookup maps shared by every instance: sub gives the substance editor for a category, subCat
	 * gives the category editor for a level, and cas gives the CAS number for a substance.
	 */
	static HashMap sub = ComboBoxMapXML.sub;
	static HashMap subCat = ComboBoxMapXML.subCat;
	static HashMap cas = ComboBoxMapXML.cas;
	RequestMaterialTable request;
	/**
	 * Set by getValueOfRow to 1 when a material row closes a previous material and to 0 when it
	 * opens the list; the other row kinds leave it as it was.
	 */
	int flag = 0;
	SubProduct subProduct;

	public HomogeneousTable(RequestMaterialTable request, SubProduct subProduct) {
		super();
		this.subProduct = subProduct;
		this.request = request;

		// The renderer is registered by class, so it covers every column whose class matches that
		// of column 0.
		table.setDefaultRenderer(table.getModel().getColumnClass(0),
				repeatTableCellRenderer);
		// With no exemption editor, a node whose label starts with the localised PRODUCT text gets
		// an empty exempt version. Any other node copies its parent's version, found through the
		// tree's node-to-SubProduct link map.
		if (subProduct.getExempt() == null) {
			if (subProduct.getNode().toString().startsWith(
					ScribaView.bundle.getString("PRODUCT"))) {
				subProduct.setExemptVersion("");
			} else {
				DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) this.subProduct
						.getNode().getParent();
				SubProduct subProductParent = (SubProduct) ((SubProductTree) SubProduct.tree)
						.getLink().get(parentNode);
				subProduct.setExemptVersion(subProductParent.getExemptVersion());
			}
		}
		// Same rule for the material-group version.
		if (subProduct.getMaterialG() == null) {
			if (subProduct.getNode().toString().startsWith(
					ScribaView.bundle.getString("PRODUCT"))) {
				subProduct.setMaterialGVersion("");
			} else {
				DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) this.subProduct
						.getNode().getParent();
				SubProduct subProductParent = (SubProduct) ((SubProductTree) SubProduct.tree)
						.getLink().get(parentNode);
				subProduct.setMaterialGVersion(subProductParent
						.getMaterialGVersion());
			}
		}

	}

	/**
	 * Appends the placeholder cells of a new row starting at column col: col 0 gives all 18 cells,
	 * col 6 gives 12 (columns 6 to 17) and col 10 gives 8 (columns 10 to 17). "+" and "-" land in
	 * the add/delete pairs 0/1, 6/7 and 10/11, and the rest are blank; any other col appends
	 * nothing.
	 */
	public void addEmptyCell(int col, Vector row) {
		switch (col) {
		case 0:
			row.addElement("+");
			row.addElement("-");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("+");
			row.addElement("-");
			row.addElement("");
			row.addElement("");
			row.addElement("+");
			row.addElement("-");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			break;
		case 6:
			row.addElement("+");
			row.addElement("-");
			row.addElement("");
			row.addElement("");
			row.addElement("+");
			row.addElement("-");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			break;
		case 10:
			row.addElement("+");
			row.addElement("-");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			row.addElement("");
			break;
		default:
			break;
		}
	}

	/**
	 * Always writes into the last model row, so it serves to fill a row that was just appended.
	 */
	public void setCellValue(int col, String value) {
		switch (col) {
		// The short exemption id is widened to the full "id-description" entry: value "X" matches
		// entry "X-desc" and stores "X-desc". With no list the value is stored as given; with a
		// list but no matching entry nothing is written.
		case 14: {
			String list[] = subProduct.getListExempt();
			if (list == null) {
				model.setValueAt(value, model.getRowCount() - 1, col);
				break;
			}
			for (int i = 0; i < list.length; i++) {
				String[] tmp = list[i].split("-");
				if (tmp != null && tmp.length > 0 && tmp[0].equals(value)) {
					model.setValueAt(list[i], model.getRowCount() - 1, col);
					break;
				}
			}
		}
			break;
		default:
			model.setValueAt(value, model.getRowCount() - 1, col);
			break;
		}
	}

	/**
	 * Returns the XML for one row. Called for rows 0 to the last in order, the pieces join into
	 * one HomogeneousMaterialList, because each row closes what the previous row left open and the
	 * last row closes everything. The indent is ParseSaveXML.indent + 1 steps of four spaces.
	 */
	public String getValueOfRow(int row) {

		String value = "";
		String indent = "";
		for (int i = 0; i < ParseSaveXML.indent + 1; i++) {
			indent += "    ";
		}
		// A value in column 2 starts a new material. Row 0 opens the list; any later row first
		// closes the previous material's category, category list and material.
		if (table.getXMLValueAt(row, 2) != null) {

			if (row != 0) {
				value = value + "\n" + indent
						+ "            </SubstanceCategory>" + "\n" + indent
						+ "        </SubstanceCategoryList>" + "\n" + indent
						+ "    </HomogeneousMaterial>";
				flag = 1;
			} else {

				value = value + "\n" + indent + "<HomogeneousMaterialList>";
				flag = 0;
			}

			value = value
					+ "\n"
					+ indent
					+ "    <HomogeneousMaterial name=\""
					+ table.getXMLValueAt(row, 2)
					+ "\" materialGroupName=\""
					+ table.getXMLValueAt(row, 3) + "\">" + "\n" + indent
					+ "        <Amount UOM=\"" + table.getXMLValueAt(row, 5)
					+ "\" value=\"" + table.getXMLValueAt(row, 4) + "\"/>";

			value = value + "\n" + indent + "        <SubstanceCategoryList>";

			if (table.getXMLValueAt(row, 8).toString().equals("R")
					|| table.getXMLValueAt(row, 8).toString().equals("A")
					|| table.getXMLValueAt(row, 8).toString().equals("I")) {
				value = value
						+ "\n"
						+ indent
						+ "            <SubstanceCategoryListID authority=\"EIA\" identity=\""
						+ table.getXMLValueAt(row, 8) + "\"/>";
			} else {
				value = value
						+ "\n"
						+ indent
						+ "            <SubstanceCategoryListID authority=\""
						+ table.getXMLValueAt(row, 8) + "\" identity=\""
						+ table.getXMLValueAt(row, 8) + "\"/>";
			}

			value = value + "\n" + indent
					+ "            <SubstanceCategory  name=\""
					+ table.getXMLValueAt(row, 9) + "\">" + "\n" + indent
					+ "                <Substance name=\""
					+ table.getXMLValueAt(row, 12) + "\">";

			String cell = (String) table.getXMLValueAt(row, 13);

			// The SubstanceID element is left out when the CAS cell is blank.
			if (!cell.trim().equals("")) {
				value = value + "\n"
						+ indent
						+ "                    <SubstanceID authority=\"CAS\" identity=\""
						+ table.getXMLValueAt(row, 13) + "\"/>";
			}

			value = value + "\n" + indent
					+ "                    <Amount UOM=\""
					+ table.getXMLValueAt(row, 16) + "\" value=\""
					+ table.getXMLValueAt(row, 15) + "\" />";

			value = value + "\n" + indent
					+ "                    <Concentration  value=\""
					+ table.getXMLValueAt(row, 17) + "\" />";

			cell = (String) table.getXMLValueAt(row, 14);

			// Exemption cells hold "id-description": "X-desc" gives identity "X" and description
			// "desc". With no "-", indexOf returns -1, so index is 0 and both attributes receive
			// the whole cell.
			if (!cell.trim().equals("")) {

				int index = cell.indexOf("-") + 1;

				value = value
						+ "\n"
						+ indent
						+ "                    <SubstanceExemption description=\""
						+ cell.substring(index, cell.length())
						+ "\" identity=\"" + cell.split("-")[0] + "\"/>";
			}

			value = value + "\n" + indent + "                </Substance>";

			// The last row closes every element still open, up to the list itself.
			if (row == table.getRowCount() - 1) {
				value = value + "\n" + indent
						+ "            </SubstanceCategory>" + "\n" + indent
						+ "        </SubstanceCategoryList>" + "\n" + indent
						+ "    </HomogeneousMaterial>" + "\n" + indent
						+ "</HomogeneousMaterialList>";
			}

		}

		else if (table.getXMLValueAt(row, 8) != null) {
			// A row with a level but no material starts another category list inside the current
			// material, after closing the previous category and its list.
			value = value + "\n" + indent
					+ "            </SubstanceCategory>" + "\n" + indent
					+ "        </SubstanceCategoryList>";

			value = value + "\n" + indent + "        <SubstanceCategoryList>";

			if (table.getXMLValueAt(row, 8).toString().equals("R")
					|| table.getXMLValueAt(row, 8).toString().equals("A")
					|| table.getXMLValueAt(row, 8).toString().equals("I")) {
				value = value
						+ "\n"
						+ indent
						+ "            <SubstanceCategoryListID authority=\"EIA\" identity=\""
						+ table.getXMLValueAt(row, 8) + "\"/>";
			} else {
				value = value
						+ "\n"
						+ indent
						+ "            <SubstanceCategoryListID authority=\""
						+ table.getXMLValueAt(row, 8) + "\" identity=\""
						+ table.getXMLValueAt(row, 8) + "\"/>";
			}

			value = value + "\n" + indent
					+ "            <SubstanceCategory  name=\""
					+ table.getXMLValueAt(row, 9) + "\">" + "\n" + indent
					+ "                <Substance name=\""
					+ table.getXMLValueAt(row, 12) + "\">";

			String cell = (String) table.getXMLValueAt(row, 13);

			if (!cell.trim().equals("")) {
				value = value + "\n"
						+ indent
						+ "                    <SubstanceID authority=\"CAS\" identity=\""
						+ table.getXMLValueAt(row, 13) + "\"/>";
			}

			value = value + "\n" + indent
					+ "                    <Amount  UOM=\""
					+ table.getXMLValueAt(row, 16) + "\" value=\""
					+ table.getXMLValueAt(row, 15) + "\" />";

			value = value + "\n" + indent
					+ "                    <Concentration  value=\""
					+ table.getXMLValueAt(row, 17) + "\" />";

			cell = (String) table.getXMLValueAt(row, 14);

			if (!cell.trim().equals("")) {

				int index = cell.indexOf("-") + 1;

				value = value
						+ "\n"
						+ indent
						+ "                    <SubstanceExemption description=\""
						+ cell.substring(index, cell.length())
						+ "\" identity=\"" + cell.split("-")[0] + "\"/>";
			}

			value = value + "\n" + indent + "                </Substance>";

			if (row == table.getRowCount() - 1) {
				value = value + "\n" + indent
						+ "            </SubstanceCategory>" + "\n" + indent
						+ "        </SubstanceCategoryList>" + "\n" + indent
						+ "    </HomogeneousMaterial>" + "\n" + indent
						+ "</HomogeneousMaterialList>";
			}

		} else {

			// Neither material nor level: one more Substance inside the category opened by an
			// earlier row.
			value = value + "\n" + indent + "                <Substance name=\""
					+ table.getXMLValueAt(row, 12) + "\">";

			String cell = (String) table.getXMLValueAt(row, 13);

			if (!cell.trim().equals("")) {
				value = value + "\n"
						+ indent
						+ "                    <SubstanceID authority=\"CAS\" identity=\""
						+ table.getXMLValueAt(row, 13) + "\"/>";
			}

			value = value + "\n" + indent
					+ "                    <Amount UOM=\""
					+ table.getXMLValueAt(row, 16) + "\" value=\""
					+ table.getXMLValueAt(row, 15) + "\" />";

			value = value + "\n" + indent
					+ "                    <Concentration  value=\""
					+ table.getXMLValueAt(row, 17) + "\" />";

			cell = (String) table.getXMLValueAt(row, 14);

			if (!cell.trim().equals("")) {

				int index = cell.indexOf("-") + 1;

				value = value
						+ "\n"
						+ indent
						+ "                    <SubstanceExemption description=\""
						+ cell.substring(index, cell.length())
						+ "\" identity=\"" + cell.split("-")[0] + "\"/>";
			}

			value = value + "\n" + indent + "                </Substance>";

			if (row == table.getRowCount() - 1) {
				value = value + "\n" + indent
						+ "            </SubstanceCategory>" + "\n" + indent
						+ "        </SubstanceCategoryList>" + "\n" + indent
						+ "    </HomogeneousMaterial>" + "\n" + indent
						+ "</HomogeneousMaterialList>";
			}

		}

		return value;
	}

	public void init() {
		// Assigning table here makes MyJTable's setValueAt and getCellEditor govern every edit of
		// the shared model.
		table = new MyJTable(model);
		String[] columnNames = {
				"+",
				"-",
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"HOMOGENEOUS_MATERIAL"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"MATERIAL_GROUP"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"MASS"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"UOM"),
				"+",
				"-",
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"LEVEL"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"SUBSTANCE_CATEGORY"),
				"+",
				"-",
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"SUBSTANCE"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"CAS"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"EXEMPT"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"MASS"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"UOM"),
				ResourceBundle.getBundle("CallaRa/Bundle").getString(
						"CONC") };

		this.addColumns(columnNames);
		int columnDim[] = { 15, 15, 300, 300, 80, 50, 15, 15, 80, 400, 15, 15,
				400, 200, 40, 50, 50, 50 };

		this.setColDimension(columnDim);
		// JTable addresses cells by view column and the column numbers in this class are fixed, so
		// reordering would point them at the wrong data.
		table.getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * Returns the second "-" piece of the exemption entry whose id equals value, so "X-desc" gives
	 * "desc", and "" when none matches. Because split is used, "X-a-b" gives "a", whereas
	 * getValueOfRow keeps everything after the first dash.
	 */
	private String getExemptDes(String value) {
		String[] list = subProduct.getListExempt();
		for (int i = 0; i < list.length; i++) {
			String[] tmp = list[i].split("-");
			if (tmp != null && tmp.length > 0 && tmp[0].equals(value)) {
				return tmp[1];
			}
		}
		return "";
	}

	/**
	 * Blanks the exemption in every row, then repeats this in the table of each child tree node
	 * that has one, so the whole subtree is cleared. Column 14 has no cascade in MyJTable, so
	 * these writes have no side effects.
	 */
	public void clearExempt() {

		for (int i = 0; i < table.getRowCount(); i++) {
			table.setValueAt("", i, 14);
		}
		for (int i = 0; i < subProduct.getNode().getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) subProduct
					.getNode().getChildAt(i);
			HomogeneousTable homogeneousTable = (HomogeneousTable) ((SubProduct) ((SubProductTree) SubProduct.tree)
					.getLink().get(child)).getHomogeneousMaterial();
			if (homogeneousTable != null) {
				homogeneousTable.clearExempt();
			}
		}

	}

	/**
	 * Blanks the material group wherever one is present, leaving null cells null, and recurses
	 * into the children's tables like clearExempt.
	 */
	public void clearMG() {
		for (int i = 0; i < table.getRowCount(); i++) {

			if (table.getXMLValueAt(i, 3) != null) {

				table.setValueAt("", i, 3);
			}
		}
		for (int i = 0; i < subProduct.getNode().getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) subProduct
					.getNode().getChildAt(i);
			HomogeneousTable homogeneousTable = (HomogeneousTable) ((SubProduct) ((SubProductTree) SubProduct.tree)
					.getLink().get(child)).getHomogeneousMaterial();
			if (homogeneousTable != null) {
				homogeneousTable.clearMG();
			}
		}

	}

	/**
	 * Table that keeps the row hierarchy consistent when level, category or substance change, and
	 * chooses each cell's editor from the row's level.
	 */
	public class MyJTable extends XMLTable {
		MyJTable(DefaultTableModel model) {
			super(model);
		}

		public void setValueAt(Object value, int row, int column) {

			// Columns 8, 9 and 12 cascade. Replacing a non-blank value with a different one may
			// discard dependent cells and rows; setting the same value again or filling a blank
			// cell skips the confirmation.
			if (column == 8 || column == 9 || column == 12) {

				String oldValue = (String) getValueAt(row, column);

				int rowlevel = row;

				if (!oldValue.equals(value) && !oldValue.equals("")) {

					switch (column) {

					case 8:
						// A level change while category, substance or CAS is present asks first;
						// declining leaves the row untouched.
						if (!((String) getValueAt(row, 9)).equals("")
								|| !((String) getValueAt(row, 12)).equals("")
								|| !((String) getValueAt(row, 13)).equals("")) {

							int result = JOptionPane
									.showConfirmDialog(
											null,
											ResourceBundle
													.getBundle(
															"CallaRa/Bundle")
													.getString(
															"DO_YOU_REALY_WANT_TO_CHANGE_THE_LEVEL_VALUE,_THIS_ACTION_WILL_DELETE_OTHER_INFORMATION_"));

							if (result == JOptionPane.YES_OPTION) {
								super.setValueAt(value, row, column);

								super.setValueAt("", row, 9);
								super.setValueAt("", row, 12);
								super.setValueAt("", row, 13);

								// The rows below with a null level belong to the old level.
								// removeRow shifts the next row into the same index, so row is not
								// advanced. Example: the level at row 3 changes, rows 4 and 5 have
								// a null level and row 6 has one; rows 4 and 5 are removed and the
								// former row 6 becomes row 4.
								row = row + 1;

								while (row < getRowCount()
										&& getValueAt(row, 8) == null) {

									HomogeneousTable.this.model.removeRow(row);

								}
							}
						} else {

							super.setValueAt(value, row, column);
						}

						break;

					case 9:

						// A row whose own level is " " takes the category with no check and no
						// clearing.
						if (" ".equals(getValueAt(rowlevel, 8))) {
							super.setValueAt(value, row, column);
							return;
						}

						if (!((String) getValueAt(row, 12)).equals("")
								|| !((String) getValueAt(row, 13)).equals("")) {

							int result = JOptionPane
									.showConfirmDialog(
											null,
											ResourceBundle
													.getBundle(
															"CallaRa/Bundle")
													.getString(
															"DO_YOU_REALY_WANT_TO_CHANGE_THE_SUBSTANCECATEGORY_VALUE,_THIS_ACTION_WILL_DELETE_OTHER_INFORMATION_"));

							if (result == JOptionPane.YES_OPTION) {
								super.setValueAt(value, row, column);

								super.setValueAt("", row, 12);
								super.setValueAt("", row, 13);

								// The following rows with a null category belong to the replaced
								// category and are removed the same way.
								row = row + 1;

								while (row < getRowCount()
										&& getValueAt(row, 9) == null) {
									
									HomogeneousTable.this.model.removeRow(row);

								}
							}

						} else {
							super.setValueAt(value, row, column);
						}

						break;

					case 12:

						if (" ".equals(getValueAt(rowlevel, 8))) {
							super.setValueAt(value, row, column);
							return;
						}

						// A new substance only threatens the CAS cell, so only a filled CAS
						// triggers the question.
						if (!((String) getValueAt(row, 13)).equals("")) {

							int result = JOptionPane
									.showConfirmDialog(
											null,
											ResourceBundle
													.getBundle(
															"CallaRa/Bundle")
													.getString(
															"DO_YOU_REALY_WANT_TO_CHANGE_THE_SUBSTANCE_VALUE,_THIS_ACTION_WILL_DELETE_CAS_INFORMATION_"));

							if (result == JOptionPane.YES_OPTION) {
								super.setValueAt(value, row, column);

								// Walks up to the nearest row with a level; such a row must exist
								// at or above. For Requester the CAS comes from the request's map,
								// for Supplier or " " it is blanked, and for any other level it
								// comes from the shared cas map. Objects.toString turns a missing
								// entry into "".
								while (getValueAt(rowlevel, 8) == null) {
									rowlevel--;
								}

								if ("Requester".equals(getValueAt(rowlevel, 8))) {
									super.setValueAt(
											Objects.toString(request.cas.get(getValueAt(
													row, 12)), ""), row, 13);
								} else if ("Supplier".equals(getValueAt(
										rowlevel, 8))
										|| " ".equals(getValueAt(rowlevel, 8))) {
									super.setValueAt("", row, 13);
								} else {
									super.setValueAt(Objects.toString(cas
											.get(getValueAt(row, 12)), ""), row, 13);
								}

							}
						} else {
							// Same level-based CAS lookup as above, with no question because the
							// CAS cell is blank.
							while (getValueAt(rowlevel, 8) == null) {
								rowlevel--;
							}
							super.setValueAt(value, row, column);

							if ("Requester".equals(getValueAt(rowlevel, 8))) {
								super.setValueAt(Objects.toString(request.cas
										.get(getValueAt(row, 12)), ""), row, 13);
							} else if ("Supplier".equals(getValueAt(rowlevel,
									8))
									|| " ".equals(getValueAt(rowlevel, 8))) {
								super.setValueAt("", row, 13);
							} else {
								super.setValueAt(Objects.toString(cas.get(getValueAt(
										row, 12)), ""), row, 13);
							}
						}
						break;

					default:
						super.setValueAt(value, row, column);
						break;
					}

				}

				else {
					// An unchanged or previously blank value is stored directly; a substance still
					// gets its CAS refilled by the level rule.
					super.setValueAt(value, row, column);

					if (column == 12) {
						while (getValueAt(rowlevel, 8) == null) {
							rowlevel--;
						}

						if ("Requester".equals(getValueAt(rowlevel, 8))) {
							super.setValueAt(
									Objects.toString(request.cas.get(getValueAt(row, 12)), ""),
									row, 13);
						} else if ("Supplier".equals(getValueAt(rowlevel, 8))
								|| " ".equals(getValueAt(rowlevel, 8))) {
							super.setValueAt("", row, 13);
						} else {
							super.setValueAt(
									Objects.toString(cas.get(getValueAt(row, 12)), ""), row, 13);
						}

					}

				}

			} else {

				// All other columns are stored without side effects.
				super.setValueAt(value, row, column);
			}
		}

		/**
		 * The "+" and "-" columns get button editors only where the cell is non-null, so
		 * continuation rows with null cells fall back to the default editor.
		 */
		public TableCellEditor getCellEditor(int row, int column) {
			int levelRow = row;

			switch (column) {
			case 0:
				if (getValueAt(row, column) != null) {

					return addButton;
				}
				return super.getCellEditor(row, column);

			case 6:
				if (getValueAt(row, column) != null) {

					return addButton;
				}
				return super.getCellEditor(row, column);
			case 10:
				if (getValueAt(row, column) != null) {

					return addButton;
				}
				return super.getCellEditor(row, column);
			case 1:
				if (getValueAt(row, column) != null) {

					return delButton;
				}
				return super.getCellEditor(row, column);
			case 3:
				if (subProduct.getMaterialG() != null) {
					return subProduct.getMaterialG();
				}

				return super.getCellEditor(row, column);
			case 4:
			case 15:
			case 17:
				return RepeatTable.floatEditor;
			case 5:
				return StaticComboBox.uom;
			case 16:
				return StaticComboBox.uom;
			// Row delete in column 7 is offered only when column 5 is null; rows holding a
			// material unit delete through column 1.
			case 7:
				if (getValueAt(row, column) != null
						&& getValueAt(row, 5) == null) {
					return delButton;
				}
				return super.getCellEditor(row, column);

			case 8:

				return ComboBoxMapXML.level;

			case 9:

				// A row whose own level is " " edits the category freely. Otherwise the nearest
				// level above decides: Supplier gets the default editor, Requester gets the
				// request's category combo after its maps are rebuilt, and any other level gets
				// the shared subCat editor for that level.
				if (" ".equals(getValueAt(row, 8))) {

					return super.getCellEditor(row, column);
				}

				while (getValueAt(row, 8) == null) {
					row--;
				}

				if ("Supplier".equals(getValueAt(row, 8))) {
					return super.getCellEditor(row, column);

				} else if ("Requester".equals(getValueAt(row, 8))) {

					request.createRequestMap();

					return request.subCat;

				} else {
					return (TableCellEditor) subCat.get(getValueAt(row, 8));
				}
			// Like column 7, but the button appears only where column 9 is null.
			case 11:
				if (getValueAt(row, column) != null
						&& getValueAt(row, 9) == null) {
					return delButton;
				}

				return super.getCellEditor(row, column);

			case 12:
				while (getValueAt(levelRow, 8) == null) {
					levelRow--;
				}

				// Supplier or " " levels edit the substance freely. Requester uses request.sub
				// keyed by the category on the level row; other levels walk further up to the
				// nearest non-null category and use the shared sub map.
				if ("Supplier".equals(getValueAt(levelRow, 8))
						|| " ".equals(getValueAt(levelRow, 8))) {
					return super.getCellEditor(levelRow, column);

				} else if ("Requester".equals(getValueAt(levelRow, 8))) {

					request.createRequestMap();

					return (TableCellEditor) request.sub.get(getValueAt(
							levelRow, 9));

				} else {

					while (getValueAt(levelRow, 9) == null) {

						levelRow--;
					}

					return (TableCellEditor) sub
							.get(getValueAt(levelRow, 9));
				}

			// Before the default editor is returned, the CAS cell is overwritten with the mapped
			// CAS for the row's substance whenever the map has one, for Requester and the other
			// non-Supplier levels. Supplier and " " rows are left to manual entry.
			case 13:
				while (getValueAt(levelRow, 8) == null) {
					levelRow--;
				}

				if ("Supplier".equals(getValueAt(levelRow, 8))
						|| " ".equals(getValueAt(levelRow, 8))) {
					return super.getCellEditor(row, column);

				} else if ("Requester".equals(getValueAt(levelRow, 8))) {

					request.createRequestMap();

					if (request.cas.get(getValueAt(row, 12)) != null) {

						setValueAt(request.cas.get(
								getValueAt(row, 12)), row, column);
					}
				} else {

					if (cas.get(getValueAt(row, 12)) != null) {

						setValueAt(
								cas.get(getValueAt(row, 12)),
								row, column);
					}
				}

				return super.getCellEditor(row, column);

			// Uses the SubProduct's exemption editor when it has one.
			case 14:
				if (subProduct.getExempt() != null) {
					return subProduct.getExempt();
				}
				return super.getCellEditor(row, column);
			default:

				return super.getCellEditor(row, column);
			}

		}

	}

}
