package Sign;

import java.util.Locale;
import java.util.ResourceBundle;

public class SignStaticVar {
    
    /*
     * The following static variables define the location of the KEY STORE
     * and the password to use it
     */
    final public static String KS_LOCATION = ".keystore";
    final public static String KS_PASSWD = "KEYSTORE_PASSWORD";
    /*------------------------------------------------------------------*/

    public static ResourceBundle bundle = ResourceBundle.getBundle("Sign/Bundle",Locale.getDefault());

}
