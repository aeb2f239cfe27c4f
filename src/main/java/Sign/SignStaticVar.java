package Sign;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JTable;

/**
 * Holds the key store location and password, the message bundle and helpers shared by the Sign
 * classes.
 */
public class SignStaticVar {
    
    /*
     * The following static variables define the location of the KEY STORE
     * and the password to use it
     */
    final public static String KS_LOCATION = ".keystore";
    final public static String KS_PASSWD = "scriba";
    /*------------------------------------------------------------------*/

    public static ResourceBundle bundle = ResourceBundle.getBundle("Sign/Bundle",Locale.getDefault());

    /*
     * Writes an empty JKS key store at KS_LOCATION when there is none yet, so that the first
     * ID or certificate added has a store to go into.
     */
    public static void createKeyStore() throws Exception {
        // An existing store is never overwritten, so its entries survive every call.
        if (!new File(KS_LOCATION).exists()) {
            KeyStore ks = KeyStore.getInstance("JKS");
            // Loading with a null stream creates an empty store; store() throws on a store that
            // was never loaded.
            ks.load(null, null);
            FileOutputStream out = new FileOutputStream(KS_LOCATION);
            // The store is protected with KS_PASSWD, the password the ValidateSignature
            // constructors without key store arguments pass.
            ks.store(out, KS_PASSWD.toCharArray());
            out.close();
        }
    }

    /*
     * Shows the issuer and subject of cert in columns 1 and 2 of row. Only the CN values are
     * shown when both names have one: "CN=Alice, O=Org, C=US" splits at "CN=" into "" and
     * "Alice, O=Org, C=US", and the text before the first comma is "Alice". Otherwise the whole
     * names are shown.
     */
    public static void setNames(JTable table, int row, X509Certificate cert) {
        // Both names must contain "CN=", or index 1 of the split below would not exist.
        if (cert.getIssuerDN().getName().contains("CN=") && cert.getSubjectDN().getName().contains("CN=")) {
            table.setValueAt(cert.getIssuerDN().getName().split("CN=")[1].split(",")[0], row, 1);
            table.setValueAt(cert.getSubjectDN().getName().split("CN=")[1].split(",")[0], row, 2);
        } else {
            table.setValueAt(cert.getIssuerDN().getName(), row, 1);
            table.setValueAt(cert.getSubjectDN().getName(), row, 2);
        }
    }

}
