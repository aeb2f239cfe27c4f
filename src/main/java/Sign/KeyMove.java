/*
 * Copies every entry of one keystore file into another and writes the target back. move loads the
 * input with the default provider for its type and the target from its existing file, then copies
 * each alias as a certificate or key entry. When the target already holds a name, a dialog asks
 * for a new alias. If the default provider yields no aliases, moveBC reads the same input through
 * the "BC" provider into the same in-memory target. Progress goes to standard output and results
 * to dialogs.
 */
package Sign;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class KeyMove {
    
    /**
     * The target file must already exist, since it is opened for reading before any entry is
     * copied; a missing input or target file throws FileNotFoundException out of move.
     */
    public static void move(String inStoretype,String inKeystore,String inPassword, String outStoretype,String outKeystore,String outPassword) throws Throwable{
        KeyStore ksin, ksout;
        
        FileInputStream in = new FileInputStream(inKeystore);
        ksin = KeyStore.getInstance(inStoretype);
        char[] pwin = inPassword.toCharArray();
        // An empty password is passed as null
        if (pwin.length == 0) pwin = null;
        try {
            // A wrong password makes load throw an IOException here, before the target file is
            // opened.
            ksin.load(in, pwin);
        } finally {
            in.close();
        }
        
        in = new FileInputStream(outKeystore);
        ksout = KeyStore.getInstance(outStoretype);
        char[] pwout = outPassword.toCharArray();
        // An empty password is passed as null
        if (pwout.length == 0) pwout = null;
        try {
            ksout.load(in, pwout);
        } finally {
            in.close();
        }
        
        Enumeration en = ksin.aliases();
        String alias;
        // Counts aliases seen, not entries copied; it decides below whether the BC fallback runs.
        int count = 0;
        while (en.hasMoreElements()) {
            alias = (String) en.nextElement();
            System.out.println(ResourceBundle.getBundle("Sign/Bundle").getString("IMPORTING_")+alias);
            count++;
            String tmpalias=alias;
            if (ksout.containsAlias(alias)) {
                // The name typed in the dialog becomes the target alias, while the source entry is
                // still read under its own name; renaming a clashing "mykey" to "mykey2" leaves
                // the old entry in place.
                tmpalias= JOptionPane.showInputDialog(null,outKeystore+ResourceBundle.getBundle("Sign/Bundle").getString("_ALREADY_CONTAINS_")+alias);
                System.out.println(outKeystore+ResourceBundle.getBundle("Sign/Bundle").getString("_ALREADY_CONTAINS_")+alias);
            }
            // The two checks are independent; an alias that is neither kind is counted but nothing
            // is copied for it.
            if (ksin.isCertificateEntry(alias)) {
                System.out.println(ResourceBundle.getBundle("Sign/Bundle").getString("IMPORTING_CERTIFICATE_")+alias);
                ksout.setCertificateEntry(tmpalias, ksin.getCertificate(alias));
            }
            if (ksin.isKeyEntry(alias)) {
                System.out.println(ResourceBundle.getBundle("Sign/Bundle").getString("IMPORTING_KEY_")+alias);
                // BEWARE: key entries will be transferred using the
                // keystore password as the key password.
                ksout.setKeyEntry(tmpalias, ksin.getKey(alias, inPassword.toCharArray()),inPassword.toCharArray(),ksin.getCertificateChain(alias));
            }
        }if (count == 0 && moveBC( inStoretype, inKeystore, inPassword, ksout)== 0) {
            // Reached only when both readers found no aliases. Because of &&, moveBC runs only
            // when count is 0; if it returns, say, 2, its entries are already in ksout and
            // execution goes on to store.
            JOptionPane.showMessageDialog(null,ResourceBundle.getBundle("Sign/Bundle").getString("NO_ENTRY_FOUND_OR_COULD_BE_READ_!") );
            return;
        }
        // The target is written only after all entries are added and the store is serialised, so
        // an earlier exception leaves the file on disk as it was. The store is saved with the
        // password as given, even an empty one, which load above may take as null.
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ksout.store(buf, outPassword.toCharArray());
        try (FileOutputStream out = new FileOutputStream(outKeystore)) {
            buf.writeTo(out);
        }
        JOptionPane.showMessageDialog(null,ResourceBundle.getBundle("Sign/Bundle").getString("ENTRY_ADDED_SUCCESSFULLY"));
    }
    
    
    /**
     * Reads the input through the "BC" provider and copies its entries into the caller's ksout
     * without saving it, leaving the write to move. KeyStore.getInstance throws
     * NoSuchProviderException if no provider named BC is registered.
     */
    public static int moveBC(String inStoretype,String inKeystore,String inPassword,KeyStore ksout) throws Throwable  {
        KeyStore ksin;
        
        FileInputStream in = new FileInputStream(inKeystore);
        ksin = KeyStore.getInstance(inStoretype, "BC");
        char[] pwin = inPassword.toCharArray();
        // An empty password is passed as null
        if (pwin.length == 0) pwin = null;
        try {
            ksin.load(in, pwin);
        } finally {
            in.close();
        }
        
        
        in.close();
        Enumeration en = ksin.aliases();
        String alias;
        int count = 0;
        while (en.hasMoreElements()) {
            alias = (String) en.nextElement();
            System.out.println(ResourceBundle.getBundle("Sign/Bundle").getString("IMPORTING_")+alias);
            count++;
            String tmpalias=alias;
            if (ksout.containsAlias(alias)) {
                tmpalias= JOptionPane.showInputDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("KEYSTORE_ALREADY_CONTAINS_") +alias);
                System.out.println(ResourceBundle.getBundle("Sign/Bundle").getString("KEYSTORE_ALREADY_CONTAINS_")+alias);
            }
            if (ksin.isCertificateEntry(alias)) {
                System.out.println(ResourceBundle.getBundle("Sign/Bundle").getString("IMPORTING_CERTIFICATE_")+alias);
                ksout.setCertificateEntry(tmpalias, ksin.getCertificate(alias));
            }
            if (ksin.isKeyEntry(alias)) {
                System.out.println(ResourceBundle.getBundle("Sign/Bundle").getString("IMPORTING_KEY_")+alias);
                // BEWARE: key entries will be transferred using the
                // keystore password as the key password.
                ksout.setKeyEntry(tmpalias, ksin.getKey(alias, inPassword.toCharArray()),inPassword.toCharArray(),ksin.getCertificateChain(alias));
            }
        }
        // The number of aliases found, which move compares with zero to decide between the
        // no-entry message and writing the store.
        return count;
    }
    
}
