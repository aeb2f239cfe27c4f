/*
 * Writes the data of one product or sub product, held in Swing table models reached through a
 * SubProduct, into an open iText Document as a stack of tables set to 94 percent of the page width
 * with gray label rows. The single entry point builds a heading banner, an identification table
 * and an amount table. It then adds optional manufacturing, exemption, query, material group,
 * material and homogeneous material tables, each gated by flags and null checks on the SubProduct.
 * The static ProductTable.request flag switches the identification table between an eleven and a
 * nine column layout. After its own sections it walks the product's child tree nodes and hands
 * each child SubProduct the same document through printValue. Two static fonts, created on first
 * use, are shared across calls.
 */
package Pdf;

import ReadConf.SubProduct;

import CallaRa.ProductTable;
import CallaRa.QueryTable;

import View.SubProductTree;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Holds no instance state; its one method is static and keeps the two body fonts in static fields
 * that outlive a single document.
 */
public class EditPdf {

    /**
     * Bold 10 point Times font for column labels, created together with pdfFont on the first call
     * while still null and reused afterwards. Only this field is tested, so pdfFont is taken to be
     * set whenever this one is.
     */
    public static Font pdfFontBold = null;
    /**
     * Regular 10 point Times font for data cells; in this class it is assigned only in the same
     * step as pdfFontBold.
     */
    public static Font pdfFont = null;

