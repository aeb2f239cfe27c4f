/*
 * Prepares an XML file for signing with a key from a Java keystore. It parses the file, offers to
 * remove earlier signatures under a chosen element, loads the certificate and keys for an alias,
 * then writes the document out. Each constructor runs the whole sequence in order. testSign must
 * come first because it fills doc, and checkAliasPass must succeed before CreateSignAlgo because
 * it sets certificate. The steps share state through the instance fields, and the static etat
 * keeps the latest keystore check result for every instance.
 */
package Sign;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ScribaSignatureBC {

    /**
     * Set by CreateSignAlgo from the loaded certificate; it stays null if the keystore check
     * fails.
     */
    private String signatureAlgo;
    private String canonicalizationMethod;
    private Signature signature;
    /**
     * Filled by Createdocument inside testSign, edited there when old signatures are removed, then
     * written by CreateOutput.
     */
    private Document doc;
    private String fileName;
    private String outputFile;
    private X509Certificate certificate;
    private PublicKey publicKey;
    private PrivateKey privKey;
    /**
     * signedElement only labels the dialogs; location is the node name, prefix included, whose
     * ds:Signature children count as this element's signatures.
     */
    String signedElement, location;
    /**
     * Static, so it holds the result of the most recent checkAliasPass across all instances.
     */
    static boolean etat;

    /**
     * A declined re-sign or a failed keystore check stops the sequence before anything is written.
     */
    public ScribaSignatureBC(String inputFile, String canonicalizationName, String alias, char[] kpass, String ksName, char[] keystorePass, String output, String signedElement, String location) throws Exception {

        this.signedElement = signedElement;
        this.location = location;

        fileName = inputFile;
        outputFile = output;


        if (testSign()) {
            // This is an assignment, not a comparison: etat takes the check's result and the
            // branch follows it.
            if (etat = checkAliasPass(alias, kpass, ksName, keystorePass)) {
                CreateSignAlgo();
                CreateCanonicalizationMethod(canonicalizationName);
                CreateSignature();
                CreateContext();
                CreateRef();
                CreateKeyInfo();
                CreateOutput(outputFile);
            }
        } else {
            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("CAN'T_GENERATE_") + signedElement + ResourceBundle.getBundle("Sign/Bundle").getString("_SIGNATURE_!"));
        }
    }

    /**
     * Runs the same sequence with fixed settings: keystore file .keystore resolved against the
     * working directory, password from SignStaticVar.KS_PASSWD, and EXCLUSIVE canonicalization.
     */
    public ScribaSignatureBC(String inputFile, String alias, char[] kpass, String output, String signedElement, String location) throws Exception {

        this.signedElement = signedElement;
        this.location = location;
        fileName = inputFile;
        outputFile = output;

        if (testSign()) {
            if (etat = checkAliasPass(alias, kpass, ".keystore", SignStaticVar.KS_PASSWD.toCharArray())) {
                CreateSignAlgo();
                CreateCanonicalizationMethod("EXCLUSIVE");
                CreateSignature();
                CreateContext();
                CreateRef();
                CreateKeyInfo();
                CreateOutput(outputFile);

                // The input file is deleted only after CreateOutput has written the result, only on
                // this path and never when the output was written over it. The other constructor
                // keeps its input.
                File f = new File(inputFile);
                if (outputFile != null && !new File(outputFile).getCanonicalFile().equals(f.getCanonicalFile())) {
                    f.delete();
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("CAN'T_GENERATE_") + signedElement + ResourceBundle.getBundle("Sign/Bundle").getString("_SIGNATURE_!"));
        }
    }

    /**
     * Returns false only when a signature is found under location and the user answers no. With no
     * such signature, or after removal, it returns true.
     */
    public boolean testSign() throws Exception {
        Createdocument();

        // Matches by qualified tag name, so signatures written with another prefix are not found.
        NodeList nl = doc.getElementsByTagName("ds:Signature");

        for (int i = 0; i < nl.getLength(); i++) {

            // getNodeName gives the qualified name, so location must include any prefix the
            // element carries.
            if (nl.item(i).getParentNode().getNodeName().equals(location)) {

                int choix = JOptionPane.showConfirmDialog(null, signedElement + ResourceBundle.getBundle("Sign/Bundle").getString("_SIGNATURE_ALREADY_EXIST_DO_YOU_REALY_WANT_TO_RESIGN_!"), ResourceBundle.getBundle("Sign/Bundle").getString("WARNING"), JOptionPane.YES_NO_OPTION);

                if (choix == JOptionPane.YES_OPTION) {
                    // Remove every existing signature of this element, skip the others
                    for (int j = 0; j < doc.getElementsByTagName("ds:Signature").getLength();) {
                        if (doc.getElementsByTagName("ds:Signature").item(j).getParentNode().getNodeName().equals(location)) {
                            // Removes the signature from its own parent, whichever element named
                            // location that is.
                            doc.getElementsByTagName("ds:Signature").item(j).getParentNode().removeChild(doc.getElementsByTagName("ds:Signature").item(j));
                        } else {
                            j++;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }

        }
        return true;
    }

    public void CreateRef() throws Exception {
    }

    public void CreateCanonicalizationMethod(String cMethode) throws Exception {
    }

    // 1ER ETAPE ==> Choisir le type de signature !
    void CreateSignAlgo() {
        // getSigAlgName names the algorithm that signed the certificate, and that becomes the
        // algorithm here.
        signatureAlgo = certificate.getSigAlgName();
        System.out.println(certificate.getSigAlgOID());
        System.out.println(certificate.getSigAlgName());
    }

    public void CreateKeyInfo() throws Exception {
    }

    public void Createdocument() throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness keeps prefixes such as ds: bound to their namespaces; the two
        // features turn off expansion of external entities while parsing.
        dbf.setNamespaceAware(true);
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        try (FileInputStream in = new FileInputStream(fileName)) {
            doc = dbf.newDocumentBuilder().parse(in);
        }
    }

    public void CreateContext() throws Exception {
    }

    public void CreateSignature() throws Exception {
    }

    //Ecriture de la signature finale dans le fichier XML
    public void CreateOutput(String outputFile) throws Exception {
        OutputStream os;
        // With no output path the result replaces the input file.
        if (outputFile == null) {
            os = new FileOutputStream(fileName);
        } else {
            os = new FileOutputStream(outputFile);
        }

        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer trans = tf.newTransformer();

        // The stream is closed even when transform throws, and the success dialog appears only
        // after a completed write.
        try {
            trans.transform(new DOMSource(doc), new StreamResult(os));
        } finally {
            os.close();
        }

        JOptionPane.showMessageDialog(null, signedElement + ResourceBundle.getBundle("Sign/Bundle").getString("_SIGNATURE_GENERATED_!"));
    }

    /**
     * Loads a JKS keystore and stores the certificate, public key and private key for alias in the
     * fields. Any failure shows a dialog and returns false instead of throwing.
     */
    boolean checkAliasPass(String alias, char[] kpass, String ksName, char[] keystorePass) {
        try {
            KeyStore ks;

            ks = KeyStore.getInstance("JKS");

            FileInputStream ksfis = new FileInputStream(ksName);
            BufferedInputStream ksbufin = new BufferedInputStream(ksfis);
            try {
                ks.load(ksbufin, keystorePass);//Mot de passe keyStore
            } finally {
                // Closing the underlying file stream releases the file; the buffered wrapper holds
                // no other resource.
                ksfis.close();
            }

            // getCertificate returns null for an unknown alias, so a wrong alias ends in the
            // generic Exception branch below.
            publicKey = ks.getCertificate(alias).getPublicKey();

            certificate = (X509Certificate) ks.getCertificate(alias);

            privKey = (PrivateKey) ks.getKey(alias, kpass);

            return true;
        } catch (IOException exp) {
            // KeyStore.load also reports a wrong keystore password as an IOException, so this
            // message covers that case as well as a missing file.
            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE_INFORMATION"));

        } catch (NoSuchAlgorithmException exp) {
            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE1_INFORMATION2"));

        } catch (KeyStoreException exp) {
            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE2_INFORMATION3"));
            // Only this branch prints a stack trace; its early return gives the same false as the
            // shared return below.
            exp.printStackTrace();


            return false;

        } catch (CertificateException exp) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_PASSWORD"));

        } catch (UnrecoverableKeyException exp) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE4_INFORMATION5"));

        } catch (Exception exp) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE5_INFORMATION6"));

        }
        return false;
    }
}
