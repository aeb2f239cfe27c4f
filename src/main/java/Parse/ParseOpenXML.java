package Parse;

import ReadConf.ReadSaveConfXML;
import ReadConf.SubProduct;

import CallaRa.ExemptTable;
import CallaRa.HomogeneousTable;
import CallaRa.MaterialGroupTable;
import CallaRa.MaterialTable;
import CallaRa.OtherMaterialTable;
import CallaRa.ProductTable;
import CallaRa.QueryTable;
import CallaRa.RepeatTable;
import CallaRa.RequestMaterialTable;
import CallaRa.RohsMapXML;
import CallaRa.RohsQueryTable;
import CallaRa.TerminalTable;

import View.ScribaView;
import View.SubProductTree;

import java.io.File;
import java.util.HashMap;
import java.util.Stack;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a declaration written by ParseSaveXML back into the view. Every attribute is named
 * attribute + "_" + the path from the element that holds its record, innermost first: from the
 * document root for a main-window field (the view's setter "set" + name), from the Product or
 * SubProduct for a product field (SubProduct.Update), and a table's attributes are the names in
 * columns, written into the last row of the table through setCellValue.
 */
public class ParseOpenXML extends DefaultHandler {

	/**
	 * The open elements, innermost first, each followed by "_": inside <A><B> this is "B_A_".
	 */
	private String Path	="";
	// Path of the element where the current product or main-window table starts
	private String base	="";
	ScribaView	   view;
	File       file;
	ReadSaveConfXML conf;
	SubProductTree tree;
	SubProduct subProduct;
	RepeatTable table;
	// level of the material summary list being read
	String     level;
	// depth inside a ds:Signature, which is no part of the form
	int        signature=0;
	// for each open element, how many children of each name it has had so far
	Stack<HashMap<String, Integer>> children = new Stack<HashMap<String, Integer>>();

	// setCellValue column of each table attribute, the attributes of one element in a row
	static HashMap<String, Integer> columns = new HashMap<String, Integer>();
	// addRow argument that starts the row of a repeated table element
	static HashMap<String, Integer> next = new HashMap<String, Integer>();

	/**
	 * Gives consecutive attributes consecutive columns: column("Phone_", 2, "number", "type") maps
	 * "number_Phone_" to 2 and "type_Phone_" to 3.
	 */
	static void column(String path, int col, String... attributes) {
		for (int i = 0; i < attributes.length; i++)
			columns.put(attributes[i] + "_" + path, col + i);
	}

	static {
		String hm = "HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_";
		String substance = "Substance_SubstanceCategory_SubstanceCategoryList_" + hm;
		String summary = "SubstanceCategory_SubstanceCategoryList_MaterialInfo_";
		column("Phone_", 2, "number", "type");
		column("Attachment_", 2, "name", "fileType", "fileData");
		column("SubstanceCategory_SubstanceList_", 2, "name");
		column("Substance_SubstanceCategory_SubstanceList_", 5, "name");
		column("SubstanceID_Substance_SubstanceCategory_SubstanceList_", 6, "identity");
		column("ProductID_", 2, "requesterItemNumber", "requesterItemName", "itemNumber", "itemName", "version", "manufacturingSite", "effectiveDate");
		column("Amount_ProductID_", 9, "value", "UOM");
		column("InstanceID_ProductID_", 13, "identity", "authority");
		column("Query_QueryList_MaterialInfo_", 2, "statement", "response");
		column("MaterialGroup_MaterialGroupList_MaterialInfo_", 2, "name");
		column("Amount_MaterialGroup_MaterialGroupList_MaterialInfo_", 3, "value", "UOM");
		// MaterialTable's input columns: category 5, threshold 6 to description of use 10,
		// concentration 13
		column(summary, 5, "name");
		column(summary, 10, "descriptionOfUse");
		column("Threshold_" + summary, 6, "threshold", "overThreshold");
		column("Amount_" + summary, 8, "value", "UOM");
		column("Concentration_" + summary, 13, "value");
		column(hm, 2, "name", "materialGroupName");
		column("Amount_" + hm, 4, "value", "UOM");
		column("SubstanceCategoryListID_SubstanceCategoryList_" + hm, 8, "identity");
		column("SubstanceCategory_SubstanceCategoryList_" + hm, 9, "name");
		column(substance, 12, "name");
		column("SubstanceID_" + substance, 13, "identity");
		column("Amount_" + substance, 15, "value", "UOM");
		column("Concentration_" + substance, 17, "value");
		column("Terminal_Package_ManufacturingInfo_", 2, "shape", "size", "numberOfInstances", "terminalBaseAlloy", "bulkSolderTermination", "plating");

		next.put("Phone_", 0);
		next.put("Attachment_", 0);
		next.put("SubstanceCategory_SubstanceList_", 0);
		next.put("Substance_SubstanceCategory_SubstanceList_", 3);
		next.put("ProductID_", 0);
		next.put("Exemption_ExemptionList_MaterialInfo_", 0);
		next.put("Query_QueryList_MaterialInfo_", 0);
		next.put("MaterialGroup_MaterialGroupList_MaterialInfo_", 0);
		next.put("Concentration_" + summary, 11);
		next.put(hm, 0);
		next.put("SubstanceCategoryList_" + hm, 6);
		next.put(substance, 10);
		next.put("Terminal_Package_ManufacturingInfo_", 0);
	}

	public ParseOpenXML(ScribaView view, File file) {
		this.view  = view;
		this.file  = file;
		tree	   = view.getSubProductTree();
		conf	   = new ReadSaveConfXML();
		// Holds the counts for the root element and its siblings, so peek works at the first
		// start.
		children.push(new HashMap<String, Integer>());
	}

	public void Start() {

		// The save configuration is read before parsing, because indexOf in startElement and
		// endElement depends on it.
		conf.ProcessSaveConf();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			SAXParser saxOpenParser = factory.newSAXParser();
			saxOpenParser.parse(this.file, this);
		} catch (Throwable t) {
			System.out.println("ParseOpenXML ::");
			JOptionPane.showMessageDialog(null, "Error: " + 
		     	    t.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			t.printStackTrace();
		}
	}

	public void endDocument() throws SAXException {
		((DefaultTreeModel) tree.getModel()).nodeStructureChanged((DefaultMutableTreeNode) tree.getModel().getRoot());
	}

	public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {
		// Everything inside ds:Signature is skipped. The counter rises here and falls in
		// endElement, so nested signature elements are skipped too and Path stays untouched.
		if (signature > 0 || qName.equals("ds:Signature")) {
			signature++;
			return;
		}
		Path=qName+"_"+Path;
		// row counts the earlier elements of this name under the same parent, so 0 is the first
		// row of a table
		Integer count = children.peek().get(qName);
		int row = (count == null) ? 0 : count;
		children.peek().put(qName, row + 1);
		children.push(new HashMap<String, Integer>());

		// Only an index above 0 marks a main-window table of view.repeat.
		int index = conf.indexOf(Path);
		if (qName.equals("Product") || qName.equals("SubProduct")) {
			// a node as SubProductTree's insert makes it, under the product being read or the root
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(ScribaView.bundle.getString(qName.toUpperCase()));
			(subProduct == null ? (DefaultMutableTreeNode) tree.getModel().getRoot() : subProduct.getNode()).add(node);
			subProduct = new SubProduct(node, tree);
			tree.addLink(node, subProduct);
			// a product's sections follow the two lists, as SubProductTree.UpdateProducts sets them
			if (qName.equals("Product"))
				subProduct.UpdateProduct(view.getRequest_BusinessInfo_MainDeclaration_(), view.getRequest_BusinessInfo_MainDeclaration_1());
			base = Path;
		} else if (index > 0) {
			table = view.repeat[index];
			// This leaves the table element itself in sub: Path "Phone_D_" gives base "D_" and sub
			// "Phone_".
			base = Path.substring(qName.length() + 1);
		}
		// sub is the path below the record start: Path "Amount_ProductID_Product_D_" with base
		// "Product_D_" gives "Amount_ProductID_".
		String sub = Path.substring(0, Path.length() - base.length());

		// the tables of a product are made as SubProductView makes them
		if (sub.equals("ProductID_")) {
			// The first ProductID makes the table; later ones add rows to the same one.
			if (row == 0)
				subProduct.setProductTable(new ProductTable());
			table = subProduct.getProductTable();
		} else if (sub.equals("Terminal_Package_ManufacturingInfo_")) {
			if (row == 0)
				subProduct.setTerminalTable(new TerminalTable());
			table = subProduct.getTerminalTable();
		} else if (sub.equals("ExemptionList_MaterialInfo_")) {
			subProduct.setExemptionList(table = new ExemptTable("", subProduct));
		} else if (sub.equals("QueryList_MaterialInfo_")) {
			String version = attrs.getValue("identity");
			// The list's identity picks a RoHS query table or a plain one.
			subProduct.addQuery(table = RohsMapXML.isVersion(version) ? new RohsQueryTable(version) : new QueryTable(version));
		} else if (sub.equals("MaterialGroupList_MaterialInfo_")) {
			subProduct.setMaterialGroup(table = new MaterialGroupTable("", subProduct));
		} else if (sub.equals("SubstanceCategoryList_MaterialInfo_")) {
			// One material table per product, kept when more summary lists follow.
			if (subProduct.getMaterial() == null)
				subProduct.setMaterial(new MaterialTable((OtherMaterialTable) SubProduct.getOther()));
			table = subProduct.getMaterial();
		} else if (sub.equals("HomogeneousMaterialList_MaterialInfo_")) {
			subProduct.setHomogeneousMaterial(table = new HomogeneousTable((RequestMaterialTable) SubProduct.getRequestMaterial(), subProduct));
			// only a leaf sub-product writes its homogeneous materials
			if (base.startsWith("SubProduct_"))
				subProduct.getNode().setAllowsChildren(false);
		}

		// A repeated element after the first starts a new row; the first writes into the table's
		// last row without adding one.
		if (row > 0 && next.containsKey(sub))
			table.addRow(next.get(sub));
		else if (row > 0 && sub.equals("InstanceID_ProductID_"))
			table.addRow(ProductTable.request ? 11 : 9);

		if (qName.equals("Sectional")) {
			select(view.getRequest_BusinessInfo_MainDeclaration_(), attrs.getValue("name"));
		} else if (qName.equals("SubSectional")) {
			// The " - " keeps a name from also matching longer names with the same start.
			select(view.getRequest_BusinessInfo_MainDeclaration_1(), attrs.getValue("name") + " - ");
		} else if (qName.equals("Request") && "true".equals(attrs.getValue("fieldLock"))) {
			view.setmode_BusinessInfo_MainDeclaration_("Request/Reply");
		} else if (sub.equals("ExemptionListID_ExemptionList_MaterialInfo_") && attrs.getValue("identity") != null) {
			((ExemptTable) table).setVersion(attrs.getValue("identity"));
		} else if (sub.equals("MaterialGroupListID_MaterialGroupList_MaterialInfo_") && attrs.getValue("identity") != null) {
			((MaterialGroupTable) table).setVersion(attrs.getValue("identity"));
		} else if (sub.equals("SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_")) {
			level = attrs.getValue("identity");
		} else if (sub.equals("SubstanceCategory_SubstanceCategoryList_MaterialInfo_")) {
			// Each summary record gets, in column 2, the level of the latest list ID.
			table.setCellValue(2, level);
		} else if (qName.equals("Exemption") || qName.equals("SubstanceExemption")) {
			// a cell reads identity-description; with its exemption list the table finds the
			// entry by identity
			String value = attrs.getValue("identity");
			if (subProduct.getListExempt() == null)
				value += "-" + attrs.getValue("description");
			table.setCellValue(qName.equals("Exemption") ? 2 : 14, value);
			// Returning here keeps the attribute loop below from writing identity or description a
			// second time.
			return;
		}

		// A table column comes first. Otherwise the attribute is a field of the product being read
		// or, outside any product, of the main window.
		for (int i = 0; i < attrs.getLength(); i++) {
			String field = attrs.getQName(i) + "_" + sub;
			if (columns.containsKey(field))
				table.setCellValue(columns.get(field), attrs.getValue(i));
			else if (subProduct != null)
				subProduct.Update(field, attrs.getValue(i));
			else
				set(field, attrs.getValue(i));
		}
	}

	public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
		if (signature > 0) {
			signature--;
			return;
		}
		// Drops this element's child counts; its own count in the parent's map stays for the next
		// sibling.
		children.pop();
		// ends a record of the material summary
		if (table instanceof MaterialTable && qName.equals("SubstanceCategory"))
			table.addRow(null);
		// Checked before Path is shortened, because the configuration knows the table by its own
		// element's path.
		boolean tableEnd = conf.indexOf(Path) > 0;
		Path=Path.substring(qName.length()+1);
		if (qName.equals("Product") || qName.equals("SubProduct")) {
			// the node's label, as its window gives it
			subProduct.UpdateNodeName();
			// back to the product that holds this one, or to the main window
			subProduct = (SubProduct) tree.getLink().get(subProduct.getNode().getParent());
			// Inside an outer product, records start at that product's element again.
			base = (subProduct == null) ? "" : Path;
		} else if (tableEnd)
			base = "";
	}

	// sets a main-window field through its setter "set" + field, as PhoneTable does; an unknown
	// field is ignored
	private void set(String field, String value) {
		try {
			view.getClass().getMethod("set" + field, String.class).invoke(view, value);
		} catch (Throwable e) {
		}
	}

	// adds the list items that start with the given text to the selection
	private void select(JList list, String name) {
		for (int i = 0; i < list.getModel().getSize(); i++)
			if (list.getModel().getElementAt(i).toString().startsWith(name))
				list.addSelectionInterval(i, i);
	}
}
