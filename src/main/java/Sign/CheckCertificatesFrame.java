/*
 * Shows a window that asks for a key store path and its password, then checks the XML signature of
 * "tmp.xml" in the working directory against that store. initComponents builds the form and wires
 * its three buttons: browse fills the path field from a file chooser, the sign button runs the
 * check, and cancel closes the window. The check runs by constructing ValidateSignature and then
 * reading its static etat flag. The window closes only when that flag is true, and otherwise stays
 * open so the user can retry.
 */
package Sign;

import View.ScribaView;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * contains the JFrame that allows the user to verify the signature of the XML file.
 */

public class CheckCertificatesFrame extends javax.swing.JFrame {
    
    /**
     * Keeps the given ScribaView and builds the form. The file chooser is made once here, after
     * the form, and every browse click reuses it, so it reopens in the last directory visited,
     * starting at the working directory.
     */
    public CheckCertificatesFrame(ScribaView frame) {
        this.frame=frame;
        initComponents();
        fileDlg = new JFileChooser(new File(".").getAbsolutePath());
    }
    
    /**
     * Stacks three parts in a vertical BoxLayout: an image label strip, a titled GridBagLayout
     * panel with the key store and password rows, and a centred button row with 25-pixel gaps. All
     * texts come from SignStaticVar.bundle. Closing the window disposes it rather than hiding it.
     */
    private void initComponents() {

        PanelGlobal = new javax.swing.JPanel();
        PanelLabel = new javax.swing.JPanel();
        LabelImage = new javax.swing.JLabel();
        PanelTransforms = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        TFKeyStore = new javax.swing.JTextField();
        ButtonFindKey = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        PasswordFieldKey = new javax.swing.JPasswordField();
        PanelRun = new javax.swing.JPanel();
        ButtonSign = new javax.swing.JButton();
        ButtonCancel = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        PanelGlobal.setLayout(new javax.swing.BoxLayout(PanelGlobal, javax.swing.BoxLayout.Y_AXIS));

        PanelLabel.setMinimumSize(new java.awt.Dimension(0, 30));
        PanelLabel.setPreferredSize(new java.awt.Dimension(0, 100));
        LabelImage.setPreferredSize(new java.awt.Dimension(10, 30));
        PanelLabel.add(LabelImage);

        PanelGlobal.add(PanelLabel);

        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("Sign/Bundle");
        PanelTransforms.setBorder(javax.swing.BorderFactory.createTitledBorder(SignStaticVar.bundle.getString("CheckCertificatesFrame.PanelTransforms.border.title")));
        PanelTransforms.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText(SignStaticVar.bundle.getString("CheckCertificatesFrame.jLabel2.text"));
        // The label, text field and browse button all use default constraints, so they fall left
        // to right in grid row 0. The password row below is placed explicitly at row 1, columns 0
        // and 1, so its field lines up under the path field.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 15);
        PanelTransforms.add(jLabel2, gridBagConstraints);

        TFKeyStore.setMaximumSize(new java.awt.Dimension(300, 20));
        TFKeyStore.setMinimumSize(new java.awt.Dimension(300, 20));
        TFKeyStore.setPreferredSize(new java.awt.Dimension(300, 20));
        PanelTransforms.add(TFKeyStore, new java.awt.GridBagConstraints());

        ButtonFindKey.setText(SignStaticVar.bundle.getString("CheckCertificatesFrame.ButtonFindKey.text"));
        ButtonFindKey.setMaximumSize(new java.awt.Dimension(20, 23));
        ButtonFindKey.setMinimumSize(new java.awt.Dimension(20, 23));
        ButtonFindKey.setPreferredSize(new java.awt.Dimension(20, 23));
        ButtonFindKey.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ButtonFindKeyActionPerformed(evt);
            }

        });
        PanelTransforms.add(ButtonFindKey, new java.awt.GridBagConstraints());

        jLabel5.setText(SignStaticVar.bundle.getString("CheckCertificatesFrame.jLabel5.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 15);
        PanelTransforms.add(jLabel5, gridBagConstraints);

        PasswordFieldKey.setMaximumSize(new java.awt.Dimension(300, 20));
        PasswordFieldKey.setMinimumSize(new java.awt.Dimension(300, 20));
        PasswordFieldKey.setPreferredSize(new java.awt.Dimension(300, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        PanelTransforms.add(PasswordFieldKey, gridBagConstraints);

        PanelGlobal.add(PanelTransforms);

        PanelRun.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 25, 5));

        ButtonSign.setText(SignStaticVar.bundle.getString("CheckCertificatesFrame.ButtonSign.text"));
        ButtonSign.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ButtonSignActionPerformed(evt);
            }

        });
        PanelRun.add(ButtonSign);

        ButtonCancel.setText(SignStaticVar.bundle.getString("CheckCertificatesFrame.ButtonCancel.text"));
        ButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ButtonCancelActionPerformed(evt);
            }
        });

        PanelRun.add(ButtonCancel);

        PanelGlobal.add(PanelRun);

        getContentPane().add(PanelGlobal, java.awt.BorderLayout.CENTER);

        pack();
    }

    private void ButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Only an empty password is refused before the check; the key store path is passed on as
     * typed. The message is gathered in error, so any refusal returns before ValidateSignature is
     * constructed.
     */
    private void ButtonSignActionPerformed(java.awt.event.ActionEvent evt) {

        String error = "";
        if ((PasswordFieldKey.getPassword() == null) || (PasswordFieldKey.getPassword().length == 0)) {
            error += ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_PROVIDE_A_KEYSTORE_PASSWORD");
        }
        if (error.length() != 0) {
            JOptionPane.showMessageDialog(this, error);
            return;
        }

        try {
            // The check happens in the ValidateSignature constructor. Its outcome is read
            // afterwards from the static ValidateSignature.etat, not from the new object, so the
            // window closes only when that flag is set after this call.
            new ValidateSignature("tmp.xml", TFKeyStore.getText(), PasswordFieldKey.getPassword());
            if (ValidateSignature.etat){
                dispose();
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null,"Error: " + e.getMessage(),"Error",javax.swing.JOptionPane.ERROR_MESSAGE);
            System.out.println("Exception ::"+e);
        }

    }

    /**
     * Copies the chosen file's absolute path into the key store field. Cancelling the chooser
     * leaves the field as it was.
     */
    private void ButtonFindKeyActionPerformed(java.awt.event.ActionEvent evt) {
        if (fileDlg.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            TFKeyStore.setText(fileDlg.getSelectedFile().getAbsolutePath());
        }

    }

    
    private javax.swing.JLabel LabelImage;
    private javax.swing.JPanel PanelGlobal;
    private javax.swing.JPanel PanelLabel;
    private javax.swing.JPanel PanelRun;
    private javax.swing.JPanel PanelTransforms;
    private javax.swing.JTextField TFKeyStore;
    private javax.swing.JButton ButtonSign;
    private javax.swing.JButton ButtonCancel;
    private javax.swing.JButton ButtonFindKey;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPasswordField PasswordFieldKey;
    JFileChooser fileDlg;
    /**
     * The window passed in by the caller, kept as given.
     */
    ScribaView frame;

}
