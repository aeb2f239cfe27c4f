/*
 * Shows a warning window whose read-only text area holds a report, and lets the user save that
 * text or close the window. Save opens a file chooser in the folder of the file given to setFile,
 * or in the working directory, forces a .txt extension, asks before overwriting, writes the text
 * as UTF-8 and then reports success or failure from the written file's size. The text area is a
 * static field, so other code fills it through FileWarning.log rather than through an instance.
 */
package View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Locale;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class FileWarning extends JFrame {
	/**
	 * Null until setFile is called; it only picks the folder the save dialog starts in.
	 */
	private File xmlFile;
	
	
    /** Creates new form fileWarning */
    public FileWarning() {
       
        initComponents();
    }
    
   private void initComponents() {

       jPanel1 = new javax.swing.JPanel();
       jPanel2 = new javax.swing.JPanel();
       jLabel1 = new javax.swing.JLabel();
       jPanel3 = new javax.swing.JPanel();
       jScrollPane1 = new javax.swing.JScrollPane();
       log = new javax.swing.JTextArea();
       jPanel4 = new javax.swing.JPanel();
       jButtonSave = new javax.swing.JButton();
       jButtonCancel = new javax.swing.JButton();

       setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
       // This local bundle hides the static field of the same name; both load View/Bundle for the
       // default locale.
       java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("View/Bundle"); // NOI18N
       setTitle(bundle.getString("WARNING"));

       jPanel1.setMinimumSize(new java.awt.Dimension(800, 610));
       jPanel1.setPreferredSize(new java.awt.Dimension(800, 600));
       jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

       // Integer.MAX_VALUE width lets the header stretch across the vertical BoxLayout while its
       // height stays capped at 70.
       jPanel2.setMaximumSize(new java.awt.Dimension(2147483647, 70));
       jPanel2.setMinimumSize(new java.awt.Dimension(600, 40));
       jPanel2.setPreferredSize(new java.awt.Dimension(600, 40));
       jPanel2.setLayout(new java.awt.BorderLayout());

       jLabel1.setText(bundle.getString("______________THE_FILE_YOU_ARE_LOADING_IS_NOT_CONSTRUCTED_USING_'IPC1750A_SCHEMA_1.0'_SCHEMA!"));
       jPanel2.add(jLabel1, java.awt.BorderLayout.CENTER);

       jPanel1.add(jPanel2);

       jPanel3.setMinimumSize(new java.awt.Dimension(600, 500));
       jPanel3.setPreferredSize(new java.awt.Dimension(800, 500));
       jPanel3.setLayout(new java.awt.BorderLayout(40, 40));

       jScrollPane1.setMinimumSize(new java.awt.Dimension(400, 23));
       jScrollPane1.setPreferredSize(new java.awt.Dimension(800, 92));

       log.setColumns(20);
       // Read-only, so the saved text is whatever code put into the area.
       log.setEditable(false);
       log.setRows(5);
       jScrollPane1.setViewportView(log);

       jPanel3.add(jScrollPane1, java.awt.BorderLayout.CENTER);

       jPanel1.add(jPanel3);

       jPanel4.setMinimumSize(new java.awt.Dimension(146, 70));
       jPanel4.setLayout(new java.awt.GridBagLayout());

       jButtonSave.setText(bundle.getString("SAVE_TO_FILE")); // NOI18N
       jButtonSave.addActionListener(new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent evt) {
               jButtonSaveActionPerformed(evt);
           }
       });
       java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
       // Equal 28-pixel side insets keep the two buttons apart in the same grid row.
       gridBagConstraints.insets = new java.awt.Insets(0, 28, 0, 28);
       jPanel4.add(jButtonSave, gridBagConstraints);

       jButtonCancel.setText(bundle.getString("CANCEL")); // NOI18N
       jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent evt) {
               jButtonCancelActionPerformed(evt);
           }
       });
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.insets = new java.awt.Insets(0, 28, 0, 28);
       jPanel4.add(jButtonCancel, gridBagConstraints);

       jPanel1.add(jPanel4);

       getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

       pack();
   }

    private void jButtonSaveActionPerformed(java.awt.event.ActionEvent evt) {                                            
            JFileChooser fileDlg;
            if (xmlFile == null) {
                // Starts the dialog in the absolute path of the process working directory.
                fileDlg = new JFileChooser(new File(".").getAbsolutePath());
            } else {
                // When it is given a file rather than a folder, JFileChooser opens in that file's
                // parent folder.
                fileDlg = new JFileChooser(xmlFile.getAbsolutePath());
            }
            // Clears any file name the chooser would preselect, so the name field starts empty.
            fileDlg.setSelectedFile(null);
            if (fileDlg.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {                                                                                                                                                      //dialog to show save what has been
                                                                   //selected
                File file = fileDlg.getSelectedFile();                //getting what has been selected
                if (file == null) {return; }
                // The check is case-sensitive: "report" becomes "report.txt", while "report.TXT"
                // becomes "report.TXT.txt".
                if (!file.getName().endsWith(".txt")) {                       //if doesnt end with txt
                    file = new File(file.getAbsolutePath() + ".txt"); //make it return txt
                }
                // The existence check runs on the name with the extension added, so the prompt
                // concerns the file that will actually be written.
                if (file.exists()) {
                    int result = JOptionPane.showConfirmDialog(this, bundle.getString("DO_YOU_WANT_TO_REPLACE_THE_EXISTING_FILE_?"), bundle.getString("SAVE_FILE"), JOptionPane.YES_NO_OPTION);//asking if we want to replace
                    if (result != JOptionPane.YES_OPTION) {  return;}
                }
                
                try {
                    // Closing flushes the writer, and a failed write closes the file too.
                    // file.length() is only meaningful after this.
                    try (FileOutputStream fileout = new FileOutputStream(file);
                            OutputStreamWriter outb = new OutputStreamWriter(fileout, "UTF-8")) {
                        outb.write(log.getText());
                    }
                    // A zero-length file is reported as not saved; an empty log also writes zero
                    // bytes, so it reaches this branch too.
                    if(file.length()==0){
                        JOptionPane.showMessageDialog(null,bundle.getString("ERROR_THE_FILE_WAS_NOT_SAVED"), bundle.getString("ERROR") , JOptionPane.ERROR_MESSAGE);
                    }
                    else if(file.length()!=0){
                        JOptionPane.showMessageDialog(null,bundle.getString("FILE_SUCCESSFULLY_SAVED"), bundle.getString("INFORMATION"), JOptionPane.INFORMATION_MESSAGE);
                        
                    }
                } catch (Exception e) {
                    // Shows the bundle's error text followed by the exception's toString, then
                    // echoes it to standard output.
                    JOptionPane.showMessageDialog(
                            this, bundle.getString("ERROR") +  e);
                    System.out.println(bundle.getString("EXCEPTION") + e);
                    
                } catch (Error e) {
                    // Errors such as OutOfMemoryError get the same dialog and console message
                    // instead of propagating out of the event handler.
                    JOptionPane.showMessageDialog(
                            this, bundle.getString("ERROR") + e);
                    System.out.println(bundle.getString("ERROR") + e);
                    
                }
            }
    }                                           

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {                                              
        // Closing by button does the same as closing the window, since the default close operation
        // is also dispose.
        dispose();
    }                                             

    /**
     * Opens the window alone on the event dispatch thread, with an empty log and no file set.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new FileWarning().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonSave;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Each new window assigns a fresh text area here during initComponents, so text must be
     * written after the window it belongs to is built.
     */
    public static javax.swing.JTextArea log;
    // End of variables declaration                   
	  public static java.util.ResourceBundle bundle=java.util.ResourceBundle.getBundle("View/Bundle", Locale.getDefault());
    
	    /**
	     * Only stores the reference; the save handler reads it when the Save button is pressed.
	     */
	    public void setFile(File xml) {
	    	xmlFile = xml;
	    }
   
}
