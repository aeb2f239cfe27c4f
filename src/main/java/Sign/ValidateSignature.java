/*
 * Loads a JKS key store, parses an XML file, checks the value of each ds:Signature element against
 * the certificate in its KeyInfo, and then looks that certificate up in the store. Each
 * constructor calls checkKeyPass first, which sets ks. validateSig then sets pkCert for each
 * signature, and validateCertificate reads both fields, so that order is required. Results go to
 * dialog boxes and the console, and the constructors catch and display any exception. The
 * no-argument constructor uses the default store and file and deletes that file afterwards.
 */
package Sign;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.security.keys.KeyInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Validates the XML signatures of a file and checks whether the signing
 * certificate is a trusted entry of the key store.
 */
public class ValidateSignature {

    /** Field filename */
    String filename = "sign.xml";

    /** Field pkCert */
    private X509Certificate pkCert;

    /** Field ks */
    private KeyStore ks;
    
    /**
     * Because this is static, every instance writes the same value, so it reflects only the most
     * recent key store load, true if that load succeeded.
     */
    static boolean etat;
    /**
     * Method Constructor: ValidateSignature<BR><BR>
     *
     */
    public ValidateSignature() {

        // Validation runs only when the store has loaded, because validateCertificate reads ks.
        if ((etat=checkKeyPass(SignStaticVar.KS_LOCATION, (SignStaticVar.KS_PASSWD).toCharArray()))) {
            try {
                validateSig(filename);
            } catch (Exception exp) {
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("ERROR")+exp.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println(exp.getMessage());
            }
            // Runs whether validation succeeded or threw, but only when the key store loaded.
            new File(filename).delete();
        }
    }

    /**
     * Method Constructor: ValidateSignature<BR><BR>
     *
     * @param filename
     */
    public ValidateSignature(String filename) {
        this.filename = filename;

        if ((etat=checkKeyPass(SignStaticVar.KS_LOCATION, (SignStaticVar.KS_PASSWD).toCharArray()))) {
            try {
                validateSig(filename);
            } catch (Exception exp) {
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("ERROR")+exp.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println(exp.getMessage());
            }
        }
    }

    /**
     * Method Constructor: ValidateSignature<BR><BR>
     *
     * @param filename
     * @param ksName
     * @param keystorePass
     */
    public ValidateSignature(String filename, String ksName, char[] keystorePass) {

        // This constructor leaves the field filename at its default; only the argument is
        // validated.
        if ((etat=checkKeyPass(ksName, keystorePass))) {
            try {
                validateSig(filename);
            } catch (Exception exp) {
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("ERROR")+exp.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println(exp.getMessage());
            }
        }
    }

