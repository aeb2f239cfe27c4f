/*
 * Signs one element of an XML file with an enveloped XML Signature, using a key and certificate
 * from a JKS keystore and the Apache xmlsec library, and reports each outcome in Swing dialogs.
 * The constructor drives the whole run. It parses the input and offers to drop an earlier
 * signature placed under the location element. It then loads the key and certificate and picks the
 * algorithms. Next it builds the Signature element, attaches it under the location element, adds
 * an XPath-filtered reference and the certificate, signs, and writes the document. The methods
 * pass their work through fields (doc, signature, the keys and algorithm identifiers), so they
 * only work in the order the constructor calls them.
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

import org.apache.xml.security.c14n.Canonicalizer;
import org.apache.xml.security.keys.KeyInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.transforms.params.XPathContainer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class emerges the creation of the signature with the Output of the program.
 */
public class ScribaSignature {

    private String signatureAlgo;
    private String canonicalizationMethod;
    private XMLSignature signature;
    private KeyInfo ki;
    private Document doc;
    /**
     * Path of the input XML; it is also the base URI given to the XMLSignature.
     */
    private String fileName;
    /**
     * When null, the signed document is written back over the input file.
     */
    private String outputFile;
    private X509Certificate certificate;
    private PublicKey publicKey;
    private PrivateKey privKey;
    /**
     * Local name of the element to sign, placed into the XPath filter and into the dialog
     * messages.
     */
    String signedElement;
    /**
     * Tag name of the element that receives the Signature as its last child; it is also the parent
     * name used to find earlier signatures.
     */
    String location;
    /**
     * Shared across all instances and read by ScribaSignFrame after construction; true only when
     * the keystore lookup succeeded and the signed output was written.
     */
    static boolean etat;

    public ScribaSignature(String _fileName, String _alias, char[] _kpass, String _outputFile, String signedElement, String location) throws Exception {
        this.signedElement = signedElement;
        this.location = location;
        fileName = _fileName;
        outputFile = _outputFile;
        // xmlsec must be initialised before any of its classes is used; a second call does nothing.
        org.apache.xml.security.Init.init();
        //test if this element is already signed

        if (testSign()) {

            // The keystore is the relative path ".keystore", so it is looked up in the process
            // working directory, and it is opened with a fixed store password. This call fills
            // publicKey, certificate and privKey, which the steps below need.
            etat = checkAliasPass(_alias, _kpass, ".keystore", SignStaticVar.KS_PASSWD.toCharArray());

            if (etat) {
                try {
                    // CreateSignAlgo reads publicKey, and CreateSignature uses its result, so this
                    // step must come after the keystore lookup and before the XMLSignature is
                    // built.
                    CreateSignAlgo();
                    CreateCanonicalizationMethod("EXCLUSIVE");
                    CreateSignature();
                    // The Signature element must be in the document before sign(), because the
                    // digest is taken over the document at that point and the enveloped transform
                    // strips out this very element.
                    CreateContext();

                    CreateRef();
                    CreateKeyInfo();

                    // Computes the reference digest and the SignatureValue with the private key; a
                    // missing key or algorithm mismatch throws here and lands in the catch below.
                    signature.sign(privKey);

                    CreateOutput(outputFile);
                    // The input file is deleted only after the output was written without an
                    // exception, and never when the output was written over it.
                    if (outputFile != null && !new File(outputFile).getCanonicalFile().equals(new File(_fileName).getCanonicalFile())) {
                        new File(_fileName).delete();
                    }

                } catch (Throwable ex) {
                    etat = false;
                    JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("CAN'T_GENERATE_") + signedElement + ResourceBundle.getBundle("Sign/Bundle").getString("_SIGNATURE_!"));
                    ex.printStackTrace();
                }
            }
        } else {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("CAN'T_GENERATE_") + signedElement + ResourceBundle.getBundle("Sign/Bundle").getString("_SIGNATURE_!"));

        }
    }

