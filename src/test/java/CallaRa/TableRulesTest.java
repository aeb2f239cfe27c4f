/*
 * Drives the product windows' table classes without showing a window. Each test builds a table,
 * writes cells through the view or the model, and reads back the XML fragment that getValueOfRow
 * returns. Where escaping matters, the fragment is parsed with a DOM builder and an attribute is
 * compared. The combo-box map is built once before any test. A last test checks Convert's XML
 * escaping on its own.
 */
package CallaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ReadConf.SubProduct;

import Util.Convert;

import View.ScribaView;

import java.awt.Color;
import java.io.StringReader;
import java.util.ResourceBundle;

import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Rules the product windows' tables rest on.
 */
public class TableRulesTest {

    @BeforeClass
    public static void lists() {
        // createMap is called once for the whole class, before any table in any test is built.
        ComboBoxMapXML.createMap();
    }

    /** Switching to request mode adds the requester columns under their own headers. */
    @Test
    public void requesterNameAndNumberAreSavedFromTheirColumns() {
        // request is a static field shared by every ProductTable, so it is set to false before
        // this table is built and addRequest is called.
        ProductTable.request = false;
        ProductTable table = new ProductTable();
        table.addRequest();
        ResourceBundle bundle = ResourceBundle.getBundle("CallaRa/Bundle");
        // The columns are found by their bundle header rather than by a fixed index, because
        // addRequest adds them to the column model.
        table.table.setValueAt("Requester widget", 0, table.table.getColumnModel().getColumnIndex(bundle.getString("REQUESTER_ITEM_NAME")));
        table.table.setValueAt("REQ-7", 0, table.table.getColumnModel().getColumnIndex(bundle.getString("REQUESTER_ITEM_NUMBER")));
        // The row XML doubles as the failure message, so a mismatch prints the whole fragment.
        // Both attributes must appear next to each other, name first.
        assertTrue(table.getValueOfRow(0), table.getValueOfRow(0).contains("requesterItemName=\"Requester widget\" requesterItemNumber=\"REQ-7\""));
    }

    /** A value read from a file is a String of its own, not the literal. */
    @Test
    public void aLoadedTrueIsShownAboveThreshold() {
        MaterialTable summary = new MaterialTable(new OtherMaterialTable());
        summary.addLevel(0);
        // new String gives an object equal to, but not identical with, the literal "true". The red
        // background is expected only if the renderer judges the cell by content.
        summary.model.setValueAt(new String("true"), 0, 3);
        JTable table = summary.table;
        // prepareRenderer sets up the cell's renderer the way painting would, so its background is
        // the colour the cell is drawn with.
        assertEquals(Color.RED, table.prepareRenderer(table.getCellRenderer(0, 3), 0, 3).getBackground());
    }

    /** Without a list version the exemption is typed in as identity-description. */
    @Test
    public void aTypedExemptionIsEscapedOnce() throws Exception {
        // the tree is shared by every SubProduct; this one keeps it
        SubProduct product = new SubProduct(SubProduct.tree);
        product.setNode(new DefaultMutableTreeNode());
        ExemptTable exemptions = new ExemptTable("", product);
        // Example: "9-Lead & <Cd> \"x\"" is expected to yield the description "Lead & <Cd> \"x\"",
        // which is the part after the first dash, with its &, <, > and quotes intact.
        exemptions.table.setValueAt("9-Lead & <Cd> \"x\"", 0, 2);
        // The fragment is wrapped in a root so that it parses. The DOM undoes one level of
        // escaping, so an equal attribute shows the text was escaped exactly once.
        Element exemption = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<r>" + exemptions.getValueOfRow(0) + "</r>")))
                .getElementsByTagName("Exemption").item(0);
        assertEquals("Lead & <Cd> \"x\"", exemption.getAttribute("description"));
    }

    /** A typed description of use reaches the summary XML escaped. */
    @Test
    public void aTypedDescriptionOfUseIsEscaped() throws Exception {
        MaterialTable1 summary = new MaterialTable1(new OtherMaterialTable());
        summary.addJigA();
        summary.table.setValueAt("Bolts & \"nuts\" <M4>", 0, 6);
        // getValueOfRow leaves the SubstanceCategory element open, so the test closes it before
        // parsing.
        Element category = first("<r>" + summary.getValueOfRow(0) + "</SubstanceCategory></r>", "SubstanceCategory");
        assertEquals("Bolts & \"nuts\" <M4>", category.getAttribute("descriptionOfUse"));
    }

    /**
     * Rows: a material whose level is blank, a substance row under it, and a level R whose
     * substance has no CAS number in the list.
     */
    @Test
    public void substanceCellsFollowTheirLevel() throws Exception {
        SubProduct product = new SubProduct(SubProduct.tree);
        product.setNode(new DefaultMutableTreeNode(ScribaView.bundle.getString("PRODUCT")));
        HomogeneousTable materials = new HomogeneousTable(new RequestMaterialTable(), product);
        materials.model.setValueAt("Brass", 0, 2);
        materials.model.setValueAt(" ", 0, 8);
        materials.model.setValueAt("Plating", 0, 9);
        // Row 0 is a material with a blank level in column 8. Its substance row inserted below
        // must accept an edit in column 12; the edit is then cancelled so no value is written.
        materials.insertRow(1, 10);
        assertTrue(materials.table.editCellAt(1, 12));
        materials.table.getCellEditor().cancelCellEditing();
        materials.insertRow(2, 6);
        materials.model.setValueAt("R", 2, 8);
        materials.model.setValueAt("Lead and its compounds", 2, 9);
        // Tin is set through the view so the table's own setValueAt logic runs. Column 13 is then
        // expected to stay empty.
        materials.table.setValueAt("Tin", 2, 12);
        assertEquals("", materials.model.getValueAt(2, 13));
        String rows = "";
        for (int i = 0; i < 3; i++)
            rows += materials.getValueOfRow(i);
        // The three rows concatenated form one HomogeneousMaterialList. The third Substance
        // element in it must carry the name typed on row 2.
        assertEquals("Tin", ((Element) first(rows, "HomogeneousMaterialList").getElementsByTagName("Substance").item(2)).getAttribute("name"));
    }

    /**
     * Parses the string as a whole document and returns the first element with the tag, or null if
     * there is none. The string must be well-formed with a single root.
     */
    private static Element first(String xml, String tag) throws Exception {
        return (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getElementsByTagName(tag).item(0);
    }

    @Test
    public void convertRoundTripsMarkupAndLineBreaksAndPassesNull() {
        // The input covers &, <, >, a newline, a quote, a tab and an already escaped "&lt;", whose
        // ampersand is escaped again to "&amp;lt;". Decoding must give back the exact text, and
        // null passes through both ways.
        String text = "R&D <50%>\n\"x\"\t&lt;";
        assertEquals("R&amp;D &lt;50%&gt;&#10;&quot;x&quot;&#9;&amp;lt;", Convert.convertToXML(text));
        assertEquals(text, Convert.convertFromXML(Convert.convertToXML(text)));
        assertNull(Convert.convertToXML(null));
        assertNull(Convert.convertFromXML(null));
    }
}
