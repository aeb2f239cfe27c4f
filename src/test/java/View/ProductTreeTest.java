/*
 * Builds products and sub-products through the tree's popup commands and fills their tables
 * through each cell's own editor, as a user would. It then checks where each value lands in the
 * saved XML, that typed-in categories reach every product, how node removal changes the shown
 * rows, and how refused list-version changes are undone. onEdt runs each test's Swing work on the
 * event thread and rethrows what it throws. field reads private fields by reflection, answer
 * clicks confirmation dialogs from a timer, and where turns a value into the product paths of the
 * attributes holding it. Each test builds inside one onEdt block, and the saved file is parsed
 * after that block returns.
 */
package View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import CallaRa.ComboBoxMapXML;
import CallaRa.ExemptTable;
import CallaRa.MaterialGroupTable;
import CallaRa.RepeatTable;

import ReadConf.SubProduct;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The product tree's job: products and sub-products built through the tree's popup commands,
 * filled in through their windows and saved.
 */
public class ProductTreeTest {

    /**
     * NAME and GROUP hold &, < and quotes, so saving must escape them as attribute values for the
     * parsed attribute to read back identical.
     */
    static final String NAME = "Widget & <Co> \"A\"";
    static final String GROUP = "Tin & <Pb> \"solder\"";
    /**
     * The identity 7(a), a hyphen, then the description; substring(5) drops the five characters
     * "7(a)-" so the description can be searched for on its own.
     */
    static final String EXEMPTION = "7(a)-Lead in high melting temperature type solders (i.e. lead-based alloys containing 85 % by weight or more lead)";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void lists() {
        ScribaViewTest.lists();
    }

    /**
     * Lets onEdt take lambdas that throw checked exceptions, which Runnable does not allow.
     */
    interface Job {
        void run() throws Exception;
    }

    /** Runs the job on the event thread and hands back what it throws. */
    static void onEdt(Job job) throws Throwable {
        // The job's throwable is caught inside and kept in a one-element array, so the original
        // assertion error is rethrown with its own type and message instead of arriving wrapped by
        // invokeAndWait.
        Throwable[] thrown = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                job.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        if (thrown[0] != null)
            throw thrown[0];
    }

