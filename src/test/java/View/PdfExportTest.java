/*
 * Drives File > Export PDF end to end. Reflection fills every main-declaration String setter with
 * a distinct value, and the test also fills repeat tables and builds a product with a leaf
 * sub-product that has terminals, an exemption and a query. It then exports and polls the windows
 * until the viewer shows. The written PDF is read back page by page, including the text inside
 * each page's form XObjects. Comparisons are made with whitespace removed, so layout line breaks
 * and spacing do not matter. The viewer is closed twice, once through its quit method and once
 * through a window-closing event, and each time the main window must stay shown.
 */
package View;

import static org.junit.Assert.*;

import CallaRa.ExemptTable;
import CallaRa.QueryTable;
import CallaRa.RepeatTable;
import ReadConf.SubProduct;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.pdf.parser.SimpleTextExtractingPdfContentStreamProcessor;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File > Export PDF: the declaration written as a PDF, shown in the viewer, the viewer closed.
 */
public class PdfExportTest {

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so the exported
     * declaration.pdf never outlives the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void lists() {
        // Runs ScribaViewTest's class setup first, the same call ProductTreeTest makes, so views
        // built here start from the state that setup leaves.
        ScribaViewTest.lists();
    }

    /** Puts column, value pairs into a row, adding rows up to it. */
    static void row(RepeatTable table, int row, Object... cells) {
        // Keeps calling addRow(0) until getRowCount exceeds row, so asking for row 1 on a table
        // holding only its blank row grows it until index 1 exists.
        while (table.model.getRowCount() <= row)
            table.addRow(0);
        // Cells alternate an Integer column and its value, so (2, "a", 3, "b") writes "a" at
        // column 2 and "b" at column 3; the count must be even, and with no cells the call only
        // makes sure the row exists.
        for (int i = 0; i < cells.length; i += 2)
            table.model.setValueAt(cells[i + 1], row, (Integer) cells[i]);
    }

