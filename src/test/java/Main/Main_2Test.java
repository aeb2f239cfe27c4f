/*
 * Starts the program through main and polls for a showing ScribaView. It then checks the window's
 * first combo model and product tree before disposing it.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import View.ScribaView;

import java.awt.Frame;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The start of the program.
 */
public class Main_2Test {

    @Test
    public void startOpensTheMainWindow() throws Exception {
        Main_2.main(new String[0]);
        ScribaView[] view = new ScribaView[1];
        // The window may appear only after main returns, so frames are scanned on the event thread
        // up to 100 times, 100 ms apart, which is about ten seconds.
        for (int i = 0; i < 100 && view[0] == null; i++) {
            SwingUtilities.invokeAndWait(() -> {
                for (Frame frame : Frame.getFrames())
                    if (frame instanceof ScribaView && frame.isShowing())
                        view[0] = (ScribaView) frame;
            });
            Thread.sleep(100);
        }
        assertNotNull(view[0]);
        // The combo model is expected to hold exactly four entries.
        assertEquals(4, view[0].getRequest_BusinessInfo_MainDeclaration_1().getModel().getSize());
        assertTrue(view[0].getSubProductTree().isShowing());
        assertNotNull(((DefaultMutableTreeNode) view[0].getSubProductTree().getModel().getRoot()).getUserObject());
        // The window is disposed on the event thread so that it does not outlive the test.
        SwingUtilities.invokeAndWait(() -> view[0].dispose());
    }

}