    static Object field(Object object, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own runtime class, not
        // inherited ones; setAccessible opens private ones.
        java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /** Selects the node and runs a command of its popup menu. */
    static void popup(SubProductTree tree, DefaultMutableTreeNode node, String command) {
        // The command acts on the selected node, so the selection has to come first.
        tree.setSelectionPath(new TreePath(node.getPath()));
        tree.actionPerformed(new ActionEvent(tree, 0, command));
    }

    /** Inserts a node under parent through the popup; its window opens. */
    static SubProduct insert(SubProductTree tree, DefaultMutableTreeNode parent, String command) {
        popup(tree, parent, command);
        // The new node is taken to be the parent's last child, so the insert must append; the
        // assertion requires that the insert opened the node's window.
        SubProduct subProduct = (SubProduct) tree.getLink().get(parent.getLastChild());
        assertTrue(subProduct.subProductView.isShowing());
        return subProduct;
    }

    /** Selects modules A–D in the window and inserts one product under the root. */
    static SubProduct product(ScribaView view) {
        // The first four modules, A to D, are the ones that let the product hold sub-products.
        view.getRequest_BusinessInfo_MainDeclaration_1().setSelectionInterval(0, 3);
        SubProductTree tree = view.getSubProductTree();
        return insert(tree, (DefaultMutableTreeNode) tree.getModel().getRoot(), "insert");
    }

    /** Edits a cell as the user does: the cell's own editor takes the value, then stops. */
    static void edit(RepeatTable repeat, int row, int col, Object value) {
        JTable table = repeat.table;
        // changeSelection before editCellAt mirrors a click; editCellAt returns false for a cell
        // that cannot be edited, and the message then names the cell.
        table.changeSelection(row, col, false, false);
        assertTrue("cell " + row + "," + col, table.editCellAt(row, col));
        Component editor = table.getEditorComponent();
        // Each editor kind takes the value its own way. Buttons are clicked and the value is
        // ignored, as with the "+" cells that add a row. Combos select the value, and date
        // choosers take the time of a GregorianCalendar. Anything else must be a text field, or a
        // container whose first child is one, and receives a String; a value of another type ends
        // in a ClassCastException.
        if (editor instanceof JButton)
            ((JButton) editor).doClick();
        else if (editor instanceof JComboBox)
            ((JComboBox) editor).setSelectedItem(value);
        else if (editor instanceof JDateChooser)
            ((JDateChooser) editor).setDate(((GregorianCalendar) value).getTime());
        else
            ((JTextField) (editor instanceof JTextField ? editor : ((Container) editor).getComponent(0))).setText((String) value);
        // A button click may already have ended the edit, so editing is stopped only if still
        // running; stopCellEditing commits the value into the model.
        if (table.isEditing())
            table.getCellEditor().stopCellEditing();
    }

    /**
     * Answers the confirmation dialogs as they show: the first with the button of the first
     * option (YES_OPTION, NO_OPTION or CANCEL_OPTION), and so on, the last option for the rest;
     * asked[0] counts them.
     */
    static Timer answer(int[] asked, int... options) {
        // A Swing Timer fires on the event thread, so it can click a modal dialog while the onEdt
        // job waits inside it. Options pick buttons by position: answer(asked, YES_OPTION,
        // NO_OPTION) clicks button 0 on the first pane and button 1 on the second and every later
        // one.
        Timer timer = new Timer(100, e -> {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && window.isShowing())
                    for (Component c : ((JDialog) window).getContentPane().getComponents())
                        if (c instanceof JOptionPane)
                            buttons((JOptionPane) c).get(options[Math.min(asked[0]++, options.length - 1)]).doClick();
        });
        // The caller must stop the timer, as the tests do in finally, or it keeps clicking dialogs
        // in later tests.
        timer.start();
        return timer;
    }

    /**
     * Searches nested containers depth first, so buttons come back in the order they sit in the
     * pane, which is what lets answer index them by option.
     */
    static List<JButton> buttons(Container container) {
        List<JButton> found = new ArrayList<>();
        for (Component c : container.getComponents())
            if (c instanceof JButton)
                found.add((JButton) c);
            else if (c instanceof Container)
                found.addAll(buttons((Container) c));
        return found;
    }

    static void validate(SubProduct subProduct) throws Exception {
        ((JButton) field(subProduct.subProductView, "jButtonValidate")).doClick();
    }

    static boolean homogeneousTab(SubProduct subProduct) throws Exception {
        // indexOfComponent returns -1 once the scroll pane has been taken out of the tabbed pane,
        // so the tab counts as shown only while it is present.
        Component tab = (Component) field(subProduct.subProductView, "jScrollPaneHomogeneousMaterialDeclaration");
        return ((javax.swing.JTabbedPane) field(subProduct.subProductView, "jTabbedPane1")).indexOfComponent(tab) >= 0;
    }

