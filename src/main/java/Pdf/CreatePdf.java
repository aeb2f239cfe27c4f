/*
 * Builds a landscape A4 PDF from the values held in a ScribaView form, then shows it in a hidden
 * PDFViewer or, when the stored locale is zh_CN, confirms the save in a dialog. generate lays out
 * four-column label/value tables for general data, the optional requester, the supplier and the
 * legal part, and one-column tables for uncertainty and attachments. It then lets each top-level
 * SubProduct append its own content. The class is also its own page-event listener: onOpenDocument
 * creates a Helvetica font and a template, onEndPage stamps a "page N of" label, that template and
 * an orange border on every page, and onCloseDocument writes the final page count into the
 * template once it is known. For this to work, generate must register the instance as page event
 * before opening the document. Fonts are static and shared by every instance.
 */
package Pdf;

import Main.Main_2;

import ReadConf.SubProduct;

import CallaRa.ProductTable;

import View.PDFViewer;
import View.ScribaView;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/** This class generates the pdf document
 *  */
public class CreatePdf extends PdfPageEventHelper {

    /**
     * {@link ScribaView} view
     */
    ScribaView view;

    /**
     * PDF state
     */
    public PdfGState gstate;

    /**
     * pdf template
     */
    public PdfTemplate tpl;

    /**
     * base font
     */
    public BaseFont helv;
    /**
     * Pdf viewer
     */
    private PDFViewer pdfViewer;
    /**
     * {@link Font} for the pdf
     */
    public static Font pdfFontBold, pdfFont;

    /**
     * Constructor
     * Initialise the font
     * creates the hidden pdf viewer unless the locale is zh_CN
     */
    public CreatePdf(ScribaView view) {
        // Fonts are static, so only the first construction creates them, and every later instance
        // and any code reading CreatePdf.pdfFont or pdfFontBold shares the same Times Roman
        // 10-point regular and bold objects. Checking pdfFontBold alone is enough because both
        // fonts are assigned together.
        if (pdfFontBold == null) {
            pdfFontBold = new Font(Font.TIMES_ROMAN, 10, Font.BOLD);
            pdfFont = new Font(Font.TIMES_ROMAN, 10);
        }
        this.view = view;
        // The locale comes from the user preferences node of the Main_2 package under the key
        // "Locale" and falls back to the JVM default locale string when the key is absent. Only
        // the exact string "zh_CN" skips creating the viewer.
        Preferences prefs = Preferences.userNodeForPackage(Main_2.class);
        String userLocale = prefs.get("Locale", Locale.getDefault().toString());
        if (!userLocale.equals("zh_CN")) {
            // The viewer gets this instance and stays hidden until generate has closed a document
            // and calls openFile on it. When it is not created, getPdfViewer returns null and
            // generate reports the save in a message dialog instead.
            pdfViewer = new PDFViewer(true, this);
            pdfViewer.setVisible(false);
        }
    }

