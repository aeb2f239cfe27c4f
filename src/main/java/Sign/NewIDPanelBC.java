/*
 * Builds a form page that turns a name, an alias and a password into a new signing identity in the
 * local keystore. The constructor keeps the hosting frame and the page shown before this one, then
 * initComponents builds the labelled fields and a Cancel, Back, Next button bar. Next checks the
 * input, loads the keystore, refuses a taken alias, creates the key and certificate and writes the
 * store back. On success the frame closes and its caller is shown; on failure a message appears
 * and the page stays open.
 */
package Sign;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Wizard page that creates a new digital ID: an RSA key pair and a self-signed X.509 certificate
 * (built with BouncyCastle), stored as a key entry under the alias and password the user gives in
 * the local keystore; Back restores the previous page and Cancel closes the hosting frame.
 */
public class NewIDPanelBC extends javax.swing.JPanel {
    /**
     * Page that was in the frame before this one; Back puts it back as the content pane. No other
     * method reads it.
     */
    JPanel parent;
    /**
     * Frame that hosts this page; Next and Cancel dispose it, and Next also shows its caller.
     */
    AddCertificatesFrame frame;

    /** Creates new form NewIDPanelBC */
    public NewIDPanelBC(AddCertificatesFrame frame, JPanel parent) {
        this.parent = parent;
        this.frame = frame;
        // Every field the button handlers read is created here, and the handlers can only run
        // after this returns, so no handler sees a null component.
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        java.awt.GridBagConstraints gridBagConstraints;

        // Each component is created before any layout code, because the grid code below adds them
        // by reference and sets their texts.
        jPanelMain = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jTextPane1 = new javax.swing.JTextPane();
        jLabelName = new javax.swing.JLabel();
        jTFName = new javax.swing.JTextField();
        jLabelOrganisation = new javax.swing.JLabel();
        jTFOrganisation = new javax.swing.JTextField();
        jLabelEmail = new javax.swing.JLabel();
        jTFEmail = new javax.swing.JTextField();
        jLabelCountry = new javax.swing.JLabel();
        jTFCountry = new javax.swing.JTextField();
        jLabelAlias = new javax.swing.JLabel();
        jTFAlias = new javax.swing.JTextField();
        jLabelPassword = new javax.swing.JLabel();
        jTFPassword = new javax.swing.JPasswordField();
        jLabelConfirm = new javax.swing.JLabel();
        jTFConfirm = new javax.swing.JPasswordField();
        jPanel2 = new javax.swing.JPanel();
        jButtonCancel = new javax.swing.JButton();
        jButtonNext = new javax.swing.JButton();
        jButtonBack = new javax.swing.JButton();

        // BorderLayout lets jPanelMain, added at the centre, take the whole panel.
        setLayout(new java.awt.BorderLayout());

        // 411 is the 350-pixel height of the form panel plus the 61-pixel height of the button bar
        // stacked under it.
        jPanelMain.setMaximumSize(new java.awt.Dimension(700, 411));
        jPanelMain.setLayout(new java.awt.GridBagLayout());

        // Minimum and preferred sizes match, so GridBagLayout keeps the form at 700 by 350 rather
        // than shrinking it to its contents.
        jPanel1.setMinimumSize(new java.awt.Dimension(700, 350));
        jPanel1.setPreferredSize(new java.awt.Dimension(700, 350));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        // Texts come from Sign/Bundle under the default locale, which Main_2 sets from the stored
        // preference before any bundle loads.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("Sign/Bundle");
        // Read-only and not opaque, the pane shows the instruction text on the panel's own
        // background, like a label that wraps.
        jTextPane1.setEditable(false);
        jTextPane1.setText(bundle.getString("NewIDPanelBC.jTextPane1.text"));
        jTextPane1.setMinimumSize(new java.awt.Dimension(350, 40));
        jTextPane1.setOpaque(false);
        jTextPane1.setPreferredSize(new java.awt.Dimension(350, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Spanning two columns puts the instruction over both the label column and the field
        // column.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 10, 34);
        jPanel1.add(jTextPane1, gridBagConstraints);

        // Each row holds a label in column 0 and its field in column 1, lined up with the
        // 74-pixel left inset of the import page.
        jLabelName.setText(bundle.getString("NewIDPanelBC.jLabelName.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 74, 6, 10);
        jPanel1.add(jLabelName, gridBagConstraints);

        // Every field gets the same 300 by 19 size, so column 1 has one width for all rows.
        jTFName.setMinimumSize(new java.awt.Dimension(300, 19));
        jTFName.setPreferredSize(new java.awt.Dimension(300, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 6, 34);
        jPanel1.add(jTFName, gridBagConstraints);

        jLabelOrganisation.setText(bundle.getString("NewIDPanelBC.jLabelOrganisation.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 74, 6, 10);
        jPanel1.add(jLabelOrganisation, gridBagConstraints);

        jTFOrganisation.setMinimumSize(new java.awt.Dimension(300, 19));
        jTFOrganisation.setPreferredSize(new java.awt.Dimension(300, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 6, 34);
        jPanel1.add(jTFOrganisation, gridBagConstraints);

        jLabelEmail.setText(bundle.getString("NewIDPanelBC.jLabelEmail.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 74, 6, 10);
        jPanel1.add(jLabelEmail, gridBagConstraints);

        jTFEmail.setMinimumSize(new java.awt.Dimension(300, 19));
        jTFEmail.setPreferredSize(new java.awt.Dimension(300, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 6, 34);
        jPanel1.add(jTFEmail, gridBagConstraints);

        jLabelCountry.setText(bundle.getString("NewIDPanelBC.jLabelCountry.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 74, 6, 10);
        jPanel1.add(jLabelCountry, gridBagConstraints);

        jTFCountry.setMinimumSize(new java.awt.Dimension(300, 19));
        jTFCountry.setPreferredSize(new java.awt.Dimension(300, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 6, 34);
        jPanel1.add(jTFCountry, gridBagConstraints);

        jLabelAlias.setText(bundle.getString("NewIDPanelBC.jLabelAlias.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The extra 10-pixel top inset on the alias row sets the keystore fields (alias, password,
        // confirm) apart from the certificate name fields above.
        gridBagConstraints.insets = new java.awt.Insets(10, 74, 6, 10);
        jPanel1.add(jLabelAlias, gridBagConstraints);

        jTFAlias.setMinimumSize(new java.awt.Dimension(300, 19));
        jTFAlias.setPreferredSize(new java.awt.Dimension(300, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 6, 34);
        jPanel1.add(jTFAlias, gridBagConstraints);

        jLabelPassword.setText(bundle.getString("NewIDPanelBC.jLabelPassword.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 74, 6, 10);
        jPanel1.add(jLabelPassword, gridBagConstraints);

        jTFPassword.setMinimumSize(new java.awt.Dimension(300, 19));
        jTFPassword.setPreferredSize(new java.awt.Dimension(300, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 6, 34);
        jPanel1.add(jTFPassword, gridBagConstraints);

        jLabelConfirm.setText(bundle.getString("NewIDPanelBC.jLabelConfirm.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 74, 6, 10);
        jPanel1.add(jLabelConfirm, gridBagConstraints);

        jTFConfirm.setMinimumSize(new java.awt.Dimension(300, 19));
        jTFConfirm.setPreferredSize(new java.awt.Dimension(300, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 6, 34);
        jPanel1.add(jTFConfirm, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // gridx and gridy stay RELATIVE here, so this first component lands in row 0, above the
        // button bar placed at gridy 1.
        gridBagConstraints.gridwidth = 5;
        jPanelMain.add(jPanel1, gridBagConstraints);

        // Fixed 700 by 61, so the bar matches the form panel's width.
        jPanel2.setMinimumSize(new java.awt.Dimension(700, 61));
        jPanel2.setPreferredSize(new java.awt.Dimension(700, 61));
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jButtonCancel.setText(bundle.getString("NewIDPanelBC.jButtonCancel.text"));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The 200-pixel right inset holds Cancel at the left and pushes Back (column 1) and Next
        // (column 2) to the right, in that order.
        gridBagConstraints.insets = new java.awt.Insets(23, 35, 15, 200);
        jPanel2.add(jButtonCancel, gridBagConstraints);

        jButtonNext.setText(bundle.getString("NewIDPanelBC.jButtonNext.text"));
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

        jButtonBack.setText(bundle.getString("NewIDPanelBC.jButtonBack.text"));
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

/**
 * Runs the whole creation. On success the frame closes and its caller is shown. A missing field, a
 * password mismatch, a taken alias or any exception shows a message and leaves the frame open, so
 * the user can correct the input and press Next again.
 */
private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonNextActionPerformed
{//GEN-HEADEREND:event_jButtonNextActionPerformed

    // The name, the alias and the password are needed; organisation, e-mail and country are
    // written into the certificate only when given.
    if (jTFName.getText().trim().equals("") || jTFAlias.getText().trim().equals("") || jTFPassword.getPassword().length == 0) {
        // Name and alias are trimmed before the test, so text of only spaces counts as empty. The
        // password is not trimmed: a password of only spaces passes.
        JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_PROVIDE_ALL_THE_REQUIERED_FIELD"));
    } else if (!Arrays.equals(jTFPassword.getPassword(), jTFConfirm.getPassword())) {
        // Arrays.equals compares the two char arrays by content, so "abc" and "abd" differ and
        // show this message.
        JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("THE_PASSWORDS_DO_NOT_MATCH"));
    } else {
        try {
            // The ID goes into the JKS file ".keystore" in the working directory (written empty
            // first if missing), opened with the one store password.
            SignStaticVar.createKeyStore();
            // The store is read whole into memory. Entries already in the file are kept, because
            // the full store is written back later.
            KeyStore ks = KeyStore.getInstance("JKS");
            FileInputStream fis = new FileInputStream(SignStaticVar.KS_LOCATION);
            ks.load(fis, SignStaticVar.KS_PASSWD.toCharArray());
            fis.close();
            // The same trimmed alias is used for the duplicate check and for the new entry.
            String alias = jTFAlias.getText().trim();
            // A taken alias stops here, before any key is made, so nothing is written to the file.
            if (ks.containsAlias(alias)) {
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("ALIAS_ALREADY_EXIST_!"));
                return;
            }

            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // A 2048-bit RSA key pair, whose private half signs the certificate below.
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();

            // Subject and issuer are the same name, as the certificate signs itself.
            X500NameBuilder name = new X500NameBuilder(BCStyle.INSTANCE);
            // RDNs go into the name in the order country, organisation, common name, e-mail. Empty
            // optional fields are left out rather than added as empty values.
            if (!jTFCountry.getText().trim().equals("")) {
                name.addRDN(BCStyle.C, jTFCountry.getText().trim());
            }
            if (!jTFOrganisation.getText().trim().equals("")) {
                name.addRDN(BCStyle.O, jTFOrganisation.getText().trim());
            }
            name.addRDN(BCStyle.CN, jTFName.getText().trim());
            if (!jTFEmail.getText().trim().equals("")) {
                name.addRDN(BCStyle.E, jTFEmail.getText().trim());
            }
            X500Name subject = name.build();

            // Valid from now for five years.
            Date notBefore = new Date();
            // 5L makes the product a long: 5 * 365 * 86400 * 1000 = 157,680,000,000 ms, which
            // would overflow an int. Leap days are not counted, so the end can fall a day or so
            // before the fifth anniversary.
            Date notAfter = new Date(notBefore.getTime() + 5L * 365 * 24 * 60 * 60 * 1000);
            // The serial number is the creation time in milliseconds. The same subject is passed
            // as issuer and as subject.
            JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(subject, BigInteger.valueOf(notBefore.getTime()), notBefore, notAfter, subject, keyPair.getPublic());
            // The certificate is signed with SHA256withRSA using the new private key, then turned
            // into a JCA X509Certificate that the keystore can hold.
            X509Certificate cert = new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));

            // The key is protected by the password the user gave, which signing asks for.
            ks.setKeyEntry(alias, keyPair.getPrivate(), jTFPassword.getPassword(), new Certificate[]{cert});
            // The whole store is written back to the same file under the store password, not the
            // ID's password. This happens only after key and certificate were both built, so a
            // failure before this point leaves the file unchanged.
            FileOutputStream fout = new FileOutputStream(SignStaticVar.KS_LOCATION);
            ks.store(fout, SignStaticVar.KS_PASSWD.toCharArray());
            fout.close();

            // The frame is disposed first, then the window that opened it is shown again.
            frame.dispose();
            frame.caller.setVisible(true);
        } catch (Exception e) {
            // Every failure, whether reading the store, generating the key, building the
            // certificate or writing, ends here. The cause goes only to standard output.
            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("CAN_NOT_ADD_THIS_ID_TO_THE_KEYSTORE"));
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

    // Closes the frame without writing anything. Unlike Next, it does not show frame.caller again.
    frame.dispose();
}//GEN-LAST:event_jButtonCancelActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonNext;
    private javax.swing.JLabel jLabelAlias;
    private javax.swing.JLabel jLabelConfirm;
    private javax.swing.JLabel jLabelCountry;
    private javax.swing.JLabel jLabelEmail;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelOrganisation;
    private javax.swing.JLabel jLabelPassword;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanelMain;
    /**
     * Both password fields are read with getPassword as char arrays. Next compares them and hands
     * the first to the keystore as the key password.
     */
    private javax.swing.JPasswordField jTFConfirm;
    /**
     * Trimmed, this becomes the keystore alias of the new entry and must not already exist in the
     * store.
     */
    private javax.swing.JTextField jTFAlias;
    private javax.swing.JTextField jTFCountry;
    private javax.swing.JTextField jTFEmail;
    private javax.swing.JTextField jTFName;
    private javax.swing.JTextField jTFOrganisation;
    private javax.swing.JPasswordField jTFPassword;
    private javax.swing.JTextPane jTextPane1;
    // End of variables declaration//GEN-END:variables

}
