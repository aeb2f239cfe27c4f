/*
 * Checks that ScribaView.save writes a main declaration as XML and refuses when a required
 * supplier value is missing. A view is built on the Swing event thread, and nearly every
 * main-declaration setter is filled by reflection. The phone, attachment and product tables then
 * get specific rows. The saved file is parsed back to check attributes, element order and counts.
 * A repeating timer closes any dialog the save raises, so the test never blocks on a warning.
 */
package View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import CallaRa.AttachementTable;
import CallaRa.ComboBoxMapXML;
import CallaRa.RohsMapXML;

import ReadConf.SubProduct;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The save of the main declaration.
 */
public class ScribaViewTest {

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so the output files never
     * collide between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void lists() {
        // Both maps are built once for the whole class, before any view is constructed.
        ComboBoxMapXML.createMap();
        RohsMapXML.createMap();
    }

    /** Fills every field with its own name, so each value shows where it was written. */
    static void fill(ScribaView view) throws Exception {
        for (java.lang.reflect.Method m : ScribaView.class.getMethods()) {
            String name = m.getName();
            // Phone, mode_, fieldLock and supplierCheckbox setters are skipped and set by hand
            // instead. Each other setter receives its name minus "set" plus special XML
            // characters, e.g. setversion_MainDeclaration_ gets "version_MainDeclaration_
            // <&\"x\">", which the version assertion then checks after escaping and parsing.
            if (name.startsWith("set") && name.endsWith("_MainDeclaration_") && m.getParameterCount() == 1
                    && !name.contains("Phone") && !name.contains("mode_") && !name.contains("fieldLock")
                    && !name.contains("supplierCheckbox"))
                m.invoke(view, name.substring(3) + " <&\"x\">");
        }
        // Starting ticked makes the supplier path active, so the later click unticks it.
        view.setsupplierCheckbox_Request_BusinessInfo_MainDeclaration_("true");
    }

    static ScribaView newView() throws Exception {
        // A one-element array lets the lambda hand the view back, since the lambda cannot assign a
        // local variable.
        ScribaView[] view = new ScribaView[1];
        // invokeAndWait blocks until the constructor has run on the event thread.
        SwingUtilities.invokeAndWait(() -> view[0] = new ScribaView());
        return view[0];
    }

    static Document parse(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness getNamespaceURI would return null and the namespace
        // assertion would fail.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file);
    }

    @Test
    public void saveWritesEveryValueUnderItsElement() throws Throwable {
        ScribaView view = newView();
        fill(view);
        // An empty title must produce no title attribute at all, as asserted further down.
        view.settitle_Contact_Response_BusinessInfo_MainDeclaration_("");
        view.setnumber_Phone_Contact_Request_BusinessInfo_MainDeclaration_("555");
        // Two phone rows, 111 then 222, are expected as two Phone elements under the Response
        // contact, with 222 second.
        view.repeat[3].setCellValue(2, "111");
        view.repeat[3].setCellValue(3, "Work");
        view.repeat[3].addRow(null);
        view.repeat[3].setCellValue(2, "222");
        // Zero, 255 and XML-special bytes test that the base64 round trip is exact.
        byte[] first = { 0, 1, 2, (byte) 255, '<', '"' };
        File a = folder.newFile("a.bin");
        Files.write(a.toPath(), first);
        File b = folder.newFile("b.txt");
        Files.write(b.toPath(), "second".getBytes());
        AttachementTable attachments = (AttachementTable) view.repeat[4];
        attachments.encodeFileData(0, a.getPath());
        attachments.table.setValueAt("a", 0, 2);
        // "+" on row 0 inserts a row between, then the second file goes to the new last row
        attachments.addRow(null);
        attachments.encodeFileData(1, b.getPath());
        attachments.table.setValueAt("b", 1, 2);
        attachments.insertRow(1, 0);
        view.getRequest_BusinessInfo_MainDeclaration_().setSelectedIndex(0);
        view.getRequest_BusinessInfo_MainDeclaration_1().setSelectedIndices(new int[] { 0, 2 });

        // Supplier choice is ticked: the supplier fills in the version and the site
        SubProductTree tree = view.getSubProductTree();
        // Edits run on the event thread: column 2 of the first product row becomes the
        // requesterItemNumber checked below.
        ProductTreeTest.onEdt(() -> {
            SubProduct product = ProductTreeTest.insert(tree, (DefaultMutableTreeNode) tree.getModel().getRoot(), "insert");
            ProductTreeTest.edit(product.getProductTable(), 0, 2, "REQ-7");
            ProductTreeTest.edit(product.getProductTable(), 0, 3, "Bracket");
        });

        // a refusal's warning is answered, as the user does
        Timer ok = new Timer(200, e -> {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && window.isShowing())
                    window.dispose();
        });
        ok.start();
        File out = folder.newFile("out.xml");
        // A true result means the file was written.
        assertTrue(view.save(out));
        Document doc = parse(out);
        Element main = doc.getDocumentElement();
        assertEquals("http://webstds.ipc.org/175x/2.0", main.getNamespaceURI());
        assertEquals("version_MainDeclaration_ <&\"x\">", main.getAttribute("version"));
        Element requestContact = (Element) ((Element) doc.getElementsByTagName("Request").item(0)).getElementsByTagName("Contact").item(0);
        assertEquals("city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_ <&\"x\">",
                ((Element) requestContact.getElementsByTagName("SurfaceAddress").item(0)).getAttribute("city"));
        assertEquals("555", ((Element) requestContact.getElementsByTagName("Phone").item(0)).getAttribute("number"));
        Element supplierContact = (Element) ((Element) doc.getElementsByTagName("Response").item(0)).getElementsByTagName("Contact").item(0);
        assertTrue(!supplierContact.hasAttribute("title"));
        NodeList phones = supplierContact.getElementsByTagName("Phone");
        assertEquals(2, phones.getLength());
        assertEquals("222", ((Element) phones.item(1)).getAttribute("number"));
        NodeList files = doc.getElementsByTagName("Attachment");
        // The three rows are file a, the inserted row with no data and an empty fileData, then
        // file b.
        assertEquals(3, files.getLength());
        assertEquals("", ((Element) files.item(1)).getAttribute("fileData"));
        Element second = (Element) files.item(2);
        assertEquals("b", second.getAttribute("name"));
        File back = folder.newFile("back.bin");
        // Decoding the first attachment back to disk must yield the original six bytes.
        Util.Base64.decodeToFile(((Element) files.item(0)).getAttribute("fileData"), back.getPath());
        assertTrue(java.util.Arrays.equals(first, Files.readAllBytes(back.toPath())));
        NodeList subSectionals = doc.getElementsByTagName("SubSectional");
        assertEquals(2, subSectionals.getLength());
        assertEquals("C", ((Element) subSectionals.item(1)).getAttribute("name"));
        assertEquals("REQ-7", ((Element) doc.getElementsByTagName("ProductID").item(0)).getAttribute("requesterItemNumber"));

        // unticked, a product without version is refused and nothing is written
        File refused = new File(folder.getRoot(), "refused.xml");
        // The click and the refused save both run on the event thread, where the timer still
        // closes the warning.
        ProductTreeTest.onEdt(() -> {
            ((JCheckBox) ProductTreeTest.field(view, "supplierCheckbox_Request_BusinessInfo_MainDeclaration_")).doClick();
            assertFalse(view.save(refused));
        });
        // Stopped so the timer does not outlive the test.
        ok.stop();
        // The file was created with new File rather than newFile, so it did not exist before the
        // save, and it still must not exist after.
        assertFalse(refused.exists());
    }
}
