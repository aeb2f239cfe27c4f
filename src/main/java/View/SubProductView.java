/*
 * Edits one SubProduct in a Swing window and keeps the window and the model in step. The
 * constructor builds the components, then init copies the model's values and tables into them and
 * turns the version listeners on, and updateAll shows only the tabs that the node's kind or its
 * chosen modules call for. UpdateModel copies the edited fields back, both when the window is
 * closed from the frame and when Validate is pressed. As an observer of the model, update
 * re-applies the tab set on a null notice and locks the query controls on the "lockID" and
 * "lockQuery" notices. The eventTriger flag is the shared state that keeps loading and put-back
 * selections away from the version listeners.
 */
package View;

import ReadConf.SubProduct;

import CallaRa.ComboBoxMapXML;
import CallaRa.ExemptTable;
import CallaRa.HomogeneousTable;
import CallaRa.MaterialGroupTable;
import CallaRa.MaterialTable;
import CallaRa.OtherMaterialTable;
import CallaRa.ProductTable;
import CallaRa.QueryTable;
import CallaRa.RequestMaterialTable;
import CallaRa.RohsMapXML;
import CallaRa.RohsQueryTable;
import CallaRa.TerminalTable;
import CallaRa.UniqueIDTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The window observes its SubProduct from construction on, and the model's notices arrive through
 * update. Several methods find the parent or child models through the tree's link map, so a node,
 * and for a sub-product its parent, must already be in that map when a view opens on it.
 */
public class SubProductView extends JFrame implements Observer {

    /**
     * Built in init over the model's material table. Its check boxes stand for the model's CB
     * slots: a box is checked when its slot holds a count above zero. UpdateMaterialTable reads
     * this panel, so it must exist before that call.
     */
    private MaterialControlerJPanel materialControlerJPanel;
    /**
     * Stays false until init() has filled every field from the model. The two version combo
     * listeners return at once while it is false, so the setSelectedItem calls made during loading
     * neither ask the user nor clear any table. It is false again while a listener puts back a
     * refused version.
     */
    boolean eventTriger = false;
    private javax.swing.JTextField classificationTemp_Package_ManufacturingInfo_;
    private javax.swing.JTextPane comment;
    private javax.swing.JTextPane comment_ManufacturingInfo_;
    private javax.swing.JTextField componentRampDownRate_Package_ManufacturingInfo_;
    private javax.swing.JTextField componentRampUpRate_Package_ManufacturingInfo_;
    private javax.swing.JTextField componentTempSpike_Package_ManufacturingInfo_;
    /**
     * Exemption list version. Its item listener asks before a change takes effect and puts back
     * the table's version on any other answer.
     */
    private javax.swing.JComboBox identity_ExemptionListID_ExemptionList;
    /**
     * Material group list version, guarded by eventTriger and a confirmation dialog in the same
     * way as the exemption combo.
     */
    private javax.swing.JComboBox identity_MaterialGroupListID_MaterialGroupList;
    /**
     * Versions offered for new queries. A RoHS version in use by a query is taken out of this
     * list, so each can be added only once while its query exists; addQueryVersion appends one
     * back.
     */
    private javax.swing.JComboBox identity_QueryList;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButtonLink;
    private javax.swing.JButton jButtonValidate;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel56;
    private javax.swing.JLabel jLabel57;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JLabel jLabel60;
    private javax.swing.JLabel jLabel61;
    private javax.swing.JLabel jLabel62;
    private javax.swing.JLabel jLabel63;
    private javax.swing.JLabel jLabel65;
    private javax.swing.JLabel jLabel67;
    private javax.swing.JLabel jLabel72;
    private javax.swing.JLabel jLabel78;
    private javax.swing.JLabel jLabel79;
    private javax.swing.JLabel jLabel80;
    private javax.swing.JLabel jLabel81;
    private javax.swing.JLabel jLabel84;
    private javax.swing.JLabel jLabel88;
    private javax.swing.JLabel jLabel90;
    private javax.swing.JLabel jLabel91;
    private javax.swing.JLabel jLabel92;
    private javax.swing.JLabel jLabel94;
    /**
     * Starts with the text from the resource bundle; setParentName either appends to that text or
     * replaces it with the parent's total.
     */
    private javax.swing.JLabel jLabelInstance;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanelAction;
    private javax.swing.JPanel jPanelAddProductID;
    private javax.swing.JPanel jPanelExempt;
    private javax.swing.JPanel jPanelExemptQuery;
    private javax.swing.JPanel jPanelExemptVersion;
    private javax.swing.JPanel jPanelExemptVersion1;
    private javax.swing.JPanel jPanelInfo;
    private javax.swing.JPanel jPanelInstance;
    private javax.swing.JPanel jPanelManufacturing;
    private javax.swing.JPanel jPanelMaterialGroupIdentity;
    private javax.swing.JPanel jPanelMfrInfo;
    private javax.swing.JPanel jPanelProductComment;
    private javax.swing.JPanel jPanelProductID;
    private javax.swing.JPanel jPanelQuery;
    private javax.swing.JPanel jPanelQueryIdentity;
    private javax.swing.JPanel jPanelRepeatExempt;
    private javax.swing.JPanel jPanelRepeatMaterialGroup;
    private javax.swing.JPanel jPanelTerminal;
    private javax.swing.JPanel jPanelUnitType;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane8;
    private javax.swing.JScrollPane jScrollPaneExemptionQuery;
    private javax.swing.JScrollPane jScrollPaneGeneral;
    private javax.swing.JScrollPane jScrollPaneManufacturing;
    private javax.swing.JScrollPane jScrollPaneMaterialGroup;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JPanel jlPaneMaterialGroup;
    private javax.swing.JTextField maxTimeWithin5_Package_ManufacturingInfo_;
    private javax.swing.JTextField maxTotalWaveTime_Solder_Package_ManufacturingInfo_;
    private javax.swing.JTextField maxWaveSolderTemp_Solder_Package_ManufacturingInfo_;
    private javax.swing.JComboBox mslRating_Package_ManufacturingInfo_;
    /**
     * The instance count is kept as typed text, and UpdateModel passes that text to the model
     * unchanged.
     */
    private javax.swing.JTextField numberOfInstances;
    private javax.swing.JComboBox numberProcessingCycles_Solder_Package_ManufacturingInfo_;
    private javax.swing.JComboBox packageDesignator_Package_ManufacturingInfo_;
    private javax.swing.JTextField preheatDuration_Package_ManufacturingInfo_;
    private javax.swing.JTextField preheatMaxTemp_Package_ManufacturingInfo_;
    private javax.swing.JTextField preheatMinTemp_Package_ManufacturingInfo_;
    private javax.swing.JComboBox reflowAddInfo_PSLRating_Package_ManufacturingInfo_;
    private javax.swing.JComboBox reflow_PSLRating_Package_ManufacturingInfo_;
    /**
     * Holds one QueryView tab per entry of the model's query list, in list order. removeQuery and
     * setQueryTitle take a tab's index as the list index, so any code that adds tabs must keep
     * that order.
     */
    private javax.swing.JTabbedPane tabbedQueryPane;
    private javax.swing.JTextField timeAbove217_Package_ManufacturingInfo_;
    /**
     * Shown for product nodes only; UpdateSubProduct takes the unit type panel out of the window.
     */
    private javax.swing.JComboBox unitType;
    private javax.swing.JComboBox waveAddInfo_PSLRating_Package_ManufacturingInfo_;
    private javax.swing.JComboBox wave_PSLRating_Package_ManufacturingInfo_;
    /**
     * Not built in initComponents: init wraps the material control panel and the material table in
     * it, and UpdateProduct adds or removes it as a tab.
     */
    private javax.swing.JScrollPane jScrollPaneMaterialDeclaration;
    /**
     * Built in init around the homogeneous table; it is the only module tab a sub-product node can
     * show.
     */
    private javax.swing.JScrollPane jScrollPaneHomogeneousMaterialDeclaration;
    private javax.swing.JScrollPane jScrollPaneUniqueID;
    private javax.swing.JScrollPane jScrollPaneTerminal;
    private javax.swing.JScrollPane jScrollPaneProductID;
    private javax.swing.JScrollPane jScrollPaneOtherMaterialDeclaration;
    /**
     * Created only when the model has a material group table, which for a sub-product node it has
     * only if one was stored before.
     */
    private javax.swing.JScrollPane jScrollPaneMaterialGroup1;
    /**
     * Created only when the model has an exemption table, and placed under the exemption version
     * row.
     */
    private javax.swing.JScrollPane jScrollPaneExempt;
    /**
     * Set first in the constructor; every other method reads and writes the model through this
     * field.
     */
    SubProduct subProduct;

