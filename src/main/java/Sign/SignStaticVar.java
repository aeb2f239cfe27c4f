package Sign;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.Locale;
import java.util.ResourceBundle;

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
        if (!new File(KS_LOCATION).exists()) {
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(null, null);
            FileOutputStream out = new FileOutputStream(KS_LOCATION);
            ks.store(out, KS_PASSWD.toCharArray());
            out.close();
        }
    }

}
