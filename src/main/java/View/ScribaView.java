/*
 * Builds the main declaration editor: a header with the version and form type, a left pane with
 * the sectional and module lists above the product tree, four tabs of form panels and the File and
 * look-and-feel menus. Values travel between this window and documents through public "get"/"set"
 * methods named after each field: open first clears the trees and tables and calls every setter
 * ending in "_MainDeclaration_" with an empty string, then lets ParseOpenXML fill them, while
 * save, exportPdf and Sign first call updateModel to commit cell edits and open product windows
 * before ParseSaveXML or CreatePdf read the window. The repeat array, otherMaterial and the static
 * fieldLock flag are shared with the product tree and the parsers, and SubProduct holds
 * otherMaterial and repeat[5] as static references. The request contact's address, email type and
 * comment live in a RequestDetail window reached through delegating accessors.
 */
package View;

import CallaRa.AttachementTable;
import CallaRa.MaterialTable;
import CallaRa.OtherMaterialTable;
import CallaRa.PhoneTable;
import CallaRa.RepeatTable;
import CallaRa.RequestMaterialTable;

import Parse.ParseOpenXML;
import Parse.ParseSaveXML;

import Pdf.CreatePdf;

import ReadConf.SubProduct;

import Sign.CheckCertificatesFrame;
import Sign.ManageCertificateFrame;
import Sign.SelectCertificateFrame;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The main window: the main declaration (request, supplier, authorizer, legal declaration), the
 * sectionals and modules lists, the product tree and the File menu. Each field is named after the
 * path of its attribute in the saved document (attribute, then the enclosing elements innermost
 * first), and getValueView reads it through its getter under that name.
 */
public class ScribaView extends javax.swing.JFrame {

    /**
     * Loaded once when the class is initialised; every key used in initComponents must exist, or
     * getString throws MissingResourceException and the window is never built.
     */
    public static ResourceBundle bundle = ResourceBundle.getBundle("View/Bundle");
    /** Set by a request whose product IDs the supplier may not change. */
    public static boolean fieldLock_Request_BusinessInfo_MainDeclaration_ = false;
    /**
     * Static and assigned in initComponents, so it is null until the first ScribaView is built and
     * is replaced when another one is.
     */
    public static javax.swing.JButton jButtonRequestDetails;
    /** The main window's tables, indexed as the nodes of tablesave.xml. */
    public RepeatTable[] repeat = new RepeatTable[6];
    /**
     * Built after initComponents, so the accessors that delegate to it cannot be used while the
     * form is being laid out.
     */
    private RequestDetail requestDetail;
    /**
     * Shown after open when the parsers left warnings in FileWarning.log.
     */
    private FileWarning fileWarning;
    /**
     * The request's other materials; SubProduct receives the same table through setOther, so
     * products read it directly.
     */
    private OtherMaterialTable otherMaterial;
    private SubProductTree subProductTree;
    private IncludeTree includeTree;
    /** Set while Open refills the other materials from the products. */
    private boolean opening;

    /** Creates new form ScribaView */
    public ScribaView() {
        // Slots 1 to 5 are filled here and slot 0 is never set; every loop over repeat in this
        // class starts at 1. Each phone table gets this window and the field name of the number it
        // belongs to.
        repeat[1] = new PhoneTable(this, "number_Phone_Authorizer_Response_BusinessInfo_MainDeclaration_");
        repeat[2] = new PhoneTable(this, "number_Phone_Contact_Request_BusinessInfo_MainDeclaration_");
        repeat[3] = new PhoneTable(this, "number_Phone_Contact_Response_BusinessInfo_MainDeclaration_");
        repeat[4] = new AttachementTable(this, "Attachment_MainDeclaration_");
        repeat[5] = new RequestMaterialTable();
        otherMaterial = new OtherMaterialTable();
        // Registered statically, so every SubProduct shares these two tables; a second ScribaView
        // would replace them.
        SubProduct.setOther(otherMaterial);
        SubProduct.setRequestMaterial(repeat[5]);
        // The tree must exist before initComponents: selecting "Request/Reply" there fires
        // modeActionPerformed, which calls the tree, and the layout adds the tree to the left
        // pane.
        subProductTree = new SubProductTree(new DefaultMutableTreeNode(bundle.getString("PRODUCT")), this);
        includeTree = new IncludeTree(this);
        // Runs after the tables and trees it lays out and before requestDetail, which takes this
        // window once its fields exist.
        initComponents();
        requestDetail = new RequestDetail(this);
        fileWarning = new FileWarning();
    }

    /** Adds a label and its field as the next row of a form panel. */
    private void addField(JPanel panel, String key, JComponent field) {
        // No gridy is set, so it stays RELATIVE: GridBagLayout puts each label below the last
        // component of column 0 and its field below the last of column 1, which keeps them on one
        // row as long as each row has both.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 8, 3, 8);
        panel.add(new JLabel(bundle.getString(key)), gridBagConstraints);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Reusing the same constraints object is harmless because GridBagLayout copies them at
        // each add; text areas go inside a scroll pane so long text scrolls instead of growing the
        // row, other components are added as they are.
        panel.add(field instanceof javax.swing.JTextArea ? new JScrollPane(field) : field, gridBagConstraints);
    }

