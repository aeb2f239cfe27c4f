/*
 * Shows a window that imports a certificate file as a trusted entry, under an alias the user
 * chooses, into the key store file ".keystore" in the working directory, opened with
 * SignStaticVar.KS_PASSWD. Showing the window loads the store's aliases into a cached list. That
 * list is tested on every key release in the alias field to flag a name already in use. The import
 * button opens the chosen file and passes it to addTrustedCert, which reloads the store, checks
 * the alias and the certificate, and writes the store back. On success it re-shows the caller's
 * window and closes this one.
 */
package Sign;

import java.awt.GridBagConstraints;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ImportCertificateFrame extends javax.swing.JFrame {
    /**
     * Alias names read from the store by initAliases, used only by checkAlias to warn while
     * typing. The list is refreshed when visibility is set, not after an import, so it can lag
     * behind the file.
     */
    Vector <String >aliases=new Vector<String>();
    /**
     * The window to show again after a successful import; null when started from main.
     */
    JFrame main;
    /**
     * A frame to import a certificate into the key store
     */
    public ImportCertificateFrame(JFrame main) {
        this.main=main;
        initComponents();
    }

    /**
     * Reloads the aliases each time visibility is set, after the window is shown or hidden. Each
     * call appends the aliases again, so names can repeat; checkAlias only tests membership, so
     * repeats do not change its answer. Any failure is dropped, and the list keeps what it held.
     */
    @Override
    public void setVisible(boolean value){
        super.setVisible(value);
        try{
        initAliases();
        }catch (Exception e){

        }
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jTFFileName = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jButtonBrowse = new javax.swing.JButton();
        jTextPane1 = new javax.swing.JTextPane();
        jTFAlias = new javax.swing.JTextField();
        jButtonImport = new javax.swing.JButton();
        AliasError = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("Sign/Bundle");
        setTitle(bundle.getString("ImportCertificateFrame.title"));

        jPanel1.setMinimumSize(new java.awt.Dimension(500, 200));
        jPanel1.setPreferredSize(new java.awt.Dimension(500, 200));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText(bundle.getString("ImportCertificateFrame.jLabel2.text"));
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 1, 0);
        jPanel1.add(jLabel2, gridBagConstraints);

        jTFFileName.setMinimumSize(new java.awt.Dimension(300, 19));
        jTFFileName.setPreferredSize(new java.awt.Dimension(300, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 10, 0);
        jPanel1.add(jTFFileName, gridBagConstraints);

        jLabel1.setText(bundle.getString("ImportCertificateFrame.jLabel1.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 1, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        jButtonBrowse.setText(bundle.getString("ImportCertificateFrame.jButtonBrowse.text"));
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
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 34);
        jPanel1.add(jButtonBrowse, gridBagConstraints);

        jTextPane1.setText(bundle.getString("ImportCertificateFrame.jTextPane1.text"));
        jTextPane1.setMinimumSize(new java.awt.Dimension(350, 40));
        jTextPane1.setOpaque(false);
        jTextPane1.setPreferredSize(new java.awt.Dimension(350, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 10, 34);
        jPanel1.add(jTextPane1, gridBagConstraints);

        jTFAlias.setMinimumSize(new java.awt.Dimension(150, 19));
        jTFAlias.setPreferredSize(new java.awt.Dimension(150, 19));
        // The alias is checked on every key release, so the warning follows the text as it is
        // typed or deleted.
        jTFAlias.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTFAliasKeyReleased(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 7, 0);
        jPanel1.add(jTFAlias, gridBagConstraints);

        jButtonImport.setText(bundle.getString("ImportCertificateFrame.jButtonImport.text"));
        jButtonImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonImportActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.insets = new java.awt.Insets(7, 5, 7, 5);
        jPanel1.add(jButtonImport, gridBagConstraints);

        AliasError.setForeground(new java.awt.Color(255, 51, 51));
        AliasError.setMaximumSize(new java.awt.Dimension(150, 19));
        AliasError.setMinimumSize(new java.awt.Dimension(150, 19));
        AliasError.setPreferredSize(new java.awt.Dimension(150, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 6, 5, 0);
        jPanel1.add(AliasError, gridBagConstraints);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * A new chooser is made on each click, so it always opens at the working directory. Cancelling
     * leaves the file field as it was.
     */
    private void jButtonBrowseActionPerformed(java.awt.event.ActionEvent evt) {
        fileDlg = new JFileChooser(new File(".").getAbsolutePath());

        if (fileDlg.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            jTFFileName.setText(fileDlg.getSelectedFile().getAbsolutePath());
        }
    }

    private void jButtonImportActionPerformed(java.awt.event.ActionEvent evt) {
        // Only an empty alias is refused here; a duplicate is caught later by addTrustedCert. The
        // certificate stream opened here is closed when the import returns.
        if (!jTFAlias.getText().equals("")) {
            // The path is used as typed. An empty or wrong path raises FileNotFoundException,
            // which the catch below reports.
            try (FileInputStream in = new FileInputStream(jTFFileName.getText())) {
                // When addTrustedCert refuses, it has already shown its own dialog and returned
                // false, so nothing more happens here.
                addTrustedCert(jTFAlias.getText(), in);
                
            } catch (Exception ex) {
                // A missing certificate file or key-store failure is logged and shown to the user.
                Logger.getLogger(ImportCertificateFrame.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, ResourceBundle.getBundle("Sign/Bundle").getString("ERROR") + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, ResourceBundle.getBundle("Sign/Bundle").getString("ALIAS_IS_REQUIERED_TO_IMPORT_THE_CERTIFICATE_!"));
        }
    }

    /**
     * For example, with cached aliases "a" and "b", typing "a" shows the red warning, and typing
     * on to "ac" clears it. The warning does not block the import; addTrustedCert checks the file
     * itself.
     */
    private void jTFAliasKeyReleased(java.awt.event.KeyEvent evt) {
        if (!checkAlias(jTFAlias.getText())) {
            AliasError.setText(ResourceBundle.getBundle("Sign/Bundle").getString("ALIAS_ALREADY_EXIST_!"));
        } else {
            AliasError.setText("");
        }
    }

    /**
     * Stand-alone entry point. Main is null, so a successful import has no caller's window to
     * bring back.
     */
    public static void main(String args[]) {
        // The frame is created and shown on the event dispatch thread, as Swing expects.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new ImportCertificateFrame(null).setVisible(true);
            }
        });
    }
    private javax.swing.JButton jButtonImport;
    private javax.swing.JLabel AliasError;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTFAlias;
    private javax.swing.JTextField jTFFileName;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;

    private boolean checkAlias(String text) {

        // The test is case-sensitive String equality against the cached list.
        if (aliases.contains(text)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * initialise the vector of the aliases in the key store
     */
    private void initAliases() {
        FileInputStream fis=null;
        try {
            // The JVM's default key store type must match the type the file was saved in. A
            // missing ".keystore" raises FileNotFoundException, and a wrong password makes load
            // throw IOException; in both cases the list is left unchanged.
            KeyStore ks= KeyStore.getInstance(KeyStore.getDefaultType());
            fis=new FileInputStream(".keystore");
            ks.load(fis,SignStaticVar.KS_PASSWD.toCharArray());
            // Closed as soon as the store is read. If load throws first, the finally block closes
            // it instead; a second close of a FileInputStream has no effect.
            fis.close();
            
            String alias;

            // Every alias in the store is appended, whether it names a certificate entry or a key
            // entry.
            Enumeration e=ks.aliases();
            while (e.hasMoreElements()){
                alias=(String)e.nextElement();
                aliases.add(alias);
            }
        } catch (IOException ex) {
           
        } catch (NoSuchAlgorithmException ex) {

        } catch (CertificateException ex) {

        } catch (KeyStoreException ex) {
        }finally {
            try {
                // When the file cannot be opened, fis is still null here.
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ex) {
            }
        }

    }

    /**
     * Adds the certificate read from in under alias and saves the store back to ".keystore",
     * which is written empty first if missing.
     * Returns false, after a dialog, when the alias is taken, the certificate is already stored,
     * or the input is not X.509. I/O and key-store errors are thrown to the caller.
     */
    private boolean addTrustedCert(String alias, InputStream in) throws Exception {
        // Called first so the load below finds a file. The store is read from disk rather than
        // from the cached aliases, so the alias test reflects the file as it is now.
        SignStaticVar.createKeyStore();
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        FileInputStream fis = new FileInputStream(".keystore");
        ks.load(fis, SignStaticVar.KS_PASSWD.toCharArray());
        fis.close();
        // The alias is tested before the certificate is parsed, so a taken alias is refused even
        // when the file is not a certificate.
        if (ks.containsAlias(alias)) {
            JOptionPane.showMessageDialog(null, java.util.ResourceBundle.getBundle("Sign/Bundle").getString("CERTIFICATE_NOT_IMPORTED,_ALIAS__ALREADY_EXISTS"));
            return false;
        }
        X509Certificate cert = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            // Reads one certificate from the stream. A failed cast or a CertificateException means
            // the data is not an X.509 certificate; it leads to the false return at the bottom,
            // and nothing is written.
            cert = (X509Certificate) cf.generateCertificate(in);
            // A non-null result names an entry that already holds an equal certificate. For
            // example, importing the same file as "b" after importing it as "a" reports "a" and
            // writes nothing.
            String aliasCert=ks.getCertificateAlias(cert);
            if (aliasCert == null){
                // The new entry exists only in memory until the store is saved below. If saving
                // throws, the exception goes to the caller, which shows it.
                ks.setCertificateEntry(alias, cert);
            }else{
                JOptionPane.showMessageDialog(null, java.util.ResourceBundle.getBundle("Sign/Bundle").getString("CERTIFICATE_ALREADY_EXISTS_IN_YOUR_STORE_\"") + aliasCert+"\"!");
                return false;
            }
            // The whole store is rewritten and the output stream closed.
            try (FileOutputStream fout = new FileOutputStream(".keystore")) {
                ks.store(fout, SignStaticVar.KS_PASSWD.toCharArray());
            }
            JOptionPane.showMessageDialog(null, java.util.ResourceBundle.getBundle("Sign/Bundle").getString("CERTIFICATE_IMPORTED"));
            // Brings the caller's window back, when there is one, before this frame is discarded.
            if (main != null) {
                main.setVisible(true);
            }
            // Closing is part of success: the caller's window is shown first, then this frame is
            // disposed, and true is returned.
            dispose();
            return true;
        } catch (ClassCastException cce) {
            JOptionPane.showMessageDialog(null, java.util.ResourceBundle.getBundle("Sign/Bundle").getString("INPUT_NOT_AN_X.509_CERTIFICATE"));
            cce.printStackTrace();
        } catch (CertificateException ce) {
            JOptionPane.showMessageDialog(null, java.util.ResourceBundle.getBundle("Sign/Bundle").getString("INPUT_NOT_AN_X.509_CERTIFICATE"));
            ce.printStackTrace();
        }
        return false;
    }
    JFileChooser fileDlg;
    private javax.swing.JButton jButtonBrowse;
    private javax.swing.JTextPane jTextPane1;

}