//to test if the current element is signed before
    public boolean testSign() throws Exception {
        // Returns true when no signature sits under location or the user agreed to re-sign, false
        // when the user declines. Example: a ds:Signature whose parent is named location triggers
        // the question, and answering Yes removes it.
        int choix;
        Createdocument();
        NodeList nodeLs;
        // Matches only elements whose qualified name is exactly "ds:Signature", so a signature
        // with another prefix is not seen.
        nodeLs = doc.getElementsByTagName("ds:Signature");
        for (int i = 0; i < nodeLs.getLength(); i++) {
            if (nodeLs.item(i).getParentNode().getNodeName().equals(location)) {
                choix = JOptionPane.showConfirmDialog(null, signedElement + ResourceBundle.getBundle("Sign/Bundle").getString("_SIGNATURE_ALREADY_EXIST_DO_YOU_REALY_WANT_TO_RESIGN_!"), ResourceBundle.getBundle("Sign/Bundle").getString("WARNING"), JOptionPane.YES_NO_OPTION);
                if (choix == JOptionPane.YES_OPTION) {
                    int j = 0;
                    // remove every signature placed under the location element
                    while (j < doc.getElementsByTagName("ds:Signature").getLength()) {
                        // The NodeList is live, so after a removal the next signature slides into
                        // index j; j grows only when the signature at j is kept. With signatures
                        // at 0 (under location) and 1 (elsewhere), the first is removed, the other
                        // moves to 0, j becomes 1 and the loop ends.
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

/////////////////////////////////////////////
//                                         //
// Creation of references in signature     //
//                                         //
/////////////////////////////////////////////
    public void CreateRef() throws Exception {
        // Order matters: the enveloped transform drops the Signature, canonicalization follows,
        // then the XPath filter keeps only nodes inside the signed element.
        Transforms transforms = new Transforms(doc);
        transforms.addTransform(Transforms.TRANSFORM_ENVELOPED_SIGNATURE);
        transforms.addTransform(canonicalizationMethod);
        XPathContainer xpathC = new XPathContainer(doc);
        // The prefix "default" is bound only for the XPath expression, so signedElement must be in
        // that namespace to match.
        xpathC.setXPathNamespaceContext("xmlns:default", "http://webstds.ipc.org/175x/2.0");
        // For signedElement "Order" the expression is ancestor-or-self::default:Order, which is
        // true for that element and all its descendants, so only that subtree is digested.
        xpathC.setXPath("ancestor-or-self::default:" + signedElement);
        transforms.addTransform(Transforms.TRANSFORM_XPATH, xpathC.getElementPlusReturns());
    System.out.println( xpathC.getElementPlusReturns());
    System.out.println(xpathC.getElement());
    
        // The empty URI references the whole document, which the transforms above then narrow
        // down.
        signature.addDocument("", transforms);
        
        
    }
/////////////////////////////////////////////
//                                         //
// Creation of canonicalization Method     //
//                                         //
/////////////////////////////////////////////
    public void CreateCanonicalizationMethod(String cMethode) throws Exception {
        // Any unrecognised name leaves canonicalizationMethod null.
        if (cMethode.equals("EXCLUSIVE")) {
            canonicalizationMethod = Canonicalizer.ALGO_ID_C14N_EXCL_OMIT_COMMENTS;
        } else if (cMethode.equals("EXCLUSIVE_WITH_COMMENTS")) {
            canonicalizationMethod = Canonicalizer.ALGO_ID_C14N_EXCL_WITH_COMMENTS;
        } else if (cMethode.equals("INCLUSIVE")) {
            canonicalizationMethod = Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS;
        } else if (cMethode.equals("INCLUSIVE_WITH_COMMENTS")) {
            canonicalizationMethod = Canonicalizer.ALGO_ID_C14N_WITH_COMMENTS;
        } else {
            canonicalizationMethod = null;
        }
    }

/////////////////////////////////////////////
//                                         //
// Choice of signature algorithm           //
//                                         //
/////////////////////////////////////////////
    void CreateSignAlgo() {
        signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA1;
        String algo = publicKey.getAlgorithm().toUpperCase();
        if (algo.contains("RSA") && algo.contains("SHA1")) {
            signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA1;
        } else if (algo.contains("RSA") && algo.contains("SHA256")) {
            signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA256;
        } else if (algo.contains("RSA") && algo.contains("SHA384")) {
            signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA384;
        } else if (algo.contains("RSA") && algo.contains("SHA512")) {
            signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA512;
        } else if (algo.startsWith("1.2.840.113549")) {
            signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA1;
        } else if (algo.contains("RSA")) {
            signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_RSA;
        } else if (algo.startsWith("1.3.36.3.3.1")) {
            signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_RSA_RIPEMD160;
        } else if (algo.startsWith("1.2.840.10045") || algo.equals("EC")) {
            signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_ECDSA_SHA1;
        } else {
            // Any other unmatched algorithm falls through to DSA.
            signatureAlgo = XMLSignature.ALGO_ID_SIGNATURE_DSA;
        }
    }

    public void CreateKeyInfo() throws Exception {

        // Puts the certificate into KeyInfo so a verifier can take the public key from the signed
        // file.
        signature.addKeyInfo(certificate);
        System.err.println(" signature.addKeyInfo(certificate);");

    }

/////////////////////////////////////////////
//                                         //
// Creation of document element            //
//                                         //
/////////////////////////////////////////////
    public void Createdocument() throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // xmlsec needs a namespace-aware DOM to build and resolve ds: elements and the XPath
        // prefix.
        dbf.setNamespaceAware(true);
        // External entities and external DTDs are switched off, so parsing reads only the input
        // file itself.
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        try (FileInputStream in = new FileInputStream(fileName)) {
            doc = dbf.newDocumentBuilder().parse(in);
        }
    }

/////////////////////////////////////////////
//                                         //
// Creation of Context to use for Element  //
//                                         //
/////////////////////////////////////////////
    public void CreateContext() throws Exception {
        Element sigElement = signature.getElement();

        // Uses the first element with that tag name; if there is none, item(0) is null and the
        // append throws.
        doc.getElementsByTagName(location).item(0).appendChild(sigElement);

    }

/////////////////////////////////////////////
//                                         //
// Creation of Signature element           //
//                                         //
/////////////////////////////////////////////
    public void CreateSignature() throws Exception {
        // Requires signatureAlgo to be set already; the new Signature element is not yet part of
        // the tree until CreateContext attaches it.
        signature = new XMLSignature(doc, fileName, signatureAlgo);
    }

/////////////////////////////////////////////
//                                         //
// Creation of output                      //
//                                         //
/////////////////////////////////////////////
    public void CreateOutput(String outputFile) throws Exception {
        OutputStream os;

        if (outputFile == null) {
            os = new FileOutputStream(fileName);
        } else {
            os = new FileOutputStream(outputFile);
        }
        TransformerFactory tf = TransformerFactory.newInstance();
        // An identity transformer writes the DOM as it is, signature included, without
        // reformatting.
        Transformer trans = tf.newTransformer();
        try {
            trans.transform(new DOMSource(doc), new StreamResult(os));
        } finally {
            // Closing in finally releases the file even when serialization fails; the success
            // dialog is shown only when no exception occurred.
            os.close();
        }
        JOptionPane.showMessageDialog(null, signedElement + ResourceBundle.getBundle("Sign/Bundle").getString("_SIGNATURE_GENERATED_!"));
    }

/////////////////////////////////////////////
//                                         //
// Verification of user information        //
//                                         //
/////////////////////////////////////////////
    boolean checkAliasPass(String _alias, char[] _kpass, String ksName, char[] keystorePass) {
        KeyStore ks;
        try {
            // A wrong store password or a missing file ends in the IOException branch below, since
            // JKS reports a failed integrity check from load as an IOException.
            ks = KeyStore.getInstance("JKS");
            FileInputStream ksfis = new FileInputStream(ksName);
            BufferedInputStream ksbufin = new BufferedInputStream(ksfis);
            try {
                ks.load(ksbufin, keystorePass);
            } finally {
                ksfis.close();
            }
            // An unknown alias makes getCertificate return null, so the NullPointerException here
            // is caught by the last catch and shown as a keystore error.
            publicKey = ks.getCertificate(_alias).getPublicKey();
            certificate = (X509Certificate) ks.getCertificate(_alias);
            // A wrong key password throws UnrecoverableKeyException. For an alias holding only a
            // certificate, getKey returns null and this method still returns true, so the failure
            // surfaces later at signing.
            privKey = (PrivateKey) ks.getKey(_alias, _kpass);
            return true;

        } catch (IOException ex) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE_INFORMATION"));

        } catch (NoSuchAlgorithmException ex) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE1_INFORMATION2"));
        } catch (KeyStoreException ex) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE2_INFORMATION3"));
            ex.printStackTrace();
            return false;
        } catch (CertificateException ex) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_PASSWORD"));
        } catch (UnrecoverableKeyException ex) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE4_INFORMATION5"));
        } catch (Exception ex) {

            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle("Sign/Bundle").getString("PLEASE_CHECK_YOUR_KEYSTORE5_INFORMATION6"));
        }


        // Every failing branch ends here with false after its dialog, so the constructor skips all
        // signing steps.
        return false;
    }
}