    /** Creates the editing window for the given sub-product. */
    public SubProductView(SubProduct subProduct) {
        // The order of these calls matters: the components must exist before init fills them, init
        // must build the material and homogeneous scroll panes before updateAll adds or removes
        // them as tabs, and setParentName needs the instance label that initComponents creates.
        this.subProduct = subProduct;
        subProduct.addObserver(this);
        initComponents();
        // Closing from the frame saves the edits first. The frame's close operation is
        // DISPOSE_ON_CLOSE, and Swing runs window listeners before applying it, so UpdateModel
        // still reads live fields.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                SubProductView.this.UpdateModel();
                dispose();
            }
        });
        init();
        updateAll();
        setParentName();
        setTitle(UpdateNodeName());
        // Overrides the size that pack chose in initComponents with three quarters of the screen
        // each way; a 1920 by 1080 screen gives a 1440 by 810 window, the integer division
        // dropping any fraction.
        setSize(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width * 3 / 4, java.awt.Toolkit.getDefaultToolkit().getScreenSize().height * 3 / 4);
    }

    /**
     * The tab's index is used as the query's index in the model list, which holds because tabs are
     * only ever added in list order. queryview must be a tab of this pane, otherwise
     * indexOfComponent gives -1 and both removals receive that index. The model entry is removed
     * first, then the tab.
     */
    void removeQuery(QueryView queryview) {
        int i = tabbedQueryPane.indexOfComponent(queryview);
        subProduct.removeQuery(i);
        tabbedQueryPane.remove(i);
    }

    /**
     * Writes the new version into the query model and renames the matching tab, so each tab title
     * stays equal to its query's version.
     */
    void setQueryTitle(String text, QueryView queryview) {
        int i = tabbedQueryPane.indexOfComponent(queryview);
        queryview.query.setVersion(text);
        tabbedQueryPane.setTitleAt(i, text);
    }

    /**
     * Copies every editable field into the model. Combos read through toString need a selection;
     * each of them starts with a blank first entry, which a DefaultComboBoxModel built from an
     * array selects by default. The two add-info combos and the two version combos are cast
     * instead, so a null selection reaches the model as null.
     */
    public void UpdateModel() {
        // Read before the fields, for the count copy below; the cast needs the model's material to
        // be a MaterialTable, which init ensures by creating one when it is missing.
        MaterialTable table = ((MaterialTable) subProduct.getMaterial());
        subProduct.setpackageDesignator_Package_ManufacturingInfo_(packageDesignator_Package_ManufacturingInfo_.getSelectedItem().toString());

        subProduct.setcomment_ManufacturingInfo_(comment_ManufacturingInfo_.getText());
        subProduct.setnumberProcessingCycles_Solder_Package_ManufacturingInfo_(numberProcessingCycles_Solder_Package_ManufacturingInfo_.getSelectedItem().toString());


        subProduct.setmaxWaveSolderTemp_Solder_Package_ManufacturingInfo_(maxWaveSolderTemp_Solder_Package_ManufacturingInfo_.getText());
        subProduct.setmslRating_Package_ManufacturingInfo_(mslRating_Package_ManufacturingInfo_.getSelectedItem().toString());

        subProduct.setmaxTotalWaveTime_Solder_Package_ManufacturingInfo_(maxTotalWaveTime_Solder_Package_ManufacturingInfo_.getText());
        subProduct.setnumberOfInstances_(numberOfInstances.getText());
        subProduct.setunitType_(unitType.getSelectedItem().toString());
        subProduct.setclassificationTemp_Package_ManufacturingInfo_(classificationTemp_Package_ManufacturingInfo_.getText());

        subProduct.setmaxTimeWithin5_Package_ManufacturingInfo_(maxTimeWithin5_Package_ManufacturingInfo_.getText());

        subProduct.setcomponentRampUpRate_Package_ManufacturingInfo_(componentRampUpRate_Package_ManufacturingInfo_.getText());
        subProduct.setcomponentRampDownRate_Package_ManufacturingInfo_(componentRampDownRate_Package_ManufacturingInfo_.getText());

        subProduct.settimeAbove217_Package_ManufacturingInfo_(timeAbove217_Package_ManufacturingInfo_.getText());
        subProduct.setreflowAddInfo_PSLRating_Package_ManufacturingInfo_((String) reflowAddInfo_PSLRating_Package_ManufacturingInfo_.getSelectedItem());
        subProduct.setreflow_PSLRating_Package_ManufacturingInfo_(reflow_PSLRating_Package_ManufacturingInfo_.getSelectedItem().toString());
        subProduct.setwaveAddInfo_PSLRating_Package_ManufacturingInfo_((String) waveAddInfo_PSLRating_Package_ManufacturingInfo_.getSelectedItem());
        subProduct.setwave_PSLRating_Package_ManufacturingInfo_(wave_PSLRating_Package_ManufacturingInfo_.getSelectedItem().toString());

        subProduct.setpreheatMaxTemp_Package_ManufacturingInfo_(preheatMaxTemp_Package_ManufacturingInfo_.getText());
        subProduct.setpreheatMinTemp_Package_ManufacturingInfo_(preheatMinTemp_Package_ManufacturingInfo_.getText());
        subProduct.setpreheatDuration_Package_ManufacturingInfo_(preheatDuration_Package_ManufacturingInfo_.getText());

        subProduct.setcomponentTempSpike_Package_ManufacturingInfo_(componentTempSpike_Package_ManufacturingInfo_.getText());

        // Stores the versions shown in the combos; on an accepted change the listeners have
        // already written the same version into the tables.
        subProduct.setidentity_ExemptionListID_ExemptionList((String) identity_ExemptionListID_ExemptionList.getSelectedItem());
        subProduct.setidentity_MaterialGroupListID_MaterialGroupList((String) identity_MaterialGroupListID_MaterialGroupList.getSelectedItem());
        subProduct.setcomment_(comment.getText());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-hh:mm");

        // Copies the material table's count for each slot into the model's CB slot, one per entry
        // of table.count. A slot left at zero here is unchecked by init the next time a window
        // opens on this model.
        for (int i = 0; i < table.count.length; i++) {
            subProduct.setCB(i, table.count[i]);
        }
        // Refreshes the node label and window title from the values just stored, and the instance
        // labels of any open child windows; the returned title is not needed here.
        UpdateNodeName();
    }

    /**
     * Sets the instance label. For a sub-product the parent model is found through the tree's link
     * map and, once the parent has a product table, the label shows the parent's total from row 0
     * of that table: column 5 in request mode, column 3 otherwise. In every other case the
     * bundle's PRODUCT text is appended to the label's current text.
     */
    public void setParentName() {

        String name = jLabelInstance.getText() + ScribaView.bundle.getString("PRODUCT");
        if (this.subProduct.getNode().toString().startsWith(ScribaView.bundle.getString("SUBPRODUCT"))) {
            DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) this.subProduct.getNode().getParent();
            // This local subProduct is the parent's model and hides the field of the same name for
            // the rest of the block.
            SubProduct subProduct = (SubProduct) ((SubProductTree) SubProduct.tree).getLink().get(parentNode);
            if (subProduct.getProductTable() != null) {
                // ProductTable.request is a static switch shared by all tables, so every open view
                // reads the same column.
                if (ProductTable.request) {
                    name = ScribaView.bundle.getString("TOTAL_NUMBER_OF_THIS_SUBPRODUCT_WITHIN_THE") + " " + subProduct.getProductTable().table.getValueAt(0, 5);
                } else {
                    name = ScribaView.bundle.getString("TOTAL_NUMBER_OF_THIS_SUBPRODUCT_WITHIN_THE") + " " + subProduct.getProductTable().table.getValueAt(0, 3);
                }
            }
        }
        jLabelInstance.setText(name);
    }

    /**
     * Gives the node its label, SubProduct.UpdateNodeName, which becomes the window title.
     */
    private String UpdateNodeName() {
        String title = subProduct.UpdateNodeName();
        setTitle(title);

        // Only direct children are visited: each child node is mapped to its model, and a child
        // whose window is open, found through the model's subProductView, rebuilds its instance
        // label from this node's product table.
        Enumeration theChildren = subProduct.getNode().children();
        while (theChildren.hasMoreElements()) {
            DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren.nextElement();
            SubProduct product=((SubProduct) ((SubProductTree)subProduct.getTree()).getLink().get(key));
            SubProductView subProductview=product.subProductView;
            if (subProductview!=null)
                subProductview.setParentName();
        }

        return title;
    }

    /**
     * Linear search calling equals on each list element, so the array must not hold nulls. An
     * empty array gives false; for example {"A - Query/Reply"} checked for "B - Material Group"
     * gives false.
     */
    public boolean checkIn(Object[] lists, String check) {

        for (int i = 0; i < lists.length; i++) {
            if (lists[i].equals(check)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Product nodes: the instance panel is taken out, then each module chosen in the model's
     * module list turns its tab on and its model flag true, and each one not chosen turns both
     * off. Adding a tab that is already present moves it to the end, so the order of the checks
     * fixes the tab order: with all chosen, the general tab is followed by Homogeneous, Material
     * Summary, Material Group, Query/Reply and Manufacturing.
     */
    private void UpdateProduct() {
        // isDisplayable is true only while the panel sits in the packed frame, so the first call
        // removes it and later calls skip the removal.
        if (jPanelInstance.isDisplayable()) {
            jPanelProductComment.remove(jPanelInstance);
        }
        // The module strings checked below must match the list entries exactly, letter prefix
        // included.
        Object[] selected = subProduct.getModules().getSelectedValues();
        Object[] sections = subProduct.getSectional().getSelectedValues();
        if (!checkIn(selected, "D - Homogeneous Material")) {
            subProduct.setHomogeneousMaterials(false);
            jTabbedPane1.remove(jScrollPaneHomogeneousMaterialDeclaration);
            // Without homogeneous materials the node is closed to children; the branch that turns
            // the module on does not open it again.
            subProduct.getNode().setAllowsChildren(false);
        } else {
            subProduct.setHomogeneousMaterials(true);
            jTabbedPane1.add(jScrollPaneHomogeneousMaterialDeclaration, ScribaView.bundle.getString("HOMOGENEOUS_MATERIAL"));
        }
        if (!checkIn(selected, "C - Material Summary")) {
            subProduct.setMaterials(false);
            jTabbedPane1.remove(jScrollPaneMaterialDeclaration);
        } else {
            subProduct.setMaterials(true);

            jTabbedPane1.add(jScrollPaneMaterialDeclaration, ScribaView.bundle.getString("MATERIAL_SUMMARY"));
        }
        if (!checkIn(selected, "B - Material Group")) {
            subProduct.setMaterialGroups(false);
            jTabbedPane1.remove(jScrollPaneMaterialGroup);
        } else {
            subProduct.setMaterialGroups(true);
            jTabbedPane1.add(jScrollPaneMaterialGroup, ScribaView.bundle.getString("SubProductView.jScrollPaneMaterialGroup.TabConstraints.tabTitle"));
        }
        if (!checkIn(selected, "A - Query/Reply")) {
            subProduct.setExemptionLists(false);
            jTabbedPane1.remove(jScrollPaneExemptionQuery);
        } else {
            subProduct.setExemptionLists(true);

            jTabbedPane1.add(jScrollPaneExemptionQuery, ScribaView.bundle.getString("QUERY/REPLY_MATERIAL"));
        }
        // Manufacturing is decided by the sectional list, not by the module list.
        if (!checkIn(sections, "ManufacturingInfo")) {
            subProduct.setManufacturings(false);
            jTabbedPane1.remove(jScrollPaneManufacturing);
        } else {
            subProduct.setManufacturings(true);
            jTabbedPane1.add(jScrollPaneManufacturing, ScribaView.bundle.getString("MANUFACTURING_INFORMATION"));
        }

    }

    /**
     * Sub-products show only the general tab, the homogeneous tab on a leaf, and no unit type. The
     * model flags for the other modules are switched off to match.
     */
    private void UpdateSubProduct() {
        // The unit type row is taken out once, by the same displayable check as in UpdateProduct.
        if (jPanelUnitType.isDisplayable()) {
            jPanelProductComment.remove(jPanelUnitType);
        }
        jTabbedPane1.remove(jScrollPaneMaterialGroup);
        jTabbedPane1.remove(jScrollPaneMaterialDeclaration);
        jTabbedPane1.remove(jScrollPaneExemptionQuery);
        jTabbedPane1.remove(jScrollPaneManufacturing);
        // The instance row is put back, at the end of the info panel, only after UpdateProduct has
        // taken it out; on a first display it is still in the comment panel and stays there.
        if (!jPanelInstance.isDisplayable()) {
            jPanelInfo.add(jPanelInstance);
        }
        // The model keeps the homogeneous materials of a leaf only, and the tab follows it.
        subProduct.UpdateSubProduct();
        // The tab is chosen after the model has decided, so window and model agree on whether
        // homogeneous materials are kept.
        if (subProduct.isHomogeneousMaterials()) {
            jTabbedPane1.add(jScrollPaneHomogeneousMaterialDeclaration, ScribaView.bundle.getString("HOMOGENEOUS_MATERIAL"));
        } else {
            jTabbedPane1.remove(jScrollPaneHomogeneousMaterialDeclaration);
        }
    }

    /**
     * Loads the model into the window. Tables missing from the model are created and stored in it,
     * so later windows on the same model reuse them; sub-product nodes copy their version strings
     * from the parent. It must run after initComponents and before updateAll.
     */
    private void init() {
        MaterialTable material = (MaterialTable) subProduct.getMaterial();
        if (material == null) {
            OtherMaterialTable other = (OtherMaterialTable) SubProduct.getOther();
            subProduct.setMaterial(new MaterialTable(other));
            // it lists the request's other materials, as SubProductTree.UpdateMaterialProducts
            // does, once the request's table holds more than its blank first row
            if (other.model.getRowCount() > 1 || !"".equals(other.model.getValueAt(0, 2))) {
                ((MaterialTable) subProduct.getMaterial()).Update();
            }
        }
        // The scroll pane shows the material table's own JTable, so edits go straight into the
        // model's table.
        JScrollPane jScrollPaneMaterialDeclaration1 = new JScrollPane(subProduct.getMaterial().table);
        materialControlerJPanel = new MaterialControlerJPanel((MaterialTable) subProduct.getMaterial());
        // Each box is set from the model, a count above zero checking it; UpdateMaterialTable then
        // refreshes the counts of checked slots from table.count.
        for (int i = 0; i < materialControlerJPanel.getCBcount(); i++) {
            if (subProduct.getCB(i) > 0) {
                materialControlerJPanel.setCB(true, i);
            } else {
                materialControlerJPanel.setCB(false, i);
            }

        }

        UpdateMaterialTable();

        
        // The control panel sits above the table. The minimum width of 1080 keeps the table from
        // being squeezed, and the outer scroll pane scrolls once the window is narrower.
        JPanel materialPanel=new JPanel();
        materialPanel.setLayout(new BorderLayout());
        materialPanel.add(materialControlerJPanel,BorderLayout.NORTH);
        materialPanel.add(jScrollPaneMaterialDeclaration1,BorderLayout.CENTER);
        materialPanel.setMinimumSize(new Dimension(1080,100));
        materialPanel.setPreferredSize(new Dimension(1200,100));
        
        jScrollPaneMaterialDeclaration = new JScrollPane(materialPanel);

        // The homogeneous table is built over the shared request material table and is given its
        // SubProduct.
        if (subProduct.getHomogeneousMaterial() == null) {
            subProduct.setHomogeneousMaterial(new HomogeneousTable((RequestMaterialTable) SubProduct.getRequestMaterial(), subProduct));
        }
        jScrollPaneHomogeneousMaterialDeclaration = new JScrollPane(subProduct.getHomogeneousMaterial().table);
        // Product ID, unique ID and terminal tables are created empty when the model lacks them
        // and stored back, so the model holds them from then on.
        if (subProduct.getProductTable() == null) {
            subProduct.setProductTable(new ProductTable());
        }
        jScrollPaneProductID = new JScrollPane(subProduct.getProductTable().table);
        jScrollPaneProductID.setMinimumSize(new Dimension(1040, 120));
        if (subProduct.getUniqueIDTable() == null) {
            subProduct.setUniqueIDTable(new UniqueIDTable());
        }
        jScrollPaneUniqueID = new JScrollPane(subProduct.getUniqueIDTable().table);
        if (subProduct.getTerminalTable() == null) {
            subProduct.setTerminalTable(new TerminalTable());
        }
        jScrollPaneTerminal = new JScrollPane(subProduct.getTerminalTable().table);


        // A product node starts an empty-version material group table. A sub-product only takes
        // its parent's version string and gets no table here, so the material group blocks further
        // down are skipped for it.
        if (subProduct.getMaterialGroup() == null) {
            if (subProduct.getNode().toString().startsWith(ScribaView.bundle.getString("PRODUCT"))) {
                subProduct.setMaterialGVersion("");
                subProduct.setMaterialGroup(new MaterialGroupTable("", subProduct));
            } else {
                DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) subProduct.getNode().getParent();
                SubProduct subProductParent = (SubProduct) ((SubProductTree) SubProduct.tree).getLink().get(parentNode);
                subProduct.setMaterialGVersion(subProductParent.getMaterialGVersion());
            }
        }

        // One tab per stored query, in list order; a stored RoHS version is taken out of the offer
        // list so it cannot be added a second time.
        if (subProduct.getQueryList() != null) {
            for (int i = 0; i < subProduct.getQueryList().size(); i++) {
                QueryTable query = (QueryTable) subProduct.getQueryList().get(i);
                tabbedQueryPane.add(new QueryView(query, this), query.getVersion());
                if (RohsMapXML.isVersion(query.getVersion())) {
                    identity_QueryList.removeItem(query.getVersion());
                }
            }
        }
        // Same pattern as the material group: a product node gets an empty-version exemption
        // table, a sub-product only copies its parent's exemption version.
        if (subProduct.getExemptionList() == null) {
            if (subProduct.getNode().toString().startsWith(ScribaView.bundle.getString("PRODUCT"))) {
                subProduct.setExemptVersion("");
                subProduct.setExemptionList(new ExemptTable("", subProduct));
            } else {
                DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) subProduct.getNode().getParent();
                SubProduct subProductParent = (SubProduct) ((SubProductTree) SubProduct.tree).getLink().get(parentNode);
                subProduct.setExemptVersion(subProductParent.getExemptVersion());
            }

        }
        // eventTriger is still false here, so the version listeners stay quiet. On these
        // non-editable combos, setSelectedItem with a value that is not in the list leaves the
        // current choice, the blank first entry, in place.
        packageDesignator_Package_ManufacturingInfo_.setSelectedItem(subProduct.getpackageDesignator_Package_ManufacturingInfo_());
        comment_ManufacturingInfo_.setText(subProduct.getcomment_ManufacturingInfo_());
        numberProcessingCycles_Solder_Package_ManufacturingInfo_.setSelectedItem(subProduct.getnumberProcessingCycles_Solder_Package_ManufacturingInfo_());
        maxWaveSolderTemp_Solder_Package_ManufacturingInfo_.setText(subProduct.getmaxWaveSolderTemp_Solder_Package_ManufacturingInfo_());
        mslRating_Package_ManufacturingInfo_.setSelectedItem(subProduct.getmslRating_Package_ManufacturingInfo_());

        maxTotalWaveTime_Solder_Package_ManufacturingInfo_.setText(subProduct.getmaxTotalWaveTime_Solder_Package_ManufacturingInfo_());
        numberOfInstances.setText(subProduct.getnumberOfInstances_());
        unitType.setSelectedItem(subProduct.getunitType_());
        classificationTemp_Package_ManufacturingInfo_.setText(subProduct.getclassificationTemp_Package_ManufacturingInfo_());

        maxTimeWithin5_Package_ManufacturingInfo_.setText(subProduct.getmaxTimeWithin5_Package_ManufacturingInfo_());
        componentRampUpRate_Package_ManufacturingInfo_.setText(subProduct.getcomponentRampUpRate_Package_ManufacturingInfo_());
        componentRampDownRate_Package_ManufacturingInfo_.setText(subProduct.getcomponentRampDownRate_Package_ManufacturingInfo_());
        timeAbove217_Package_ManufacturingInfo_.setText(subProduct.gettimeAbove217_Package_ManufacturingInfo_());

        reflowAddInfo_PSLRating_Package_ManufacturingInfo_.setSelectedItem(subProduct.getreflowAddInfo_PSLRating_Package_ManufacturingInfo_());
        reflow_PSLRating_Package_ManufacturingInfo_.setSelectedItem(subProduct.getreflow_PSLRating_Package_ManufacturingInfo_());
        wave_PSLRating_Package_ManufacturingInfo_.setSelectedItem(subProduct.getwave_PSLRating_Package_ManufacturingInfo_());
        waveAddInfo_PSLRating_Package_ManufacturingInfo_.setSelectedItem(subProduct.getwaveAddInfo_PSLRating_Package_ManufacturingInfo_());

        preheatMinTemp_Package_ManufacturingInfo_.setText(subProduct.getpreheatMinTemp_Package_ManufacturingInfo_());
        preheatMaxTemp_Package_ManufacturingInfo_.setText(subProduct.getpreheatMaxTemp_Package_ManufacturingInfo_());
        preheatDuration_Package_ManufacturingInfo_.setText(subProduct.getpreheatDuration_Package_ManufacturingInfo_());

        componentTempSpike_Package_ManufacturingInfo_.setText(subProduct.getcomponentTempSpike_Package_ManufacturingInfo_());
        comment.setText(subProduct.getcomment_());
        // The exemption table fills the BorderLayout panel under its version row.
        if (subProduct.getExemptionList() != null) {
            identity_ExemptionListID_ExemptionList.setSelectedItem(((ExemptTable) subProduct.getExemptionList()).getVersion());
            jScrollPaneExempt = new JScrollPane(subProduct.getExemptionList().table);
            jPanelRepeatExempt.add(jScrollPaneExempt);
        }


        // Adding a tab that initComponents already added moves it to the end; updateAll later
        // removes it when the node's kind or modules do not want it.
        if (subProduct.getMaterialGroup() != null) {
            identity_MaterialGroupListID_MaterialGroupList.setSelectedItem(((MaterialGroupTable) subProduct.getMaterialGroup()).getVersion());
            jTabbedPane1.add(ScribaView.bundle.getString("SubProductView.jScrollPaneMaterialGroup.TabConstraints.tabTitle"), jScrollPaneMaterialGroup);
            jScrollPaneMaterialGroup1 = new JScrollPane(subProduct.getMaterialGroup().table);
            jPanelRepeatMaterialGroup.add(jScrollPaneMaterialGroup1);
        }


        // Both tabs are added unconditionally; updateAll, which the constructor calls next, keeps
        // or removes them by node kind and module choice.
        jTabbedPane1.add(ScribaView.bundle.getString("MATERIAL_SUMMARY"), jScrollPaneMaterialDeclaration);
        jTabbedPane1.add(ScribaView.bundle.getString("HOMOGENEOUS_MATERIAL"), jScrollPaneHomogeneousMaterialDeclaration);

        // The product ID table goes on the general tab and the terminal table on the manufacturing
        // tab.
        jPanelAddProductID.add(jScrollPaneProductID);
        jPanelTerminal.add(jScrollPaneTerminal);

        // initRequest runs first and eventTriger is set last, so the version listeners only react
        // to changes made after loading.
        initRequest();
        eventTriger = true;
    }

    /**
     * Applies request mode. In request mode the model adds its request part, and for a product
     * node the main view's supplier checkbox and the static field lock decide: checked and locked
     * locks the product ID and enables versions, checked and unlocked disables versions, unchecked
     * and locked unlocks the product ID and disables versions, unchecked and unlocked enables
     * versions. Sub-product nodes only get the request part. Outside request mode the request part
     * is removed and versions are enabled.
     */
    public void initRequest() {


        if (ProductTable.request) {
            subProduct.addRequest();
            if (subProduct.getNode().toString().startsWith(ScribaView.bundle.getString("PRODUCT"))) {
                // The checkbox value is a string compared with "true" by calling equals on it, so
                // it must not be null.
                if (((SubProductTree) subProduct.getTree()).getView().getsupplierCheckbox_Request_BusinessInfo_MainDeclaration_().equals("true")) {
                    if (ScribaView.fieldLock_Request_BusinessInfo_MainDeclaration_) {
                        subProduct.LockProductID(true);
                        subProduct.enableVersion(true);
                    } else {
                        subProduct.enableVersion(false);
                    }
                } else {
                    if (ScribaView.fieldLock_Request_BusinessInfo_MainDeclaration_) {
                        subProduct.LockProductID(false);
                        subProduct.enableVersion(false);
                    } else {
                        subProduct.enableVersion(true);
                    }
                }
            }

        } else {
            subProduct.removeRequest();
            subProduct.enableVersion(true);
        }

    }

    /** Builds and lays out all components of the window. */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jButtonLink = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jScrollPaneGeneral = new javax.swing.JScrollPane();
        jPanelInfo = new javax.swing.JPanel();
        jPanelProductID = new javax.swing.JPanel();
        jPanelAddProductID = new javax.swing.JPanel();
        jPanelProductComment = new javax.swing.JPanel();
        jPanelUnitType = new javax.swing.JPanel();
        jLabel94 = new javax.swing.JLabel();
        unitType = new javax.swing.JComboBox();
        jPanelInstance = new javax.swing.JPanel();
        numberOfInstances = new javax.swing.JTextField();
        jLabelInstance = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jLabel65 = new javax.swing.JLabel();
        jScrollPane8 = new javax.swing.JScrollPane();
        comment = new javax.swing.JTextPane();
        jScrollPaneExemptionQuery = new javax.swing.JScrollPane();
        jPanelExemptQuery = new javax.swing.JPanel();
        jPanelExemptVersion1 = new javax.swing.JPanel();
        jLabel92 = new javax.swing.JLabel();
        jPanelQueryIdentity = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        identity_QueryList = new javax.swing.JComboBox();
        jPanelQuery = new javax.swing.JPanel();
        tabbedQueryPane = new javax.swing.JTabbedPane();
        jPanelExempt = new javax.swing.JPanel();
        jPanelExemptVersion = new javax.swing.JPanel();
        jLabel67 = new javax.swing.JLabel();
        identity_ExemptionListID_ExemptionList = new javax.swing.JComboBox();
        jPanelRepeatExempt = new javax.swing.JPanel();
        jScrollPaneMaterialGroup = new javax.swing.JScrollPane();
        jlPaneMaterialGroup = new javax.swing.JPanel();
        jPanelMaterialGroupIdentity = new javax.swing.JPanel();
        jLabel78 = new javax.swing.JLabel();
        identity_MaterialGroupListID_MaterialGroupList = new javax.swing.JComboBox();
        jPanelRepeatMaterialGroup = new javax.swing.JPanel();
        jScrollPaneManufacturing = new javax.swing.JScrollPane();
        jPanelManufacturing = new javax.swing.JPanel();
        jPanelMfrInfo = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        // The number fields are FloatInput components; the fields are typed as plain JTextFields
        // and read with getText.
        preheatMinTemp_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        packageDesignator_Package_ManufacturingInfo_ = new javax.swing.JComboBox();
        componentTempSpike_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        jLabel63 = new javax.swing.JLabel();
        jLabel84 = new javax.swing.JLabel();
        jLabel79 = new javax.swing.JLabel();
        componentRampDownRate_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        timeAbove217_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        preheatMaxTemp_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        preheatDuration_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        jLabel62 = new javax.swing.JLabel();
        jLabel53 = new javax.swing.JLabel();
        jLabel61 = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();
        mslRating_Package_ManufacturingInfo_ = new javax.swing.JComboBox();
        classificationTemp_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        maxTimeWithin5_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        componentRampUpRate_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        jLabel72 = new javax.swing.JLabel();
        jLabel57 = new javax.swing.JLabel();
        jLabel55 = new javax.swing.JLabel();
        jLabel56 = new javax.swing.JLabel();
        jLabel58 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        comment_ManufacturingInfo_ = new javax.swing.JTextPane();
        jPanel3 = new javax.swing.JPanel();
        jLabel54 = new javax.swing.JLabel();
        numberProcessingCycles_Solder_Package_ManufacturingInfo_ = new javax.swing.JComboBox();
        jLabel88 = new javax.swing.JLabel();
        maxTotalWaveTime_Solder_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        jLabel81 = new javax.swing.JLabel();
        maxWaveSolderTemp_Solder_Package_ManufacturingInfo_ = new com.nist.FloatInput();
        jPanel4 = new javax.swing.JPanel();
        jLabel60 = new javax.swing.JLabel();
        wave_PSLRating_Package_ManufacturingInfo_ = new javax.swing.JComboBox();
        jLabel90 = new javax.swing.JLabel();
        waveAddInfo_PSLRating_Package_ManufacturingInfo_ = new javax.swing.JComboBox();
        jLabel80 = new javax.swing.JLabel();
        reflow_PSLRating_Package_ManufacturingInfo_ = new javax.swing.JComboBox();
        reflowAddInfo_PSLRating_Package_ManufacturingInfo_ = new javax.swing.JComboBox();
        jLabel91 = new javax.swing.JLabel();
        jPanelTerminal = new javax.swing.JPanel();
        jPanelAction = new javax.swing.JPanel();
        jButtonValidate = new javax.swing.JButton();

        // Disposal on close takes place after the constructor's windowClosing listener has saved
        // the fields.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(ScribaView.bundle.getString("SubProductView.title")); // NOI18N
        setFont(new java.awt.Font("Arial Unicode Ms", 0, 12));

        // Three stacked rows: the link bar, the tabs, and the Validate bar.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

        // A maximum height of 40 keeps the vertical box from handing spare height to the link bar.
        jPanel2.setMaximumSize(new java.awt.Dimension(2147483647, 40));
        jPanel2.setMinimumSize(new java.awt.Dimension(167, 40));
        jPanel2.setPreferredSize(new java.awt.Dimension(172, 40));
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jButtonLink.setText(ScribaView.bundle.getString("SubProductView.jButtonLink.text")); // NOI18N
        jButtonLink.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonLinkActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel2.add(jButtonLink, gridBagConstraints);

        // A label with no text, 700 wide and 0 high, fills column 0 and pushes the link button in
        // column 1 to the right.
        jLabel1.setMaximumSize(new java.awt.Dimension(700, 0));
        jLabel1.setMinimumSize(new java.awt.Dimension(700, 0));
        jLabel1.setPreferredSize(new java.awt.Dimension(700, 0));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel2.add(jLabel1, gridBagConstraints);

        jPanel1.add(jPanel2);

        jTabbedPane1.setMinimumSize(new java.awt.Dimension(38, 0));
        jTabbedPane1.setPreferredSize(new java.awt.Dimension(907, 750));

        jScrollPaneGeneral.setPreferredSize(new java.awt.Dimension(828, 722));

        jPanelInfo.setFont(jPanelInfo.getFont());
        jPanelInfo.setMaximumSize(new java.awt.Dimension(1060, 640));
        jPanelInfo.setMinimumSize(new java.awt.Dimension(1060, 690));
        jPanelInfo.setPreferredSize(new java.awt.Dimension(1060, 620));
        // Moving focus into this panel does not run the input verifier of the component being
        // left.
        jPanelInfo.setVerifyInputWhenFocusTarget(false);
        jPanelInfo.setLayout(new javax.swing.BoxLayout(jPanelInfo, javax.swing.BoxLayout.PAGE_AXIS));

        // The border font is read from jLabel92 at this point, before that label is made bold
        // further down; the later titled borders read it afterwards and so get the bold font.
        jPanelProductID.setBorder(javax.swing.BorderFactory.createTitledBorder(null, ScribaView.bundle.getString("SubProductView.jPanelProductID.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, jLabel92.getFont(), new java.awt.Color(0, 70, 213)));
        jPanelProductID.setMaximumSize(new java.awt.Dimension(5000, 180));
        jPanelProductID.setMinimumSize(new java.awt.Dimension(1060, 130));
        jPanelProductID.setLayout(new javax.swing.BoxLayout(jPanelProductID, javax.swing.BoxLayout.Y_AXIS));

        jPanelAddProductID.setMaximumSize(new java.awt.Dimension(50000, 140));
        jPanelAddProductID.setMinimumSize(new java.awt.Dimension(1060, 140));
        jPanelAddProductID.setLayout(new javax.swing.BoxLayout(jPanelAddProductID, javax.swing.BoxLayout.LINE_AXIS));
        jPanelProductID.add(jPanelAddProductID);

        jPanelInfo.add(jPanelProductID);

        jPanelProductComment.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanelProductComment.setMaximumSize(new java.awt.Dimension(1060, 160));
        jPanelProductComment.setMinimumSize(new java.awt.Dimension(482, 80));
        jPanelProductComment.setPreferredSize(new java.awt.Dimension(482, 80));
        jPanelProductComment.setLayout(new java.awt.GridBagLayout());

        jPanelUnitType.setMaximumSize(new java.awt.Dimension(525, 80));
        jPanelUnitType.setMinimumSize(new java.awt.Dimension(525, 40));
        jPanelUnitType.setPreferredSize(new java.awt.Dimension(525, 80));
        jPanelUnitType.setLayout(new java.awt.GridBagLayout());

        jLabel94.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel94.setText(ScribaView.bundle.getString("SubProductView.jLabel94.text")); // NOI18N
        jLabel94.setMaximumSize(new java.awt.Dimension(170, 14));
        jLabel94.setMinimumSize(new java.awt.Dimension(180, 14));
        jLabel94.setPreferredSize(new java.awt.Dimension(180, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 9, 5, 0);
        jPanelUnitType.add(jLabel94, gridBagConstraints);

        // The blank first entry is the default selection, and is what UpdateModel stores when no
        // unit is chosen.
        unitType.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "", "Each", "Meter", "m^2", "m^3", "cm", "cm^2", "cm^3", "Liter" }));
        unitType.setMaximumSize(new java.awt.Dimension(150, 2147483647));
        unitType.setMinimumSize(new java.awt.Dimension(150, 20));
        unitType.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanelUnitType.add(unitType, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanelProductComment.add(jPanelUnitType, gridBagConstraints);

        jPanelInstance.setMaximumSize(new java.awt.Dimension(1050, 30));
        jPanelInstance.setMinimumSize(new java.awt.Dimension(1050, 30));
        jPanelInstance.setPreferredSize(new java.awt.Dimension(1050, 30));
        jPanelInstance.setLayout(new java.awt.GridBagLayout());

        numberOfInstances.setMaximumSize(new java.awt.Dimension(150, 2147483647));
        numberOfInstances.setMinimumSize(new java.awt.Dimension(150, 20));
        numberOfInstances.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 4);
        jPanelInstance.add(numberOfInstances, gridBagConstraints);

        jLabelInstance.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // This text is read from the View/Bundle resource directly rather than through
        // ScribaView.bundle; setParentName builds on it.
        jLabelInstance.setText(java.util.ResourceBundle.getBundle("View/Bundle").getString("SubProductView.jLabelInstance.text")); // NOI18N
        jLabelInstance.setMaximumSize(new java.awt.Dimension(9999, 14));
        jLabelInstance.setMinimumSize(new java.awt.Dimension(550, 14));
        jLabelInstance.setPreferredSize(new java.awt.Dimension(550, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 6, 8);
        jPanelInstance.add(jLabelInstance, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(8, 0, 0, 0);
        jPanelProductComment.add(jPanelInstance, gridBagConstraints);

        jPanel5.setMaximumSize(new java.awt.Dimension(525, 2147483647));
        jPanel5.setMinimumSize(new java.awt.Dimension(525, 55));
        jPanel5.setPreferredSize(new java.awt.Dimension(525, 55));
        jPanel5.setLayout(new java.awt.GridBagLayout());

        jLabel65.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel65.setText(ScribaView.bundle.getString("SubProductView.jLabel65.text")); // NOI18N
        jLabel65.setMinimumSize(new java.awt.Dimension(180, 14));
        jLabel65.setPreferredSize(new java.awt.Dimension(180, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 13, 0);
        jPanel5.add(jLabel65, gridBagConstraints);

        jScrollPane8.setMaximumSize(new java.awt.Dimension(310, 32767));
        jScrollPane8.setMinimumSize(new java.awt.Dimension(310, 42));
        jScrollPane8.setPreferredSize(new java.awt.Dimension(310, 42));

        comment.setMaximumSize(new java.awt.Dimension(300, 2147483647));
        comment.setMinimumSize(new java.awt.Dimension(300, 20));
        comment.setPreferredSize(new java.awt.Dimension(300, 20));
        jScrollPane8.setViewportView(comment);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 13, 0);
        jPanel5.add(jScrollPane8, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanelProductComment.add(jPanel5, gridBagConstraints);

        jPanelInfo.add(jPanelProductComment);

        jScrollPaneGeneral.setViewportView(jPanelInfo);

        // The general tab is added first and never removed, so it stays the first tab whatever
        // updateAll does.
        jTabbedPane1.addTab(ScribaView.bundle.getString("SubProductView.jScrollPaneGeneral.TabConstraints.tabTitle"), jScrollPaneGeneral); // NOI18N

        jPanelExemptQuery.setFont(jPanelExemptQuery.getFont());
        jPanelExemptQuery.setLayout(new javax.swing.BoxLayout(jPanelExemptQuery, javax.swing.BoxLayout.Y_AXIS));

        jPanelExemptVersion1.setMaximumSize(new java.awt.Dimension(900, 30));
        jPanelExemptVersion1.setMinimumSize(new java.awt.Dimension(900, 20));
        jPanelExemptVersion1.setPreferredSize(new java.awt.Dimension(900, 30));
        jPanelExemptVersion1.setLayout(new javax.swing.BoxLayout(jPanelExemptVersion1, javax.swing.BoxLayout.LINE_AXIS));

        jLabel92.setFont(jLabel92.getFont().deriveFont(jLabel92.getFont().getStyle() | java.awt.Font.BOLD));
        jLabel92.setText(ScribaView.bundle.getString("SubProductView.jLabel92.text")); // NOI18N
        jLabel92.setMaximumSize(new java.awt.Dimension(140, 20));
        jLabel92.setMinimumSize(new java.awt.Dimension(140, 20));
        jPanelExemptVersion1.add(jLabel92);

        jPanelExemptQuery.add(jPanelExemptVersion1);

        jPanelQueryIdentity.setMaximumSize(new java.awt.Dimension(900, 32));
        jPanelQueryIdentity.setMinimumSize(new java.awt.Dimension(900, 32));
        jPanelQueryIdentity.setPreferredSize(new java.awt.Dimension(900, 32));

        jButton1.setText(ScribaView.bundle.getString("SubProductView.jButton1.text")); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanelQueryIdentity.add(jButton1);

        // Starts with every query version; init and jButton1 take out the RoHS versions that are
        // in use.
        identity_QueryList.setModel(new javax.swing.DefaultComboBoxModel(RohsMapXML.getQueryVersions()));
        identity_QueryList.setMaximumSize(new java.awt.Dimension(32767, 18));
        identity_QueryList.setMinimumSize(new java.awt.Dimension(140, 18));
        identity_QueryList.setPreferredSize(new java.awt.Dimension(140, 18));
        jPanelQueryIdentity.add(identity_QueryList);

        jPanelExemptQuery.add(jPanelQueryIdentity);

        jPanelQuery.setMaximumSize(new java.awt.Dimension(900, 250));
        jPanelQuery.setMinimumSize(new java.awt.Dimension(900, 270));
        jPanelQuery.setLayout(new javax.swing.BoxLayout(jPanelQuery, javax.swing.BoxLayout.Y_AXIS));

        tabbedQueryPane.setMaximumSize(new java.awt.Dimension(900, 400));
        tabbedQueryPane.setMinimumSize(new java.awt.Dimension(900, 250));
        tabbedQueryPane.setPreferredSize(new java.awt.Dimension(900, 250));
        jPanelQuery.add(tabbedQueryPane);

        jPanelExemptQuery.add(jPanelQuery);

        jPanelExempt.setMaximumSize(new java.awt.Dimension(900, 32767));
        jPanelExempt.setMinimumSize(new java.awt.Dimension(900, 80));
        jPanelExempt.setPreferredSize(new java.awt.Dimension(900, 80));
        jPanelExempt.setLayout(new javax.swing.BoxLayout(jPanelExempt, javax.swing.BoxLayout.Y_AXIS));

        jPanelExemptVersion.setMaximumSize(new java.awt.Dimension(900, 30));
        jPanelExemptVersion.setMinimumSize(new java.awt.Dimension(900, 20));
        jPanelExemptVersion.setPreferredSize(new java.awt.Dimension(900, 30));
        jPanelExemptVersion.setLayout(new javax.swing.BoxLayout(jPanelExemptVersion, javax.swing.BoxLayout.LINE_AXIS));

        jLabel67.setFont(jLabel67.getFont().deriveFont(jLabel67.getFont().getStyle() | java.awt.Font.BOLD));
        jLabel67.setText(ScribaView.bundle.getString("SubProductView.jLabel67.text")); // NOI18N
        jLabel67.setMaximumSize(new java.awt.Dimension(160, 20));
        jLabel67.setMinimumSize(new java.awt.Dimension(160, 20));
        jLabel67.setPreferredSize(new java.awt.Dimension(160, 14));
        jPanelExemptVersion.add(jLabel67);

        // The listener is added here, but eventTriger keeps it inactive until init has loaded the
        // model.
        identity_ExemptionListID_ExemptionList.setModel(new javax.swing.DefaultComboBoxModel(ComboBoxMapXML.getExemptionVersions()));
        identity_ExemptionListID_ExemptionList.setMaximumSize(new java.awt.Dimension(150, 19));
        identity_ExemptionListID_ExemptionList.setMinimumSize(new java.awt.Dimension(150, 19));
        identity_ExemptionListID_ExemptionList.setPreferredSize(new java.awt.Dimension(150, 19));
        identity_ExemptionListID_ExemptionList.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                identity_ExemptionListID_ExemptionListItemStateChanged(evt);
            }
        });
        jPanelExemptVersion.add(identity_ExemptionListID_ExemptionList);

        jPanelExempt.add(jPanelExemptVersion);

        jPanelRepeatExempt.setMaximumSize(new java.awt.Dimension(900, 250));
        jPanelRepeatExempt.setMinimumSize(new java.awt.Dimension(900, 40));
        jPanelRepeatExempt.setPreferredSize(new java.awt.Dimension(900, 40));
        // BorderLayout lets the exemption table's scroll pane, added in init, fill the panel.
        jPanelRepeatExempt.setLayout(new java.awt.BorderLayout());
        jPanelExempt.add(jPanelRepeatExempt);

        jPanelExemptQuery.add(jPanelExempt);

        jScrollPaneExemptionQuery.setViewportView(jPanelExemptQuery);

        jTabbedPane1.addTab(ScribaView.bundle.getString("SubProductView.jScrollPaneExemptionQuery.TabConstraints.tabTitle"), jScrollPaneExemptionQuery); // NOI18N

        jlPaneMaterialGroup.setFont(jlPaneMaterialGroup.getFont());
        jlPaneMaterialGroup.setLayout(new javax.swing.BoxLayout(jlPaneMaterialGroup, javax.swing.BoxLayout.Y_AXIS));

        jPanelMaterialGroupIdentity.setMaximumSize(new java.awt.Dimension(900, 32));
        jPanelMaterialGroupIdentity.setMinimumSize(new java.awt.Dimension(900, 32));
        jPanelMaterialGroupIdentity.setPreferredSize(new java.awt.Dimension(900, 32));
        jPanelMaterialGroupIdentity.setLayout(new javax.swing.BoxLayout(jPanelMaterialGroupIdentity, javax.swing.BoxLayout.LINE_AXIS));

        jLabel78.setFont(jLabel78.getFont().deriveFont(jLabel78.getFont().getStyle() | java.awt.Font.BOLD));
        jLabel78.setText(ScribaView.bundle.getString("SubProductView.jLabel78.text")); // NOI18N
        jLabel78.setMaximumSize(new java.awt.Dimension(180, 20));
        jLabel78.setMinimumSize(new java.awt.Dimension(180, 20));
        jPanelMaterialGroupIdentity.add(jLabel78);

        identity_MaterialGroupListID_MaterialGroupList.setModel(new javax.swing.DefaultComboBoxModel(ComboBoxMapXML.getMGVersions()));
        identity_MaterialGroupListID_MaterialGroupList.setMaximumSize(new java.awt.Dimension(180, 18));
        identity_MaterialGroupListID_MaterialGroupList.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                identity_MaterialGroupListID_MaterialGroupListItemStateChanged(evt);
            }
        });
        jPanelMaterialGroupIdentity.add(identity_MaterialGroupListID_MaterialGroupList);

        jlPaneMaterialGroup.add(jPanelMaterialGroupIdentity);

        jPanelRepeatMaterialGroup.setMaximumSize(new java.awt.Dimension(900, 400));
        jPanelRepeatMaterialGroup.setMinimumSize(new java.awt.Dimension(900, 250));
        jPanelRepeatMaterialGroup.setPreferredSize(new java.awt.Dimension(900, 250));
        // BorderLayout lets the material group table's scroll pane, added in init, fill the panel.
        jPanelRepeatMaterialGroup.setLayout(new java.awt.BorderLayout());
        jlPaneMaterialGroup.add(jPanelRepeatMaterialGroup);

        jScrollPaneMaterialGroup.setViewportView(jlPaneMaterialGroup);

        jTabbedPane1.addTab(ScribaView.bundle.getString("SubProductView.jScrollPaneMaterialGroup.TabConstraints.tabTitle"), jScrollPaneMaterialGroup); // NOI18N

        jPanelManufacturing.setFont(jPanelManufacturing.getFont());
        jPanelManufacturing.setMinimumSize(new java.awt.Dimension(1000, 800));
        jPanelManufacturing.setPreferredSize(new java.awt.Dimension(1000, 800));
        jPanelManufacturing.setLayout(new javax.swing.BoxLayout(jPanelManufacturing, javax.swing.BoxLayout.Y_AXIS));

        jPanelMfrInfo.setBorder(javax.swing.BorderFactory.createTitledBorder(null, ScribaView.bundle.getString("SubProductView.jPanelMfrInfo.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, jLabel92.getFont(), new java.awt.Color(0, 70, 213)));
        jPanelMfrInfo.setMaximumSize(new java.awt.Dimension(1060, 800));
        jPanelMfrInfo.setMinimumSize(new java.awt.Dimension(150, 14));
        jPanelMfrInfo.setPreferredSize(new java.awt.Dimension(150, 14));
        jPanelMfrInfo.setVerifyInputWhenFocusTarget(false);
        jPanelMfrInfo.setLayout(new javax.swing.BoxLayout(jPanelMfrInfo, javax.swing.BoxLayout.Y_AXIS));

        jPanel6.setMaximumSize(new java.awt.Dimension(2147483647, 200));
        jPanel6.setMinimumSize(new java.awt.Dimension(936, 200));
        jPanel6.setPreferredSize(new java.awt.Dimension(936, 200));
        // A grid of three label and field column pairs, columns 0-1, 2-3 and 4-5, over rows 0 to
        // 3; row 0, for example, holds jLabel56 with the MSL combo, jLabel59 with the ramp-down
        // field and jLabel79 with the preheat minimum. Row 4 holds jLabel58 and the manufacturing
        // comment, which spans columns 1 to 5 and two rows.
        jPanel6.setLayout(new java.awt.GridBagLayout());

        preheatMinTemp_Package_ManufacturingInfo_.setMaximumSize(new java.awt.Dimension(150, 2147483647));
        preheatMinTemp_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        preheatMinTemp_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel6.add(preheatMinTemp_Package_ManufacturingInfo_, gridBagConstraints);

        // The blank first entry is the default, so UpdateModel stores an empty designator when
        // none is chosen.
        packageDesignator_Package_ManufacturingInfo_.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "", "AXL", "BGA", "CGA", "CHP", "DIM", "DIP", "DSO", "DSB", "LGA", "PGA", "QFF", "QFJ", "QFN", "QFP", "RAD", "SIM", "SIP", "SMC", "SMO", "SOF", "SOJ", "SON", "SOT", "SVP", "THC", "THO", "UCI", "WLB", "ZIP", "NAC" }));
        packageDesignator_Package_ManufacturingInfo_.setMaximumSize(new java.awt.Dimension(150, 20));
        packageDesignator_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 18));
        packageDesignator_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel6.add(packageDesignator_Package_ManufacturingInfo_, gridBagConstraints);

        componentTempSpike_Package_ManufacturingInfo_.setMaximumSize(new java.awt.Dimension(150, 2147483647));
        componentTempSpike_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        componentTempSpike_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel6.add(componentTempSpike_Package_ManufacturingInfo_, gridBagConstraints);

        jLabel63.setText(ScribaView.bundle.getString("SubProductView.jLabel63.text")); // NOI18N
        jLabel63.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel63.setOpaque(true);
        jLabel63.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel63, gridBagConstraints);

        jLabel84.setText(ScribaView.bundle.getString("SubProductView.jLabel84.text")); // NOI18N
        jLabel84.setMaximumSize(new java.awt.Dimension(150, 14));
        jLabel84.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel84.setOpaque(true);
        jLabel84.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel84, gridBagConstraints);

        jLabel79.setText(ScribaView.bundle.getString("SubProductView.jLabel79.text")); // NOI18N
        jLabel79.setMaximumSize(new java.awt.Dimension(150, 14));
        jLabel79.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel79.setOpaque(true);
        jLabel79.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel79, gridBagConstraints);

        componentRampDownRate_Package_ManufacturingInfo_.setMaximumSize(new java.awt.Dimension(150, 2147483647));
        componentRampDownRate_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        componentRampDownRate_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel6.add(componentRampDownRate_Package_ManufacturingInfo_, gridBagConstraints);

        timeAbove217_Package_ManufacturingInfo_.setMaximumSize(new java.awt.Dimension(150, 2147483647));
        timeAbove217_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        timeAbove217_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel6.add(timeAbove217_Package_ManufacturingInfo_, gridBagConstraints);

        preheatMaxTemp_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        preheatMaxTemp_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel6.add(preheatMaxTemp_Package_ManufacturingInfo_, gridBagConstraints);

        preheatDuration_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        preheatDuration_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        // Row 3 cells use a bottom inset of 17 instead of 5, which leaves a wider gap above the
        // comment row.
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 17, 0);
        jPanel6.add(preheatDuration_Package_ManufacturingInfo_, gridBagConstraints);

        jLabel62.setText(ScribaView.bundle.getString("SubProductView.jLabel62.text")); // NOI18N
        jLabel62.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel62.setOpaque(true);
        jLabel62.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 17, 0);
        jPanel6.add(jLabel62, gridBagConstraints);

        jLabel53.setText(ScribaView.bundle.getString("SubProductView.jLabel53.text")); // NOI18N
        jLabel53.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel53.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel53, gridBagConstraints);

        jLabel61.setText(ScribaView.bundle.getString("SubProductView.jLabel61.text")); // NOI18N
        jLabel61.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel61.setOpaque(true);
        jLabel61.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel61, gridBagConstraints);

        jLabel59.setText(ScribaView.bundle.getString("SubProductView.jLabel59.text")); // NOI18N
        jLabel59.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel59.setOpaque(true);
        jLabel59.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel59, gridBagConstraints);

        // Besides the numbered ratings the list offers two text answers; the blank first entry is
        // the default.
        mslRating_Package_ManufacturingInfo_.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "", "1", "2", "2a", "3", "4", "5", "5a", "6", "Does not meet", "Not Applicable" }));
        mslRating_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 18));
        mslRating_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel6.add(mslRating_Package_ManufacturingInfo_, gridBagConstraints);

        classificationTemp_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        classificationTemp_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel6.add(classificationTemp_Package_ManufacturingInfo_, gridBagConstraints);

        maxTimeWithin5_Package_ManufacturingInfo_.setMaximumSize(new java.awt.Dimension(150, 2147483647));
        maxTimeWithin5_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        maxTimeWithin5_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel6.add(maxTimeWithin5_Package_ManufacturingInfo_, gridBagConstraints);

        componentRampUpRate_Package_ManufacturingInfo_.setMaximumSize(new java.awt.Dimension(150, 2147483647));
        componentRampUpRate_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        componentRampUpRate_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 17, 0);
        jPanel6.add(componentRampUpRate_Package_ManufacturingInfo_, gridBagConstraints);

        jLabel72.setText(ScribaView.bundle.getString("SubProductView.jLabel72.text")); // NOI18N
        jLabel72.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel72.setOpaque(true);
        jLabel72.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 17, 0);
        jPanel6.add(jLabel72, gridBagConstraints);

        jLabel57.setText(ScribaView.bundle.getString("SubProductView.jLabel57.text")); // NOI18N
        jLabel57.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel57.setOpaque(true);
        jLabel57.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel57, gridBagConstraints);

        jLabel55.setText(ScribaView.bundle.getString("SubProductView.jLabel55.text")); // NOI18N
        jLabel55.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel55.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel55, gridBagConstraints);

        jLabel56.setText(ScribaView.bundle.getString("SubProductView.jLabel56.text")); // NOI18N
        jLabel56.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel56.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel56, gridBagConstraints);

        jLabel58.setText(ScribaView.bundle.getString("SubProductView.jLabel58.text")); // NOI18N
        jLabel58.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel58.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel6.add(jLabel58, gridBagConstraints);

        jScrollPane3.setMinimumSize(new java.awt.Dimension(150, 40));
        jScrollPane3.setPreferredSize(new java.awt.Dimension(150, 40));

        jScrollPane3.setViewportView(comment_ManufacturingInfo_);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        jPanel6.add(jScrollPane3, gridBagConstraints);

        jPanelMfrInfo.add(jPanel6);

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null, ScribaView.bundle.getString("SubProductView.jPanel3.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, jLabel92.getFont(), new java.awt.Color(0, 70, 213)));
        // Solder panel: processing cycles, maximum total wave time and maximum wave solder
        // temperature as label and field pairs in one row.
        jPanel3.setMaximumSize(new java.awt.Dimension(2147483647, 80));
        jPanel3.setMinimumSize(new java.awt.Dimension(328, 80));
        jPanel3.setPreferredSize(new java.awt.Dimension(328, 80));
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jLabel54.setText(ScribaView.bundle.getString("SubProductView.jLabel54.text")); // NOI18N
        jLabel54.setMaximumSize(null);
        jLabel54.setMinimumSize(new java.awt.Dimension(150, 20));
        jLabel54.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel3.add(jLabel54, gridBagConstraints);

        // Cycle counts run from 1 to 10, with a blank default and a text answer at the end.
        numberProcessingCycles_Solder_Package_ManufacturingInfo_.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "Not Applicable" }));
        numberProcessingCycles_Solder_Package_ManufacturingInfo_.setMaximumSize(new java.awt.Dimension(150, 20));
        numberProcessingCycles_Solder_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 14));
        numberProcessingCycles_Solder_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 22));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel3.add(numberProcessingCycles_Solder_Package_ManufacturingInfo_, gridBagConstraints);

        jLabel88.setText(ScribaView.bundle.getString("SubProductView.jLabel88.text")); // NOI18N
        jLabel88.setMaximumSize(null);
        jLabel88.setMinimumSize(new java.awt.Dimension(150, 20));
        jLabel88.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel3.add(jLabel88, gridBagConstraints);

        maxTotalWaveTime_Solder_Package_ManufacturingInfo_.setMaximumSize(null);
        maxTotalWaveTime_Solder_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        maxTotalWaveTime_Solder_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel3.add(maxTotalWaveTime_Solder_Package_ManufacturingInfo_, gridBagConstraints);

        jLabel81.setText(ScribaView.bundle.getString("SubProductView.jLabel81.text")); // NOI18N
        jLabel81.setMaximumSize(null);
        jLabel81.setMinimumSize(new java.awt.Dimension(150, 20));
        jLabel81.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel3.add(jLabel81, gridBagConstraints);

        maxWaveSolderTemp_Solder_Package_ManufacturingInfo_.setMaximumSize(null);
        maxWaveSolderTemp_Solder_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 20));
        maxWaveSolderTemp_Solder_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel3.add(maxWaveSolderTemp_Solder_Package_ManufacturingInfo_, gridBagConstraints);

        jPanelMfrInfo.add(jPanel3);

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, ScribaView.bundle.getString("SubProductView.jPanel4.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, jLabel92.getFont(), new java.awt.Color(0, 70, 213)));
        jPanel4.setMaximumSize(new java.awt.Dimension(2147483647, 150));
        jPanel4.setMinimumSize(new java.awt.Dimension(328, 150));
        jPanel4.setPreferredSize(new java.awt.Dimension(328, 130));
        // Rating panel: wave rating, wave add-info and reflow rating in row 0, and reflow add-info
        // in row 1 under the wave add-info.
        jPanel4.setLayout(new java.awt.GridBagLayout());

        jLabel60.setText(ScribaView.bundle.getString("SubProductView.jLabel60.text")); // NOI18N
        jLabel60.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel60.setOpaque(true);
        jLabel60.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel4.add(jLabel60, gridBagConstraints);

        wave_PSLRating_Package_ManufacturingInfo_.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "", "W0", "W1", "W2", "W3", "W4", "W5", "W6", "W7", "W8", "W9" }));
        wave_PSLRating_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 18));
        wave_PSLRating_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel4.add(wave_PSLRating_Package_ManufacturingInfo_, gridBagConstraints);

        jLabel90.setText(ScribaView.bundle.getString("SubProductView.jLabel90.text")); // NOI18N
        jLabel90.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel90.setOpaque(true);
        jLabel90.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel4.add(jLabel90, gridBagConstraints);

        waveAddInfo_PSLRating_Package_ManufacturingInfo_.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "", "A", "C", "E", "F", "G", "H", "J", "K", "M", "N", "P", "R", "Y" }));
        waveAddInfo_PSLRating_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 18));
        waveAddInfo_PSLRating_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel4.add(waveAddInfo_PSLRating_Package_ManufacturingInfo_, gridBagConstraints);

        jLabel80.setText(ScribaView.bundle.getString("SubProductView.jLabel80.text")); // NOI18N
        jLabel80.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel80.setOpaque(true);
        jLabel80.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel4.add(jLabel80, gridBagConstraints);

        reflow_PSLRating_Package_ManufacturingInfo_.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "", "R0", "R1", "R2", "R3", "R4", "R5", "R6", "R7", "R8", "R9" }));
        reflow_PSLRating_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 18));
        reflow_PSLRating_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel4.add(reflow_PSLRating_Package_ManufacturingInfo_, gridBagConstraints);

        // Same add-info letters as the wave list plus one more, Z, at the end.
        reflowAddInfo_PSLRating_Package_ManufacturingInfo_.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "", "A", "C", "E", "F", "G", "H", "J", "K", "M", "N", "P", "R", "Y", "Z" }));
        reflowAddInfo_PSLRating_Package_ManufacturingInfo_.setMinimumSize(new java.awt.Dimension(150, 18));
        reflowAddInfo_PSLRating_Package_ManufacturingInfo_.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel4.add(reflowAddInfo_PSLRating_Package_ManufacturingInfo_, gridBagConstraints);

        jLabel91.setText(ScribaView.bundle.getString("SubProductView.jLabel91.text")); // NOI18N
        jLabel91.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel91.setOpaque(true);
        jLabel91.setPreferredSize(new java.awt.Dimension(150, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 5, 0);
        jPanel4.add(jLabel91, gridBagConstraints);

        jPanelMfrInfo.add(jPanel4);

        // BorderLayout lets the terminal table's scroll pane, added in init, fill the panel.
        jPanelTerminal.setBorder(javax.swing.BorderFactory.createTitledBorder(null, ScribaView.bundle.getString("SubProductView.jPanelTerminal.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, jLabel92.getFont(), new java.awt.Color(0, 70, 213)));
        jPanelTerminal.setLayout(new java.awt.BorderLayout());
        jPanelMfrInfo.add(jPanelTerminal);

        jPanelManufacturing.add(jPanelMfrInfo);

        jScrollPaneManufacturing.setViewportView(jPanelManufacturing);

        // The manufacturing tab is the last one added here; init and updateAll reorder the tabs
        // afterwards.
        jTabbedPane1.addTab(ScribaView.bundle.getString("SubProductView.jScrollPaneManufacturing.TabConstraints.tabTitle"), jScrollPaneManufacturing); // NOI18N

        jPanel1.add(jTabbedPane1);
        jTabbedPane1.getAccessibleContext().setAccessibleName("Product");

        jPanelAction.setMaximumSize(new java.awt.Dimension(2147483647, 51));
        jPanelAction.setLayout(new java.awt.GridBagLayout());

        jButtonValidate.setText(ScribaView.bundle.getString("SubProductView.jButtonValidate.text")); // NOI18N
        jButtonValidate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonValidateActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(14, 0, 14, 12);
        jPanelAction.add(jButtonValidate, gridBagConstraints);

        jPanel1.add(jPanelAction);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // pack makes the frame and its components displayable, which the isDisplayable checks in
        // UpdateProduct and UpdateSubProduct rely on; the constructor then resizes the frame.
        pack();
    }

    private void jButtonLinkActionPerformed(java.awt.event.ActionEvent evt) {
        // Selects this node in the model's tree, by the node's path from the root.
        subProduct.getTree().setSelectionPath(new TreePath(subProduct.getNode().getPath()));
    }

    private void jButtonValidateActionPerformed(java.awt.event.ActionEvent evt) {
        // Saves the edits and closes, the same as closing from the frame, but with UpdateModel run
        // from the button's action.
        UpdateModel();
        dispose();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // A RoHS version gets a RohsQueryTable of that version and is taken out of the offer list;
        // any other choice adds a plain query with an empty version, which the offer list keeps.
        if (RohsMapXML.isVersion((String) identity_QueryList.getSelectedItem())) {
            subProduct.addQuery(new RohsQueryTable((String) identity_QueryList.getSelectedItem()));
            identity_QueryList.removeItem(identity_QueryList.getSelectedItem());
        } else {
            subProduct.addQuery(new QueryTable(""));
        }
        // All tabs are rebuilt with new QueryView objects so that tab order matches the list
        // again, which removeQuery and setQueryTitle rely on; the old views are dropped.
        tabbedQueryPane.removeAll();
        for (int i = 0; i < subProduct.getQueryList().size(); i++) {
            QueryTable query = (QueryTable) subProduct.getQueryList().get(i);
            tabbedQueryPane.add(new QueryView(query, this), query.getVersion());
        }
        tabbedQueryPane.repaint();

    }

    /**
     * Runs on each item event of the exemption version combo. Deselection events are skipped, so
     * one user change, which fires a DESELECTED and then a SELECTED event, asks only once; evt may
     * be null for a direct call.
     */
    private void identity_ExemptionListID_ExemptionListItemStateChanged(java.awt.event.ItemEvent evt) {
        if (!eventTriger) {
            return;
        }

        if (evt != null) {
            if (evt.getStateChange() == ItemEvent.DESELECTED) {
                return;
            }
        }

        // A blank choice clears the table's version without asking and leaves the exemption rows
        // and the homogeneous exemption entries as they are; the exemption table must exist here.
        if (identity_ExemptionListID_ExemptionList.getSelectedItem().equals("")) {
            ((ExemptTable) subProduct.getExemptionList()).setVersion("");

            return;
        }

        // Any answer but YES, including cancel or closing the dialog, puts back the version held
        // by the table, without asking again.
        int result = JOptionPane.showConfirmDialog(null, ScribaView.bundle.getString("DO_YOU_REALY_WANT_TO_CHANGE_THE_EXEMPTION_VERSION_VALUE!_"));
        if (result == JOptionPane.YES_OPTION) {
            UpdateExemptVersion((String) identity_ExemptionListID_ExemptionList.getSelectedItem());
        } else {
            eventTriger = false;
            identity_ExemptionListID_ExemptionList.setSelectedItem(((ExemptTable) subProduct.getExemptionList()).getVersion());
            eventTriger = true;
        }
    }

    /**
     * Stores the version in the exemption table, empties that table, then clears the exemption
     * entries of the homogeneous table when one exists. Without an exemption table it does
     * nothing, and the combo is never touched.
     */
    public void UpdateExemptVersion(String version) {
        ExemptTable exemptTable = (ExemptTable) subProduct.getExemptionList();
        if (exemptTable != null) {
            exemptTable.setVersion(version);
            exemptTable.clear();
            HomogeneousTable homogeneousTable = (HomogeneousTable) subProduct.getHomogeneousMaterial();
            if (homogeneousTable != null) {
                homogeneousTable.clearExempt();
            }
        }
    }

    /**
     * Same guards as the exemption listener, but an empty choice gets no special handling. On YES
     * the new version empties the material group table and the material group entries of the
     * homogeneous table; any other answer puts back the version held by the table.
     */
    private void identity_MaterialGroupListID_MaterialGroupListItemStateChanged(java.awt.event.ItemEvent evt) {
        if (!eventTriger) {
            return;
        }

        if (evt != null) {
            if (evt.getStateChange() == ItemEvent.DESELECTED) {
                return;
            }
        }

        // Unlike the exemption listener, a blank choice also asks and, on YES, empties the tables.
        int result = JOptionPane.showConfirmDialog(null, ScribaView.bundle.getString("DO_YOU_REALY_WANT_TO_CHANGE_THE_MG_VERSION_VALUE!_"));
        if (result == JOptionPane.YES_OPTION) {
            MaterialGroupTable mGTable = (MaterialGroupTable) subProduct.getMaterialGroup();
            if (mGTable != null) {
                mGTable.setVersion((String) identity_MaterialGroupListID_MaterialGroupList.getSelectedItem());
                mGTable.clear();
                HomogeneousTable homogeneousTable = (HomogeneousTable) subProduct.getHomogeneousMaterial();
                if (homogeneousTable != null) {
                    homogeneousTable.clearMG();
                }
            }
        } else if (subProduct.getMaterialGroup() != null) {
            eventTriger = false;
            identity_MaterialGroupListID_MaterialGroupList.setSelectedItem(((MaterialGroupTable) subProduct.getMaterialGroup()).getVersion());
            eventTriger = true;
        }

    }

    /**
     * arg must be null or a String. null reapplies the module selection or the sub-product's kind;
     * "lockID" hides the row for adding queries; "lockQuery" hides each query tab's add row.
     */
    public void update(Observable o, Object arg) {
        if (arg == null) {
            updateAll();
        } else if (((String) arg).equals("lockID")) {
            jPanelQueryIdentity.setVisible(false);
        } else if (((String) arg).equals("lockQuery")) {
                // Every tab of tabbedQueryPane is a QueryView, as init and jButton1 add only
                // those, so the cast holds; the loop counts tabs, not list entries.
                if (subProduct.getQueryList() != null) {
                    for (int j = 0; j < tabbedQueryPane.getComponentCount(); j++) {
                        QueryView query = (QueryView) tabbedQueryPane.getComponent(j);
                        query.Lock();
                    }
                }
        }
    }

    /**
     * Decides by the node label: one starting with the bundle's SUBPRODUCT text is treated as a
     * sub-product, any other as a product. Runs from the constructor and on each null notice from
     * the model.
     */
    public void updateAll() {
        if (subProduct.getNode().toString().startsWith(ScribaView.bundle.getString("SUBPRODUCT"))) {
            UpdateSubProduct();
        } else {
            UpdateProduct();
        }

    }

    /**
     * For each box slot, a model count above zero is replaced by the table's count and the box is
     * checked; otherwise the count is set to 0 and the box unchecked. Example: model counts {2, 0,
     * 1} with table.count {5, 3, 0} become {5, 0, 0} with boxes checked, unchecked, checked; the
     * third slot's 0 unchecks its box the next time init runs.
     */
    public void UpdateMaterialTable() {

        MaterialTable table = (MaterialTable) subProduct.getMaterial();
        for (int i = 0; i < materialControlerJPanel.getCBcount(); i++) {
            if (subProduct.getCB(i) > 0) {
                subProduct.setCB(i, table.count[i]);

                materialControlerJPanel.setCB(true, i);
            } else {
                subProduct.setCB(i, 0);
                materialControlerJPanel.setCB(false, i);
            }

        }
    }

    /**
     * Appends the version at the end of the offer list, not at its former place; a version already
     * in the list is added again.
     */
    void addQueryVersion(String version) {
        identity_QueryList.addItem(version);
    }

    /**
     * Ends any cell edit in progress in the exemption, homogeneous, material group, product,
     * material and query tables. stopCellEditing stores the editor's value into the table model,
     * so code reading the models sees what was typed; each table's editor is checked for null
     * first.
     */
    public void UpdateTables() {
        if (subProduct.getExemptionList() != null) {
            if (subProduct.getExemptionList().table.getCellEditor() != null) {
                subProduct.getExemptionList().table.getCellEditor().stopCellEditing();
            }
        }
        if (subProduct.getHomogeneousMaterial() != null) {
            if (subProduct.getHomogeneousMaterial().table.getCellEditor() != null) {
                subProduct.getHomogeneousMaterial().table.getCellEditor().stopCellEditing();
            }
        }
        if (subProduct.getMaterialGroup() != null) {
            if (subProduct.getMaterialGroup().table.getCellEditor() != null) {
                subProduct.getMaterialGroup().table.getCellEditor().stopCellEditing();
            }
        }
        if (subProduct.getProductTable() != null) {
            if (subProduct.getProductTable().table.getCellEditor() != null) {
                subProduct.getProductTable().table.getCellEditor().stopCellEditing();
            }
        }
        if (subProduct.getMaterial() != null) {
            if (subProduct.getMaterial().table.getCellEditor() != null) {
                subProduct.getMaterial().table.getCellEditor().stopCellEditing();
            }
        }
        if (subProduct.getQueryList() != null) {
            for (int i = 0; i < subProduct.getQueryList().size(); i++) {
                QueryTable query = (QueryTable) subProduct.getQueryList().get(i);
                if (query.table.getCellEditor() != null) {
                    query.table.getCellEditor().stopCellEditing();
                }
            }
        }
    }
}
