/*
 * Reads the keystore at SignStaticVar.KS_LOCATION with SignStaticVar.KS_PASSWD, takes the X.509
 * certificate stored under the given alias and puts its alias, subject, issuer, hexadecimal serial
 * number, validity dates and signature algorithm into seven read-only text fields. The constructor
 * calls initComponents first, because that method creates the fields the rest of the constructor
 * fills. Any failure while loading or reading shows an error dialog made of the bundle's "ERROR"
 * text and the exception message, prints the message to standard output, and still leaves a built
 * frame whose unfilled fields stay empty. The OK button and the window's close box both dispose
 * only this frame.
 */
package Sign;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Shows the certificate of one entry of the ".keystore" in the working directory: its owner,
 * issuer, serial number, validity dates and signature algorithm.
 */
public class ViewCertificateFrame extends javax.swing.JFrame {

    /** Creates new form ViewCertificateFrame for the entry stored under alias */
    public ViewCertificateFrame(String alias) {
        // Must come first: until it runs every text field is null, and the setText calls below
        // would throw.
        initComponents();
        try {
            // The keystore file has to be in the JVM's default keystore type, since no other type
            // is tried; a file in another format fails in load and is reported by the catch below.
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            // A missing or unreadable file throws here, before anything is shown, and lands in the
            // catch with the fields still empty.
            FileInputStream fis = new FileInputStream(SignStaticVar.KS_LOCATION);
            // A wrong password or a damaged file makes load throw an exception, which the catch
            // reports like any other failure.
            ks.load(fis, SignStaticVar.KS_PASSWD.toCharArray());
            fis.close();
            // getCertificate returns null for an unknown alias; the alias field is still filled on
            // the next line, then the subject call throws and the catch reports it, so only the
            // alias is shown. An entry holding another kind of certificate fails this cast in the
            // same way.
            X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
            // Dates are shown as month/day/year, as in the lists of the other frames.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            // Set before any certificate field, so the alias is visible even when reading the
            // certificate fails.
            jTFAlias.setText(alias);
            jTFOwner.setText(cert.getSubjectX500Principal().toString());
            jTFIssuer.setText(cert.getIssuerX500Principal().toString());
            // Radix 16 then upper case: a serial of 255 shows as "FF" and 4096 as "1000", with no
            // leading zeros or separators; a negative serial keeps its minus sign.
            jTFSerial.setText(cert.getSerialNumber().toString(16).toUpperCase());
            jTFValidFrom.setText(formatter.format(cert.getNotBefore()));
            jTFExpires.setText(formatter.format(cert.getNotAfter()));
            // The JCA name of the signature algorithm, such as "SHA256withRSA".
            jTFAlgorithm.setText(cert.getSigAlgName());
        } catch (Exception e) {
            // A null parent centres the dialog on the screen; the message is the localized prefix
            // followed directly by the exception text, which may itself be null.
            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("ERROR") + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            // The same message also goes to standard output.
            System.out.println(e.getMessage());
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // A fresh GridBagConstraints is created for each component below, so no setting of one row
        // carries over to the next.
        java.awt.GridBagConstraints gridBagConstraints;

        jPanel1 = new javax.swing.JPanel();
        jLabelAlias = new javax.swing.JLabel();
        jTFAlias = new javax.swing.JTextField();
        jLabelOwner = new javax.swing.JLabel();
        jTFOwner = new javax.swing.JTextField();
        jLabelIssuer = new javax.swing.JLabel();
        jTFIssuer = new javax.swing.JTextField();
        jLabelSerial = new javax.swing.JLabel();
        jTFSerial = new javax.swing.JTextField();
        jLabelValidFrom = new javax.swing.JLabel();
        jTFValidFrom = new javax.swing.JTextField();
        jLabelExpires = new javax.swing.JLabel();
        jTFExpires = new javax.swing.JTextField();
        jLabelAlgorithm = new javax.swing.JLabel();
        jTFAlgorithm = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();

        // Closing disposes only this frame and leaves the rest of the program running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Looked up again here because initComponents runs before the constructor's own lookup;
        // the keys used below must all exist in Sign/Bundle or getString throws
        // MissingResourceException and the frame is never built.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("Sign/Bundle");
        setTitle(bundle.getString("ViewCertificateFrame.title"));

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("ViewCertificateFrame.jPanel1.border.title")));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        // Each row holds a label in column 0 and a read-only field in column 1, so long names can
        // still be selected and scrolled.
        jLabelAlias.setText(bundle.getString("NAME"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // Labels sit in column 0 with a 12-pixel left margin and a 10-pixel gap before the field;
        // fields use 0 on the left and 12 on the right, so the two columns read as one aligned
        // form.
        gridBagConstraints.insets = new java.awt.Insets(4, 12, 4, 10);
        jPanel1.add(jLabelAlias, gridBagConstraints);

        jTFAlias.setEditable(false);
        // Every field gets the same 450 by 19 preferred size, so column 1 is 450 pixels wide and
        // pack sizes the frame from it.
        jTFAlias.setPreferredSize(new java.awt.Dimension(450, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // HORIZONTAL fill with no weightx: the field fills its cell but the cell does not grow
        // with the window, and the whole grid stays centred when the frame is enlarged.
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 12);
        jPanel1.add(jTFAlias, gridBagConstraints);

        jLabelOwner.setText(bundle.getString("OWNER"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 12, 4, 10);
        jPanel1.add(jLabelOwner, gridBagConstraints);

        jTFOwner.setEditable(false);
        jTFOwner.setPreferredSize(new java.awt.Dimension(450, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 12);
        jPanel1.add(jTFOwner, gridBagConstraints);

        jLabelIssuer.setText(bundle.getString("ISSUER"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 12, 4, 10);
        jPanel1.add(jLabelIssuer, gridBagConstraints);

        jTFIssuer.setEditable(false);
        jTFIssuer.setPreferredSize(new java.awt.Dimension(450, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 12);
        jPanel1.add(jTFIssuer, gridBagConstraints);

        // The serial and valid-from labels use keys of this frame, the other rows use keys shared
        // across the bundle.
        jLabelSerial.setText(bundle.getString("ViewCertificateFrame.jLabelSerial.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 12, 4, 10);
        jPanel1.add(jLabelSerial, gridBagConstraints);

        jTFSerial.setEditable(false);
        jTFSerial.setPreferredSize(new java.awt.Dimension(450, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 12);
        jPanel1.add(jTFSerial, gridBagConstraints);

        jLabelValidFrom.setText(bundle.getString("ViewCertificateFrame.jLabelValidFrom.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 12, 4, 10);
        jPanel1.add(jLabelValidFrom, gridBagConstraints);

        jTFValidFrom.setEditable(false);
        jTFValidFrom.setPreferredSize(new java.awt.Dimension(450, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 12);
        jPanel1.add(jTFValidFrom, gridBagConstraints);

        jLabelExpires.setText(bundle.getString("EXPIRES"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 12, 4, 10);
        jPanel1.add(jLabelExpires, gridBagConstraints);

        jTFExpires.setEditable(false);
        jTFExpires.setPreferredSize(new java.awt.Dimension(450, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 12);
        jPanel1.add(jTFExpires, gridBagConstraints);

        jLabelAlgorithm.setText(bundle.getString("ALGORITHM"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 12, 4, 10);
        jPanel1.add(jLabelAlgorithm, gridBagConstraints);

        jTFAlgorithm.setEditable(false);
        jTFAlgorithm.setPreferredSize(new java.awt.Dimension(450, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 12);
        jPanel1.add(jTFAlgorithm, gridBagConstraints);

        // The form takes the centre of the content pane and the button bar the south edge, so only
        // the form gains space when the frame is resized.
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // Buttons are right-aligned with 12 pixels between them and 8 above and below.
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 12, 8));

        jButtonOk.setText(bundle.getString("OK"));
        // The anonymous listener only forwards the event to jButtonOkActionPerformed.
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonOk);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        // Runs after every component is added, so the frame takes the preferred size of the
        // finished form; the frame is not made visible here, the caller does that.
        pack();
    }//GEN-END:initComponents

    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOkActionPerformed
        // Releases the window's resources; the certificate data shown lives only in the text
        // fields, so nothing else needs to be cleared.
        dispose();
    }//GEN-LAST:event_jButtonOkActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonOk;
    /**
     * The label and field pairs below are created in initComponents; the fields are filled once by
     * the constructor and never refreshed afterwards.
     */
    private javax.swing.JLabel jLabelAlgorithm;
    private javax.swing.JLabel jLabelAlias;
    private javax.swing.JLabel jLabelExpires;
    private javax.swing.JLabel jLabelIssuer;
    private javax.swing.JLabel jLabelOwner;
    private javax.swing.JLabel jLabelSerial;
    private javax.swing.JLabel jLabelValidFrom;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextField jTFAlgorithm;
    private javax.swing.JTextField jTFAlias;
    private javax.swing.JTextField jTFExpires;
    private javax.swing.JTextField jTFIssuer;
    private javax.swing.JTextField jTFOwner;
    private javax.swing.JTextField jTFSerial;
    private javax.swing.JTextField jTFValidFrom;
    // End of variables declaration//GEN-END:variables

}