    /**
     * Method validateSig<BR><BR>
     *
     * @param filename
     * @throws Exception
     */
    public void validateSig(String filename) throws Exception {
        // xmlsec must be initialised before any of its classes is used; a second call does nothing.
        org.apache.xml.security.Init.init();

        javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers
                .DocumentBuilderFactory.newInstance();

        // XMLSignature reads its elements by namespace, which a parser that is not namespace aware
        // would not record.
        dbf.setNamespaceAware(true);
        // do not resolve external entities or DTDs of the parsed file
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

        javax.xml.parsers.DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc;
        try (FileInputStream in = new FileInputStream(filename)) {
            doc = db.parse(in);
        }

        // Matches by qualified name, so only signatures written with exactly the prefix ds are
        // found. A Signature element with another prefix, or none, is not found and gives a count
        // of zero.
        org.w3c.dom.NodeList xmlSigs = doc.getElementsByTagName("ds:Signature");
                System.out.println("ds:Signature "+xmlSigs);

        int len = xmlSigs.getLength();
        // The message is shown here and again by the constructor's catch block, because the
        // exception is rethrown.
        if (len == 0) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("CANNOT_FIND_SIGNATURE_ELEMENT"));
            throw new Exception(ResourceBundle.getBundle("Sign/Bundle").getString("CANNOT_FIND_SIGNATURE_ELEMENT"));
        }

        for (int j = 0; j < len; j++) {
            // A failed core validation shows a dialog but does not stop the loop; only an
            // exception ends it early.
            Element xmlSigElement = (Element) xmlSigs.item(j);

            //
            // Once we have the <ds:Signature> element, we can construct
            // an XMLSignature object from it
            //
            XMLSignature signature = new XMLSignature(xmlSigElement, filename);

            KeyInfo keyInfo = signature.getKeyInfo();

            //
            // signature.checkSignatureValue() tells us only that the signature
            // is mathematically correct.
            //

            pkCert = keyInfo.getX509Certificate();
            // The certificate is kept in a field because validateCertificate reads it next. Each
            // later signature overwrites it.
            boolean coreValidity = signature.checkSignatureValue(pkCert);

            System.out.println(coreValidity);

            if (!coreValidity) {
                System.err.println(ResourceBundle.getBundle("Sign/Bundle").getString("SIGNATURE_FAILED_CORE_VALIDATION"));
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("SIGNATURE_FAILED_CORE_VALIDATION"), ResourceBundle.getBundle("Sign/Bundle").getString("ERROR"), JOptionPane.ERROR_MESSAGE);

            } else {

                // The message places the name of the signature's parent element between two bundle
                // texts. A signature inside <invoice> gives SIGNATURE_ + "invoice" +
                // _PASSED_CORE_VALIDATION_!.
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("SIGNATURE_")+xmlSigElement
                        .getParentNode()
                        .getNodeName()+ResourceBundle.getBundle("Sign/Bundle").getString("_PASSED_CORE_VALIDATION_!"));
                System.out.println(ResourceBundle.getBundle("Sign/Bundle").getString("SIGNATURE_PASSED_CORE_VALIDATION"));
            }

            // The trust check runs for every signature, even one that failed core validation.
            validateCertificate();
        }
    }

    /**
     * Method validateCertificate<BR><BR>
     *
     */
    void validateCertificate() {
        try {
            // A signer whose certificate is not in the store has no alias: not a trusted entry.
            String alias = ks.getCertificateAlias(pkCert);
            // isCertificateEntry is true only for trusted certificate entries. A certificate
            // stored inside a private key entry therefore still counts as not trusted.
            if (alias != null && ks.isCertificateEntry(alias)) {
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("THE_CERTIFICATE_IS_A_TRUSTED_CERTIFICATE_ENTRY"));

            } else {

                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("THE_CERTIFICATE_IS_NOT_A_TRUSTED_CERTIFICATE_ENTRY!"), ResourceBundle.getBundle("Sign/Bundle").getString("ERROR"), JOptionPane.ERROR_MESSAGE);

            }
        } catch (Exception exp) {
            // Catches errors from the store lookups, for example a KeyStoreException if ks was
            // never loaded.
            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("ERROR")+exp.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Method checkKeyPass<BR><BR>
     *
     * @param ksName
     * @param keystorePass
     * @return boolean
     */
    boolean checkKeyPass(String ksName, char[] keystorePass) {

        try {
            // ks is replaced before loading. If the load then fails, the field holds an unloaded
            // store.
            ks = KeyStore.getInstance("JKS");

            FileInputStream ksfis = new FileInputStream(ksName);
            BufferedInputStream ksbufin = new BufferedInputStream(ksfis);

            try {
                ks.load(ksbufin, keystorePass);
            } finally {
                ksfis.close();
            }
            // Reached only when load finished without an exception. A missing file or a wrong
            // password throws IOException and leads to false.
            return true;

        } catch (IOException exp) {
            // Each catch shows its message and falls through to the final return false. Only the
            // KeyStoreException branch returns by itself.
            JOptionPane.showMessageDialog(
                    null,
                    ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE_INFORMATION"));
        } catch (NoSuchAlgorithmException exp) {
            JOptionPane
                    .showMessageDialog(
                    null,
                    ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE1_INFORMATION2"));
        } catch (KeyStoreException exp) {
            JOptionPane.showMessageDialog(
                    null,
                    ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE2_INFORMATION3"));
            exp.printStackTrace();
            return false;
        } catch (CertificateException exp) {
            JOptionPane.showMessageDialog(
                    null,
                    ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE3_INFORMATION4"));
        }
        return false;
    }

    /**
     * Method main<BR><BR>
     *
     * @param args
     */
    public static void main(String[] args) {
        try {

            new ValidateSignature();
        } catch (Exception exp) {

        }
        // Exits explicitly because the dialogs start the AWT event thread, which would otherwise
        // keep the JVM running.
        System.exit(0);
    }
}
