/*
 * Runs the key-store and signing windows end to end through their private Swing fields, reached by
 * reflection. Buttons are clicked and text is typed on the event thread, and results are read from
 * tables, from the store file on disk or from parsed XML. A daemon watcher thread closes each
 * option pane and file chooser the program opens, and records the pane messages in a shared list
 * that tests query with said. Each test disposes the windows it opened and deletes the working
 * files. IDs are made on the fly with Bouncy Castle.
 */
package Sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import CallaRa.ComboBoxMapXML;
import CallaRa.RohsMapXML;
import View.ScribaView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * The digital-ID jobs as a user runs them from the main window's File menu. The program works in
 * the repository root (.keystore, sign.xml, tmp.xml): whatever was there is moved aside for the
 * class and put back after it. Dialogs are answered by a watcher thread that records their text.
 */
public class SignTest {

    /**
     * These are the working-directory files the program uses. setUpClass moves the existing ones
     * aside, tearDown deletes them after each test, and tearDownClass restores the originals.
     */
    static final String[] STATE = { SignStaticVar.KS_LOCATION, "sign.xml", "tmp.xml" };
    /**
     * The watcher thread writes this list while tests read it, so it is synchronized. Iterating it
     * must still hold its lock.
     */
    static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    /**
     * This is the file the watcher hands to the next file chooser. It is volatile so that the
     * watcher sees a value a test sets just before clicking.
     */
    static volatile File nextFile;
    /**
     * Cleared in tearDownClass to end the watcher's loop.
     */
    static volatile boolean watching;
    static File backup;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Set<Window> before;

    @BeforeClass
    public static void setUpClass() throws Exception {
        backup = Files.createTempDirectory("SignTest").toFile();
        for (String name : STATE) {
            if (new File(name).exists()) {
                // Moving rather than copying empties the working directory of these files, so the
                // first test starts with no key store.
                Files.move(new File(name).toPath(), new File(backup, name).toPath());
            }
        }
        ComboBoxMapXML.createMap();
        RohsMapXML.createMap();
        watching = true;
        // The thread is a daemon so that it cannot keep the JVM alive if its loop has not yet seen
        // watching turn false.
        Thread watcher = new Thread(SignTest::answerDialogs);
        watcher.setDaemon(true);
        watcher.start();
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        // The watcher stops on its next check, within about 50 ms.
        watching = false;
        for (String name : STATE) {
            // Each file is deleted before the original is moved back, because Files.move without
            // REPLACE_EXISTING throws if the target exists.
            Files.deleteIfExists(new File(name).toPath());
            if (new File(backup, name).exists()) {
                Files.move(new File(backup, name).toPath(), new File(name).toPath());
            }
        }
        // File.delete removes only an empty directory; every backup has been moved out of it by
        // this point.
        backup.delete();
    }