    /** What File > Export PDF runs after its chooser; a dialog (an error) is closed and fails the test. */
    static PDFViewer export(ScribaView view, File file) throws Throwable {
        // Posted with invokeLater rather than invokeAndWait because the export opens the viewer or
        // a modal dialog, and the caller must stay free to look for either.
        SwingUtilities.invokeLater(() -> view.exportPdf(file));
        Object[] found = new Object[1];
        // Polls up to 300 times at 100 ms, about thirty seconds, and stops at the first sweep that
        // finds a viewer or an option pane.
        for (int i = 0; i < 300 && found[0] == null; i++) {
            Thread.sleep(100);
            ProductTreeTest.onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof PDFViewer && window.isShowing())
                        found[0] = window;
                    // Any shown JOptionPane counts as an error: its message becomes the result,
                    // and the dialog is disposed so it cannot block later tests.
                    if (window instanceof JDialog && window.isShowing())
                        for (Component c : ((JDialog) window).getContentPane().getComponents())
                            if (c instanceof JOptionPane) {
                                found[0] = "dialog: " + ((JOptionPane) c).getMessage();
                                window.dispose();
                            }
                }
            });
        }
        // found is null when nothing showed in time and a String when a dialog came up; either one
        // fails with that text, and only a PDFViewer is returned.
        if (!(found[0] instanceof PDFViewer))
            fail(found[0] == null ? "no viewer opened" : (String) found[0]);
        return (PDFViewer) found[0];
    }

    /** The text of each page, the footer's total included: it sits in a template the extractor does not open. */
    static String[] pages(File file) throws Exception {
        PdfReader reader = new PdfReader(file.getPath());
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        String[] pages = new String[reader.getNumberOfPages()];
        // PdfReader numbers pages from 1, so page i is stored at index i - 1.
        for (int i = 1; i <= pages.length; i++) {
            pages[i - 1] = extractor.getTextFromPage(i);
            // Every page is expected to carry an XObject dictionary; each form in it is run
            // through a plain text processor with the form's own resources, and its text is
            // appended after the page text.
            PdfDictionary forms = reader.getPageN(i).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
            for (Object name : forms.getKeys()) {
                PRStream form = (PRStream) PdfReader.getPdfObject(forms.get((PdfName) name));
                SimpleTextExtractingPdfContentStreamProcessor text = new SimpleTextExtractingPdfContentStreamProcessor();
                text.processContent(PdfReader.getStreamBytes(form), form.getAsDict(PdfName.RESOURCES));
                pages[i - 1] += text.getResultantText();
            }
        }
        return pages;
    }

    static String flat(String text) {
        // Dropping every whitespace run makes "Page 2 of 3" and "Page2of3" equal; it is applied to
        // both sides of each containment check.
        return text.replaceAll("\\s+", "");
    }

    @Test
    public void exportWritesTheDeclarationAndShowsIt() throws Throwable {
        // for zh_CN CreatePdf shows a message instead of the viewer
        assertNotEquals("zh_CN", Preferences.userNodeForPackage(Main.Main_2.class).get("Locale", Locale.getDefault().toString()));
        ScribaView view = ScribaViewTest.newView();
        Method[] methods = ScribaView.class.getMethods();
        ProductTreeTest.onEdt(() -> {
            view.setVisible(true);
            // Counting up from 10 gives each setter its own value (F10<&>, F11<&>, ...), so each
            // getter's value can be found separately in the text; the <&> puts markup characters
            // through the export.
            int n = 10;
            // Only setters ending in _MainDeclaration_ are called, minus phone, mode, field-lock
            // and supplier-checkbox setters; the phone setter is called on its own just below.
            for (Method m : methods)
                if (m.getName().startsWith("set") && m.getName().endsWith("_MainDeclaration_") && !m.getName().contains("Phone")
                        && !m.getName().contains("mode_") && !m.getName().contains("fieldLock") && !m.getName().contains("supplierCheckbox"))
                    m.invoke(view, "F" + n++ + "<&>");
            view.setnumber_Phone_Contact_Request_BusinessInfo_MainDeclaration_("+1 555 0202");
            // Columns 2 and 3 of rows in three of the view's repeat tables; the values are
            // searched for later in the exported text.
            row(view.repeat[1], 0, 2, "+1 555 0101", 3, "Work");
            row(view.repeat[3], 0, 2, "+1 555 0303", 3, "Office");
            row(view.repeat[3], 1, 2, "+1 555 0304", 3, "Fax");
            row(view.repeat[4], 0, 2, "datasheet.pdf", 3, "application/pdf");
            // Selects the first two request entries and the first four modules; module D is what
            // lets the product hold sub-products.
            view.getRequest_BusinessInfo_MainDeclaration_().setSelectionInterval(0, 1);
            view.getRequest_BusinessInfo_MainDeclaration_1().setSelectionInterval(0, 3);
            SubProductTree tree = view.getSubProductTree();
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
            tree.setSelectionPath(new TreePath(root.getPath()));
            // "insert" on the root adds a product and "insertleaf" on that product adds a leaf
            // under it; closeViews shuts the windows the inserts opened before the tables are
            // filled directly through their models.
            tree.actionPerformed(new ActionEvent(tree, 0, "insert"));
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(0);
            tree.setSelectionPath(new TreePath(node.getPath()));
            tree.actionPerformed(new ActionEvent(tree, 0, "insertleaf"));
            tree.closeViews();
            // getLink maps each tree node to its SubProduct model.
            SubProduct product = (SubProduct) tree.getLink().get(node);
            SubProduct leaf = (SubProduct) tree.getLink().get(node.getChildAt(0));
            // request mode: two requester columns come first
            row(product.getProductTable(), 0, 2, "REQ-1", 3, "Req item", 4, "MFR-1", 5, "Widget X", 6, "1.0", 7, "Plant A");
            row(leaf.getProductTable(), 0, 2, "REQ-2", 3, "Req sub", 4, "SUB-2", 5, "Screw M3", 6, "2", 7, "Plant B");
            // Columns 2 to 7 line up with the terminal headers asserted below, in the same order.
            row(product.getTerminalTable(), 0, 2, "Gull wing", 3, "0.5", 4, "16", 5, "Copper Alloy", 6, "SAC305", 7, "Tin (Sn), matte");
            ((ExemptTable) product.getExemptionList()).setVersion("2011/65/EU Annex III");
            row(product.getExemptionList(), 0);
            product.getExemptionList().setCellValue(2, "7(a)");
            // A fresh query table is attached to the product and given one statement with its
            // response in columns 2 and 3.
            QueryTable query = new QueryTable("");
            product.addQuery(query);
            row(query, 0, 2, "Does the part contain lead?", 3, "false");
        });
        File file = new File(folder.getRoot(), "declaration.pdf");
        PDFViewer viewer = export(view, file);
        // The viewer's title must name the exported file.
        assertTrue(viewer.getTitle(), viewer.getTitle().contains(file.getName()));

        String[] pages = pages(file);
        // More than one page, so the footer check below covers a total greater than one.
        assertTrue(pages.length > 1);
        String all = "";
        for (int i = 0; i < pages.length; i++) {
            // Each page's text must end with its footer; for example, the second of three pages
            // must end in "Page2of3" once flattened.
            assertTrue(pages[i], flat(pages[i]).endsWith(flat("Page " + (i + 1) + " of " + pages.length)));
            all += pages[i] + "\n";
        }
        // Checked on the unflattened first page: every line that mentions "Contact comment" must
        // begin with it, so no other cell's text sits before it on that row.
        for (String line : pages[0].split("\n"))
            if (line.contains("Contact comment"))
                assertTrue("a comment starts its row: " + line, line.trim().startsWith("Contact comment"));
        all = flat(all);
        // Every String getter ending in _MainDeclaration_, except the field locks, must have its
        // value in the flattened text; this covers the F-values set above as well as any defaults.
        for (Method m : methods)
            if (m.getName().startsWith("get") && m.getName().endsWith("_MainDeclaration_") && m.getReturnType() == String.class
                    && !m.getName().contains("fieldLock"))
                assertTrue(m.getName(), all.contains(flat((String) m.invoke(view))));
        for (String value : new String[] { "+1 555 0101", "+1 555 0303", "+1 555 0304", "datasheet.pdf", "Widget X", "Screw M3" })
            assertTrue(value, all.contains(flat(value)));
        assertTrue("statement, response under their headings", all.contains(flat("Query Response Does the part contain lead? false")));
        assertTrue("whole exemption description", all.contains(flat("7(a) Lead in high melting temperature type solders (i.e. lead-based alloys containing 85 % by weight or more lead)")));
        // TerminalTable's columns: shape, size, number of instances, base alloy, bulk solder termination, plating
        assertTrue("terminal headers", all.contains(flat("Shape Size Number of instances Terminal base alloy Bulk solder termination Terminal plating"
                + " Gull wing 0.5 16 Copper Alloy SAC305 Tin (Sn), matte")));

        Thread.sleep(500); // a reader's glance; lets the viewer's page preparer finish before the close
        // doQuit must dispose the viewer, leaving it undisplayable, while the declaration window
        // stays shown.
        ProductTreeTest.onEdt(() -> viewer.doQuit());
        assertFalse(viewer.isDisplayable());
        assertTrue(view.isShowing());

        // Exporting over the same file must open a viewer again with the same page count; this
        // time it is closed by WINDOW_CLOSING, the route of the title bar's close button.
        PDFViewer again = export(view, file);
        assertEquals(pages.length, pages(file).length);
        Thread.sleep(500);
        ProductTreeTest.onEdt(() -> again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING)));
        assertFalse(again.isDisplayable());
        assertTrue(view.isShowing());
        // Disposes the main window so it does not linger into later tests.
        ProductTreeTest.onEdt(() -> view.dispose());
    }
}