    /**
     * Where the value stands in the saved products: one entry per attribute holding it, as the
     * Product/SubProduct nesting, then element@attribute.
     */
    static List<String> where(Document doc, String value) {
        List<String> found = new ArrayList<>();
        // Every element in document order, so hits come back in that order; in the first test the
        // product's MaterialGroup comes before the leaf's HomogeneousMaterial.
        NodeList all = doc.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            NamedNodeMap attributes = all.item(i).getAttributes();
            for (int j = 0; j < attributes.getLength(); j++) {
                if (attributes.item(j).getNodeValue().equals(value)) {
                    String path = all.item(i).getNodeName() + "@" + attributes.item(j).getNodeName();
                    // Every ancestor whose name ends in Product is prefixed, so a ProductID under
                    // a SubProduct under the Product gives
                    // Product/SubProduct/ProductID@itemNumber; the loop stops at the Document
                    // node, which is not an Element.
                    for (Node n = all.item(i).getParentNode(); n instanceof Element; n = n.getParentNode())
                        if (n.getNodeName().endsWith("Product"))
                            path = n.getNodeName() + "/" + path;
                    // Only paths starting with Product are kept, so matching values in other parts
                    // of the declaration are left out.
                    if (path.startsWith("Product"))
                        found.add(path);
                }
            }
        }
        return found;
    }

    /**
     * A product holding a non-leaf sub-product holding a leaf, built through the tree's popup
     * commands, each window's tabs filled in through the cells' own editors and validated. Runs
     * on the event thread.
     */
    static ScribaView buildTree() throws Exception {
        ScribaView view = new ScribaView();
        view.getRequest_BusinessInfo_MainDeclaration_().setSelectionInterval(0, 1);
        // module D lets a product hold sub-products
        view.getRequest_BusinessInfo_MainDeclaration_1().setSelectionInterval(0, 3);
        SubProductTree tree = view.getSubProductTree();
        // two requested materials typed before the product is inserted
        RepeatTable other = (RepeatTable) field(view, "otherMaterial");
        edit(other, 0, 2, "Bromine");
        edit(other, 0, 3, "900 ppm");
        edit(other, 0, 0, "+");
        edit(other, 1, 2, "Chlorine");

        SubProduct product = insert(tree, (DefaultMutableTreeNode) tree.getModel().getRoot(), "insert");
        SubProductView window = product.subProductView;
        // request layout: 4 number, 5 name, 6 version, 7 site, 8 date, 9 mass, 10 unit,
        // 11 "+" of the instance IDs, 13 identity, 14 authority
        RepeatTable ids = product.getProductTable();
        // Written to columns 4 to 10 in order. GregorianCalendar months count from zero, so the
        // saved date shows this month number plus one.
        Object[] row = { "PN-100", NAME, "B", "Plant 1", new GregorianCalendar(2024, 4, 6, 15, 30), "12", "g" };
        for (int c = 0; c < row.length; c++)
            edit(ids, 0, 4 + c, row[c]);
        // SN-1 goes into row 0; the "+" in column 11 adds an instance row for SN-2, which the test
        // expects under InstanceID.
        edit(ids, 0, 13, "SN-1");
        edit(ids, 0, 11, "+");
        edit(ids, 1, 13, "SN-2");
        // the version combo's yes-branch
        window.UpdateExemptVersion("2011/65/EU Annex III");
        edit(product.getExemptionList(), 0, 2, EXEMPTION);
        // no material group list: the group is typed in
        edit(product.getMaterialGroup(), 0, 2, GROUP);
        edit(product.getMaterialGroup(), 0, 3, "30");
        ((JComboBox) field(window, "identity_QueryList")).setSelectedItem("EU RoHS 2011/65/EU");
        ((JButton) field(window, "jButton1")).doClick();
        edit((RepeatTable) product.getQueryList().get(0), 0, 1, "false");
        // The first checkbox of the material controller panel must be level R; clicking it fills
        // the material summary, whose first row is checked before its column 3 is set to true.
        JCheckBox levelR = ((JCheckBox[]) field(field(window, "materialControlerJPanel"), "CB"))[0];
        assertEquals("R", levelR.getText());
        levelR.doClick();
        assertEquals("Lead and its compounds", product.getMaterial().table.getValueAt(0, 1));
        edit(product.getMaterial(), 0, 3, "true");
        edit(product.getTerminalTable(), 0, 2, "Gull wing");
        edit(product.getTerminalTable(), 0, 4, "8");
        edit(product.getTerminalTable(), 0, 7, "Tin (Sn), bright");
        ((JComboBox) field(window, "packageDesignator_Package_ManufacturingInfo_")).setSelectedItem("QFP");
        validate(product);

        // A non-leaf sub-product under the product; only its product-table cells go through
        // editors.
        SubProduct sub = insert(tree, product.getNode(), "insert");
        for (int c = 0; c < 4; c++)
            edit(sub.getProductTable(), 0, 4 + c, new String[] { "SUB-1", "Frame", "C", "Plant 2" }[c]);
        // its window stays open: Save pushes it
        ((JTextField) field(sub.subProductView, "numberOfInstances")).setText("4");
        ((javax.swing.text.JTextComponent) field(sub.subProductView, "comment")).setText("frame note");

        // A leaf added through "insertleaf" under the sub-product, the only node here given
        // homogeneous materials.
        SubProduct leaf = insert(tree, sub.getNode(), "insertleaf");
        for (int c = 0; c < 4; c++)
            edit(leaf.getProductTable(), 0, 4 + c, new String[] { "LEAF-1", "Joint", "D", "Plant 3" }[c]);
        RepeatTable materials = leaf.getHomogeneousMaterial();
        String[] material = { "Solder", GROUP, "5", "g", null, null, "R", "Lead and its compounds",
                null, null, "Lead", null, EXEMPTION, "1", "g", "20" };
        // material[c] goes to column 2 + c, so "Lead" at index 10 lands in column 12. The null at
        // index 11 leaves column 13 to the table, and the assertion below shows the table filled
        // it.
        for (int c = 0; c < material.length; c++)
            if (material[c] != null)
                edit(materials, 0, 2 + c, material[c]);
        assertEquals("7439-92-1", materials.table.getValueAt(0, 13));
        validate(leaf);
        return view;
    }

    @Test
    public void productTreeIsBuiltFilledInAndSaved() throws Throwable {
        File file = folder.newFile("products.xml");
        onEdt(() -> {
            ScribaView view = buildTree();
            SubProductTree tree = view.getSubProductTree();

            // the check save makes (a refusal would open a dialog): the InstanceID row counts
            // as part of the filled product
            assertTrue(tree.isProductIDVersionEmpty());
            assertTrue(view.save(file));

            // the homogeneous tab shows where the model keeps homogeneous materials: on a leaf
            DefaultMutableTreeNode leafNode = ((DefaultMutableTreeNode) tree.getModel().getRoot()).getFirstLeaf();
            SubProduct leaf = (SubProduct) tree.getLink().get(leafNode);
            assertFalse(homogeneousTab((SubProduct) tree.getLink().get(leafNode.getParent())));
            assertTrue(homogeneousTab(leaf));
            // "change" on the leaf must turn off its homogeneous materials and remove the tab.
            popup(tree, leafNode, "change");
            assertFalse(leaf.isHomogeneousMaterials());
            assertFalse(homogeneousTab(leaf));
            view.dispose();
        });

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(file);
        // One ProductID element per node of the tree: product, sub-product and leaf.
        assertEquals(3, doc.getElementsByTagName("ProductID").getLength());
        // A one-entry list also means no other product attribute holds that value; "4", for
        // instance, may appear only as the sub-product's numberOfInstances.
        assertEquals(Arrays.asList("Product/ProductID@itemNumber"), where(doc, "PN-100"));
        assertEquals(Arrays.asList("Product/SubProduct/ProductID@itemNumber"), where(doc, "SUB-1"));
        assertEquals(Arrays.asList("Product/SubProduct/SubProduct/ProductID@itemNumber"), where(doc, "LEAF-1"));
        assertEquals(Arrays.asList("Product/ProductID@itemName"), where(doc, NAME));
        assertEquals(Arrays.asList("Product/ProductID@effectiveDate"), where(doc, "2024-05-06-15:30"));
        assertEquals(Arrays.asList("Product/InstanceID@identity"), where(doc, "SN-2"));
        // Two hits in document order: the product's exemption list first, then the leaf's
        // substance exemption.
        assertEquals(Arrays.asList("Product/Exemption@identity", "Product/SubProduct/SubProduct/SubstanceExemption@identity"),
                where(doc, "7(a)"));
        assertEquals(Arrays.asList("Product/Exemption@description", "Product/SubProduct/SubProduct/SubstanceExemption@description"),
                where(doc, EXEMPTION.substring(5)));
        assertEquals(Arrays.asList("Product/MaterialGroup@name", "Product/SubProduct/SubProduct/HomogeneousMaterial@materialGroupName"),
                where(doc, GROUP));
        assertEquals(Arrays.asList("Product/Amount@value"), where(doc, "30"));
        assertEquals(Arrays.asList("Product/Query@response"), where(doc, "false"));
        assertEquals(Arrays.asList("Product/Threshold@overThreshold"), where(doc, "true"));
        assertEquals(Arrays.asList("Product/Terminal@shape"), where(doc, "Gull wing"));
        assertEquals(Arrays.asList("Product/Terminal@plating"), where(doc, "Tin (Sn), bright"));
        assertEquals(Arrays.asList("Product/Package@packageDesignator"), where(doc, "QFP"));
        assertEquals(Arrays.asList("Product/SubProduct@numberOfInstances"), where(doc, "4"));
        assertEquals(Arrays.asList("Product/SubProduct@comment"), where(doc, "frame note"));
        assertEquals(Arrays.asList("Product/SubstanceCategory@name"), where(doc, "Bromine"));
        assertEquals(Arrays.asList("Product/SubstanceCategory@name"), where(doc, "Chlorine"));
        assertEquals(Arrays.asList("Product/SubProduct/SubProduct/HomogeneousMaterial@name"), where(doc, "Solder"));
        assertEquals(Arrays.asList("Product/SubProduct/SubProduct/Substance@name"), where(doc, "Lead"));
        assertEquals(Arrays.asList("Product/SubProduct/SubProduct/SubstanceID@identity"), where(doc, "7439-92-1"));
        assertEquals(Arrays.asList("Product/SubProduct/SubProduct/Concentration@value"), where(doc, "20"));
    }

    /** The requested categories, column 1 of the "Other" rows of the product's material summary. */
    static List<Object> others(SubProduct product) {
        // Column 0 marks a row's kind; only rows marked "Other" are collected, in table order.
        List<Object> found = new ArrayList<>();
        JTable table = product.getMaterial().table;
        for (int i = 0; i < table.getRowCount(); i++)
            if ("Other".equals(table.getValueAt(i, 0)))
                found.add(table.getValueAt(i, 1));
        return found;
    }

    @Test
    public void productListsTheTypedCategoriesOnlyAndReopensAfterCloseViews() throws Throwable {
        File file = folder.newFile("blank.xml");
        onEdt(() -> {
            ScribaView view = new ScribaView();
            view.getRequest_BusinessInfo_MainDeclaration_1().setSelectionInterval(0, 3);
            SubProductTree tree = view.getSubProductTree();
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
            // no category typed: the request's table holds only its blank row
            SubProduct product = insert(tree, root, "insert");
            ((JCheckBox[]) field(field(product.subProductView, "materialControlerJPanel"), "CB"))[0].doClick();
            // With no category typed, level R alone gives ten summary rows.
            assertEquals(10, product.getMaterial().table.getRowCount());
            for (int c = 0; c < 4; c++)
                edit(product.getProductTable(), 0, 4 + c, new String[] { "PN-1", "Reel", "A", "Plant 1" }[c]);
            // Saved before any category is typed, which is why the parsed file below must hold no
            // "Other".
            assertTrue(view.save(file));

            RepeatTable other = (RepeatTable) field(view, "otherMaterial");
            edit(other, 0, 2, "Bromine");
            edit(other, 0, 0, "+");
            edit(other, 1, 2, "Chlorine");
            // A product inserted after typing lists both categories, and so does the one inserted
            // before, so typed categories reach products already in the tree.
            SubProduct second = insert(tree, root, "insert");
            assertEquals(Arrays.asList("Bromine", "Chlorine"), others(second));
            assertEquals(Arrays.asList("Bromine", "Chlorine"), others(product));

            tree.closeViews();
            // After closeViews has shut the window, "edit" on the node must show it again.
            popup(tree, product.getNode(), "edit");
            assertTrue(product.subProductView.isShowing());
            product.subProductView.dispose();
            view.dispose();
        });
        Document doc = ScribaViewTest.parse(file);
        // level R's list, and no list of requested categories
        assertEquals(Arrays.asList("Product/SubstanceCategoryListID@authority"), where(doc, "EIA"));
        assertEquals(Arrays.asList(), where(doc, "Other"));
    }

    @Test
    public void removedNodeLeavesTheShownTreeAndItsSiblingStays() throws Throwable {
        int[] asked = new int[1];
        // Every removal confirmation is answered Yes; asked counts how many were shown.
        Timer yes = answer(asked, JOptionPane.YES_OPTION);
        try {
            onEdt(() -> {
                ScribaView view = new ScribaView();
                SubProduct product = product(view);
                SubProductTree tree = view.getSubProductTree();
                DefaultMutableTreeNode first = insert(tree, product.getNode(), "insert").getNode();
                DefaultMutableTreeNode kept = insert(tree, product.getNode(), "insertleaf").getNode();
                tree.expandPath(new TreePath(product.getNode().getPath()));
                // With the product expanded, the rows are root 0, product 1, first sub-product 2
                // and kept 3.
                assertEquals(3, tree.getRowForPath(new TreePath(kept.getPath())));

                // One confirmation, one row fewer, and the sibling moves up from row 3 to row 2.
                popup(tree, first, "remove");
                assertEquals(1, asked[0]);
                assertEquals(3, tree.getRowCount());
                assertEquals(2, tree.getRowForPath(new TreePath(kept.getPath())));
                view.dispose();
            });
        } finally {
            yes.stop();
        }
    }

    @Test
    public void refusedVersionIsPutBackOnceInComboAndTable() throws Throwable {
        // a second exemption list
        String annex = "2011/65/EU Annex III", other = "Other list";
        // Puts the annex's entries under a second key so the exemption combo offers two lists;
        // finally removes the key so other tests see the maps unchanged.
        ComboBoxMapXML.exempt.put(other, ComboBoxMapXML.exempt.get(annex));
        ComboBoxMapXML.exemptTable.put(other, ComboBoxMapXML.exemptTable.get(annex));
        int[] asked = new int[1];
        // The first dialog is answered Yes, the second and any later ones No.
        Timer yesThenNo = answer(asked, JOptionPane.YES_OPTION, JOptionPane.NO_OPTION);
        try {
            onEdt(() -> {
                ScribaView view = new ScribaView();
                SubProduct product = product(view);
                SubProductView window = product.subProductView;
                JComboBox exemption = (JComboBox) field(window, "identity_ExemptionListID_ExemptionList");
                // Choosing the annex asks once and takes the first answer, Yes.
                exemption.setSelectedItem(annex);
                assertEquals(1, asked[0]);
                edit(product.getExemptionList(), 0, 2, EXEMPTION);

                // No: asked once, the list and its rows stay
                exemption.setSelectedItem(other);
                assertEquals(2, asked[0]);
                assertEquals(annex, exemption.getSelectedItem());
                assertEquals(annex, ((ExemptTable) product.getExemptionList()).getVersion());
                assertEquals(EXEMPTION, product.getExemptionList().table.getValueAt(0, 2));

                // No: the combo goes back to the table's version, which the model keeps
                JComboBox group = (JComboBox) field(window, "identity_MaterialGroupListID_MaterialGroupList");
                // Changing the material-group list asks a third time, and the No puts the combo
                // back to the table's version.
                group.setSelectedItem(group.getItemAt(1));
                assertEquals(3, asked[0]);
                assertEquals(((MaterialGroupTable) product.getMaterialGroup()).getVersion(), group.getSelectedItem());
                // UpdateModel copies the window into the model; the product's material-group list
                // id must come out as the empty string.
                window.UpdateModel();
                assertEquals("", product.getidentity_MaterialGroupListID_MaterialGroupList());
                view.dispose();
            });
        } finally {
            // Runs even when an assertion fails, so the timer cannot click dialogs in later tests
            // and the added key does not remain in the shared maps.
            yesThenNo.stop();
            ComboBoxMapXML.exempt.remove(other);
            ComboBoxMapXML.exemptTable.remove(other);
        }
    }
}