    /** Adds a table below the fields of a form panel. */
    private void addTable(JPanel panel, RepeatTable table) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // A table spans both columns and stretches with the panel, so it sits under all the label
        // and field rows added before it.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 8, 3, 8);
        // The scroll pane shows the table's column header; the 500 by 90 preferred size keeps a
        // few rows visible whatever the row count.
        JScrollPane scrollPane = new JScrollPane(table.table);
        scrollPane.setPreferredSize(new java.awt.Dimension(500, 90));
        panel.add(scrollPane, gridBagConstraints);
    }

    private JPanel formPanel(String key) {
        JPanel panel = new JPanel(new GridBagLayout());
        // A titled border whose title text comes from the bundle and is drawn in the RGB colour
        // (0, 70, 213); the other arguments keep the default position and font.
        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, bundle.getString(key), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new Color(0, 70, 213)));
        return panel;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        version_MainDeclaration_ = new javax.swing.JTextField();
        name_RequestCompany_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        identity_CompanyID_RequestCompany_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        docID_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        date_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        respondByDate_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        internalSupplierID_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        supplierCheckbox_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JCheckBox();
        comment_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextArea(2, 20);
        name_Contact_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        title_Contact_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        address_Email_Contact_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        name_SupplyCompany_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        identity_CompanyID_SupplyCompany_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        docID_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        date_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        comment_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextArea(2, 20);
        name_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        title_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        address_Email_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        type_Email_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        internal_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        street_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        city_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        stateProvince_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        country_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        postalCode_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        type_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        comment_Contact_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextArea(2, 20);
        name_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        title_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        address_Email_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        type_Email_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        internal_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        street_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        city_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        stateProvince_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        country_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        postalCode_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        type_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        comment_Authorizer_Response_BusinessInfo_MainDeclaration_ = new javax.swing.JTextArea(2, 20);
        uncertaintyStatement_Declaration_BusinessInfo_MainDeclaration_ = new javax.swing.JTextArea(2, 20);
        supplierAcceptance_Declaration_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        legalType_Declaration_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        legalDef_Declaration_BusinessInfo_MainDeclaration_ = new javax.swing.JTextArea(2, 20);
        // The two item strings are compared literally in save and modeActionPerformed, so changing
        // their text changes which branch those methods take.
        mode_BusinessInfo_MainDeclaration_ = new javax.swing.JComboBox(new String[] { "Distribute", "Request/Reply" });
        number_Phone_Contact_Request_BusinessInfo_MainDeclaration_ = new javax.swing.JTextField();
        jButtonRequestDetails = new javax.swing.JButton();
        // Item order matters: jListValueChanged tests module index 3, the "D - Homogeneous
        // Material" entry.
        jListSectionals = new javax.swing.JList(new String[] { "MaterialInfo", "ManufacturingInfo" });
        jListModules = new javax.swing.JList(new String[] { "A - Query/Reply", "B - Material Group", "C - Material Summary", "D - Homogeneous Material" });
        jPanelHeader = new JPanel(new GridBagLayout());
        jPanelRequest = formPanel("REQUESTER_INFORMATION");
        jPanelRequestContact = formPanel("CONTACT");
        jPanelRequestMaterial = formPanel("REQUESTED_MATERIALS");
        jPanelSupplier = formPanel("SUPPLIER_INFORMATION");
        jPanelSupplierContact = formPanel("CONTACT");
        jPanelAuthorizer = formPanel("AUTHORIZED_REPRESENTATIVE");
        jPanelDeclaration = formPanel("LEGAL_STATEMENT");
        jPanelAttachment = formPanel("ATTACHEMENT");
        jTabbedPane = new javax.swing.JTabbedPane();
        jMenuBar = new javax.swing.JMenuBar();
        jMenuFile = new javax.swing.JMenu();
        jMenuItemOpen = new javax.swing.JMenuItem();
        jMenuItemSave = new javax.swing.JMenuItem();
        jMenuItemExportPdf = new javax.swing.JMenuItem();
        jMenuItemSign = new javax.swing.JMenuItem();
        jMenuItemCheckSignature = new javax.swing.JMenuItem();
        jMenuItemManageIDs = new javax.swing.JMenuItem();
        jMenuItemExit = new javax.swing.JMenuItem();
        jMenuLookAndFeel = new javax.swing.JMenu();

        // Closing the main window ends the program, unlike the child frames, which only dispose
        // themselves.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle(bundle.getString("ScribaView.title")); // NOI18N

        // The listener is attached before the selection below, so selecting "Request/Reply"
        // already calls subProductTree.addRequest while the form is being built.
        mode_BusinessInfo_MainDeclaration_.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                modeActionPerformed(evt);
            }
        });
        // The form starts in request mode, which puts the product tables in it too.
        mode_BusinessInfo_MainDeclaration_.setSelectedItem("Request/Reply");
        addField(jPanelHeader, "VERSION", version_MainDeclaration_);
        addField(jPanelHeader, "FORM_TYPE_*", mode_BusinessInfo_MainDeclaration_);
        jListSectionals.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("SECTIONNALS")));
        jListModules.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("CLASSES")));
        // One listener serves both lists, so a change in either list reruns the module D check and
        // UpdateProducts.
        javax.swing.event.ListSelectionListener listListener = new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jListValueChanged(evt);
            }
        };
        jListSectionals.addListSelectionListener(listListener);
        jListModules.addListSelectionListener(listListener);
        // The two lists sit side by side at the top of the left pane, with the tree under them
        // taking the remaining height.
        JPanel jPanelLists = new JPanel(new java.awt.GridLayout(1, 2));
        jPanelLists.add(jListSectionals);
        jPanelLists.add(jListModules);
        JPanel jPanelTree = new JPanel(new java.awt.BorderLayout());
        jPanelTree.add(jPanelLists, java.awt.BorderLayout.NORTH);
        jPanelTree.add(new JScrollPane(subProductTree), java.awt.BorderLayout.CENTER);

        addField(jPanelRequest, "COMPANY_NAME", name_RequestCompany_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequest, "COMPANY_UNIQUE_ID", identity_CompanyID_RequestCompany_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequest, "REQUEST_DOCUMENT_ID", docID_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequest, "REQUEST_DATE", date_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequest, "RESPONSE_BY_DATE", respondByDate_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequest, "MY_SUUPLIER_ID", internalSupplierID_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequest, "SUPPLIER_CHOICE", supplierCheckbox_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequest, "REQUESTER_COMMENT", comment_Request_BusinessInfo_MainDeclaration_);
        // The checkbox reacts at once, locking or freeing product fields in the tree, not only
        // when the document is saved.
        supplierCheckbox_Request_BusinessInfo_MainDeclaration_.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                supplierCheckboxActionPerformed(evt);
            }
        });
        addField(jPanelRequestContact, "CONTACT_NAME", name_Contact_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequestContact, "CONTACT_TITLE", title_Contact_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequestContact, "CONTACT_EMAIL", address_Email_Contact_Request_BusinessInfo_MainDeclaration_);
        addField(jPanelRequestContact, "CONTACT_PHONE", number_Phone_Contact_Request_BusinessInfo_MainDeclaration_);
        // The button opens the details window holding the request contact's fields that are not on
        // this panel; its label is drawn in gray.
        jButtonRequestDetails.setText(bundle.getString("ScribaView.jButtonRequestDetails.text")); // NOI18N
        jButtonRequestDetails.setForeground(Color.gray);
        jButtonRequestDetails.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRequestDetailsActionPerformed(evt);
            }
        });
        // The button takes the place of a field in the last row of the contact panel.
        addField(jPanelRequestContact, "ScribaView.jLabelRequestDetails.text", jButtonRequestDetails);
        // The other materials table is placed above the requested materials table in the same
        // panel.
        addTable(jPanelRequestMaterial, otherMaterial);
        addTable(jPanelRequestMaterial, repeat[5]);
        // Every change to the other materials rebuilds the products' material summaries, except
        // while open is refilling the table.
        otherMaterial.model.addTableModelListener(new javax.swing.event.TableModelListener() {
            public void tableChanged(javax.swing.event.TableModelEvent evt) {
                otherMaterialTableChanged(evt);
            }
        });
        // Each tab is a scroll pane around its panels stacked vertically, so tall forms scroll
        // instead of being cut off.
        jTabbedPane.addTab(bundle.getString("ScribaView.jPanelRequestTab.TabConstraints.tabTitle"), tab(jPanelRequest, jPanelRequestContact, jPanelRequestMaterial)); // NOI18N

        addField(jPanelSupplier, "COMPANY_NAME", name_SupplyCompany_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplier, "COMPANY_UNIQUE_ID", identity_CompanyID_SupplyCompany_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplier, "RESPONSE_DOCUMENT_ID", docID_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplier, "RESPONSE_DATE", date_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplier, "SUPPLIER_COMMENT", comment_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "CONTACT_NAME", name_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "CONTACT_TITLE", title_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "CONTACT_EMAIL", address_Email_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "EMAIL_TYPE", type_Email_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "ADDRESS_INTERNAL", internal_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "ADDRESS_STREET", street_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "ADDRESS_CITY", city_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "ADDRESS_STATE", stateProvince_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "ADDRESS_CONTRY", country_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "ADDRESS_ZIP_CODE", postalCode_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "ADRESS_TYPE", type_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelSupplierContact, "CONTACT_COMMENT", comment_Contact_Response_BusinessInfo_MainDeclaration_);
        // repeat[3] holds the supplier contact's phone numbers; the form has no single phone field
        // for it.
        addTable(jPanelSupplierContact, repeat[3]);
        jTabbedPane.addTab(bundle.getString("ScribaView.jPanelSupplierTab.TabConstraints.tabTitle"), tab(jPanelSupplier, jPanelSupplierContact)); // NOI18N

        addField(jPanelAuthorizer, "CONTACT_NAME", name_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "CONTACT_TITLE", title_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "CONTACT_EMAIL", address_Email_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "EMAIL_TYPE", type_Email_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "ADDRESS_INTERNAL", internal_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "ADDRESS_STREET", street_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "ADDRESS_CITY", city_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "ADDRESS_STATE", stateProvince_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "ADDRESS_CONTRY", country_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "ADDRESS_ZIP_CODE", postalCode_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "ADRESS_TYPE", type_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_);
        addField(jPanelAuthorizer, "CONTACT_COMMENT", comment_Authorizer_Response_BusinessInfo_MainDeclaration_);
        // repeat[1] holds the authorizer's phone numbers in the same way.
        addTable(jPanelAuthorizer, repeat[1]);
        jTabbedPane.addTab(bundle.getString("AUTHORIZED_REPRESENTATIVE"), tab(jPanelAuthorizer));

        addField(jPanelDeclaration, "UNCERTAINTY", uncertaintyStatement_Declaration_BusinessInfo_MainDeclaration_);
        addField(jPanelDeclaration, "SUPPLIER_ACCEPTANCE", supplierAcceptance_Declaration_BusinessInfo_MainDeclaration_);
        addField(jPanelDeclaration, "LEGAL_DECLARATION", legalType_Declaration_BusinessInfo_MainDeclaration_);
        addField(jPanelDeclaration, "LEGAL_STATEMENT", legalDef_Declaration_BusinessInfo_MainDeclaration_);
        // repeat[4] lists the attachments; open clears it both through removeAll and through its
        // own clear.
        addTable(jPanelAttachment, repeat[4]);
        jTabbedPane.addTab(bundle.getString("ScribaView.jPanelDeclarationTab.TabConstraints.tabTitle"), tab(jPanelDeclaration, jPanelAttachment)); // NOI18N

        getContentPane().add(jPanelHeader, java.awt.BorderLayout.NORTH);
        javax.swing.JSplitPane jSplitPane = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT, jPanelTree, jTabbedPane);
        // The tree pane starts 330 pixels wide; the user can move the divider.
        jSplitPane.setDividerLocation(330);
        getContentPane().add(jSplitPane, java.awt.BorderLayout.CENTER);

        jMenuFile.setText(bundle.getString("ScribaView.jMenuFile.text")); // NOI18N
        menuItem(jMenuFile, jMenuItemOpen, "ScribaView.jMenuItemOpen.text");
        menuItem(jMenuFile, jMenuItemSave, "ScribaView.jMenuItemSave.text");
        menuItem(jMenuFile, jMenuItemExportPdf, "ScribaView.jMenuItemExportPdf.text");
        jMenuFile.addSeparator();
        menuItem(jMenuFile, jMenuItemSign, "ScribaView.jMenuItemSign.text");
        menuItem(jMenuFile, jMenuItemCheckSignature, "ScribaView.jMenuItemCheckSignature.text");
        menuItem(jMenuFile, jMenuItemManageIDs, "ScribaView.jMenuItemManageIDs.text");
        jMenuFile.addSeparator();
        menuItem(jMenuFile, jMenuItemExit, "ScribaView.jMenuItemExit.text");
        jMenuBar.add(jMenuFile);
        jMenuLookAndFeel.setText(bundle.getString("ScribaView.jMenuLookAndFeel.text")); // NOI18N
        // One item per installed look and feel, with the class name as its action command;
        // jMenuItemActionPerformed treats any source that is not a File item as one of these.
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            javax.swing.JMenuItem item = new javax.swing.JMenuItem(info.getName());
            item.setActionCommand(info.getClassName());
            item.addActionListener(menuListener);
            jMenuLookAndFeel.add(item);
        }
        jMenuBar.add(jMenuLookAndFeel);
        setJMenuBar(jMenuBar);

        // Sizes the frame from the preferred sizes of all panels, including the 500 by 90 table
        // panes.
        pack();
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when initComponents attaches it, even though it is declared below that method.
     */
    private final java.awt.event.ActionListener menuListener = new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jMenuItemActionPerformed(evt);
        }
    };

    /**
     * Sets the localized text, attaches the shared listener and appends the item, so the order of
     * calls sets the order of the menu.
     */
    private void menuItem(javax.swing.JMenu menu, javax.swing.JMenuItem item, String key) {
        item.setText(bundle.getString(key));
        item.addActionListener(menuListener);
        menu.add(item);
    }

    /** A tab holding the given form panels one under the other. */
    private JScrollPane tab(JPanel... panels) {
        // BoxLayout on the Y axis stacks the panels in the order given, each at its preferred
        // height.
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new javax.swing.BoxLayout(jPanel, javax.swing.BoxLayout.Y_AXIS));
        for (JPanel panel : panels) {
            jPanel.add(panel);
        }
        return new JScrollPane(jPanel);
    }

    /**
     * The source is compared by identity with each File item; anything else is taken as a
     * look-and-feel item.
     */
    private void jMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        Object source = evt.getSource();
        if (source == jMenuItemExit) {
            // Ends the program at once, without saving or asking.
            System.exit(0);
        } else if (source == jMenuItemCheckSignature) {
            new CheckCertificatesFrame(this).setVisible(true);
        } else if (source == jMenuItemManageIDs) {
            new ManageCertificateFrame().setVisible(true);
        } else if (source == jMenuItemSign) {
            // Signing works on sign.xml in the working directory; the certificate choice opens
            // only when save returns true, that is when the version check did not refuse the
            // document.
            if (save(new File("sign.xml"))) {
                new SelectCertificateFrame().setVisible(true);
            }
        } else if (source == jMenuItemOpen || source == jMenuItemSave || source == jMenuItemExportPdf) {
            // The chooser starts in the working directory.
            JFileChooser fileDlg = new JFileChooser(new File(".").getAbsolutePath());
            // Open shows an open dialog, Save and Export PDF a save dialog; cancel or an error
            // return without touching the current document.
            if ((source == jMenuItemOpen ? fileDlg.showOpenDialog(this) : fileDlg.showSaveDialog(this)) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            if (source == jMenuItemOpen) {
                open(fileDlg.getSelectedFile());
            } else if (source == jMenuItemSave) {
                save(fileDlg.getSelectedFile());
            } else {
                exportPdf(fileDlg.getSelectedFile());
            }
        } else {
            try {
                // The action command is the look-and-feel class name; an unknown or unsupported
                // class throws and is reported below without changing the look.
                UIManager.setLookAndFeel(evt.getActionCommand());
                SwingUtilities.updateComponentTreeUI(this);
                // The product tree gets the same class name, since updateComponentTreeUI covers
                // only this frame's components.
                subProductTree.updateLookAndFeel(evt.getActionCommand());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /** Ends open cell edits and pushes open product windows into their products. */
    private void updateModel() {
        // Stops any cell edit in progress in the five tables so the typed text reaches their
        // models; without it the value of a cell still being edited would be lost at save or
        // export.
        for (int i = 1; i < repeat.length; i++) {
            if (repeat[i].table.getCellEditor() != null) {
                repeat[i].table.getCellEditor().stopCellEditing();
            }
        }
        // The phone field and the first row of the request contact's phones show one number: an
        // open details window holds the latest edit, otherwise the field does.
        if (requestDetail.isShowing()) {
            requestDetail.UpdateMain();
        } else {
            requestDetail.UpdateDetail();
        }
        // Pushes open product windows into their products, so the writers below read the latest
        // values.
        subProductTree.UpdateProductsModel();
    }

    /**
     * Writes the declaration to the file; refused while a product has no version or site, unless
     * the request leaves them to the supplier.
     * @return true when the file was written
     */
    public boolean save(File file) {
        // updateModel must run first, or the check and the writer would see stale table and
        // product values.
        updateModel();
        // A request may leave the version and the site to the supplier, who fills them in.
        boolean supplierFills = "Request/Reply".equals(getmode_BusinessInfo_MainDeclaration_())
                && supplierCheckbox_Request_BusinessInfo_MainDeclaration_.isSelected() && !fieldLock_Request_BusinessInfo_MainDeclaration_;
        // The save is refused when isProductIDVersionEmpty returns false; nothing is written and
        // the caller gets false.
        if (!supplierFills && !subProductTree.isProductIDVersionEmpty()) {
            JOptionPane.showMessageDialog(this, bundle.getString("PLEASE_PROVIDE_THE_VERSION_AND_THE_MFR_SITE_OF_EVERY_PRODUCT"), bundle.getString("WARNING"), JOptionPane.WARNING_MESSAGE);
            return false;
        }
        // The file is written by ParseSaveXML, which reads this window through its getters and
        // getValueView.
        new ParseSaveXML(this, file).Start();
        return true;
    }

    /** Writes the declaration as a PDF file, which then opens in the viewer. */
    public void exportPdf(File file) {
        // Commits pending edits, as save does, but without the version check, so a PDF can be made
        // from an incomplete declaration.
        updateModel();
        try {
            // Any exception while generating is shown in an error dialog; the current document is
            // left as it was.
            new CreatePdf(this).generate(file);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Replaces the current declaration by the one in the file. A byte copy is kept as tmp.xml,
     * whose signature Check signature validates.
     */
    public void open(File file) {
        // Product windows are closed before their nodes are removed, so none is left editing a
        // product that no longer exists.
        subProductTree.closeViews();
        // Empties the tree and its node-to-product map, then tells the model so the view redraws
        // the bare root.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) subProductTree.getModel().getRoot();
        root.removeAllChildren();
        subProductTree.getLink().clear();
        ((javax.swing.tree.DefaultTreeModel) subProductTree.getModel()).nodeStructureChanged(root);
        for (int i = 1; i < repeat.length; i++) {
            repeat[i].removeAll();
        }
        ((AttachementTable) repeat[4]).clear();
        otherMaterial.removeAll();
        // Cleared after the tree is emptied: the selection events this fires reach
        // jListValueChanged, whose module D prompt cannot appear while the root has no children.
        jListSectionals.clearSelection();
        jListModules.clearSelection();
        // The file sets only the fields it holds: every other one starts empty.
        for (Method meth : getClass().getMethods()) {
            if (meth.getName().startsWith("set") && meth.getName().endsWith("_MainDeclaration_")) {
                try {
                    meth.invoke(this, "");
                } catch (Exception e) {
                }
            }
        }
        // The parsers append their warnings to this static log; an empty log after parsing means
        // nothing to report.
        FileWarning.log.setText("");
        try {
            // tmp.xml in the working directory is overwritten on each open; if the copy fails,
            // open stops here and the window stays emptied.
            Files.copy(file.toPath(), new File("tmp.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The parser fills the fields through the setters and the tables and tree through their
        // own methods.
        new ParseOpenXML(this, file).Start();
        // The request's other materials are saved only as the "Other" list of the products'
        // material summaries; the first product that has one gives them back, and the products
        // keep the rows read from the file.
        opening = true;
        for (int i = 0; i < root.getChildCount(); i++) {
            // getLink maps each top-level node to its SubProduct; a product without a material
            // summary gives null and is skipped.
            MaterialTable material = (MaterialTable) ((SubProduct) subProductTree.getLink().get(root.getChildAt(i))).getMaterial();
            if (material != null && openOtherMaterial(material)) {
                break;
            }
        }
        // Cleared before the lock handling below, so later edits rebuild the summaries again.
        opening = false;
        // Brings the main phone field in line with the details window after parsing, as
        // updateModel does when the details window is open.
        requestDetail.UpdateMain();
        // Only a locked request applies its locks: the product IDs follow the supplier-choice box
        // and the products are locked for queries.
        if (fieldLock_Request_BusinessInfo_MainDeclaration_) {
            subProductTree.ProductIDLock(getsupplierCheckbox_Request_BusinessInfo_MainDeclaration_().equals("true"));
            subProductTree.ProductLockQuery();
        }
        // Warnings are shown with the file they came from; a clean file opens without the warning
        // window.
        if (!FileWarning.log.getText().equals("")) {
            fileWarning.setFile(file);
            fileWarning.setVisible(true);
        }
    }

    /** Copies the "Other" rows of a material summary into the request's other materials. */
    private boolean openOtherMaterial(MaterialTable material) {
        // Rows before the sum of material.count are skipped; example: count {3, 2} starts the scan
        // at row 5, so only the rows after those groups are read as "Other".
        int row = 0;
        for (int count : material.count) {
            row += count;
        }
        boolean found = false;
        for (; row < material.model.getRowCount(); row++) {
            // a row without level holds one more concentration of the category above
            if (material.model.getValueAt(row, 0) != null) {
                if (found) {
                    // The first found row does not call addRow, each later one calls addRow(0)
                    // before its values are set.
                    otherMaterial.addRow(0);
                }
                found = true;
                // Material columns 1 and 2 go to columns 2 and 3 of the other materials. Example:
                // rows 5 and 7 with a level and row 6 without give two other materials, from rows
                // 5 and 7.
                otherMaterial.setCellValue(2, (String) material.model.getValueAt(row, 1));
                otherMaterial.setCellValue(3, (String) material.model.getValueAt(row, 2));
            }
        }
        // false when no row after the counted groups has a level, so open tries the next product.
        return found;
    }

    private void modeActionPerformed(java.awt.event.ActionEvent evt) {
        // Also runs when setmode changes the selection during open and once while initComponents
        // selects "Request/Reply"; any item other than "Request/Reply" removes the request part
        // from the tree.
        if ("Request/Reply".equals(mode_BusinessInfo_MainDeclaration_.getSelectedItem())) {
            subProductTree.addRequest();
        } else {
            subProductTree.removeRequest();
        }
    }

    /** A supplier's choice locks or frees the product IDs and the version, as SubProductView.initRequest does. */
    private void supplierCheckboxActionPerformed(java.awt.event.ActionEvent evt) {
        // Example: without a lock, ticking the box disables the product versions for the supplier
        // to fill; with a lock, the tick is passed to ProductIDLock instead and enableVersion is
        // not called.
        boolean supplierChoice = supplierCheckbox_Request_BusinessInfo_MainDeclaration_.isSelected();
        if (fieldLock_Request_BusinessInfo_MainDeclaration_) {
            subProductTree.ProductIDLock(supplierChoice);
        } else {
            subProductTree.enableVersion(!supplierChoice);
        }
    }

    private void jListValueChanged(javax.swing.event.ListSelectionEvent evt) {
        // Only the final selection is handled, not each intermediate step of a mouse drag.
        if (evt.getValueIsAdjusting()) {
            return;
        }
        // Without module D a product holds no sub-products.
        if (!jListModules.isSelectedIndex(3) && ((DefaultMutableTreeNode) subProductTree.getModel().getRoot()).getDepth() > 1) {
            // Any answer but Yes, including No, Cancel or closing the dialog, reselects module D
            // and returns; the reselection fires this method again, and with D selected it goes
            // straight to UpdateProducts.
            if (JOptionPane.showConfirmDialog(this, bundle.getString("DO_YOU_REALY_WANT_TO_REMOVE_CHILDRENS_NODE")) != JOptionPane.YES_OPTION) {
                jListModules.addSelectionInterval(3, 3);
                return;
            }
            // Removes the sub-products only after a Yes, then the products are updated for the new
            // selection.
            subProductTree.removeSubProducts();
        }
        subProductTree.UpdateProducts();
    }

    /** The products' material summaries list the request's other materials again. */
    private void otherMaterialTableChanged(javax.swing.event.TableModelEvent evt) {
        // Skips the rebuild while open is filling the table; open fills the products' summaries
        // from the file instead.
        if (opening) {
            return;
        }
        // The summaries are cleared before they are rebuilt, so removed other materials do not
        // remain in them.
        subProductTree.ClearMaterialProducts();
        subProductTree.UpdateMaterialProducts();
    }

    private void jButtonRequestDetailsActionPerformed(java.awt.event.ActionEvent evt) {
        // The details window is refreshed from the main phone field before it opens, so it shows
        // the latest number.
        requestDetail.UpdateDetail();
        requestDetail.setVisible(true);
    }

    /**
     * The value of a field named attribute + "_" + path, through its getter; null when there is
     * none.
     */
    public String getValueView(String field) {
        // Builds the getter name by prefixing "get": field "version_MainDeclaration_" calls
        // getversion_MainDeclaration_. A missing getter, or one returning a JList such as
        // getRequest_BusinessInfo_MainDeclaration_, throws (NoSuchMethodException or
        // ClassCastException) and gives null.
        try {
            Method meth = getClass().getMethod("get" + field);
            return (String) meth.invoke(this);
        } catch (Throwable e) {
            return null;
        }
    }

    public SubProductTree getSubProductTree() {
        return subProductTree;
    }

    public IncludeTree getIncludeTree() {
        return includeTree;
    }

    /**
     * The sectionals list, exposed under its path name; since it returns a JList, getValueView
     * gives null for this name and readers use this getter directly.
     */
    public javax.swing.JList getRequest_BusinessInfo_MainDeclaration_() {
        return jListSectionals;
    }

    /**
     * The modules list, under the same path with a trailing "1" so that the two getters have
     * different names.
     */
    public javax.swing.JList getRequest_BusinessInfo_MainDeclaration_1() {
        return jListModules;
    }

    public String getfieldLock_Request_BusinessInfo_MainDeclaration_() {
        // Gives null rather than "false" when the request is not locked, so getValueView reports
        // no value then.
        return fieldLock_Request_BusinessInfo_MainDeclaration_ ? "true" : null;
    }

    public void setfieldLock_Request_BusinessInfo_MainDeclaration_(String value) {
        // Only the exact text "true" locks; the empty string that open passes first, or any other
        // text, unlocks. The flag is static, so it affects every ScribaView.
        fieldLock_Request_BusinessInfo_MainDeclaration_ = "true".equals(value);
    }

    /**
     * The request contact's phone field; requestDetail keeps it in line with the first row of
     * repeat[2].
     */
    public String getnumber_Phone_Contact_Request_BusinessInfo_MainDeclaration_() {
        return number_Phone_Contact_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setnumber_Phone_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        number_Phone_Contact_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    // The supplier contact's and the authorizer's phones are kept only in their tables, which this
    // window shows, so no other field follows them.
    public void setnumber_Phone_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
    }

    /**
     * Does nothing; it exists so the setter calls made for this name find a method.
     */
    public void setnumber_Phone_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
    }

    public String getversion_MainDeclaration_() {
        return version_MainDeclaration_.getText();
    }

    public void setversion_MainDeclaration_(String value) {
        version_MainDeclaration_.setText(value);
    }

    public String getmode_BusinessInfo_MainDeclaration_() {
        // The selected item is one of the two strings of the combo box.
        return (String) mode_BusinessInfo_MainDeclaration_.getSelectedItem();
    }

    public void setmode_BusinessInfo_MainDeclaration_(String value) {
        // The combo box is not editable, so a value that is not one of its items leaves the
        // selection unchanged; a change fires modeActionPerformed.
        mode_BusinessInfo_MainDeclaration_.setSelectedItem(value);
    }

    /**
     * The request company and request document fields below copy text to and from their components
     * without checking it; dates stay free text.
     */
    public String getname_RequestCompany_Request_BusinessInfo_MainDeclaration_() {
        return name_RequestCompany_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setname_RequestCompany_Request_BusinessInfo_MainDeclaration_(String value) {
        name_RequestCompany_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getidentity_CompanyID_RequestCompany_Request_BusinessInfo_MainDeclaration_() {
        return identity_CompanyID_RequestCompany_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setidentity_CompanyID_RequestCompany_Request_BusinessInfo_MainDeclaration_(String value) {
        identity_CompanyID_RequestCompany_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getdocID_Request_BusinessInfo_MainDeclaration_() {
        return docID_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setdocID_Request_BusinessInfo_MainDeclaration_(String value) {
        docID_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getdate_Request_BusinessInfo_MainDeclaration_() {
        return date_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setdate_Request_BusinessInfo_MainDeclaration_(String value) {
        date_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getrespondByDate_Request_BusinessInfo_MainDeclaration_() {
        return respondByDate_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setrespondByDate_Request_BusinessInfo_MainDeclaration_(String value) {
        respondByDate_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getinternalSupplierID_Request_BusinessInfo_MainDeclaration_() {
        return internalSupplierID_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setinternalSupplierID_Request_BusinessInfo_MainDeclaration_(String value) {
        internalSupplierID_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getsupplierCheckbox_Request_BusinessInfo_MainDeclaration_() {
        // Always "true" or "false", never null or empty.
        return String.valueOf(supplierCheckbox_Request_BusinessInfo_MainDeclaration_.isSelected());
    }

    public void setsupplierCheckbox_Request_BusinessInfo_MainDeclaration_(String value) {
        // Only "true" ticks the box; an empty or any other value clears it. setSelected does not
        // fire the action listener, so loading does not run supplierCheckboxActionPerformed.
        supplierCheckbox_Request_BusinessInfo_MainDeclaration_.setSelected("true".equals(value));
    }

    public String getcomment_Request_BusinessInfo_MainDeclaration_() {
        return comment_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setcomment_Request_BusinessInfo_MainDeclaration_(String value) {
        comment_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getname_Contact_Request_BusinessInfo_MainDeclaration_() {
        return name_Contact_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setname_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        name_Contact_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String gettitle_Contact_Request_BusinessInfo_MainDeclaration_() {
        return title_Contact_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void settitle_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        title_Contact_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getaddress_Email_Contact_Request_BusinessInfo_MainDeclaration_() {
        return address_Email_Contact_Request_BusinessInfo_MainDeclaration_.getText();
    }

    public void setaddress_Email_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        address_Email_Contact_Request_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String gettype_Email_Contact_Request_BusinessInfo_MainDeclaration_() {
        // The request contact's email type, address and comment exist only in the details window,
        // so these accessors pass straight through to requestDetail.
        return requestDetail.gettype_Email_Contact_Request_BusinessInfo_MainDeclaration_();
    }

    public void settype_Email_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        requestDetail.settype_Email_Contact_Request_BusinessInfo_MainDeclaration_(value);
    }

    public String getinternal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
        return requestDetail.getinternal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_();
    }

    public void setinternal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        requestDetail.setinternal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(value);
    }

    public String getstreet_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
        return requestDetail.getstreet_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_();
    }

    public void setstreet_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        requestDetail.setstreet_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(value);
    }

    public String getcity_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
        return requestDetail.getcity_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_();
    }

    public void setcity_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        requestDetail.setcity_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(value);
    }

    public String getstateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
        return requestDetail.getstateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_();
    }

    public void setstateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        requestDetail.setstateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(value);
    }

    public String getcountry_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
        return requestDetail.getcountry_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_();
    }

    public void setcountry_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        requestDetail.setcountry_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(value);
    }

    public String getpostalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
        return requestDetail.getpostalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_();
    }

    public void setpostalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        requestDetail.setpostalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(value);
    }

    public String gettype_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
        return requestDetail.gettype_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_();
    }

    public void settype_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        requestDetail.settype_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(value);
    }

    public String getcomment_Contact_Request_BusinessInfo_MainDeclaration_() {
        return requestDetail.getcomment_Contact_Request_BusinessInfo_MainDeclaration_();
    }

    public void setcomment_Contact_Request_BusinessInfo_MainDeclaration_(String value) {
        requestDetail.setcomment_Contact_Request_BusinessInfo_MainDeclaration_(value);
    }

    /**
     * The supplier company, response document and supplier contact fields below are plain text;
     * the supplier contact's phones are held only in repeat[3].
     */
    public String getname_SupplyCompany_Response_BusinessInfo_MainDeclaration_() {
        return name_SupplyCompany_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setname_SupplyCompany_Response_BusinessInfo_MainDeclaration_(String value) {
        name_SupplyCompany_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getidentity_CompanyID_SupplyCompany_Response_BusinessInfo_MainDeclaration_() {
        return identity_CompanyID_SupplyCompany_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setidentity_CompanyID_SupplyCompany_Response_BusinessInfo_MainDeclaration_(String value) {
        identity_CompanyID_SupplyCompany_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getdocID_Response_BusinessInfo_MainDeclaration_() {
        return docID_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setdocID_Response_BusinessInfo_MainDeclaration_(String value) {
        docID_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getdate_Response_BusinessInfo_MainDeclaration_() {
        return date_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setdate_Response_BusinessInfo_MainDeclaration_(String value) {
        date_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    /**
     * A text area, so the comment may span several lines.
     */
    public String getcomment_Response_BusinessInfo_MainDeclaration_() {
        return comment_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setcomment_Response_BusinessInfo_MainDeclaration_(String value) {
        comment_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getname_Contact_Response_BusinessInfo_MainDeclaration_() {
        return name_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setname_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        name_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String gettitle_Contact_Response_BusinessInfo_MainDeclaration_() {
        return title_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void settitle_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        title_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getaddress_Email_Contact_Response_BusinessInfo_MainDeclaration_() {
        return address_Email_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setaddress_Email_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        address_Email_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String gettype_Email_Contact_Response_BusinessInfo_MainDeclaration_() {
        return type_Email_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void settype_Email_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        type_Email_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getinternal_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_() {
        return internal_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setinternal_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        internal_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getstreet_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_() {
        return street_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setstreet_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        street_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getcity_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_() {
        return city_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setcity_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        city_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getstateProvince_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_() {
        return stateProvince_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setstateProvince_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        stateProvince_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getcountry_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_() {
        return country_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setcountry_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        country_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getpostalCode_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_() {
        return postalCode_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setpostalCode_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        postalCode_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String gettype_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_() {
        return type_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void settype_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        type_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getcomment_Contact_Response_BusinessInfo_MainDeclaration_() {
        return comment_Contact_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setcomment_Contact_Response_BusinessInfo_MainDeclaration_(String value) {
        comment_Contact_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    /**
     * The authorizer fields below are plain text; the authorizer's phones are held only in
     * repeat[1].
     */
    public String getname_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return name_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setname_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        name_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String gettitle_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return title_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void settitle_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        title_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getaddress_Email_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return address_Email_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setaddress_Email_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        address_Email_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String gettype_Email_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return type_Email_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void settype_Email_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        type_Email_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getinternal_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return internal_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setinternal_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        internal_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getstreet_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return street_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setstreet_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        street_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getcity_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return city_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setcity_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        city_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getstateProvince_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return stateProvince_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setstateProvince_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        stateProvince_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getcountry_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return country_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setcountry_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        country_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getpostalCode_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return postalCode_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setpostalCode_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        postalCode_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String gettype_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return type_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void settype_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        type_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getcomment_Authorizer_Response_BusinessInfo_MainDeclaration_() {
        return comment_Authorizer_Response_BusinessInfo_MainDeclaration_.getText();
    }

    public void setcomment_Authorizer_Response_BusinessInfo_MainDeclaration_(String value) {
        comment_Authorizer_Response_BusinessInfo_MainDeclaration_.setText(value);
    }

    /**
     * The legal declaration fields; the uncertainty statement and the legal statement are text
     * areas and may span several lines.
     */
    public String getuncertaintyStatement_Declaration_BusinessInfo_MainDeclaration_() {
        return uncertaintyStatement_Declaration_BusinessInfo_MainDeclaration_.getText();
    }

    public void setuncertaintyStatement_Declaration_BusinessInfo_MainDeclaration_(String value) {
        uncertaintyStatement_Declaration_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getsupplierAcceptance_Declaration_BusinessInfo_MainDeclaration_() {
        return supplierAcceptance_Declaration_BusinessInfo_MainDeclaration_.getText();
    }

    public void setsupplierAcceptance_Declaration_BusinessInfo_MainDeclaration_(String value) {
        supplierAcceptance_Declaration_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getlegalType_Declaration_BusinessInfo_MainDeclaration_() {
        return legalType_Declaration_BusinessInfo_MainDeclaration_.getText();
    }

    public void setlegalType_Declaration_BusinessInfo_MainDeclaration_(String value) {
        legalType_Declaration_BusinessInfo_MainDeclaration_.setText(value);
    }

    public String getlegalDef_Declaration_BusinessInfo_MainDeclaration_() {
        return legalDef_Declaration_BusinessInfo_MainDeclaration_.getText();
    }

    public void setlegalDef_Declaration_BusinessInfo_MainDeclaration_(String value) {
        legalDef_Declaration_BusinessInfo_MainDeclaration_.setText(value);
    }

    // Variables declaration
    private javax.swing.JTextField version_MainDeclaration_;
    /**
     * Its selected item decides both the request branch of the tree and whether save checks
     * product versions.
     */
    private javax.swing.JComboBox mode_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField name_RequestCompany_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField identity_CompanyID_RequestCompany_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField docID_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField date_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField respondByDate_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField internalSupplierID_Request_BusinessInfo_MainDeclaration_;
    /**
     * Read by save and the lock handling as well as saved through its getter.
     */
    private javax.swing.JCheckBox supplierCheckbox_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextArea comment_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField name_Contact_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField title_Contact_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField address_Email_Contact_Request_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField name_SupplyCompany_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField identity_CompanyID_SupplyCompany_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField docID_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField date_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextArea comment_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField name_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField title_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField address_Email_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField type_Email_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField internal_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField street_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField city_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField stateProvince_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField country_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField postalCode_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField type_SurfaceAddress_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextArea comment_Contact_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField name_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField title_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField address_Email_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField type_Email_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField internal_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField street_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField city_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField stateProvince_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField country_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField postalCode_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField type_SurfaceAddress_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextArea comment_Authorizer_Response_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextArea uncertaintyStatement_Declaration_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField supplierAcceptance_Declaration_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextField legalType_Declaration_BusinessInfo_MainDeclaration_;
    private javax.swing.JTextArea legalDef_Declaration_BusinessInfo_MainDeclaration_;
    /**
     * The only phone field on the form; the other phones are held in the tables.
     */
    private javax.swing.JTextField number_Phone_Contact_Request_BusinessInfo_MainDeclaration_;
    /**
     * Both lists start with nothing selected and are cleared again on each open.
     */
    private javax.swing.JList jListSectionals;
    private javax.swing.JList jListModules;
    private JPanel jPanelHeader;
    private JPanel jPanelRequest;
    private JPanel jPanelRequestContact;
    private JPanel jPanelRequestMaterial;
    private JPanel jPanelSupplier;
    private JPanel jPanelSupplierContact;
    private JPanel jPanelAuthorizer;
    private JPanel jPanelDeclaration;
    private JPanel jPanelAttachment;
    private javax.swing.JTabbedPane jTabbedPane;
    private javax.swing.JMenuBar jMenuBar;
    private javax.swing.JMenu jMenuFile;
    private javax.swing.JMenuItem jMenuItemOpen;
    private javax.swing.JMenuItem jMenuItemSave;
    private javax.swing.JMenuItem jMenuItemExportPdf;
    private javax.swing.JMenuItem jMenuItemSign;
    private javax.swing.JMenuItem jMenuItemCheckSignature;
    private javax.swing.JMenuItem jMenuItemManageIDs;
    private javax.swing.JMenuItem jMenuItemExit;
    private javax.swing.JMenu jMenuLookAndFeel;
    // End of variables declaration
}