    @Before
    public void setUp() throws Exception {
        // Snapshot of the open windows. tearDown disposes only windows missing from this set, so
        // windows from earlier tests or from the runner stay.
        before = new HashSet<Window>(Arrays.asList(Window.getWindows()));
        // Cleared so that said sees only this test's dialogs.
        messages.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Disposal runs on the event thread and finishes before the files are deleted.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).filter(w -> !before.contains(w)).forEach(Window::dispose));
        for (String name : STATE) {
            Files.deleteIfExists(new File(name).toPath());
        }
    }

    /** Create an ID, import a PKCS#12 file, view, export and re-import a certificate, remove entries. */
    @Test
    public void idLifecycle() throws Exception {
        click(newView(), "jMenuItemManageIDs");
        ManageCertificateFrame manage = showing(ManageCertificateFrame.class);
        JTable ids = (JTable) field(manage, "jTableID");
        JTable certs = (JTable) field(manage, "jTableCertificate");

        click(manage, "jButtonAddID");
        AddCertificatesFrame wizard = showing(AddCertificatesFrame.class);
        click(wizard, "jRadioButton3Party");
        click(wizard, "jButtonNext");
        // After Next, the fields sit on the page panel. field reads only the declared fields of
        // the object's own class, so the panel, not the wizard, is searched.
        Object page = wizard.getContentPane();
        type(page, "jTFName", "Alice Example");
        type(page, "jTFAlias", "alice");
        type(page, "jTFPassword", "alicepw");
        type(page, "jTFConfirm", "other");
        click(page, "jButtonNext");
        // A mismatched confirmation must produce a message, keep the wizard open and create no
        // store file.
        assertTrue("mismatched passwords refused", said("do not match") && wizard.isDisplayable() && !new File(".keystore").exists());
        type(page, "jTFConfirm", "alicepw");
        click(page, "jButtonNext");
        assertEquals("the new ID is listed", Arrays.asList("alice"), column0(ids));
        // The key only opens with "alicepw", which shows the wizard stored it under the ID's
        // password.
        assertNotNull("its key opens with the ID's password", keystore().getKey("alice", "alicepw".toCharArray()));

        // Bob's issuer differs from his subject, so the owner and issuer fields in the view can be
        // told apart.
        KeyStore.PrivateKeyEntry bob = id("CN=Bob Example", "CN=Test CA");
        File p12 = store("PKCS12", folder.newFile("bob.p12"), "bobpass", "bob", bob, "bobpass");
        click(manage, "jButtonAddID");
        wizard = showing(AddCertificatesFrame.class);
        click(wizard, "jRadioButtonImport");
        click(wizard, "jButtonNext");
        page = wizard.getContentPane();
        type(page, "jTFFileName", p12.getPath());
        type(page, "jTFPassword", "bobpass");
        click(page, "jButtonNext");
        // The current ID list is put into the failure message.
        assertTrue("the PKCS#12 ID is listed: " + column0(ids), said("Entry added") && column0(ids).containsAll(Arrays.asList("alice", "bob")));

        select(ids, "bob");
        click(manage, "jButton1");
        ViewCertificateFrame view = showing(ViewCertificateFrame.class);
        assertEquals("CN=Bob Example", ((JTextComponent) field(view, "jTFOwner")).getText());
        assertEquals("CN=Test CA", ((JTextComponent) field(view, "jTFIssuer")).getText());
        // These strings depend on the validity dates that id() builds into every certificate.
        assertEquals("01/02/2020", ((JTextComponent) field(view, "jTFValidFrom")).getText());
        assertEquals("03/04/2040", ((JTextComponent) field(view, "jTFExpires")).getText());

        // the store refuses a certificate it already holds, so the round trip removes the ID between
        File pem = new File(folder.getRoot(), "bob.pem");
        // Set before the click so that the watcher gives this file to the export chooser.
        nextFile = pem;
        select(ids, "bob");
        click(manage, "jButtonExport");
        assertTrue("export reported", said("Certificate exported") && pem.exists());
        select(ids, "bob");
        click(manage, "jButtonRemoveID");
        assertEquals("Remove ID deletes the entry", Arrays.asList("alice"), column0(ids));
        // jButtonAddID1 opens the certificate importer, not the ID wizard.
        click(manage, "jButtonAddID1");
        ImportCertificateFrame importer = showing(ImportCertificateFrame.class);
        type(importer, "jTFAlias", "bobcert");
        type(importer, "jTFFileName", pem.getPath());
        click(importer, "jButtonImport");
        assertEquals("the certificate is listed", Arrays.asList("bobcert"), column0(certs));
        KeyStore ks = keystore();
        assertTrue("a trusted entry", ks.isCertificateEntry("bobcert"));
        // Certificate equality compares encoded forms, so this shows the PEM export and import
        // kept the certificate unchanged.
        assertEquals("the same certificate", bob.getCertificate(), ks.getCertificate("bobcert"));

        select(certs, "bobcert");
        click(manage, "jButtonRemoveCertificate");
        // The entry must be gone from both the table and the store on disk.
        assertTrue("Remove certificate deletes the entry", column0(certs).isEmpty()
                && !keystore().containsAlias("bobcert"));
    }

    /** Sign the saved declaration, then check the signature: trusted, tampered, signer unknown to the store. */
    @Test
    public void signAndCheck() throws Exception {
        KeyStore.PrivateKeyEntry bob = id("CN=Bob Example", "CN=Bob Example");
        // The program's own store is written directly with its fixed password and holds Bob's key
        // under "bobpass".
        store("JKS", new File(".keystore"), SignStaticVar.KS_PASSWD, "bob", bob, "bobpass");
        // A null key password makes store() write only Bob's certificate, as a trusted entry.
        File trusted = store("JKS", folder.newFile("trusted.jks"), "trustpw", "bobcert", bob, null);
        // This store trusts an unrelated certificate, for the case where the signer is unknown to
        // the store.
        File other = store("JKS", folder.newFile("other.jks"), "otherpw", "carol", id("CN=Carol", "CN=Carol"), null);

        ScribaView view = newView();
        // The docID is set so that the tamper step below can change this one value.
        view.setdocID_Response_BusinessInfo_MainDeclaration_("DOC-1");
        click(view, "jMenuItemSign");
        SelectCertificateFrame select = showing(SelectCertificateFrame.class);
        select((JTable) field(select, "jTableID"), "bob");
        click(select, "jButtonSign");
        ScribaSignFrame sign = showing(ScribaSignFrame.class);
        File signed = new File(folder.getRoot(), "signed.xml");
        type(sign, "TFOutputFile", signed.getPath());
        type(sign, "PasswordFieldalias", "wrong");
        click(sign, "ButtonSign");
        // A wrong ID password must be reported without closing the window or writing the output.
        assertTrue("a wrong ID password is reported, the window stays", said("Wrong password") && sign.isDisplayable() && !signed.exists());
        type(sign, "PasswordFieldalias", "bobpass");
        click(sign, "ButtonSign");
        assertFalse("the sign window closes", sign.isDisplayable());
        // the program finds signatures by the literal name ds:Signature
        Element signature = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(signed).getElementsByTagName("ds:Signature").item(0);
        assertNotNull("the output holds a ds:Signature", signature);
        assertEquals("MainDeclaration", signature.getParentNode().getNodeName());
        // The signature sits inside MainDeclaration, and its XPath transform selects that element
        // and everything below it.
        assertEquals("ancestor-or-self::default:MainDeclaration", signature.getElementsByTagName("ds:XPath").item(0).getTextContent().trim());

        check(view, signed, trusted, "trustpw");
        assertTrue("passed and trusted: " + messages, said("MainDeclaration passed core validation") && said("is a trusted certificate entry"));
        check(view, signed, other, "otherpw");
        // The signature must still verify even though the store does not know the signer, and no
        // error may be shown.
        assertTrue("signer not in the store: " + messages, said("passed core validation") && said("is not a trusted certificate entry") && !said("Error"));
        File tampered = new File(folder.getRoot(), "tampered.xml");
        String xml = new String(Files.readAllBytes(signed.toPath()), StandardCharsets.UTF_8);
        // Changing one attribute value inside the signed element must make validation fail.
        Files.write(tampered.toPath(), xml.replace("docID=\"DOC-1\"", "docID=\"DOC-9\"").getBytes(StandardCharsets.UTF_8));
        check(view, tampered, trusted, "trustpw");
        assertTrue("one value changed fails: " + messages, said("failed core validation") && !said("passed"));
    }

    /** IDs with an EC key or no CN are listed and sign; a failed write is reported, an output over sign.xml kept. */
    @Test
    public void otherIDs() throws Exception {
        KeyStore.PrivateKeyEntry eve = id("CN=Eve", "CN=Eve", "EC", "SHA256withECDSA");
        // The program's store is built by hand because this test needs several kinds of entry: an
        // EC key, a key whose subject has no CN, and a trusted certificate without a CN.
        KeyStore ks = KeyStore.getInstance("JKS");
        ks.load(null, null);
        ks.setKeyEntry("eve", eve.getPrivateKey(), "evepass".toCharArray(), eve.getCertificateChain());
        ks.setKeyEntry("noname", id("O=No Name", "O=No Name").getPrivateKey(), "x".toCharArray(), id("O=No Name", "O=No Name").getCertificateChain());
        ks.setCertificateEntry("nonamecert", id("O=Cert", "O=Cert").getCertificate());
        try (FileOutputStream out = new FileOutputStream(SignStaticVar.KS_LOCATION)) {
            ks.store(out, SignStaticVar.KS_PASSWD.toCharArray());
        }
        File trusted = store("JKS", folder.newFile("trusted.jks"), "trustpw", "evecert", eve, null);

        ScribaView view = newView();
        click(view, "jMenuItemManageIDs");
        ManageCertificateFrame manage = showing(ManageCertificateFrame.class);
        JTable ids = (JTable) field(manage, "jTableID");
        JTable certs = (JTable) field(manage, "jTableCertificate");
        // Column 2 shows the subject, and without a CN the full name is expected.
        assertEquals("O=No Name", ids.getValueAt(column0(ids).indexOf("noname"), 2));
        assertEquals("O=Cert", certs.getValueAt(column0(certs).indexOf("nonamecert"), 2));
        click(view, "jMenuItemSign");
        SelectCertificateFrame select = showing(SelectCertificateFrame.class);
        ids = (JTable) field(select, "jTableID");
        assertEquals("O=No Name", ids.getValueAt(column0(ids).indexOf("noname"), 2));
        select(ids, "eve");
        click(select, "jButtonSign");
        ScribaSignFrame sign = showing(ScribaSignFrame.class);
        // The output's parent folder does not exist, so writing it must fail.
        type(sign, "TFOutputFile", new File(folder.getRoot(), "missing/signed.xml").getPath());
        type(sign, "PasswordFieldalias", "evepass");
        click(sign, "ButtonSign");
        assertTrue("a failed write is reported, the window stays: " + messages, said("Cannot generate") && sign.isDisplayable());
        // sign.xml is used as the output file; the signed result must still be written there.
        type(sign, "TFOutputFile", new File("sign.xml").getAbsolutePath());
        click(sign, "ButtonSign");
        assertTrue("signed over its input: " + messages, !sign.isDisplayable() && new File("sign.xml").exists());
        check(view, new File("sign.xml"), trusted, "trustpw");
        assertTrue("the EC signature passes: " + messages, said("MainDeclaration passed core validation"));
    }

    /** An ID moved into a store without password; re-signing under a later element of the location name, in place. */
    @Test
    public void moveAndResign() throws Throwable {
        KeyStore.PrivateKeyEntry bob = id("CN=Bob Example", "CN=Bob Example");
        // target has an empty store password.
        File target = store("JKS", folder.newFile("target.jks"), "", "alice", id("CN=Alice", "CN=Alice"), "alicepw");
        // Arguments are the source type, path and password, then the target type, path and
        // password. The empty last password matches target's.
        KeyMove.move("pkcs12", store("PKCS12", folder.newFile("bob.p12"), "bobpass", "bob", bob, "bobpass").getPath(), "bobpass", "jks", target.getPath(), "");
        KeyStore moved = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(target)) {
            // Loading with a null password skips the store's integrity check, so the saved store
            // is read back without needing a password.
            moved.load(in, null);
        }
        assertTrue("the move is saved", moved.containsAlias("alice") && moved.containsAlias("bob"));

        store("JKS", new File(SignStaticVar.KS_LOCATION), SignStaticVar.KS_PASSWD, "bob", bob, "bobpass");
        // The first MainDeclaration is empty and the second already holds a signature. Both
        // element arguments below are MainDeclaration.
        String xml = "<Root xmlns=\"http://webstds.ipc.org/175x/2.0\"><MainDeclaration/><MainDeclaration>"
                + "<ds:Signature xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\"/></MainDeclaration></Root>";
        File doc = folder.newFile("doc.xml");
        File signed = new File(folder.getRoot(), "signed.xml");
        Files.write(doc.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        // The constructor signs at once and writes signed.xml. Exactly one ds:Signature may
        // remain.
        new ScribaSignature(doc.getPath(), "bob", "bobpass".toCharArray(), signed.getPath(), "MainDeclaration", "MainDeclaration");
        assertEquals("the old signature replaced", 1, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(signed).getElementsByTagName("ds:Signature").getLength());
        // The input is written again so that the second signer starts from the same document.
        Files.write(doc.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        // A null output path makes the signer rewrite doc.xml itself. The test then expects no
        // "Signature" text left in it.
        new ScribaSignatureBC(doc.getPath(), "bob", "bobpass".toCharArray(), null, "MainDeclaration", "MainDeclaration");
        assertTrue("rewritten in place, old signature gone", doc.exists() && !new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8).contains("Signature"));
    }

    /** Opens the file (which keeps it as tmp.xml) and runs File > Check signature with the store. */
    static void check(ScribaView view, File file, File keyStore, String password) throws Exception {
        // view.open runs on the event thread before the menu item is clicked.
        SwingUtilities.invokeAndWait(() -> view.open(file));
        click(view, "jMenuItemCheckSignature");
        CheckCertificatesFrame frame = showing(CheckCertificatesFrame.class);
        type(frame, "TFKeyStore", keyStore.getPath());
        type(frame, "PasswordFieldKey", password);
        // Cleared just before the check so that the asserts see only its messages.
        messages.clear();
        click(frame, "ButtonSign");
    }

    /** A key pair and its certificate valid from 2 Jan 2020 to 4 Mar 2040, signed with its own key. */
    static KeyStore.PrivateKeyEntry id(String subject, String issuer) throws Exception {
        return id(subject, issuer, "RSA", "SHA256withRSA");
    }

    static KeyStore.PrivateKeyEntry id(String subject, String issuer, String keyAlgorithm, String signatureAlgorithm) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(keyAlgorithm);
        // EC keys are 256 bits and RSA keys 2048 bits.
        generator.initialize(keyAlgorithm.equals("EC") ? 256 : 2048);
        KeyPair pair = generator.generateKeyPair();
        // nanoTime gives each certificate made in a run its own serial number.
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(issuer), BigInteger.valueOf(System.nanoTime()),
                new Date(1577966400000L), new Date(2214475200000L), new X500Name(subject), pair.getPublic());
        // The certificate is signed with the pair's own private key whatever the issuer name, so
        // each chain holds a single certificate.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder(signatureAlgorithm).build(pair.getPrivate())));
        return new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] { cert });
    }

    /** Writes a store holding the ID as a key entry, or for a null key password its certificate as a trusted entry. */
    static File store(String type, File file, String password, String alias, KeyStore.PrivateKeyEntry id, String keyPassword) throws Exception {
        KeyStore ks = KeyStore.getInstance(type);
        // load(null, null) creates an empty store of the given type.
        ks.load(null, null);
        if (keyPassword == null) {
            ks.setCertificateEntry(alias, id.getCertificate());
        } else {
            ks.setKeyEntry(alias, id.getPrivateKey(), keyPassword.toCharArray(), id.getCertificateChain());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            ks.store(out, password.toCharArray());
        }
        return file;
    }

    /** The program's own store as it is on disk. */
    static KeyStore keystore() throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(SignStaticVar.KS_LOCATION)) {
            ks.load(in, SignStaticVar.KS_PASSWD.toCharArray());
        }
        return ks;
    }

    static ScribaView newView() throws Exception {
        ScribaView[] view = new ScribaView[1];
        // The window is built on the event thread; the one-element array carries it out of the
        // lambda.
        SwingUtilities.invokeAndWait(() -> view[0] = new ScribaView());
        return view[0];
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only in the object's own class, not in its superclasses.
        // setAccessible allows private fields to be read.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void click(Object o, String button) throws Exception {
        AbstractButton b = (AbstractButton) field(o, button);
        // doClick runs the listeners on the event thread and invokeAndWait returns once they
        // finish. A modal dialog they open keeps this call blocked until the watcher answers it.
        SwingUtilities.invokeAndWait(() -> b.doClick());
    }

    static void type(Object o, String name, String value) throws Exception {
        JTextComponent t = (JTextComponent) field(o, name);
        SwingUtilities.invokeAndWait(() -> t.setText(value));
    }

    static List<String> column0(JTable t) {
        // Column 0 holds the alias. A cell that is not a String makes the cast throw.
        return IntStream.range(0, t.getRowCount()).mapToObj(i -> (String) t.getValueAt(i, 0)).collect(Collectors.toList());
    }

    static void select(JTable t, String alias) throws Exception {
        int row = column0(t).indexOf(alias);
        // A missing alias fails the test here, with the column's contents shown.
        assertTrue(alias + " in " + column0(t), row >= 0);
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(row, row));
    }

    /** The newest showing window of the type. */
    static <T extends Window> T showing(Class<T> type) {
        T found = null;
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                // The last match in Window.getWindows is kept.
                found = type.cast(w);
            }
        }
        assertNotNull(type.getSimpleName() + " open", found);
        return found;
    }

    static boolean said(String part) {
        // Iterating a synchronizedList requires holding its lock, or a concurrent add from the
        // watcher can throw ConcurrentModificationException.
        synchronized (messages) {
            return messages.stream().anyMatch(m -> m.contains(part));
        }
    }

    /**
     * Records and accepts every message, confirm and file dialog: Yes/OK, or nextFile. A message
     * is answered on the scan after the one that first sees it, since an option pane resets its
     * value once its dialog's shown event runs.
     */
    static void answerDialogs() {
        // Weak sets let disposed dialogs be garbage-collected. seen marks the first sighting and
        // answered makes sure each pane or chooser is handled once.
        Set<Object> seen = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
        Set<Object> answered = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
        while (watching) {
            try {
                Thread.sleep(50);
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        JOptionPane pane = find(w, JOptionPane.class);
                        JFileChooser chooser = find(w, JFileChooser.class);
                        // seen.add returns false only on the second scan that finds the pane, so
                        // an answer comes about 50 ms after it first shows.
                        if (pane != null && !seen.add(pane) && answered.add(pane)) {
                            messages.add(String.valueOf(pane.getMessage()));
                            // The value is set on the event thread. YES_OPTION equals OK_OPTION,
                            // so the same value accepts yes/no and OK dialogs.
                            SwingUtilities.invokeLater(() -> pane.setValue(Integer.valueOf(JOptionPane.YES_OPTION)));
                        } else if (chooser != null && answered.add(chooser)) {
                            // nextFile is read once, so the chooser gets the value current at this
                            // scan.
                            File file = nextFile;
                            SwingUtilities.invokeLater(() -> {
                                chooser.setSelectedFile(file);
                                chooser.approveSelection();
                            });
                        }
                    }
                }
            } catch (Exception e) {
                // An error is printed and the loop goes on, so one failure does not stop the
                // watcher from answering later dialogs.
                e.printStackTrace();
            }
        }
    }

    /**
     * Depth-first search that returns the container itself if it matches, otherwise the first
     * match found among its descendants, or null.
     */
    static <T> T find(Container c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        for (Component k : c.getComponents()) {
            T t = k instanceof Container ? find((Container) k, type) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
