package Sign;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class ManageCertificateFrame extends javax.swing.JFrame {

    KeyStore ks;
    FileInputStream fis;

    /**
     * The initial load failure is ignored. A missing or unreadable ".keystore" leaves both tables
     * empty.
     */
    public ManageCertificateFrame() {
        initComponents();
        try {
            verifKeyStore();
        } catch (Exception e) {
        }

    }

    /**
     * Every time the frame is shown, the tables are refreshed from disk, so changes made while it
     * was hidden become visible. Load errors are ignored just as they are in the constructor.
     */
    public void setVisible(boolean b) {
        super.setVisible(b);
            try {
            verifKeyStore();
        } catch (Exception e) {
        }

    }

    /**
     * Rebuilds both tables from the ".keystore" file in the working directory. Key entries
     * (digital IDs) go to jTableID and every other entry goes to jTableCertificate. Any load or
     * parse failure propagates to the caller, and rows already added stay in place.
     */
    public void verifKeyStore() throws Exception {
        // The tables must be emptied first, because the row counters below start at 0 and write
        // into freshly appended rows by index. Without this, a refresh would append duplicates and
        // overwrite the old top rows.
        clear();
        // A new KeyStore instance is loaded on every refresh, so entries added or removed by other
        // frames show up here.
        ks = KeyStore.getInstance(KeyStore.getDefaultType());
        fis = new FileInputStream(".keystore");
        // The same password is used for the store wherever this class loads or saves it. It has to
        // match the one the file was written with, or load throws and the tables stay empty.
        try {
            ks.load(fis, SignStaticVar.KS_PASSWD.toCharArray());
        } finally {
            fis.close();
        }
        // An empty store shows the localized notice. Otherwise the label is reset so a stale
        // notice from an earlier refresh does not linger.
        if (ks.size() == 0) {
            KsSize.setText(java.util.ResourceBundle.getBundle("Sign/Bundle").getString("NO_ID_IN_YOUR_KEY_STORE"));
        } else {
            KsSize.setText("");
        }

        Enumeration aliases = ks.aliases();
        // i counts rows in jTableID and j counts rows in jTableCertificate. Each is advanced only
        // for its own table, so both stay equal to the index of the row that was just appended.
        int i = 0;
        int j = 0;
        String alias;
        X509Certificate cert;
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        // Column reordering is turned off because other handlers read the alias by model column 0.
        jTableID.getTableHeader().setReorderingAllowed(false);
        while (aliases.hasMoreElements()) {
            alias = (String) aliases.nextElement();
            if (ks.isKeyEntry(alias)) {
                // Entries are assumed to hold X.509 certificates. Any other certificate type fails
                // the cast and aborts the whole refresh.
                cert = (X509Certificate) ks.getCertificate(alias);
                ((DefaultTableModel) jTableID.getModel()).addRow(new Vector());
                jTableID.setValueAt(alias, i, 0);
                // Shows only the CN value of the distinguished name. For example, "CN=Alice,
                // O=Org, C=US" splits at "CN=" into " " and "Alice, O=Org, C=US", and the text
                // before the first comma is "Alice". When either name has no "CN=", the whole
                // names are shown.
                if (cert.getIssuerDN().getName().contains("CN=") && cert.getSubjectDN().getName().contains("CN=")) {
                    jTableID.setValueAt(cert.getIssuerDN().getName().split("CN=")[1].split(",")[0], i, 1);
                    jTableID.setValueAt(cert.getSubjectDN().getName().split("CN=")[1].split(",")[0], i, 2);
                } else {
                    jTableID.setValueAt(cert.getIssuerDN().getName(), i, 1);
                    jTableID.setValueAt(cert.getSubjectDN().getName(), i, 2);
                }
                // The expiry date is rendered as month/day/year regardless of locale.
                jTableID.setValueAt(formatter.format(cert.getNotAfter()), i, 3);
                jTableID.setValueAt(cert.getSigAlgName(), i, 4);
                i++;
            } else {
                // Trusted-certificate entries are listed without the algorithm column, which
                // matches the four-column model of jTableCertificate.
                cert = (X509Certificate) ks.getCertificate(alias);
                ((DefaultTableModel) jTableCertificate.getModel()).addRow(new Vector());
                jTableCertificate.setValueAt(alias, j, 0);
                if (cert.getIssuerDN().getName().contains("CN=") && cert.getSubjectDN().getName().contains("CN=")) {
                    jTableCertificate.setValueAt(cert.getIssuerDN().getName().split("CN=")[1].split(",")[0], j, 1);
                    jTableCertificate.setValueAt(cert.getSubjectDN().getName().split("CN=")[1].split(",")[0], j, 2);
                } else {
                    jTableCertificate.setValueAt(cert.getIssuerDN().getName(), j, 1);
                    jTableCertificate.setValueAt(cert.getSubjectDN().getName(), j, 2);
                }
                jTableCertificate.setValueAt(formatter.format(cert.getNotAfter()), j, 3);
                j++;
            }

        }

    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("Sign/Bundle");
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel6 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        KsSize = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTableID = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        jButtonAddID = new javax.swing.JButton();
        jButtonRemoveID = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButtonExport = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jPanel9 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTableCertificate = new javax.swing.JTable();
        jPanel10 = new javax.swing.JPanel();
        jButtonAddID1 = new javax.swing.JButton();
        jButtonRemoveCertificate = new javax.swing.JButton();
        KsSize1 = new javax.swing.JLabel();
        jButtonViewCert = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(java.util.ResourceBundle.getBundle("Sign/Bundle").getString("APPLY_DIGITAL_SIGNATURE_-_DIGITAL_ID_SELECTION"));
        jPanel1.setMaximumSize(new java.awt.Dimension(700, 440));
        jPanel1.setMinimumSize(new java.awt.Dimension(700, 440));
        jPanel1.setPreferredSize(new java.awt.Dimension(700, 440));
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

        jPanel6.setLayout(new javax.swing.BoxLayout(jPanel6, javax.swing.BoxLayout.Y_AXIS));

        jPanel5.setMaximumSize(new java.awt.Dimension(32767, 30));
        jPanel5.setPreferredSize(new java.awt.Dimension(100, 30));
        jPanel5.setLayout(new java.awt.GridLayout(1, 0));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel1.setText(bundle.getString("_____LIST_OF_DIGITAL_ID'S_USED_TO_SIGN."));
        jPanel5.add(jLabel1);

        KsSize.setMinimumSize(new java.awt.Dimension(200, 20));
        KsSize.setPreferredSize(new java.awt.Dimension(200, 20));
        jPanel5.add(KsSize);

        jPanel6.add(jPanel5);

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("ManageCertificateFrame.jPanel2.border.title")));
        jPanel2.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 350));
        jPanel2.setMinimumSize(new java.awt.Dimension(700, 350));
        jPanel2.setPreferredSize(new java.awt.Dimension(1600, 350));
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setMinimumSize(new java.awt.Dimension(650, 280));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(650, 280));
        // Column 0 holds the alias that the view, export and remove handlers read. Keep it first.
        jTableID.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                ResourceBundle.getBundle("Sign/Bundle").getString("NAME"), ResourceBundle.getBundle("Sign/Bundle").getString("ISSUER"), ResourceBundle.getBundle("Sign/Bundle").getString("OWNER"), ResourceBundle.getBundle("Sign/Bundle").getString("EXPIRES"), ResourceBundle.getBundle("Sign/Bundle").getString("ALGORITHM")
            }
        ));
        jScrollPane1.setViewportView(jTableID);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(10, 59, 0, 59);
        jPanel2.add(jScrollPane1, gridBagConstraints1);

        jPanel3.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        jPanel3.setMinimumSize(new java.awt.Dimension(499, 30));
        jPanel3.setPreferredSize(new java.awt.Dimension(499, 30));
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jButtonAddID.setText(bundle.getString("ADD_DIGITAL_ID"));
        jButtonAddID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddIDActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(6, 0, 12, 0);
        jPanel3.add(jButtonAddID, gridBagConstraints1);

        jButtonRemoveID.setText(bundle.getString("REMOVE_ID"));
        jButtonRemoveID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRemoveIDActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(6, 0, 12, 20);
        jPanel3.add(jButtonRemoveID, gridBagConstraints1);

        jButton1.setText(bundle.getString("VIEW"));
        jButton1.setMaximumSize(new java.awt.Dimension(100, 23));
        jButton1.setMinimumSize(new java.awt.Dimension(100, 23));
        jButton1.setPreferredSize(new java.awt.Dimension(100, 23));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(6, 20, 12, 5);
        jPanel3.add(jButton1, gridBagConstraints1);

        jButtonExport.setText(bundle.getString("EXPORT_CERTIFICATE"));
        jButtonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonExportActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(6, 5, 12, 200);
        jPanel3.add(jButtonExport, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(3, 59, 0, 59);
        jPanel2.add(jPanel3, gridBagConstraints1);

        jPanel6.add(jPanel2);

        jTabbedPane1.addTab(bundle.getString("ManageCertificateFrame.jPanel6.TabConstraints.tabTitle"), jPanel6);

        jPanel7.setLayout(new javax.swing.BoxLayout(jPanel7, javax.swing.BoxLayout.Y_AXIS));

        jPanel8.setMaximumSize(new java.awt.Dimension(32767, 30));
        jPanel8.setPreferredSize(new java.awt.Dimension(100, 30));
        jPanel8.setLayout(new java.awt.GridLayout(1, 0));

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel2.setText(bundle.getString("_____LIST_OF_CERTIFICATES(PUBLIC_KEYS)_USED_TO_VALIDATE_SIGNATURE."));
        jPanel8.add(jLabel2);

        jPanel7.add(jPanel8);

        jPanel9.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("ManageCertificateFrame.jPanel9.border.title")));
        jPanel9.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 350));
        jPanel9.setMinimumSize(new java.awt.Dimension(700, 350));
        jPanel9.setPreferredSize(new java.awt.Dimension(1600, 350));
        jPanel9.setLayout(new java.awt.GridBagLayout());

        jScrollPane2.setMinimumSize(new java.awt.Dimension(650, 280));
        jScrollPane2.setPreferredSize(new java.awt.Dimension(650, 280));
        // This model has no algorithm column, so verifKeyStore writes only indices 0 through 3
        // here.
        jTableCertificate.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                ResourceBundle.getBundle("Sign/Bundle").getString("NAME"), ResourceBundle.getBundle("Sign/Bundle").getString("ISSUER"), ResourceBundle.getBundle("Sign/Bundle").getString("OWNER"), ResourceBundle.getBundle("Sign/Bundle").getString("EXPIRES")
            }
        ));
        jScrollPane2.setViewportView(jTableCertificate);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(10, 59, 0, 59);
        jPanel9.add(jScrollPane2, gridBagConstraints1);

        jPanel10.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        jPanel10.setMinimumSize(new java.awt.Dimension(499, 30));
        jPanel10.setPreferredSize(new java.awt.Dimension(499, 30));
        jPanel10.setLayout(new java.awt.GridBagLayout());

        jButtonAddID1.setText(bundle.getString("IMPORT_CERTIFICATE"));
        jButtonAddID1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddID1ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(6, 0, 12, 0);
        jPanel10.add(jButtonAddID1, gridBagConstraints1);

        jButtonRemoveCertificate.setText(bundle.getString("REMOVECERTIFICATE"));
        jButtonRemoveCertificate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRemoveCertificateActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(6, 0, 12, 59);
        jPanel10.add(jButtonRemoveCertificate, gridBagConstraints1);

        KsSize1.setMinimumSize(new java.awt.Dimension(200, 20));
        KsSize1.setPreferredSize(new java.awt.Dimension(200, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets(6, 58, 10, 0);
        jPanel10.add(KsSize1, gridBagConstraints1);

        jButtonViewCert.setText(bundle.getString("VIEW"));
        jButtonViewCert.setMaximumSize(new java.awt.Dimension(100, 23));
        jButtonViewCert.setMinimumSize(new java.awt.Dimension(100, 23));
        jButtonViewCert.setPreferredSize(new java.awt.Dimension(100, 23));
        jButtonViewCert.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonViewCertActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(6, 20, 12, 0);
        jPanel10.add(jButtonViewCert, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(3, 59, 0, 59);
        jPanel9.add(jPanel10, gridBagConstraints1);

        jPanel7.add(jPanel9);

        jTabbedPane1.addTab(bundle.getString("ManageCertificateFrame.jPanel7.TabConstraints.tabTitle"), jPanel7);

        jPanel1.add(jTabbedPane1);

        jPanel4.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 50));
        jPanel4.setMinimumSize(new java.awt.Dimension(362, 50));
        jPanel4.setPreferredSize(new java.awt.Dimension(362, 50));
        jPanel4.setLayout(new java.awt.GridBagLayout());

        jButtonOk.setText(bundle.getString("OK"));
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 9, 0);
        jPanel4.add(jButtonOk, gridBagConstraints);

        jButtonCancel.setText(bundle.getString("CANCEL"));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 9, 0);
        jPanel4.add(jButtonCancel, gridBagConstraints);

        jLabel3.setMinimumSize(new java.awt.Dimension(250, 0));
        jLabel3.setPreferredSize(new java.awt.Dimension(250, 0));
        jLabel3.setRequestFocusEnabled(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel4.add(jLabel3, gridBagConstraints);

        jPanel1.add(jPanel4);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents

    /**
     * OK and Cancel both just close the frame. Every change has already been written to disk by
     * the time its handler returns.
     */
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Deletes every selected ID after a single confirmation. The selection is read again on each
     * pass, which works because the table rows are not touched until the loop ends.
     */
    private void jButtonRemoveIDActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTableID.getSelectedRows().length > 0) {
            if (JOptionPane.showConfirmDialog(null, java.util.ResourceBundle.getBundle("Sign/Bundle").getString("DO_YOU_REALLY_WANT_TO_REMOVE_THIS_ENTRY?")) == JOptionPane.YES_OPTION) {
                String alias;
                for (int i = 0; i < jTableID.getSelectedRows().length; i++) {
                    alias = (String) jTableID.getValueAt(jTableID.getSelectedRows()[i], 0);
                    // The store is reloaded and rewritten once per alias, so each deletion is
                    // saved to disk before the next one. A failure on one alias is reported and
                    // the loop moves on to the rest.
                    try {
                        ks = KeyStore.getInstance(KeyStore.getDefaultType());
                        fis = new FileInputStream(".keystore");
                        try {
                            ks.load(fis, SignStaticVar.KS_PASSWD.toCharArray());
                        } finally {
                            fis.close();
                        }
                        ks.deleteEntry(alias);
                        FileOutputStream fout = new FileOutputStream(".keystore");
                        ks.store(fout, SignStaticVar.KS_PASSWD.toCharArray());
                        fout.close();

                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                        System.out.println(e.getMessage());
                    }
                }
                //clear table
                int row = this.jTableID.getRowCount();
                for (int i = 0; i < row; i++) {
                    ((DefaultTableModel) jTableID.getModel()).removeRow(0);
                }
                try {
                    this.verifKeyStore();
                } catch (Exception ex) {
                    Logger.getLogger(ManageCertificateFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

        }
    }

    /**
     * The child frame receives this frame, presumably so it can trigger a refresh once an ID is
     * added.
     */
    private void jButtonAddIDActionPerformed(java.awt.event.ActionEvent evt) {
        (new AddCertificatesFrame(this)).setVisible(true);
    }

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Opens a viewer for the first selected ID only. Nothing happens when no row is selected.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.jTableID.getSelectedRow() > -1) {
            String alias = (String) this.jTableID.getValueAt(jTableID.getSelectedRow(), 0);
            (new ViewCertificateFrame(alias)).setVisible(true);
        }
    }

    /**
     * Passes this frame to the import window, as the add-ID handler does.
     */
    private void jButtonAddID1ActionPerformed(java.awt.event.ActionEvent evt) {
        (new ImportCertificateFrame(this)).setVisible(true);
    }

    /**
     * Uses the same reload, delete and save sequence as the ID removal, applied to the certificate
     * table. It runs only when at least one row is selected and the user answers Yes.
     */
    private void jButtonRemoveCertificateActionPerformed(java.awt.event.ActionEvent evt) {
        // The outer check already guarantees that at least one row is selected, so the inner
        // length test always passes here.
        if (this.jTableCertificate.getSelectedRow() > -1) {
            if (jTableCertificate.getSelectedRows().length > 0) {
                if (JOptionPane.showConfirmDialog(null, java.util.ResourceBundle.getBundle("Sign/Bundle").getString("DO_YOU_REALLY_WANT_TO_REMOVE_THIS_ENTRY?")) == JOptionPane.YES_OPTION) {
                    String alias;
                    for (int i = 0; i < jTableCertificate.getSelectedRows().length; i++) {
                        // Read from the model, whose column 0 holds the alias however the columns
                        // were dragged.
                        alias = (String) jTableCertificate.getModel().getValueAt(jTableCertificate.getSelectedRows()[i], 0);
                        try {
                            ks = KeyStore.getInstance(KeyStore.getDefaultType());
                            fis = new FileInputStream(".keystore");
                            try {
                                ks.load(fis, SignStaticVar.KS_PASSWD.toCharArray());
                            } finally {
                                fis.close();
                            }
                            ks.deleteEntry(alias);
                            FileOutputStream fout = new FileOutputStream(".keystore");
                            ks.store(fout, SignStaticVar.KS_PASSWD.toCharArray());
                            fout.close();

                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                            System.out.println(e.getMessage());
                        }
                    }
                    //clear table
                    int row = this.jTableCertificate.getRowCount();
                    for (int i = 0; i < row; i++) {
                        ((DefaultTableModel) jTableCertificate.getModel()).removeRow(0);
                    }
                    try {
                        this.verifKeyStore();
                    } catch (Exception ex) {
                        Logger.getLogger(ManageCertificateFrame.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }

        }
    }

    /**
     * Opens a viewer for the first selected certificate only. Nothing happens when no row is
     * selected.
     */
    private void jButtonViewCertActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.jTableCertificate.getSelectedRow() > -1) {
            String alias = (String) this.jTableCertificate.getModel().getValueAt(jTableCertificate.getSelectedRow(), 0);
            (new ViewCertificateFrame(alias)).setVisible(true);
        }
    }

    /**
     * Writes the certificate of the selected ID to a user-chosen file in PEM text form. It relies
     * on ks still holding the store from the last refresh. It is not reloaded here.
     */
    private void jButtonExportActionPerformed(java.awt.event.ActionEvent evt) {
        X509Certificate cert;
        if (this.jTableID.getSelectedRow() > -1) {
            String alias = (String) this.jTableID.getValueAt(jTableID.getSelectedRow(), 0);
            // The file dialog opens in the current working directory, which is also where
            // ".keystore" is read from.
            JFileChooser fileDlg = new JFileChooser(new File(".").getAbsolutePath());
            if (fileDlg.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                try {
                    cert = (X509Certificate) ks.getCertificate(alias);
                    File outfile = fileDlg.getSelectedFile();
                    // An existing file at the chosen path is overwritten without asking.
                    FileOutputStream os = new FileOutputStream(outfile);

                    PrintStream ps = new PrintStream(os);

                    java.util.Base64.Encoder encoder = java.util.Base64.getMimeEncoder(64, "\n".getBytes());

                    // write the certificate in PEM form
                    ps.println("-----BEGIN CERTIFICATE-----");
                    // The DER bytes are Base64-encoded between the BEGIN and END markers in lines of
                    // 64 characters; println ends the last line, so the END marker starts on a fresh
                    // line.
                    ps.println(encoder.encodeToString(cert.getEncoded()));
                    ps.println("-----END CERTIFICATE-----");
                    // Closing the PrintStream also closes the underlying FileOutputStream.
                    ps.close();
                    JOptionPane.showMessageDialog(null, java.util.ResourceBundle.getBundle("Sign/Bundle").getString("CERTIFICATE_EXPORTED"));
                } catch (Exception e) {

                     JOptionPane.showMessageDialog(null, java.util.ResourceBundle.getBundle("Sign/Bundle").getString("CAN_NOT_GENERATE_CERTIFICATE"));
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                } catch (Throwable e) {
                    System.out.println(e.getMessage());
                }
            }
        }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // The frame is created on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new ManageCertificateFrame().setVisible(true);
            }
        });

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel KsSize;
    private javax.swing.JLabel KsSize1;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButtonAddID;
    private javax.swing.JButton jButtonAddID1;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonExport;
    private javax.swing.JButton jButtonOk;
    private javax.swing.JButton jButtonRemoveCertificate;
    private javax.swing.JButton jButtonRemoveID;
    private javax.swing.JButton jButtonViewCert;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable jTableCertificate;
    private javax.swing.JTable jTableID;
    // End of variables declaration//GEN-END:variables
    private void clear() {
        int row = this.jTableID.getRowCount();
        for (int i = 0; i < row; i++) {
            ((DefaultTableModel) jTableID.getModel()).removeRow(0);
        }
        row = this.jTableCertificate.getRowCount();
        for (int i = 0; i < row; i++) {
            ((DefaultTableModel) jTableCertificate.getModel()).removeRow(0);
        }
    }
}
