/*
 * Shows the first page of a certificate wizard with two options: import, whose page is
 * ImportIDPanel, and jRadioButton3Party, whose page is NewIDPanelBC. Next replaces the frame's
 * whole content pane with the page for the selected option. Each page is built on first use,
 * cached in next1 or next2, and given this frame and jPanelMain, the panel of this first page.
 * Cancel disposes the frame, Back is disabled, and main opens the frame alone with a null caller.
 */
package Sign;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class AddCertificatesFrame extends javax.swing.JFrame {
    /**
     * Once built, the same page instance, with whatever it holds, is shown again on later Next
     * clicks.
     */
    JPanel next1;
    JPanel next2;
    /**
     * Set only after initComponents returns, and null when the frame is started from main.
     */
    public JFrame caller;
    public AddCertificatesFrame(JFrame caller) {

        // Components are built before the parent is stored, so nothing in initComponents can rely
        // on caller.
        initComponents();
        this.caller=caller;
    }
      
    
    /**
     * Builds jPanel1 with the intro text and the two options, stacks jPanel2 with the Cancel, Back
     * and Next buttons below it inside jPanelMain, then sizes the frame with pack.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanelMain = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jTextPane1 = new javax.swing.JTextPane();
        jRadioButtonImport = new javax.swing.JRadioButton();
        jRadioButton3Party = new javax.swing.JRadioButton();
        jTextPane2 = new javax.swing.JTextPane();
        jTextPane4 = new javax.swing.JTextPane();
        jPanel2 = new javax.swing.JPanel();
        jButtonCancel = new javax.swing.JButton();
        jButtonBack = new javax.swing.JButton();
        jButtonNext = new javax.swing.JButton();

        // Closing the window disposes only this frame rather than ending the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(SignStaticVar.bundle.getString("AddCertificatesFrame.title"));
        // Equal minimum, maximum and preferred sizes pin the first page at 700 by 411 pixels.
        jPanelMain.setMaximumSize(new java.awt.Dimension(700, 411));
        jPanelMain.setMinimumSize(new java.awt.Dimension(700, 411));
        jPanelMain.setPreferredSize(new java.awt.Dimension(700, 411));
        jPanelMain.setLayout(new java.awt.GridBagLayout());

        jPanel1.setMinimumSize(new java.awt.Dimension(700, 350));
        jPanel1.setPreferredSize(new java.awt.Dimension(700, 350));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jTextPane1.setEditable(false);
        jTextPane1.setText(SignStaticVar.bundle.getString("AddCertificatesFrame.jTextPane1.text"));
        jTextPane1.setMaximumSize(new java.awt.Dimension(550, 100));
        jTextPane1.setMinimumSize(new java.awt.Dimension(550, 100));
        jTextPane1.setOpaque(false);
        jTextPane1.setPreferredSize(new java.awt.Dimension(550, 100));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(27, 26, 15, 20);
        jPanel1.add(jTextPane1, gridBagConstraints);

        // The group makes the two options exclusive, and import starts selected, so one of them is
        // selected when Next is pressed unless code clears the group.
        buttonGroup1.add(jRadioButtonImport);
        jRadioButtonImport.setSelected(true);
        jRadioButtonImport.setText(SignStaticVar.bundle.getString("AddCertificatesFrame.jRadioButtonImport.text"));
        jRadioButtonImport.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButtonImport.setMargin(new java.awt.Insets(0, 0, 0, 0));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 31, 4, 0);
        jPanel1.add(jRadioButtonImport, gridBagConstraints);

        // Added before jTextPane2 but placed at gridy 3, so it shows below that text, which sits
        // at row 2 under the import option; jTextPane4 at row 4 then sits under this option.
        buttonGroup1.add(jRadioButton3Party);
        jRadioButton3Party.setText(SignStaticVar.bundle.getString("AddCertificatesFrame.jRadioButton3Party.text"));
        jRadioButton3Party.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton3Party.setMargin(new java.awt.Insets(0, 0, 0, 0));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 31, 4, 0);
        jPanel1.add(jRadioButton3Party, gridBagConstraints);

        jTextPane2.setEditable(false);
        jTextPane2.setText(SignStaticVar.bundle.getString("AddCertificatesFrame.jTextPane2.text"));
        jTextPane2.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 45, 21, 14);
        jPanel1.add(jTextPane2, gridBagConstraints);

        jTextPane4.setEditable(false);
        jTextPane4.setText(SignStaticVar.bundle.getString("AddCertificatesFrame.jTextPane4.text"));
        jTextPane4.setMaximumSize(new java.awt.Dimension(550, 40));
        jTextPane4.setMinimumSize(new java.awt.Dimension(550, 40));
        jTextPane4.setOpaque(false);
        jTextPane4.setPreferredSize(new java.awt.Dimension(550, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 45, 0, 14);
        jPanel1.add(jTextPane4, gridBagConstraints);

        // With no gridx or gridy set, jPanel1 takes the relative default position and lands above
        // jPanel2, which is placed at gridy 1.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 4;
        jPanelMain.add(jPanel1, gridBagConstraints);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jButtonCancel.setText(SignStaticVar.bundle.getString("AddCertificatesFrame.jButtonCancel.text"));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The right inset of 200 pushes Back and Next away from Cancel toward the right end of the
        // row.
        gridBagConstraints.insets = new java.awt.Insets(23, 35, 15, 200);
        jPanel2.add(jButtonCancel, gridBagConstraints);

        jButtonBack.setText(SignStaticVar.bundle.getString("AddCertificatesFrame.jButtonBack.text"));
        // Back has no listener and stays disabled because this is the first page.
        jButtonBack.setEnabled(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(23, 0, 15, 0);
        jPanel2.add(jButtonBack, gridBagConstraints);

        jButtonNext.setText(SignStaticVar.bundle.getString("AddCertificatesFrame.jButtonNext.text"));
        jButtonNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNextActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(23, 0, 15, 0);
        jPanel2.add(jButtonNext, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanelMain.add(jPanel2, gridBagConstraints);

        getContentPane().add(jPanelMain, java.awt.BorderLayout.CENTER);

        // pack sizes the frame from the preferred sizes above, chiefly the fixed 700 by 411 of
        // jPanelMain.
        pack();
    }//GEN-END:initComponents

    /**
     * setContentPane detaches jPanelMain, which the next page holds by reference, and pack resizes
     * the frame to that page. If neither option were selected, no page would be set but pack would
     * still run.
     */
    private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonNextActionPerformed
        if (jRadioButtonImport.isSelected()) {
            if (next1 == null) {
                next1 = new ImportIDPanel(this, jPanelMain);
            }
            this.setContentPane(next1);
        } else if (jRadioButton3Party.isSelected()) {
            if (next2 == null) {
                next2 = new NewIDPanelBC(this, jPanelMain);
            }
            this.setContentPane(next2);
        }
        this.pack();

    }//GEN-LAST:event_jButtonNextActionPerformed

    /**
     * Disposes this frame only; caller is left untouched.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButtonCancelActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the frame on the event dispatch thread, as Swing components require,
        // with no caller, so this page can run alone.
        java.awt.EventQueue.invokeLater(new java.lang.Runnable() {

            public void run() {
                new AddCertificatesFrame(null).setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonNext;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanelMain;
    private javax.swing.JRadioButton jRadioButton3Party;
    private javax.swing.JRadioButton jRadioButtonImport;
    private javax.swing.JTextPane jTextPane1;
    private javax.swing.JTextPane jTextPane2;
    private javax.swing.JTextPane jTextPane4;
    // End of variables declaration//GEN-END:variables
    
}