    /**
     * Appends every section for one product to document, which must already be open for writing,
     * and then lets each child print into the same document. The product's tree node must have a
     * parent, because isRoot is called on it. A DocumentException is caught, shown in a dialog and
     * logged; whatever was added before the failure stays in the document. Runtime exceptions,
     * such as those from reading a null cell value, pass to the caller.
     */
    public static void printProductValue(Document document, SubProduct product) {
        DefaultMutableTreeNode parentNode;
        try {
            String title;
            String heading;
            if (pdfFontBold == null) {
                pdfFontBold = new Font(Font.TIMES_ROMAN, 10, Font.BOLD);
                pdfFont = new Font(Font.TIMES_ROMAN, 10);
            }
            // The parent decides the title: a node directly under the tree root is printed as a
            // product, and any deeper node as a sub product.
            parentNode = (DefaultMutableTreeNode) product.getNode().getParent();

            // Blank line before each product's block, separating it from whatever the document
            // already holds, including the tables of a previous sibling.
            document.add(new Paragraph("\n"));

            // Example: for a tree root, then A, then B, A's parent is the root, so A gets the
            // PRODUCT title; B's parent is A, which is not the root, so B gets SUBPRODUCT.
            if (parentNode.isRoot()) {
                title = java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("PRODUCT");
            } else {
                title = java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("SUBPRODUCT");
            }

            // A sub product header also shows the parent's manufacturer item name, when there is one
            if (title.equals(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("SUBPRODUCT"))) {
                // The parent's SubProduct is found through the link map of the static
                // SubProduct.tree, keyed by tree node. The parent node must have an entry there,
                // or the reads below are made on null.
                SubProduct parent = (SubProduct) ((SubProductTree) SubProduct.tree).getLink().get(parentNode);
                // Both branches read row 0 of the parent's product table, so the parent needs at
                // least one row with a non-null value in the column read. Column 5 in request mode
                // and column 3 otherwise are the same MFR_ITEM_NAME field. Request mode places
                // item number and item name in columns 2 and 3 ahead of the manufacturer columns,
                // as the row loops below show.
                if (ProductTable.request) {
                    if (!parent.getProductTable().table.getValueAt(0, 5).toString().equals("")) {
                        // The heading is title, then the bundle label, then the raw cell text,
                        // with no separator added by the code. Example: a cell holding "X1" gives
                        // the SUBPRODUCT text, the label and "X1" run together.
                        heading = title + (java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("______________PARENT_MFR_ITEM_NAME_:") + parent.getProductTable().table.getValueAt(0, 5).toString());
                    } else {
                        heading = title;
                    }

                } else {
                    if (!parent.getProductTable().table.getValueAt(0, 3).toString().equals("")) {
                        heading = title + (java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("______________PARENT_MFR_ITEM_NAME_:") + parent.getProductTable().table.getValueAt(0, 3).toString());
                    } else {
                        heading = title;
                    }
                }
            } else {
                heading = title;
            }
            // The heading uses its own 12 point bold font, created fresh on each call, not the
            // shared 10 point fonts.
            Paragraph paragraph = new Paragraph(new Chunk(heading,
                    new Font(Font.TIMES_ROMAN, 12, Font.BOLD))
            );
            // A one column table serves as a full width banner. The gray 204 fill, centered
            // alignment and 1 point border are set on the default cell before addCell, so the
            // banner cell picks them up.
            PdfPTable table = new PdfPTable(1);
            table.setWidthPercentage(94);
            table.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
            table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            table.getDefaultCell().setBorderWidth(1f);
            table.addCell(paragraph);
            document.add(table);

            // These are relative widths that iText scales to the table width, so they need not add
            // up to 1: the eleven request widths total 0.975 and the nine plain ones 1.0. The
            // array length fixes the column count, and it must equal both the number of header
            // labels and the number of cells added per data row below.
            float[] widthsProductIDRequest = {0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.075f, 0.075f, 0.075f, 0.075f, 0.075f};
            float[] widthsProductID = {0.1f, 0.15f, 0.15f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f};
            PdfPTable tableProductID;
            if (ProductTable.request) {
                tableProductID = new PdfPTable(widthsProductIDRequest);
            } else {
                tableProductID = new PdfPTable(widthsProductID);
            }
            // The default cell is gray and centered before the labels are added. These settings
            // apply only to cells added later through addCell with a Phrase or String.
            tableProductID.setWidthPercentage(94);
            tableProductID.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
            tableProductID.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

            // Request mode puts two extra labels in front, giving 11 header cells; otherwise the
            // header starts at MFR_ITEM_NUMBER and has 9. Cells wrap to a new row once the column
            // count is reached, so these counts keep the header on a single row.
            if (ProductTable.request) {
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("ITEM_NUMBER"), pdfFontBold));
                tableProductID.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("ITEM_NAME"), pdfFontBold));
                tableProductID.addCell(paragraph);
            }
            paragraph = new Paragraph();
            paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MFR_ITEM_NUMBER"), pdfFontBold));
            tableProductID.addCell(paragraph);
            paragraph = new Paragraph();
            paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MFR_ITEM_NAME"), pdfFontBold));
            tableProductID.addCell(paragraph);
            paragraph = new Paragraph();
            paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("VERSION"), pdfFontBold));
            tableProductID.addCell(paragraph);
            paragraph = new Paragraph();
            paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MFR_SITE"), pdfFontBold));
            tableProductID.addCell(paragraph);
            paragraph = new Paragraph();
            paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("DATE"), pdfFontBold));
            tableProductID.addCell(paragraph);
            paragraph = new Paragraph();
            paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("AMOUNT"), pdfFontBold));
            tableProductID.addCell(paragraph);
            paragraph = new Paragraph();
            paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("UOM"), pdfFontBold));
            tableProductID.addCell(paragraph);
            paragraph = new Paragraph();
            paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("IDENTITY"), pdfFontBold));
            tableProductID.addCell(paragraph);
            paragraph = new Paragraph();
            paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("AUTHORITY"), pdfFontBold));
            tableProductID.addCell(paragraph);
            // Marks the first row as the header, which iText repeats at the top of each page the
            // table spills onto.
            tableProductID.setHeaderRows(1);

            // Switches to white for the data rows. The labels already added stay gray, because
            // each addCell copies the default cell as it is at that moment.
            tableProductID.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));

            // Request layout per row: columns 2 to 10 fill ITEM_NUMBER through UOM, and columns 13
            // and 14 fill IDENTITY and AUTHORITY; columns 11 and 12 are not printed. 9 plus 2
            // cells fill the 11 columns exactly.
            if (ProductTable.request) {
                for (int i = 0; i < product.getProductTable().table.getRowCount(); i++) {
                    // A null in column 2 marks a row without item data. Nine empty cells stand in
                    // for it so that IDENTITY and AUTHORITY still land in the last two columns and
                    // do not shift left into the next row.
                    if (product.getProductTable().table.getValueAt(i, 2) != null) {
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 2), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 3), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 4), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 5), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 6), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 7), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 8), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 9), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 10), pdfFont)));
                    } else {
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                    }
                    // Printed for every row, whether or not column 2 is null. Values are cast to
                    // String, so these columns must hold strings or null.
                    tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 13), pdfFont)));
                    tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 14), pdfFont)));
                }
            } else {
                // Plain layout per row: columns 2 to 8 fill MFR_ITEM_NUMBER through UOM, and
                // columns 11 and 12 fill IDENTITY and AUTHORITY. 7 plus 2 cells fill the 9
                // columns.
                for (int i = 0; i < product.getProductTable().table.getRowCount(); i++) {
                    if (product.getProductTable().table.getValueAt(i, 2) != null) {
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 2), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 3), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 4), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 5), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 6), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 7), pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 8), pdfFont)));
                    } else {
                        // Seven blanks match the seven data cells of the branch above, keeping the
                        // row aligned.
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableProductID.addCell(new Paragraph(new Chunk("", pdfFont)));
                    }
                    // Identity and authority sit two columns earlier than in request mode, the
                    // same shift of two seen for the manufacturer columns.
                    tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 11), pdfFont)));
                    tableProductID.addCell(new Paragraph(new Chunk((String) product.getProductTable().table.getValueAt(i, 12), pdfFont)));
                }
            }
            document.add(tableProductID);

            // Blank line between the identification table and the amount table.
            document.add(new Paragraph("\n"));

            // Two equal columns holding one gray label row and one white value row.
            float[] widthsAmount = {0.5f, 0.5f};
            PdfPTable tableAmount = new PdfPTable(widthsAmount);
            tableAmount.setWidthPercentage(94);
            tableAmount.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
            tableAmount.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

            // Comparing title with the SUBPRODUCT text repeats the parent check made above. Sub
            // products show NUM_OF_INSTANCES, products show UOM, and both show COMMENT second.
            if (title.equals(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("SUBPRODUCT"))) {
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("NUM_OF_INSTANCES"), pdfFontBold));
                tableAmount.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("COMMENT"), pdfFontBold));
                tableAmount.addCell(paragraph);
            } else {
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("UOM"), pdfFontBold));
                tableAmount.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("COMMENT"), pdfFontBold));
                tableAmount.addCell(paragraph);
            }
            tableAmount.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));

            if (title.equals(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("SUBPRODUCT"))) {
                paragraph = new Paragraph();
                // Values come straight from SubProduct getters, and each pair of cells completes
                // the second row.
                paragraph.add(new Chunk(product.getnumberOfInstances_(), pdfFont));
                tableAmount.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getcomment_(), pdfFont));
                tableAmount.addCell(paragraph);

            } else {
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getunitType_(), pdfFont));
                tableAmount.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getcomment_(), pdfFont));
                tableAmount.addCell(paragraph);
            }
            document.add(tableAmount);


            document.add(new Paragraph("\n"));

            // Built only when isManufacturings is true. The table has 6 columns (0.15 plus five
            // times 0.17, a total of 1.0). It alternates a gray label row with a white value row
            // three times, then adds optional terminal rows and a final comment row.
            if (product.isManufacturings()) {
                float[] widthsMfr = {0.15f, 0.17f, 0.17f, 0.17f, 0.17f, 0.17f};
                PdfPTable tableMfr = new PdfPTable(widthsMfr);
                tableMfr.setWidthPercentage(94);
                tableMfr.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                tableMfr.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("J-STD-020_MSL_RATING"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("CLASSIFICATION_TEMP"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MAX_TIME_WITHIN_5"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("RAMP_RATE"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("RAMP_DOWN_RATE"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("TIME_ABOVE_217"), pdfFontBold));
                tableMfr.addCell(paragraph);

                // Switches to white for the value row. The default is switched back to gray before
                // each label row, since every addCell copies the default at that moment.
                tableMfr.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getmslRating_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getclassificationTemp_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getmaxTimeWithin5_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getcomponentRampUpRate_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getcomponentRampDownRate_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.gettimeAbove217_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);


                // The second label and value pair covers the package designator, the preheat
                // values, the reflow cycle count and the temperature spike.
                tableMfr.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("PACKAGE_DESIGNATOR"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("PREHEAT_MAX_TEMP"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("PREHEAT_DURATION"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("PREHEAT_MIN_TEMP"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("NBR_OF_REFLOW_CYCLES"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("COMPONENT_TEMP_SPIKE"), pdfFontBold));
                tableMfr.addCell(paragraph);

                tableMfr.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getpackageDesignator_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getpreheatMaxTemp_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getpreheatDuration_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getpreheatMinTemp_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getnumberProcessingCycles_Solder_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getcomponentTempSpike_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);

                // The third label and value pair covers the wave solder limits and the PSL ratings
                // with their additional info.
                tableMfr.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MAX_TOTAL_A_WAVE_TIME"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MAX_WAVE_SOLDER_TIME"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("PSL_RATING_WAVE"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("WAVE_ADDITIONAL_INFO"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("PSL_RATING_REFLOW"), pdfFontBold));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("REFLOW_ADDITIONAL_INFO"), pdfFontBold));
                tableMfr.addCell(paragraph);

                tableMfr.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getmaxTotalWaveTime_Solder_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getmaxWaveSolderTemp_Solder_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getwave_PSLRating_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getwaveAddInfo_PSLRating_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getreflow_PSLRating_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getreflowAddInfo_PSLRating_Package_ManufacturingInfo_(), pdfFont));
                tableMfr.addCell(paragraph);

                // The terminal section appears only when a terminal table exists: one gray row of
                // six labels, then columns 2 to 7 of each terminal row in label order. Each row
                // gives six cells, so the grid stays aligned. No row is skipped here, and values
                // are cast to String.
                if (product.getTerminalTable() != null) {
                    tableMfr.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                    paragraph = new Paragraph();
                    paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("SHAPE"), pdfFontBold));
                    tableMfr.addCell(paragraph);
                    paragraph = new Paragraph();
                    paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("SIZE"), pdfFontBold));
                    tableMfr.addCell(paragraph);
                    paragraph = new Paragraph();
                    paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("NBR_OF_INSTANCES"), pdfFontBold));
                    tableMfr.addCell(paragraph);
                    paragraph = new Paragraph();
                    paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("TERMINAL_BASE_ALLOY"), pdfFontBold));
                    tableMfr.addCell(paragraph);
                    paragraph = new Paragraph();
                    paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("GRID_ARRAY_MATERIAL__"), pdfFontBold));
                    tableMfr.addCell(paragraph);
                    paragraph = new Paragraph();
                    paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("TERMINAL_PLATING"), pdfFontBold));
                    tableMfr.addCell(paragraph);

                    tableMfr.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                    for (int i = 0; i < product.getTerminalTable().table.getRowCount(); i++) {
                        tableMfr.addCell(new Paragraph(new Chunk((String) product.getTerminalTable().table.getValueAt(i, 2), pdfFont)));
                        tableMfr.addCell(new Paragraph(new Chunk((String) product.getTerminalTable().table.getValueAt(i, 3), pdfFont)));
                        tableMfr.addCell(new Paragraph(new Chunk((String) product.getTerminalTable().table.getValueAt(i, 4), pdfFont)));
                        tableMfr.addCell(new Paragraph(new Chunk((String) product.getTerminalTable().table.getValueAt(i, 5), pdfFont)));
                        tableMfr.addCell(new Paragraph(new Chunk((String) product.getTerminalTable().table.getValueAt(i, 6), pdfFont)));
                        tableMfr.addCell(new Paragraph(new Chunk((String) product.getTerminalTable().table.getValueAt(i, 7), pdfFont)));
                    }
                }
                // The comment row is one label cell plus one value cell spanning 5 columns, and 1
                // + 5 = 6 completes the last row.
                tableMfr.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("COMMENT"), pdfFontBold));
                tableMfr.addCell(paragraph);
                tableMfr.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                paragraph = new Paragraph();
                paragraph.add(new Chunk(product.getcomment_ManufacturingInfo_(), pdfFont));
                // The cell is built as a PdfPCell so its column span can be set. A cell added this
                // way keeps its own settings and does not copy the default cell, so the default's
                // white fill and centered alignment are not applied to it.
                PdfPCell cell = new PdfPCell(paragraph);
                cell.setColspan(5);
                tableMfr.addCell(cell);
                document.add(tableMfr);

                // This blank line follows only when the manufacturing section was printed.
                document.add(new Paragraph("\n"));
            }

            // The exemption table needs both the flag and a non-null exemption list. A list with
            // zero rows adds only the two header cells.
            if (product.isExemptionLists() && product.getExemptionList() != null) {
                float[] widthsExemption = {0.1f, 0.9f};
                PdfPTable tableExemption = new PdfPTable(widthsExemption);
                tableExemption.setWidthPercentage(94);
                tableExemption.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                tableExemption.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("ID"), pdfFontBold));
                tableExemption.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("DESCRIPTION"), pdfFontBold));
                tableExemption.addCell(paragraph);

                tableExemption.setHeaderRows(1);

                tableExemption.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                for (int i = 0; i < product.getExemptionList().table.getRowCount(); i++) {
                    // Rows whose column 2 is blank after trimming are skipped entirely, so no
                    // empty pairs appear. Column 2 must hold a non-null String, because trim is
                    // called on it.
                    if (!((String) product.getExemptionList().table.getValueAt(i, 2)).trim().equals("")) {
                        // When an exemption version is set, each value is split at its first "-":
                        // the part before it becomes the ID and everything after it the
                        // description, which may hold further dashes. Each value must then
                        // contain a "-", otherwise index 1 is out of bounds. For "7a-Lead in ..."
                        // the result is "7a" and "Lead in ...".
                        if (!product.getExemptVersion().equals("")) {
                            tableExemption.addCell(new Paragraph(new Chunk(((String) product.getExemptionList().table.getValueAt(i, 2)).split("-")[0], pdfFont)));
                            tableExemption.addCell(new Paragraph(new Chunk(((String) product.getExemptionList().table.getValueAt(i, 2)).split("-", 2)[1], pdfFont)));
                        } else {
                            // Without an exemption version, the whole value fills both the ID cell
                            // and the description cell.
                            tableExemption.addCell(new Paragraph(new Chunk((String) product.getExemptionList().table.getValueAt(i, 2), pdfFont)));
                            tableExemption.addCell(new Paragraph(new Chunk((String) product.getExemptionList().table.getValueAt(i, 2), pdfFont)));
                        }
                    }
                }
                document.add(tableExemption);
                document.add(new Paragraph("\n"));
            }

            // The query table is created unconditionally but added to the document only when the
            // query list is non-null. All queries share this one table, and each adds a title row,
            // a label row and its answer rows.
            float[] widthsQuery = {0.9f, 0.1f};
            PdfPTable tableQuery = new PdfPTable(widthsQuery);
            tableQuery.setWidthPercentage(94);
            if (product.getQueryList() != null) {
                for (int index = 0; index < product.getQueryList().size(); index++) {
                    // Elements are cast to QueryTable, so the list must hold only that type.
                    QueryTable query = (QueryTable) product.getQueryList().get(index);
                    tableQuery.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                    tableQuery.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    paragraph = new Paragraph();
                    paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("QUERYLIST_:") + query.getVersion(), pdfFontBold));
                    // The title cell spans both columns and sets its gray fill itself, because a
                    // PdfPCell passed to addCell does not take the default cell's background.
                    // Example: version "2" gives the QUERYLIST_: label followed directly by "2".
                    PdfPCell cell = new PdfPCell(paragraph);
                    cell.setColspan(2);
                    cell.setBackgroundColor(new Color(204, 204, 204));
                    tableQuery.addCell(cell);
                    paragraph = new Paragraph();
                    paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("QUERY"), pdfFontBold));
                    tableQuery.addCell(paragraph);
                    paragraph = new Paragraph();
                    paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("RESPONSE"), pdfFontBold));
                    tableQuery.addCell(paragraph);

                    // setHeaderRows counts from the top of the whole table. Calling it once per
                    // query therefore always marks the same row, the first query's title row, as
                    // the header.
                    tableQuery.setHeaderRows(1);
                    tableQuery.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                    for (int i = 0; i < query.table.getRowCount(); i++) {
                        // Query tables with more than 3 columns keep the question text in column 2
                        // and the answer in column 3. Narrower tables use columns 0 and 1. The
                        // question is always printed first.
                        if (query.table.getColumnCount() > 3) {
                            tableQuery.addCell(new Paragraph(new Chunk((String) query.table.getValueAt(i, 2), pdfFont)));
                            tableQuery.addCell(new Paragraph(new Chunk((String) query.table.getValueAt(i, 3), pdfFont)));
                        } else {
                            tableQuery.addCell(new Paragraph(new Chunk((String) query.table.getValueAt(i, 0), pdfFont)));
                            tableQuery.addCell(new Paragraph(new Chunk((String) query.table.getValueAt(i, 1), pdfFont)));
                        }
                    }
                }
                // The table is added once, after every query has been appended to it.
                document.add(tableQuery);
                document.add(new Paragraph("\n"));
            }

            // The material group table has three columns (0.55, 0.25 and 0.2) filled from row
            // columns 2, 3 and 4 as NAME, MASS and UOM. Rows with a blank column 2 are skipped,
            // and that column must hold a non-null String because trim is called on it.
            if (product.isMaterialGroups() && product.getMaterialGroup() != null) {
                float[] widthsMaterialGroup = {0.55f, 0.25f, 0.2f};
                PdfPTable tableMaterialGroup = new PdfPTable(widthsMaterialGroup);
                tableMaterialGroup.setWidthPercentage(94);
                tableMaterialGroup.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                tableMaterialGroup.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("NAME"), pdfFontBold));
                tableMaterialGroup.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MASS"), pdfFontBold));
                tableMaterialGroup.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("UOM"), pdfFontBold));
                tableMaterialGroup.addCell(paragraph);

                tableMaterialGroup.setHeaderRows(1);

                tableMaterialGroup.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                for (int i = 0; i < product.getMaterialGroup().table.getRowCount(); i++) {
                    if (!((String) product.getMaterialGroup().table.getValueAt(i, 2)).trim().equals("")) {
                        tableMaterialGroup.addCell(new Paragraph(new Chunk((String) product.getMaterialGroup().table.getValueAt(i, 2), pdfFont)));
                        tableMaterialGroup.addCell(new Paragraph(new Chunk((String) product.getMaterialGroup().table.getValueAt(i, 3), pdfFont)));
                        tableMaterialGroup.addCell(new Paragraph(new Chunk((String) product.getMaterialGroup().table.getValueAt(i, 4), pdfFont)));
                    }
                }
                document.add(tableMaterialGroup);
                document.add(new Paragraph("\n"));
            }

            // The material table has 8 columns. The header order maps to row columns 0 to 6 and
            // then 9, so CONCENTRATION comes from column 9 and columns 7 and 8 are not printed.
            if (product.isMaterials() && product.getMaterial() != null) {
                float[] widthsMaterial = {0.06f, 0.35f, 0.25f, 0.05f, 0.05f, 0.05f, 0.05f, 0.05f};
                PdfPTable tableMaterial = new PdfPTable(widthsMaterial);
                tableMaterial.setWidthPercentage(94);
                tableMaterial.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                tableMaterial.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("JIG_LEVEL"), pdfFontBold));
                tableMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("CATEGORY_NAME"), pdfFontBold));
                tableMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("THRESHOLD_LEVEL"), pdfFontBold));
                tableMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("ABOVE_THRESHOLD_LEVEL"), pdfFontBold));
                tableMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MASS"), pdfFontBold));
                tableMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("UOM"), pdfFontBold));
                tableMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("DESCRIPTION_OF_USE"), pdfFontBold));
                tableMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("CONCENTRATION"), pdfFontBold));
                tableMaterial.addCell(paragraph);

                tableMaterial.setHeaderRows(1);

                tableMaterial.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                for (int i = 0; i < product.getMaterial().table.getRowCount(); i++) {
                    // A null in column 0 prints seven blanks. This keeps the column 9
                    // concentration, which is printed for every row, in the last column.
                    if (product.getMaterial().table.getValueAt(i, 0) != null) {
                        tableMaterial.addCell(new Paragraph(new Chunk((String) product.getMaterial().table.getValueAt(i, 0), pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk((String) product.getMaterial().table.getValueAt(i, 1), pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk((String) product.getMaterial().table.getValueAt(i, 2), pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk((String) product.getMaterial().table.getValueAt(i, 3), pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk((String) product.getMaterial().table.getValueAt(i, 4), pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk((String) product.getMaterial().table.getValueAt(i, 5), pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk((String) product.getMaterial().table.getValueAt(i, 6), pdfFont)));
                    } else {
                        tableMaterial.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk("", pdfFont)));
                        tableMaterial.addCell(new Paragraph(new Chunk("", pdfFont)));
                    }
                    tableMaterial.addCell(new Paragraph(new Chunk((String) product.getMaterial().table.getValueAt(i, 9), pdfFont)));
                }
                document.add(tableMaterial);
                document.add(new Paragraph("\n"));
            }

            // The homogeneous material table has 12 columns. Each row is built from three groups
            // so that a null in one group does not shift the others: columns 2 to 5 (4 cells),
            // columns 8 and 9 (2 cells) and columns 12 to 17 (6 cells), and 4 + 2 + 6 = 12.
            if (product.isHomogeneousMaterials() && product.getHomogeneousMaterial() != null) {
                float[] widthsHomogeneousMaterial = {0.12f, 0.075f, 0.05f, 0.05f, 0.05f, 0.255f, 0.15f, 0.065f, 0.06f, 0.05f, 0.05f, 0.05f};
                PdfPTable tableHomogeneousMaterial = new PdfPTable(widthsHomogeneousMaterial);
                tableHomogeneousMaterial.setWidthPercentage(94);
                tableHomogeneousMaterial.getDefaultCell().setBackgroundColor(new Color(204, 204, 204));
                tableHomogeneousMaterial.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("HOMOGENEOUS_MATERIAL"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MG"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MASS"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("UOM"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("LEVEL"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();

                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("SUBSTANCE_CATEGORY"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("SUBSTANCE"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("CAS"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("EXEMPT"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("MASS"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("UOM"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);
                paragraph = new Paragraph();
                paragraph.add(new Chunk(java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("CONCENTRATION"), pdfFontBold));
                tableHomogeneousMaterial.addCell(paragraph);

                tableHomogeneousMaterial.setHeaderRows(1);

                tableHomogeneousMaterial.getDefaultCell().setBackgroundColor(new Color(255, 255, 255));
                // Values here go through toString rather than a String cast, so non-String values
                // print, but every value read must be non-null.
                for (int i = 0; i < product.getHomogeneousMaterial().table.getRowCount(); i++) {
                    if (product.getHomogeneousMaterial().table.getValueAt(i, 2) != null) {
                        tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 2).toString(), pdfFont)));
                        tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 3).toString(), pdfFont)));
                        tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 4).toString(), pdfFont)));
                        tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 5).toString(), pdfFont)));
                    } else {
                        // addCell with an empty String copies the white default cell, and four of
                        // them replace the four data cells.
                        tableHomogeneousMaterial.addCell("");
                        tableHomogeneousMaterial.addCell("");
                        tableHomogeneousMaterial.addCell("");
                        tableHomogeneousMaterial.addCell("");
                    }
                    // Column 7 decides whether the LEVEL and SUBSTANCE_CATEGORY cells are filled,
                    // while the printed values come from columns 8 and 9. When column 7 is null,
                    // both cells are blank.
                    if (product.getHomogeneousMaterial().table.getValueAt(i, 7) != null) {
                        tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 8).toString(), pdfFont)));
                        tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 9).toString(), pdfFont)));
                    } else {
                        tableHomogeneousMaterial.addCell("");
                        tableHomogeneousMaterial.addCell("");
                    }
                    tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 12).toString(), pdfFont)));
                    tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 13).toString(), pdfFont)));
                    // The EXEMPT column keeps only the text before the first "-". For example,
                    // "7a-Lead in ..." prints as "7a", and a value with no dash prints whole.
                    tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 14).toString().split("-")[0], pdfFont)));
                    tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 15).toString(), pdfFont)));
                    tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 16).toString(), pdfFont)));
                    tableHomogeneousMaterial.addCell(new Paragraph(new Chunk(product.getHomogeneousMaterial().table.getValueAt(i, 17).toString(), pdfFont)));
                }
                // Unlike the optional sections above, no blank paragraph follows this table.
                document.add(tableHomogeneousMaterial);
            }
            // Children are printed after all of this product's sections, in the order the tree
            // node lists them. Each child's SubProduct is looked up in the link map of
            // product.getTree(), whereas the parent lookup above uses the static SubProduct.tree.
            // Every child node must have an entry, or printValue is called on null.
            Enumeration theChildren = product.getNode().children();
            while (theChildren.hasMoreElements()) {
                DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren.nextElement();
                SubProduct childProduct = (SubProduct) ((SubProductTree) product.getTree()).getLink().get(key);
                // The child receives the same document, so its output follows directly after this
                // product's sections.
                childProduct.printValue(document);
            }
        } catch (DocumentException ex) {
            // Only DocumentException is caught. The dialog text joins the bundle's ERROR:_ label
            // and the exception message, and the entry is logged under the SubProduct class
            // logger. No return value signals the failure, so the caller carries on.
            JOptionPane.showMessageDialog(null, java.util.ResourceBundle.getBundle("Pdf/Bundle").getString("ERROR:_") + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            Logger.getLogger(SubProduct.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
