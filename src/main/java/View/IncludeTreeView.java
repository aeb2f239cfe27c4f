package View;

/**
 * An extension to JFrame which allows to include only sub-section (not section)
 * This extension is including a tree (extension of JTree)
 *
 */
public class IncludeTreeView extends javax.swing.JFrame {

    /** Creates new form IncludeTreeView */
    public IncludeTreeView() {
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The panel is left empty here and is public so the caller can add the tree into it.
        jPanelIncludeTree = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Include [Sectionnals]");

        // Style 1 is Font.BOLD, so the title is 11-point bold Tahoma.
        jPanelIncludeTree.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Include", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        // A height of 32767 leaves the panel effectively unbounded vertically. Width stops at
        // 1060.
        jPanelIncludeTree.setMaximumSize(new java.awt.Dimension(1060, 32767));
        jPanelIncludeTree.setPreferredSize(new java.awt.Dimension(700, 400));
        getContentPane().add(jPanelIncludeTree, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Lets the window be opened on its own, created on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new IncludeTreeView().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel jPanelIncludeTree;
    // End of variables declaration//GEN-END:variables
}
