/*
 * Shows one page of a certificate-adding wizard where the user picks a PKCS#12 file and types its
 * password, then imports it into the keystore file ".keystore". The page lives inside an
 * AddCertificatesFrame. Back puts the earlier panel held in parent back into the frame, and Cancel
 * closes the frame. Next checks both fields, hands the path and password to KeyMove.move and, when
 * that returns, closes the frame and shows its caller. Browse only fills the path field, and every
 * label and message comes from the Sign/Bundle resource bundle.
 */
package Sign;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ImportIDPanel extends javax.swing.JPanel {
    /**
     * The page shown before this one; Back makes it the frame's content pane again.
     */
    JPanel parent;
    /**
     * A new chooser replaces this one on each Browse click, so the dialog opens at the working
     * directory rather than at the last folder chosen.
     */
    JFileChooser fileDlg;
    /**
     * The wizard window that Back, Next and Cancel act on; only the two-argument constructor sets
     * it.
     */
    AddCertificatesFrame frame;
    
    
    /** Creates new form ImportIDPanel */
    public ImportIDPanel() {
        // Builds the widgets without setting frame or parent, both of which the Back, Next and
        // Cancel handlers use.
        initComponents();
    }
    
    
    
    
    /** Creates new form ImportIDPanel */
    public ImportIDPanel( AddCertificatesFrame frame, JPanel parent) {
        // Both references are stored before initComponents; the handlers wired there read them
        // only when a button is clicked.
        this.parent = parent;
        this.frame = frame;
        initComponents();
        
    }

    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // A fresh GridBagConstraints is made before each add, so no setting carries over from the
        // previous widget.
        java.awt.GridBagConstraints gridBagConstraints;

        jPanelMain = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jTFFileName = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jButtonBrowse = new javax.swing.JButton();
        jTextPane1 = new javax.swing.JTextPane();
        jTFPassword = new javax.swing.JPasswordField();
        jPanel2 = new javax.swing.JPanel();
        jButtonCancel = new javax.swing.JButton();
        jButtonNext = new javax.swing.JButton();
        jButtonBack = new javax.swing.JButton();

        // jPanelMain fills the centre of this panel. Inside it, jPanel1 holds the form fields and
        // jPanel2 holds the navigation buttons, and both are 700 pixels wide.
        setLayout(new java.awt.BorderLayout());

        jPanelMain.setMaximumSize(new java.awt.Dimension(700, 411));
        jPanelMain.setLayout(new java.awt.GridBagLayout());

        jPanel1.setMinimumSize(new java.awt.Dimension(700, 350));
        jPanel1.setPreferredSize(new java.awt.Dimension(700, 350));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        // The bundle is looked up as Sign/Bundle for the default locale; a missing key throws
        // MissingResourceException while the form is being built.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("Sign/Bundle");
        jLabel2.setText(bundle.getString("ImportIDPanel.jLabel2.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Form rows run top to bottom: first label at row 1, path field and Browse at row 2,
        // second label at row 3, password at row 4.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 74, 1, 0);
        jPanel1.add(jLabel2, gridBagConstraints);

        jTFFileName.setMinimumSize(new java.awt.Dimension(300, 19));
        jTFFileName.setPreferredSize(new java.awt.Dimension(300, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The field spans columns 0 to 3, so Browse fits in column 4 of the same row.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 74, 10, 0);
        jPanel1.add(jTFFileName, gridBagConstraints);

        jLabel1.setText(bundle.getString("ImportIDPanel.jLabel1.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 74, 1, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        jButtonBrowse.setText(bundle.getString("ImportIDPanel.jButtonBrowse.text"));
        jButtonBrowse.setMaximumSize(new java.awt.Dimension(70, 23));
        jButtonBrowse.setMinimumSize(new java.awt.Dimension(70, 23));
        jButtonBrowse.setPreferredSize(new java.awt.Dimension(70, 23));
        jButtonBrowse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBrowseActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 34);
        jPanel1.add(jButtonBrowse, gridBagConstraints);

        // With setOpaque(false) the panel background shows through the text pane; gridwidth 5
        // stretches it across every column of the form.
        jTextPane1.setText(bundle.getString("ImportIDPanel.jTextPane1.text"));
        jTextPane1.setMinimumSize(new java.awt.Dimension(350, 40));
        jTextPane1.setOpaque(false);
        jTextPane1.setPreferredSize(new java.awt.Dimension(350, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 10, 34);
        jPanel1.add(jTextPane1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 73, 17, 0);
        // The password field has no fixed size, so its width comes from the four-column span and
        // HORIZONTAL fill.
        jPanel1.add(jTFPassword, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 5;
        jPanelMain.add(jPanel1, gridBagConstraints);

        jPanel2.setMinimumSize(new java.awt.Dimension(700, 61));
        jPanel2.setPreferredSize(new java.awt.Dimension(700, 61));
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jButtonCancel.setText(bundle.getString("ImportIDPanel.jButtonCancel.text"));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The 200-pixel right inset pushes Back and Next, in columns 1 and 2, toward the right of
        // the bar while Cancel stays at the left.
        gridBagConstraints.insets = new java.awt.Insets(23, 35, 15, 200);
        jPanel2.add(jButtonCancel, gridBagConstraints);

        jButtonNext.setText(bundle.getString("ImportIDPanel.jButtonNext.text"));
        jButtonNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNextActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(23, 0, 15, 0);
        jPanel2.add(jButtonNext, gridBagConstraints);

        jButtonBack.setText(bundle.getString("ImportIDPanel.jButtonBack.text"));
        jButtonBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBackActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(23, 0, 15, 0);
        jPanel2.add(jButtonBack, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanelMain.add(jPanel2, gridBagConstraints);

        add(jPanelMain, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents
    
private void jButtonBrowseActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonBrowseActionPerformed
{//GEN-HEADEREND:event_jButtonBrowseActionPerformed
    
    fileDlg = new JFileChooser(new File(".").getAbsolutePath());
    
    // Only APPROVE_OPTION copies the path; cancelling or closing the dialog keeps whatever the
    // field already held.
    if (fileDlg.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
        jTFFileName.setText(fileDlg.getSelectedFile().getAbsolutePath());
    }
}//GEN-LAST:event_jButtonBrowseActionPerformed

private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonNextActionPerformed
{//GEN-HEADEREND:event_jButtonNextActionPerformed
    
     // Both fields are checked after trimming, so "  " counts as empty. The untrimmed text is what
     // goes to KeyMove, so spaces around a path or password are kept.
     if(jTFFileName.getText().trim().equals("")||jTFPassword.getText().trim().equals("")) {
        JOptionPane.showMessageDialog(null,ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_PROVIDE_ALL_THE_REQUIERED_FIELD"));
    } else {
        // KeyMove.move declares Throwable, so two catches are used: an Exception gets the error
        // dialog, and any other Throwable is only printed.
        try{
            // The chosen file is read as PKCS#12 and merged into the JKS file ".keystore" in the
            // working directory (written empty first if missing), using the one store password.
            SignStaticVar.createKeyStore();
            // move also returns normally after showing its no-entry message without writing the
            // file, so the frame still closes in that case.
            KeyMove.move("pkcs12",jTFFileName.getText(), jTFPassword.getText(),"jks", ".keystore",SignStaticVar.KS_PASSWD);
            // The frame is closed and its caller shown only when move returns normally; any
            // exception skips both steps and keeps this page open.
            frame.dispose();
            frame.caller.setVisible(true);
        }catch(Exception e){
            
            // The exception text goes only to standard output; the user sees just the bundle
            // message.
            JOptionPane.showMessageDialog(null,ResourceBundle.getBundle("Sign/Bundle").getString("CAN_NOT_ADD_THIS_ID_TO_THE_KEYSTORE"));
            System.out.println(e.getMessage());
        } catch(Throwable e){
            
            // Anything that is not an Exception is reported only on standard output; no dialog
            // appears and the page stays open.
            System.out.println(e.getMessage());
        }
    }
}//GEN-LAST:event_jButtonNextActionPerformed

private void jButtonBackActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonBackActionPerformed
{//GEN-HEADEREND:event_jButtonBackActionPerformed
    
    // Swaps the previous page back into the frame; the values typed on this page stay in this
    // panel object. pack lays the frame out again, as Next does.
    frame.setContentPane(parent);
    frame.pack();
}//GEN-LAST:event_jButtonBackActionPerformed

private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonCancelActionPerformed
{//GEN-HEADEREND:event_jButtonCancelActionPerformed
    
    // Disposing the frame leaves frame.caller hidden, unlike a successful Next.
    frame.dispose();
}//GEN-LAST:event_jButtonCancelActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonBrowse;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonNext;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanelMain;
    /**
     * The path given to KeyMove as the input store, typed in or filled by Browse.
     */
    private javax.swing.JTextField jTFFileName;
    /**
     * Its text serves both as the PKCS#12 store password and, inside KeyMove, as the password for
     * each key entry.
     */
    private javax.swing.JPasswordField jTFPassword;
    private javax.swing.JTextPane jTextPane1;
    // End of variables declaration//GEN-END:variables
    
}