    /**
     * This method generates the pdf document itself line by line
     * @param {@link File} file
     * @throws Exception
     */
    public void generate(File file) throws Exception {
        // out lives outside the try so the finally block can close the stream even when building
        // fails part way. Exceptions other than the two caught types, such as a missing bundle key
        // or the ExceptionConverter from onOpenDocument, still leave through the throws clause
        // after finally has run.
        FileOutputStream out = null;
        try {
            // Rotated A4 gives a landscape page of 842 by 595 points, with 20-point left and right
            // margins and 40-point top and bottom margins. The 40-point bottom margin leaves room
            // for the page label that onEndPage draws 10 points below the content area.
            Document document = new Document(PageSize.A4.rotate(), 20, 20, 40, 40);
            PdfWriter writer = PdfWriter.getInstance(document, out = new FileOutputStream(file));
            // This must be registered before document.open(). Opening fires onOpenDocument, which
            // creates helv and tpl, and onEndPage uses both on every page, so opening first would
            // leave them null when the first page ends.
            writer.setPageEvent(this);
            document.open();

            // Relative widths 0.2/0.3/0.2/0.3 split the usable width into 20%, 30%, 20% and 30%,
            // giving two label/value pairs per row. The requester, supplier and legal tables reuse
            // the same layout.
            float[] widths = {0.2f, 0.3f, 0.2f, 0.3f};
            PdfPTable table = new PdfPTable(widths);
            Paragraph p = new Paragraph();
            // Every label is looked up by key in the Pdf/Bundle resource bundle. A missing key
            // throws MissingResourceException, which is not caught here and aborts generate.
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("IPC"), pdfFontBold));
            // The grey title cell spans all four columns, so the section title fills a whole row
            // and the next cells start a fresh row.
            PdfPCell cell = colorCell(p);
            cell.setColspan(4);
            table.addCell(cell);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("FORM_TYPE_*"), pdfFontBold));
            // addCell with a phrase builds the cell from the table's default cell, so plain labels
            // and values share its border and padding.
            table.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getmode_BusinessInfo_MainDeclaration_(), pdfFont));
            table.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("VERSION"), pdfFontBold));
            table.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getversion_MainDeclaration_(), pdfFont));
            table.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("SECTIONNALS"), pdfFontBold));
            table.addCell(p);
            // The sectionals cell lists the first two list indexes that are selected. With both
            // selected the text is "- MaterialInfo\n- ManufacturingInfo" on two lines; with none
            // selected the cell is empty but is still added, so the row keeps four cells.
            String value = "";
            if (view.getRequest_BusinessInfo_MainDeclaration_().isSelectedIndex(0)) {
                value += "- MaterialInfo\n";
            }
            if (view.getRequest_BusinessInfo_MainDeclaration_().isSelectedIndex(1)) {
                value += "- ManufacturingInfo";
            }

            cell = new PdfPCell(new Paragraph(value, pdfFont));
            table.addCell(cell);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CLASSES"), pdfFontBold));
            table.addCell(p);
            // Each selected class index from 0 to 3 appends its text with no separator, so
            // selecting indexes 0 and 2 gives "- A- C". The cell is added even when empty, which
            // keeps this row at four cells before the table is added.
            value = "";
            if (view.getRequest_BusinessInfo_MainDeclaration_1().isSelectedIndex(0)) {
                value += "- A";
            }
            if (view.getRequest_BusinessInfo_MainDeclaration_1().isSelectedIndex(1)) {
                value += "- B";
            }
            if (view.getRequest_BusinessInfo_MainDeclaration_1().isSelectedIndex(2)) {
                value += "- C";
            }
            if (view.getRequest_BusinessInfo_MainDeclaration_1().isSelectedIndex(3)) {
                value += "- D";
            }
            cell = new PdfPCell(new Paragraph(value, pdfFont));
            table.addCell(cell);
            document.add(table);
            // An empty paragraph after the first table puts vertical space before the next table.
            document.add(new Paragraph("\n"));
            // ProductTable.request is a static flag set elsewhere. When it is false, the whole
            // requester table is left out and the supplier table follows the spacer directly.
            if (ProductTable.request) {//if you have a request from a company
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("REQUESTER_INFORMATION"), pdfFontBold));
                float[] widthsRequest = {0.2f, 0.3f, 0.2f, 0.3f};
                PdfPTable tableRequest = new PdfPTable(widthsRequest);
                // The requester title uses the same grey full-width cell as the first table, so
                // its label/value rows start on a new row.
                cell = colorCell(p);

                cell.setColspan(4);
                tableRequest.addCell(cell);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("COMPANY_NAME"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getname_RequestCompany_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("REQUEST_DOCUMENT_ID"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getdocID_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("COMPANY_UNIQUE_ID"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getidentity_CompanyID_RequestCompany_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("REQUEST_DATE"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getdate_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("RESPONSE_BY_DATE"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getrespondByDate_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("MY_SUUPLIER_ID"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getinternalSupplierID_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("SUPPLIER_CHOICE"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getsupplierCheckbox_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_NAME"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getname_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_TITLE"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.gettitle_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_PHONE"), pdfFontBold));
                tableRequest.addCell(p);

                p = new Paragraph();
                value = "";
                // Each row of view.repeat[2].model adds column 3, a space, column 2 and "; ". Two
                // rows with "a","b" and then "c","d" in columns 3 and 2 give "a b; c d; ", and an
                // empty model gives an empty value cell.
                for (int i = 0; i < view.repeat[2].model.getRowCount(); i++) {
                    value += view.repeat[2].model.getValueAt(i, 3)
                            + " "
                            + view.repeat[2].model.getValueAt(i, 2) + "; ";
                }
                p.add(new Chunk(value, pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_EMAIL"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getaddress_Email_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("EMAIL_TYPE"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.gettype_Email_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_INTERNAL"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getinternal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_STREET"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getstreet_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_CITY"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getcity_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_STATE"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getstateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_CONTRY"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getcountry_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_ZIP_CODE"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getpostalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADRESS_TYPE"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.gettype_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                tableRequest.addCell(p);
                // The requester has an odd number of label/value pairs, so the address type row is
                // completed here for the comments to start a row.
                tableRequest.completeRow();
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_COMMENT"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getcomment_Contact_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                // The comment value spans the three remaining columns, so the label and value fill
                // exactly one row. The requester comment below uses the same pattern.
                cell = new PdfPCell(p);
                cell.setColspan(3);
                tableRequest.addCell(cell);
                p = new Paragraph();
                p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("REQUESTER_COMMENT"), pdfFontBold));
                tableRequest.addCell(p);
                p = new Paragraph();
                p.add(new Chunk(view.getcomment_Request_BusinessInfo_MainDeclaration_(), pdfFont));
                cell = new PdfPCell(p);
                cell.setColspan(3);
                tableRequest.addCell(cell);
                // The requester table is added right after its last row, with no spacer paragraph
                // before the supplier table.
                document.add(tableRequest);
            }//end of request
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("SUPPLIER_INFORMATION"), pdfFontBold));
            float[] widthsResponse = {0.2f, 0.3f, 0.2f, 0.3f};
            // The supplier table has 16 label/value pairs before its first comment row. These fill
            // 8 rows exactly, so unlike the requester table it needs no completeRow before the
            // full-width comment rows.
            PdfPTable tableResponse = new PdfPTable(widthsResponse);
            cell = colorCell(p);
            cell.setColspan(4);
            tableResponse.addCell(cell);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("COMPANY_NAME"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getname_SupplyCompany_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("REQUEST_DOCUMENT_ID"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getdocID_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("COMPANY_UNIQUE_ID"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getidentity_CompanyID_SupplyCompany_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("RESPONSE_DATE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getdate_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_NAME"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getname_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_TITLE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.gettitle_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_PHONE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            value = "";
            // Same phone concatenation as the requester table, read from view.repeat[3].model:
            // column 3, a space, column 2 and "; " for each row.
            for (int i = 0; i < view.repeat[3].model.getRowCount(); i++) {
                value += view.repeat[3].model.getValueAt(i, 3)
                        + " "
                        + view.repeat[3].model.getValueAt(i, 2) + "; ";
            }
            p.add(new Chunk(value, pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_EMAIL"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getaddress_Email_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("EMAIL_TYPE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.gettype_Email_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_INTERNAL"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getinternal_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_STREET"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getstreet_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_CITY"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getcity_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_STATE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getstateProvince_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_CONTRY"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getcountry_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_ZIP_CODE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getpostalCode_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADRESS_TYPE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.gettype_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_COMMENT"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getcomment_Contact_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            cell = new PdfPCell(p);
            cell.setColspan(3);
            tableResponse.addCell(cell);
            p = new Paragraph();
            // The authorized representative block adds 12 more label/value pairs, which again fill
            // 6 full rows before its own comment row and the closing supplier comment row.
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("AUTHORIZED_REPRESENTATIVE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getname_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("REPRESENTATIVE_TITLE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.gettitle_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("REPRESENTATIVE_PHONE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            value = "";
            // Representative phones come from view.repeat[1].model with the same pattern: column
            // 3, a space, column 2 and "; " per row.
            for (int i = 0; i < view.repeat[1].model.getRowCount(); i++) {
                value += view.repeat[1].model.getValueAt(i, 3)
                        + " "
                        + view.repeat[1].model.getValueAt(i, 2) + "; ";
            }
            p.add(new Chunk(value, pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("REPRESENTATIVE_EMAIL"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getaddress_Email_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("EMAIL_TYPE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.gettype_Email_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_INTERNAL"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getinternal_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_STREET"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getstreet_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_CITY"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getcity_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_STATE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getstateProvince_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_CONTRY"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getcountry_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADDRESS_ZIP_CODE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getpostalCode_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ADRESS_TYPE"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.gettype_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("CONTACT_COMMENT"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getcomment_Authorizer_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            cell = new PdfPCell(p);
            cell.setColspan(3);
            tableResponse.addCell(cell);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("SUPPLIER_COMMENT"), pdfFontBold));
            tableResponse.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getcomment_Response_BusinessInfo_MainDeclaration_(), pdfFont));
            cell = new PdfPCell(p);
            cell.setColspan(3);
            tableResponse.addCell(cell);
            document.add(tableResponse);
            // A single relative width of 1.0 makes a one-column table that uses the full width
            // between the margins.
            float[] widthsuncertain = {1.0f};
            PdfPTable tableUncertainty = new PdfPTable(widthsuncertain);
            // addCell copies the default cell when it is called, so its colour is read at that
            // moment. Setting grey before the title and white after it gives a grey title row and
            // a white body without building cells by hand.
            tableUncertainty.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("UNCERTAINTY"), pdfFontBold));
            tableUncertainty.addCell(p);
            // Marking the first row as a header makes the title repeat at the top of each page if
            // the uncertainty text runs onto another page.
            tableUncertainty.setHeaderRows(1);
            tableUncertainty.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
            p = new Paragraph();
            p.add(new Chunk(view.getuncertaintyStatement_Declaration_BusinessInfo_MainDeclaration_()));
            tableUncertainty.addCell(p);
            document.add(tableUncertainty);
            // The legal section reuses the four-column layout with its own grey title row.
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("LEGAL_STATEMENT"), pdfFontBold));
            float[] widthsLegal = {0.2f, 0.3f, 0.2f, 0.3f};
            // The legal table has a title row, then supplier acceptance and legal declaration as
            // one row of two pairs, then the legal statement label with a three-column value that
            // fills the last row. The title and that last label both use the LEGAL_STATEMENT key.
            PdfPTable tableLegal = new PdfPTable(widthsLegal);
            cell = colorCell(p);
            cell.setColspan(4);
            tableLegal.addCell(cell);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("SUPPLIER_ACCEPTANCE"), pdfFontBold));
            tableLegal.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getsupplierAcceptance_Declaration_BusinessInfo_MainDeclaration_(), pdfFont));
            tableLegal.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("LEGAL_DECLARATION"), pdfFontBold));
            tableLegal.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getlegalType_Declaration_BusinessInfo_MainDeclaration_(), pdfFont));
            tableLegal.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("LEGAL_STATEMENT"), pdfFontBold));
            tableLegal.addCell(p);
            p = new Paragraph();
            p.add(new Chunk(view.getlegalDef_Declaration_BusinessInfo_MainDeclaration_(), pdfFont));
            cell = new PdfPCell(p);
            cell.setColspan(3);
            tableLegal.addCell(cell);
            document.add(tableLegal);
            float[] widthsattachment = {1.0f};
            PdfPTable tableAttachment = new PdfPTable(widthsattachment);
            // The same grey-then-white default-cell sequence as the uncertainty table gives a grey
            // header that repeats on page breaks and a white body cell.
            tableAttachment.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
            p = new Paragraph();
            p.add(new Chunk(ResourceBundle.getBundle("Pdf/Bundle").getString("ATTACHEMENT"), pdfFontBold));
            tableAttachment.addCell(p);
            tableAttachment.setHeaderRows(1);
            tableAttachment.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
            p = new Paragraph();
            value = "";
            // Attachments come from view.repeat[4].model with the columns in the opposite order to
            // the phone loops: column 2, ". ", column 3 and "; " per row. A row with "1" and "x"
            // gives "1. x; ".
            for (int i = 0; i < view.repeat[4].model.getRowCount(); i++) {
                value += view.repeat[4].model.getValueAt(i, 2)
                        + ". "
                        + view.repeat[4].model.getValueAt(i, 3) + "; ";
            }
            p.add(new Chunk(value));
            tableAttachment.addCell(p);
            document.add(tableAttachment);
            // Only the direct children of the sub-product tree's root are visited, in the model's
            // child order. Each node is looked up in the tree's link map to find its SubProduct,
            // which writes its own content into the still-open document.
            Enumeration theChildren = ((TreeNode) view.getSubProductTree().getModel().getRoot()).children();
            while (theChildren.hasMoreElements()) {
                DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren.nextElement();
                SubProduct subProduct = (SubProduct) view.getSubProductTree().getLink().get(key);
                subProduct.printValue(document);
            }
            // close() must follow every add. It ends the last page, which fires onEndPage, then
            // fires onCloseDocument to write the total page count into tpl; only after that is the
            // file complete for the viewer.
            document.close();
            // With a viewer (any stored locale but zh_CN), the finished file is loaded and the
            // viewer shown. Without one, a dialog built from ScribaView.bundle confirms the save.
            if (getPdfViewer() != null) {
                getPdfViewer().openFile(file);
                getPdfViewer().setVisible(true);
            } else {
                // The dialog has no parent window and uses the INFORMATION icon; its text is "PDF
                // " followed by the bundle's saved message.
                JOptionPane.showMessageDialog(null, "PDF " + ScribaView.bundle.getString("FILE_SUCCESSFULLY_SAVED"), ScribaView.bundle.getString("INFORMATION"), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (DocumentException ex) {
            // A DocumentException is shown in a dialog with no parent window and logged at SEVERE.
            // It is not rethrown, so generate returns normally after the dialog.
            JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            Logger.getLogger(CreatePdf.class.getName()).log(Level.SEVERE, null, ex);
        } catch (FileNotFoundException ex) {
            // FileNotFoundException comes from the FileOutputStream constructor when the file
            // cannot be created or opened. out is then still null, so the finally block has
            // nothing to close.
            Logger.getLogger(CreatePdf.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(view, ex.getMessage());
        } finally {
            // document.close() closes the file; after a failure part way it is closed here
            if (out != null) {
                // Closing a FileOutputStream that is already closed has no effect, so this call is
                // harmless on the success path.
                out.close();
            }
        }

    }

    /**
     * This method create a {@link PdfPCell} with a {@link Paragraph} inside
     * @param text
     * @param vAlignment
     * @param hAlignment
     * @param font
     * @param leading
     * @param padding
     * @param borders
     * @param ascender
     * @param descender
     * @return a {@link PdfPCell} 
     */
    private static PdfPCell makeCell(String text, int vAlignment, int hAlignment, Font font, float leading, float padding, Rectangle borders, boolean ascender, boolean descender) {
        // Builds a paragraph cell with every layout setting chosen by the caller. The leading is
        // set on the paragraph and as a fixed cell leading with a zero multiplier, so line spacing
        // is exactly leading points whatever the font size. cloneNonPositionParameters copies
        // border, border widths and colours from borders but not its coordinates, and
        // setUseBorderPadding counts the border width into the padding so text does not run over
        // thick borders.
        Paragraph p = new Paragraph(text, font);
        p.setLeading(leading);
        PdfPCell cell = new PdfPCell(p);
        cell.setLeading(leading, 0);
        cell.setVerticalAlignment(vAlignment);
        cell.setHorizontalAlignment(hAlignment);
        cell.cloneNonPositionParameters(borders);
        cell.setUseAscender(ascender);
        cell.setUseDescender(descender);
        cell.setUseBorderPadding(true);
        cell.setPadding(padding);
        return cell;
    }

    /**
     * This method hides the cell in the PDF document
     * @param p
     * @return a hidden {@link PdfPCell}
     */
    private static PdfPCell hideCell(Paragraph p) {
        // Only non-position parameters are copied from the fresh zero-size Rectangle, so its size
        // does not matter. The cell takes that rectangle's border settings in place of the
        // PdfPCell defaults.
        Rectangle borders = new Rectangle(0, 0);
        PdfPCell cell = new PdfPCell(p);
        cell.cloneNonPositionParameters(borders);
        cell.setUseBorderPadding(true);
        return cell;
    }

    /**
     * This method colors the background of a cell
     * @param p
     * @return a {@link PdfPCell} with a grey background
     */
    private static PdfPCell colorCell(Paragraph p) {
        // The same grey 204,204,204 is the default-cell colour for the uncertainty and attachment
        // title rows, so every section title shares one background.
        PdfPCell cell = new PdfPCell(p);
        cell.setBackgroundColor(new Color(204, 204, 204));
        return cell;
    }

    /**
     * This method hides the cell in the PDF document
     * @param p
     * @return a hidden {@link PdfPCell}
     */
    private static PdfPCell hideCell(PdfPTable p) {
        // Same as the Paragraph overload, but it wraps a whole PdfPTable so a nested table sits in
        // a single cell with border settings copied from a fresh Rectangle.
        Rectangle borders = new Rectangle(0, 0);
        PdfPCell cell = new PdfPCell(p);
        cell.cloneNonPositionParameters(borders);
        cell.setUseBorderPadding(true);
        return cell;
    }

    /**
     * This method adds the page number and the orange border at the end of
     * each page
     * @param writer
     * @param document
     */
    public void onEndPage(PdfWriter writer, Document document) {
        // Runs as each page ends, including the last page during document.close(). Drawing goes
        // straight onto the page's direct content, and saveState/restoreState keep the font,
        // stroke colour and line width from leaking into later drawing.
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();
        // The label carries the current page number but not the total. The total appears through
        // tpl, which stays empty until onCloseDocument fills it, and every page that placed the
        // template shows its final content.
        String text = ResourceBundle.getBundle("Pdf/Bundle").getString("PAGE_") + writer.getPageNumber() + ResourceBundle.getBundle("Pdf/Bundle").getString("_OF_");
        // The label width is measured at 13 points although the text is drawn at 8 points below.
        // The wider measurement moves the label's start further left than its drawn width needs.
        float textSize = helv.getWidthPoint(text, 13);
        // document.bottom() equals the 40-point bottom margin here, so the baseline sits at 30
        // points, between the content area and the border drawn at 20 points.
        float textBase = document.bottom() - 10;
        cb.beginText();
        cb.setFontAndSize(helv, 8);
        // adjust is the width of "0" at 20 points. The label starts at right minus textSize minus
        // adjust, and the template is placed at right minus adjust, so the total count follows the
        // label on the same baseline.
        float adjust = helv.getWidthPoint("0", 20);
        cb.setTextMatrix(document.right() - textSize - adjust, textBase);
        cb.showText(text);
        cb.endText();
        cb.addTemplate(tpl, document.right() - adjust, textBase);
        cb.setColorStroke(Color.orange);
        cb.setLineWidth(2f);
        // The rectangle is inset 20 points on every side. On the 842 by 595 landscape page it
        // starts at (20,20) with size 802 by 555, and stroke() draws it with the 2-point orange
        // line set just above.
        cb.rectangle(20, 20, document.getPageSize().getWidth() - 40, document.getPageSize().getHeight() - 40);
        cb.stroke();
        cb.restoreState();
    }

    /**
     * This method creates the template for the total page count and loads the font
     * @param writer
     * @param document
     */
    public void onOpenDocument(PdfWriter writer, Document document) {
        try {
            // One 100 by 100 template is created per document, and the same object is placed on
            // every page. The bounding box is widened to start at -20, so the count drawn at x =
            // -20 in onCloseDocument is not clipped.
            tpl = writer.getDirectContent().createTemplate(100, 100);
            tpl.setBoundingBox(new Rectangle(-20, -20, 100, 100));
            // Helvetica with WinAnsi encoding is a built-in font and is not embedded (false). Any
            // failure is wrapped in the unchecked ExceptionConverter, because this event method
            // cannot throw checked exceptions; it then propagates out of document.open() in
            // generate.
            helv = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, false);
        } catch (Exception e) {
            throw new ExceptionConverter(e);
        }
    }

    /**
     * This method writes the total page count into the template
     * @param writer
     * @param document
     */
    public void onCloseDocument(PdfWriter writer, Document document) {
        // When close fires this event, the writer's page number has already moved one past the
        // last page, so subtracting 1 gives the total. With 3 pages getPageNumber() returns 4 and
        // "3" is written.
        tpl.beginText();
        tpl.setFontAndSize(helv, 8);

        // Text at x = -20 inside the template lands 20 points left of where onEndPage placed it
        // (right minus adjust), so the number follows the "of" label.
        tpl.setTextMatrix(-20, 0);
        tpl.showText("" + (writer.getPageNumber() - 1));
        tpl.endText();
    }

    /**
     * This method returns the PDFViewer
     * @return the pdfViewer
     */
    public PDFViewer getPdfViewer() {
        // Returns null when the constructor skipped the viewer for zh_CN and nothing has been set
        // since. generate uses that null to choose the message dialog.
        return pdfViewer;
    }

    /**
     * This method sets the PDFViewer and runs the garbage collector
     * @param pdfViewer the pdfViewer to set
     */
    public void setPdfViewer(PDFViewer pdfViewer) {
        // Replacing the viewer changes how later generate calls show their output; passing null
        // makes them fall back to the message dialog.
        this.pdfViewer = pdfViewer;
        Runtime r = Runtime.getRuntime();
        // Runtime.gc() only asks the JVM to run garbage collection; the JVM is free to ignore the
        // request.
        r.gc();
    }
}
