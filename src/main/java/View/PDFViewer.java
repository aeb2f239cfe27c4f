package View;

import Pdf.CreatePdf;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Window that shows an exported pdf document; the viewing itself is done by the
 * pdf-renderer viewer. Closing the window or choosing Quit only closes this window and
 * hands it back to its {@link CreatePdf}, the program keeps running.
 */
public class PDFViewer extends com.sun.pdfview.PDFViewer {

    /**
     * {@link CreatePdf} that made this viewer
     */
    private CreatePdf createPdf;

    /** Creates new viewer
     * @param useThumbs shows the page thumbnails
     * @param createPdf {@link CreatePdf} that made this viewer
     */
    public PDFViewer(boolean useThumbs, CreatePdf createPdf) {
        super(useThumbs);
        this.createPdf = createPdf;
    }

    /**
     * The toolbar icons are found beside the pdf-renderer viewer class, not beside this one
     * @param name name of the icon file
     * @return the icon
     */
    public Icon getIcon(String name) {
        // getResource looks in the package of com.sun.pdfview.PDFViewer. A name not found there
        // gives a null URL, and the ImageIcon constructor throws on that.
        return new ImageIcon(com.sun.pdfview.PDFViewer.class.getResource(name));
    }

    /**
     * Called by the window closing and by Quit: closes the document and the window
     * without ending the program, then hands the viewer back to its {@link CreatePdf}
     * so that the document it holds can be freed.
     */
    public void doQuit() {
        doClose();
        dispose();
        // This comes last, so the CreatePdf drops this viewer only after the document and the
        // window are closed.
        createPdf.setPdfViewer(null);
    }
}
