/*
 * Holds the editing state of one product or sub-product node in a JTree: its RepeatTable editors,
 * boolean section flags chosen from module and section lists, and many String attribute values. It
 * extends Observable, and most operations call setChanged and then notifyObservers, often with a
 * string tag such as "lockID" or "request", so open views can react. Child nodes are mapped to
 * their SubProduct through the SubProductTree link map, and that map drives the recursive walks
 * for XML export, request mode, version spreading, table refresh and view closing. Reflection lets
 * callers set and read attributes by name, through "set", "get" and "display" method prefixes.
 * getValue writes the node and its whole subtree as nested XML, using the shared
 * ParseSaveXML.indent counter for depth.
 */
package ReadConf;

import Parse.ParseSaveXML;

import Pdf.EditPdf;

import CallaRa.ComboBoxMapXML;
import CallaRa.MaterialGroupTable;
import CallaRa.MaterialTable;
import CallaRa.ProductTable;
import CallaRa.RepeatTable;

import Util.Convert;

import View.ScribaView;
import View.SubProductTree;
import View.SubProductView;

import com.lowagie.text.Document;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * One instance is kept per tree node; methods that visit children find the child's instance
 * through the SubProductTree link map, so every child node reached that way needs an entry there.
 */
public class SubProduct extends Observable {

    /**
     * Static and shared by all instances through the static getter and setter, unlike most tables
     * here, which belong to one node.
     */
    private static RepeatTable requestMaterial;
    /**
     * Static and shared by all instances; each constructor or setTree that assigns it replaces the
     * tree for every SubProduct at once.
     */
    public static JTree tree;
    /**
     * getValue, getCB and setCB cast this to MaterialTable, so whatever is stored here must be a
     * MaterialTable for those calls to work.
     */
    private RepeatTable material;
    private RepeatTable homogeneousMaterial;
    /**
     * Static although the three-table and four-table constructors assign it through this.other, so
     * building any SubProduct with those constructors replaces the shared value for every
     * instance.
     */
    private static RepeatTable other;
    /**
     * Its rows are written inside MaterialInfo by getValue, but only while exemptionLists is true.
     */
    private RepeatTable exemptionList;
    private RepeatTable uniqueIDTable;
    /**
     * Its rows are written by getValue inside the Package element, between the Solder element and
     * the PSLRating element.
     */
    private RepeatTable terminalTable;

    /**
     * @return the requestMaterial
     */
    public static RepeatTable getRequestMaterial() {
        return requestMaterial;
    }

    /**
     * @param aRequestMaterial the requestMaterial to set
     */
    public static void setRequestMaterial(RepeatTable aRequestMaterial) {
        requestMaterial = aRequestMaterial;
    }

    /**
     * Section flags all start true; UpdateProductView and UpdateSubProduct overwrite them, and
     * getValue reads them to decide which sections of the XML to write.
     */
    private boolean materials = true;
    private boolean homogeneousMaterials = true;
    private boolean others = true;
    /**
     * The empty string means no version is chosen: getExempt and getListExempt then return null,
     * and getValue writes authority NONE for the material group list ID.
     */
    private String exemptVersion = "";
    private String materialGVersion = "";
    private boolean exemptionLists = true;
    private boolean materialGroups = true;
    private boolean manufacturings = true;
    /**
     * These two identity fields start as null, unlike the attribute strings below, which start as
     * "".
     */
    private String identity_ExemptionListID_ExemptionList;
    private String identity_MaterialGroupListID_MaterialGroupList;
    /**
     * Raw Vector of RepeatTable objects, created lazily by the first addQuery, so it stays null
     * until then and readers check for null.
     */
    private Vector queryList;
    /**
     * getValue casts this to MaterialGroupTable and writes it only when that table reports it is
     * not empty.
     */
    private RepeatTable materialGroup;
    private RepeatTable productTable;
    private String UOM_Amount_ = "";
    private String value_Amount_ = "";
    /**
     * The ManufacturingInfo strings are written by getValue as attributes of the
     * ManufacturingInfo, Package, Solder and PSLRating elements, each passed through
     * Convert.convertToXML.
     */
    private String comment_ManufacturingInfo_ = "";
    private String mslRating_Package_ManufacturingInfo_ = "";
    private String waveAddInfo_PSLRating_Package_ManufacturingInfo_ = "";
    private String classificationTemp_Package_ManufacturingInfo_ = "";
    private String maxTimeWithin5_Package_ManufacturingInfo_ = "";
    private String componentRampUpRate_Package_ManufacturingInfo_ = "";
    private String wave_PSLRating_Package_ManufacturingInfo_ = "";
    private String reflow_PSLRating_Package_ManufacturingInfo_ = "";
    private String reflowAddInfo_PSLRating_Package_ManufacturingInfo_ = "";
    private String preheatMinTemp_Package_ManufacturingInfo_ = "";
    private String preheatMaxTemp_Package_ManufacturingInfo_ = "";
    private String componentTempSpike_Package_ManufacturingInfo_ = "";
    private String preheatDuration_Package_ManufacturingInfo_ = "";
    private String packageDesignator_Package_ManufacturingInfo_ = "";
    private String shape_Terminal_Package_ManufacturingInfo_ = "";
    private String size_Terminal_Package_ManufacturingInfo_ = "";
    private String numberOfInstances_Terminal_Package_ManufacturingInfo_ = "";
    private String terminalBaseAlloy_Terminal_Package_ManufacturingInfo_ = "";
    private String gridArrayMaterial_Terminal_Package_ManufacturingInfo_ = "";
    private String plating_Terminal_Package_ManufacturingInfo_ = "";
    private String numberProcessingCycles_Solder_Package_ManufacturingInfo_ = "";
    private String maxWaveSolderTemp_Solder_Package_ManufacturingInfo_ = "";
    private String maxTotalWaveTime_Solder_Package_ManufacturingInfo_ = "";
    private String timeAbove217_Package_ManufacturingInfo_ = "";
    private String componentRampDownRate_Package_ManufacturingInfo_ = "";
    /**
     * Each of these String fields has a get and set pair named with the field name as suffix, so
     * Update and getValueView can reach it by that name, for example "comment_" for comment_.
     */
    private String revision_SubstanceCategoryListID_SubstanceCategoryList_ = "";
    private String authority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_ = "";
    private String authority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_ = "";
    private String authority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_ = "";
    private String authority_ExemptionListID_ExemptionList_MaterialInfo_ = "";
    private String identity_ExemptionListID_ExemptionList_MaterialInfo_ = "";
    private String identity_MaterialGroupListID_MaterialGroupList_MaterialInfo_ = "";
    private String authority_MaterialGroupListID_MaterialGroupList_MaterialInfo_ = "";
    private String identity_QueryList_MaterialInfo_ = "";
    private String description_Exemption_ExemptionList_MaterialInfo_ = "";
    /**
     * numberOfInstances_ goes on the SubProduct element, unitType_ on the Product element, and
     * comment_ on both.
     */
    private String numberOfInstances_ = "";
    private String unitType_ = "";
    private String comment_ = "";
    /**
     * Many methods call getNode() without a null check, so an instance made with only a JTree must
     * be given a node before those methods are used.
     */
    private DefaultMutableTreeNode node;
    private JList sectional;
    private JList modules;
    /**
     * Public so callers can attach the open view; null means no view is open, and closeView sets
     * it back to null.
     */
    public SubProductView subProductView = null;

    /**
     * Leaves node null and writes the static tree, so the tree changes for all instances.
     */
    public SubProduct(JTree tree) {
        this.tree = tree;
    }

    /**
     * UpdateAll runs at once, so node must already be set; for a node whose label does not begin
     * with the SUBPRODUCT text, the tree must also be a SubProductTree with a view, because
     * UpdateProduct casts it.
     */
    public SubProduct(DefaultMutableTreeNode node, JTree tree) {
        this.node = node;
        this.tree = tree;

        UpdateAll();
    }

    /**
     * The table constructors do not set the tree; methods that need it use whatever static tree
     * was last assigned.
     */
    public SubProduct(RepeatTable material, RepeatTable other, DefaultMutableTreeNode node) {
        this.node = node;
        this.material = material;
        this.other = other;
    }

    /**
     * Same as the constructor above, and it also stores the homogeneous material table.
     */
    public SubProduct(RepeatTable material, RepeatTable homogeneousMaterial, RepeatTable other, DefaultMutableTreeNode node) {
        this.node = node;
        this.material = material;
        this.homogeneousMaterial = homogeneousMaterial;
        this.other = other;
    }

    public SubProduct(RepeatTable material, RepeatTable other, String declaraionType, DefaultMutableTreeNode node) {
        this.node = node;
        this.material = material;
        this.other = other;
    }

    /**
     * Calls the public method named "set" plus field that takes one String, for example
     * Update("comment_", "x") calls setcomment_("x"). Every failure, such as an unknown name or an
     * exception thrown by the setter, is caught and dropped, so a wrong field name leaves the
     * state unchanged and gives no sign.
     */
    public void Update(String field, String value) {
        try {

            Class[] partypes = new Class[1];
            partypes[0] = Class.forName("java.lang.String");

            // getMethod finds only public methods, including those inherited or declared by a
            // subclass, because it starts from getClass().
            Method meth = getClass().getMethod("set" + field, partypes);

            Object[] params = {value};
            meth.invoke(this, params);
        } catch (Throwable e) {
        }
    }

    /**
     * Stores both lists, recomputes every section flag from their selections, then notifies
     * observers with no argument.
     */
    public void UpdateProduct(JList sectional, JList modules) {
        setSectional(sectional);
        setModules(modules);

        UpdateProductView();
        setChanged();
        notifyObservers();

    }

    /**
     * Takes both lists from the tree's view. Unlike the two-list overload, it does not call
     * UpdateProductView, so the section flags keep their current values.
     */
    public void UpdateProduct() {

        setSectional(((SubProductTree) getTree()).getView().getRequest_BusinessInfo_MainDeclaration_());
        setModules(((SubProductTree) getTree()).getView().getRequest_BusinessInfo_MainDeclaration_1());

        setChanged();
        notifyObservers();

    }

    /**
     * Keeps only row 0 of the product table. With 4 rows, rows is 3, and row 1 is removed three
     * times, leaving row 0. With no rows, rows is -1 and the loop does not run.
     */
    public void removeAdditionalID() {
        int rows = getProductTable().table.getRowCount() - 1;

        for (int i = 0; i < rows; i++) {
            // Always index 1, because each removal shifts the later rows up by one.
            getProductTable().model.removeRow(1);
        }
    }

    /**
     * Empties the unique ID table by removing row 0 once for each of the starting rows, then adds
     * one fresh row, so one row is always left.
     */
    public void removeAdditionalUniqueID() {
        int rows = getUniqueIDTable().table.getRowCount();

        for (int i = 0; i < rows; i++) {
            getUniqueIDTable().model.removeRow(0);
        }

        // Runs after the loop so the table ends with a single new row instead of none.
        getUniqueIDTable().addRow(0);
    }

    /**
     * Removes the child nodes, then tells the model the structure changed so the JTree redraws
     * this branch.
     */
    public void removeSubProducts() {
        getNode().removeAllChildren();
        ((DefaultTreeModel) getTree().getModel()).nodeStructureChanged(getNode());
        // Set last so the node cannot take new children; UpdateSubProduct reads this flag and
        // turns homogeneous materials on only for nodes that do not allow children.
        getNode().setAllowsChildren(false);
    }

    /**
     * Called from UpdateProductView when module D is selected. Nothing there turns it back off
     * when D is deselected.
     */
    public void allowSubProducts() {
        getNode().setAllowsChildren(true);
    }

    /**
     * Linear search using equals on each list element. An empty array gives false, and a null
     * element in the array throws NullPointerException.
     */
    public boolean checkIn(Object[] list, String value) {
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both lists must be set, through UpdateProduct, before this runs. Each flag follows whether
     * its label is selected: with modules "C - Material Summary" and "A - Query/Reply" and no
     * section selected, materials and exemptionLists become true, while homogeneousMaterials,
     * materialGroups and manufacturings become false.
     */
    public void UpdateProductView() {
        Object[] modules = getModules().getSelectedValues();
        Object[] sectionals = getSectional().getSelectedValues();
        // Selecting module D also lets the node take sub-products, through allowSubProducts.
        if (!checkIn(modules, "D - Homogeneous Material")) {
            setHomogeneousMaterials(false);
        } else {
            setHomogeneousMaterials(true);
            allowSubProducts();
        }
        if (!checkIn(modules, "C - Material Summary")) {
            setMaterials(false);
        } else {
            setMaterials(true);
        }
        if (checkIn(modules, "B - Material Group")) {
            setMaterialGroups(true);
        } else {
            setMaterialGroups(false);
        }
        // This flag gates both the exemption rows and the query tables in getValue.
        if (!checkIn(modules, "A - Query/Reply")) {
            setExemptionLists(false);
        } else {
            setExemptionLists(true);
        }
        // The only flag taken from the section list rather than the module list; it controls the
        // ManufacturingInfo block.
        if (!checkIn(sectionals, "ManufacturingInfo")) {
            setManufacturings(false);
        } else {
            setManufacturings(true);
        }
    }

    /**
     * First looks for a public no-argument method named "display" plus field. If one exists, its
     * Boolean result decides whether the value is shown; if none exists, the value counts as
     * shown. It then calls "get" plus field and returns that String. It returns null when the
     * value is hidden and on any failure, including a missing getter or a getter whose result is
     * not a String.
     */
    public String getValueView(String field) {
        boolean result;
        try {
            // A null parameter-type array finds the no-argument method, and invoke is called with
            // no arguments.
            Class[] partypes = null;
            try {
                Method meth1 = getClass().getMethod("display" + field, partypes);
                result = (Boolean) meth1.invoke(this);
            } catch (NoSuchMethodException e) {
                // Only a missing display method counts as visible; any other error from it drops
                // to the outer catch and returns null.
                result = true;
            }

            if (result == true) {
                Method meth2 = getClass().getMethod("get" + field, partypes);
                return (String) meth2.invoke(this);
            } else {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Calls UpdateAll first so the section flags match the node's current type and selections,
     * then writes this node's element, its MaterialInfo and ManufacturingInfo, each child in turn,
     * and the closing tag.
     */
    public void getValue(OutputStreamWriter out) {
        UpdateAll();
        String indent = "";

        // One four-space step for each level, plus one. With ParseSaveXML.indent at 2 the loop
        // runs 3 times, giving 12 spaces.
        for (int i = 0; i < ParseSaveXML.indent + 1; i++) {
            indent = indent + "    ";
        }

        try {
            String s = "";

            String title = "";
            // Needs a parent, so it must not be called on the root itself. A child of the root is
            // written as Product with unitType; deeper nodes are written as SubProduct with
            // numberOfInstances.
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) getNode().getParent();
            if (parent.isRoot()) {
                title = "Product";
            } else {
                title = "SubProduct";
            }
            if (title.equals("SubProduct")) {
                s = s + "\n" + indent + "<" + title + "   comment=\"" + Convert.convertToXML(getcomment_()) + "\" numberOfInstances=\"" + Convert.convertToXML(getnumberOfInstances_()) + "\" >";
            } else {
                s = s + "\n" + indent + "<" + title + " comment=\"" + Convert.convertToXML(getcomment_()) + "\" unitType=\"" + Convert.convertToXML(getunitType_()) + "\" >";
            }

            // Each product ID row adds its own markup through getValueOfRow; nothing is added
            // between rows.
            if (getProductTable() != null) {

                for (int i = 0; i < getProductTable().table.getRowCount(); i++) {
                    s = s + getProductTable().getValueOfRow(i);
                }

            }

            //--<MaterialInfo>--------------------------------------------------
            indent += "    ";
            // The static ParseSaveXML.indent is raised by one here and again before the material
            // group section, and this method never lowers it, so each call leaves it two higher
            // than before.
            ParseSaveXML.indent++;
            s = s + "\n" + indent + "<MaterialInfo>";

            // Both the exemption rows and the query tables appear only when module A was selected.
            if (isExemptionLists()) {
                if (getExemptionList() != null) {
                    for (int i = 0; i < getExemptionList().table.getRowCount(); i++) {
                        s = s + getExemptionList().getValueOfRow(i);
                    }
                }
                if (getQueryList() != null) {
                    for (int j = 0; j <getQueryList().size(); j++) {
                        // Each entry is cast to RepeatTable; every row of every query is appended
                        // in list order.
                        RepeatTable query = (RepeatTable) queryList.get(j);
                        for (int i = 0; i < query.table.getRowCount(); i++) {
                            s = s + query.getValueOfRow(i);
                        }
                    }
                }
            }

            indent += "    ";
            ParseSaveXML.indent++;
            // The MaterialGroupList wrapper and its ID element are written only when the flag is
            // set, the table exists, and MaterialGroupTable.isEmpty() is false.
            if (isMaterialGroups()) {
                if (getMaterialGroup() != null) {
                    if (!((MaterialGroupTable) getMaterialGroup()).isEmpty()) {
                        s = s + "\n" + indent + "<MaterialGroupList>" + "\n" + indent + "    <MaterialGroupListID";
                        // With a version such as "X" this writes identity="X" authority="IEA";
                        // with no version set it writes only authority="NONE".
                        if (!"".equals(getMaterialGVersion())) {
                            s = s + " identity=\"" + Convert.convertToXML(getMaterialGVersion()) + "\" authority=\"IEA\" ";
                        } else {
                            s = s + " authority=\"NONE\" ";
                        }
                        s = s + "/>";
                        for (int i = 0; i < getMaterialGroup().table.getRowCount(); i++) {
                            s = s + getMaterialGroup().getValueOfRow(i);
                        }
                        s = s + "\n" + indent + "</MaterialGroupList>";
                    }
                }
            }

            // The material table writes its whole section through its own getValue rather than row
            // by row.
            if (isMaterials() && getMaterial() != null) {

                s = s + ((MaterialTable) getMaterial()).getValue();

            }
            // Homogeneous material rows come last inside MaterialInfo, after the material summary.
            if (isHomogeneousMaterials()) {
                if (getHomogeneousMaterial() != null) {
                    for (int i = 0; i < getHomogeneousMaterial().table.getRowCount(); i++) {
                        s = s + getHomogeneousMaterial().getValueOfRow(i);
                    }
                }
            }
            //end MaterialInfo
            s = s + "\n                     </MaterialInfo>";

            // The ManufacturingInfo block uses fixed space runs for indentation and does not use
            // the computed indent; every attribute comes from a String field, escaped through
            // Convert.convertToXML.
            if (isManufacturings()) {
                s = s+"\n                     <ManufacturingInfo comment=\""+Convert.convertToXML(getcomment_ManufacturingInfo_())+"\">"
                        +"\n                        <Package mslRating=\""+Convert.convertToXML(getmslRating_Package_ManufacturingInfo_())+"\" packageDesignator=\""+Convert.convertToXML(getpackageDesignator_Package_ManufacturingInfo_())+"\" "
                        +"\n                        classificationTemp=\""+Convert.convertToXML(getclassificationTemp_Package_ManufacturingInfo_())+"\" preheatDuration=\""+Convert.convertToXML(getpreheatDuration_Package_ManufacturingInfo_())+"\" "
                        +"\n                        timeAbove217=\""+Convert.convertToXML(gettimeAbove217_Package_ManufacturingInfo_())+"\" componentRampDownRate=\""+Convert.convertToXML(getcomponentRampDownRate_Package_ManufacturingInfo_())+"\" "
                        +"\n                        maxTimeWithin5=\""+Convert.convertToXML(getmaxTimeWithin5_Package_ManufacturingInfo_())+"\" componentRampUpRate=\""+Convert.convertToXML(getcomponentRampUpRate_Package_ManufacturingInfo_())+"\" "
                        +"\n                        preheatMinTemp=\""+Convert.convertToXML(getpreheatMinTemp_Package_ManufacturingInfo_())+"\" preheatMaxTemp=\""+Convert.convertToXML(getpreheatMaxTemp_Package_ManufacturingInfo_())+"\""
                        +"  componentTempSpike=\""+Convert.convertToXML(getcomponentTempSpike_Package_ManufacturingInfo_())+"\" >"
                        +"\n                            <Solder numberProcessingCycles=\""+Convert.convertToXML(getnumberProcessingCycles_Solder_Package_ManufacturingInfo_())+"\" maxWaveSolderTemp=\""+Convert.convertToXML(getmaxWaveSolderTemp_Solder_Package_ManufacturingInfo_())+"\" "
                        +"maxTotalWaveTime=\""+Convert.convertToXML(getmaxTotalWaveTime_Solder_Package_ManufacturingInfo_())+"\"/>";
                // Terminal rows sit inside Package, after Solder and before PSLRating.
                if(getTerminalTable ()!= null){
                    for (int i=0;i<getTerminalTable().table.getRowCount();i++){
                        s=s+getTerminalTable().getValueOfRow(i);
                    }
                }
                s = s+"\n                            <PSLRating wave=\""+Convert.convertToXML(getwave_PSLRating_Package_ManufacturingInfo_())+"\""
                        +"  waveAddInfo=\""+Convert.convertToXML(getwaveAddInfo_PSLRating_Package_ManufacturingInfo_())+"\" reflow=\""+Convert.convertToXML(getreflow_PSLRating_Package_ManufacturingInfo_())+"\" "
                        +"reflowAddInfo=\""+Convert.convertToXML(getreflowAddInfo_PSLRating_Package_ManufacturingInfo_())+"\"/>"
                        +"\n                        </Package>"
                        +"\n                    </ManufacturingInfo>";
            }

            // The node's own content is written and flushed before the children, so each child
            // element appears nested inside this one and ahead of the closing tag.
            out.write(s);
            out.flush();
            // Each child node's SubProduct comes from the tree's link map and writes itself
            // recursively, so the whole subtree lands in document order.
            Enumeration theChildren = getNode().children();
            while (theChildren.hasMoreElements()) {
                DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren.nextElement();
                SubProduct value = (SubProduct) ((SubProductTree) getTree()).getLink().get(key);
                value.getValue(out);
            }
            // Closing tag for the element opened above; its name matches because the same title is
            // used.
            s = "\n                        </" + title + ">";
            out.write(s);
            out.flush();
        } catch (IOException ex) {
            // An IOException shows an error dialog and is logged; anything already flushed stays
            // in the output, and exceptions of other types are not caught here.
            JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            Logger.getLogger(SubProduct.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * PDF output is done entirely by EditPdf.printProductValue, which gets this whole object.
     */
    public void printValue(Document document) {
        EditPdf.printProductValue(document, this);
    }

    /**
     * Installs an editor built on a disabled text field on every column of each query table except
     * the last. With 4 columns, columns 0 to 2 get it and column 3 keeps its editor. Observers
     * then receive "lockQuery".
     */
    public void LockProductQuery() {
        // One disabled text field is shared; each column gets its own DefaultCellEditor wrapping
        // it.
        JTextField text = new JTextField();
        text.setEnabled(false);

        if (getQueryList() != null) {
            for (int j = 0; j < getQueryList().size(); j++) {
                RepeatTable query = (RepeatTable) queryList.get(j);
                for (int i = 0; i < query.table.getColumnCount() - 1; i++) {
                    query.table.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(text));
                }
            }
        }
        setChanged();
        notifyObservers("lockQuery");
    }

    /**
     * Columns 0 to 5 always become read-only; 6 and 7 only when supplierchoice is true. The
     * product table must have at least 6 columns, or 8 when supplierchoice is set.
     */
    public void LockProductID(boolean supplierchoice) {
        JTextField text = new JTextField();
        text.setEnabled(false);
        for (int i = 0; i < 6; i++) {
            getProductTable().table.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(text));
        }

        if (supplierchoice) {
            getProductTable().table.getColumnModel().getColumn(6).setCellEditor(new DefaultCellEditor(text));
            getProductTable().table.getColumnModel().getColumn(7).setCellEditor(new DefaultCellEditor(text));
        }
        // Observers receive "lockID" after the editors are replaced.
        setChanged();
        notifyObservers("lockID");
    }

    /**
     * In request mode columns 6 and 7 become editable or locked according to enable. Otherwise
     * columns 4 and 5 are always made editable, whatever enable is.
     */
    public void enableVersion(boolean enable) {
        JTextField text = new JTextField();

        text.setEnabled(enable);
        if (ProductTable.request) {
            getProductTable().table.getColumnModel().getColumn(6).setCellEditor(new DefaultCellEditor(text));
            getProductTable().table.getColumnModel().getColumn(7).setCellEditor(new DefaultCellEditor(text));

        } else {
            text.setEnabled(true);
            getProductTable().table.getColumnModel().getColumn(4).setCellEditor(new DefaultCellEditor(text));
            getProductTable().table.getColumnModel().getColumn(5).setCellEditor(new DefaultCellEditor(text));
        }
        setChanged();
        // When enable is false and not in request mode, the changed flag is set but no observer is
        // notified.
        if (enable) {
            notifyObservers("enableVersion");
        } else if (ProductTable.request) {
            notifyObservers("disableVersion");
        }
    }

    /**
     * Notifies "NoRequest" only when this node has a product table, but always goes on to the
     * children, so the whole subtree leaves request mode.
     */
    public void removeRequest() {
        if (productTable != null) {
            ((ProductTable) productTable).removeRequest();
            setChanged();
            notifyObservers("NoRequest");
        }
        for (int i = 0; i < getNode().getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) getNode().getChildAt(i);
            ((SubProduct) ((SubProductTree) getTree()).getLink().get(child)).removeRequest();
        }
    }

    /**
     * Requires a product table on this node and on every descendant, since none of them is
     * null-checked before the cast and call.
     */
    public void addRequest() {
        ((ProductTable) productTable).addRequest();
        setChanged();
        notifyObservers("request");
        // setChanged is repeated because notifyObservers clears the changed flag; without it, the
        // "enableVersion" notice would not reach observers.
        setChanged();
        notifyObservers("enableVersion");
        // Recurses so every descendant enters request mode after this node does.
        for (int i = 0; i < getNode().getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) getNode().getChildAt(i);
            ((SubProduct) ((SubProductTree) getTree()).getLink().get(child)).addRequest();
        }
    }

    /**
     * A node whose label begins with the bundle's SUBPRODUCT text gets the sub-product flags and a
     * plain notification here; any other node is treated as a product and notifies from inside
     * UpdateProduct.
     */
    public void UpdateAll() {
        if (getNode().toString().startsWith(ScribaView.bundle.getString("SUBPRODUCT"))) {
            UpdateSubProduct();
            setChanged();
            notifyObservers();
        } else {
            UpdateProduct();
        }
    }

    /**
     * A sub-product never writes material summary, material groups, exemptions, queries or
     * ManufacturingInfo. It writes homogeneous materials only when its node does not allow
     * children, so a sub-product that can hold further sub-products has none.
     */
    public void UpdateSubProduct() {

        setMaterials(false);
        setExemptionLists(false);
        setMaterialGroups(false);
        setManufacturings(false);

        if (getNode().getAllowsChildren() == true) {
            setHomogeneousMaterials(false);
        } else {
            setHomogeneousMaterials(true);
        }
    }

    /**
     * Builds the node label from the localized PRODUCT or SUBPRODUCT prefix, then adds the name
     * and number taken from row 0 of the product table, sets the label as the node's user object,
     * and tells the tree model to redraw.
     */
    public String UpdateNodeName() {
        String title;
        if (getNode().toString().startsWith(ScribaView.bundle.getString("PRODUCT"))) {
            title = ScribaView.bundle.getString("PRODUCT");
        } else {
            title = ScribaView.bundle.getString("SUBPRODUCT");
        }
        if (getProductTable() != null) {
            // Request mode shifts the columns: name comes from column 5 and number from column 4,
            // against columns 3 and 2 otherwise. Row 0 must exist and both cells must be non-null,
            // since toString is called on them.
            if (ProductTable.request) {
                title += (ScribaView.bundle.getString("_MFRITEMNAME") + getProductTable().table.getValueAt(0, 5).toString() + "\"");
                title += (ScribaView.bundle.getString("_MFRITEMNUMBER") + getProductTable().table.getValueAt(0, 4).toString() + "\")");
            } else {
                title += (ScribaView.bundle.getString("_MFRITEMNAME") + getProductTable().table.getValueAt(0, 3).toString() + "\"");
                title += (ScribaView.bundle.getString("_MFRITEMNUMBER") + getProductTable().table.getValueAt(0, 2).toString() + "\")");
            }
        }
        getNode().setUserObject(title);

        ((DefaultTreeModel) getTree().getModel()).nodeStructureChanged(getNode());
        return title;
    }

    /**
     * Reapplies the current look and feel to this node's open view, then to the views of every
     * descendant.
     */
    public void updateLookAndFeel() {
        if (subProductView != null) {
            SwingUtilities.updateComponentTreeUI(subProductView);
        }
        // Unlike UpdateTables and closeView, the child lookup here is not null-checked, so every
        // child needs a link-map entry.
        for (int i = 0; i < getNode().getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) getNode().getChildAt(i);
            ((SubProduct) ((SubProductTree) getTree()).getLink().get(child)).updateLookAndFeel();
        }

    }

    public RepeatTable getMaterial() {
        return material;
    }

    public void setMaterial(RepeatTable material) {
        this.material = material;
    }

    public RepeatTable getHomogeneousMaterial() {
        return homogeneousMaterial;
    }

    public void setHomogeneousMaterial(RepeatTable homogeneousMaterial) {
        this.homogeneousMaterial = homogeneousMaterial;
    }

    public RepeatTable getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(RepeatTable materialGroup) {
        this.materialGroup = materialGroup;
    }

    public RepeatTable getExemptionList() {
        return exemptionList;
    }

    public void setExemptionList(RepeatTable exemptionList) {

        this.exemptionList = exemptionList;

    }

    public Vector getQueryList() {
        return queryList;
    }

    public void setQueryList(Vector queryList) {
        this.queryList = queryList;

    }

    /**
     * Add a query to the list
     *
     * @param query RepeatTable contain a query
     */
    public void addQuery(RepeatTable query) {
        // Adds to the end, so removeQuery indexes follow the order of the addQuery calls.
        if (queryList == null) { //first initialisation
            queryList = new Vector<RepeatTable>();
        }
        queryList.add(query);
    }

    /**
     * Remove the query at the given index from the list
     *
     * @param index position of the query
     */
    public void removeQuery(int index) {
        // queryList must already exist; an index outside the list makes Vector.remove throw
        // ArrayIndexOutOfBoundsException.
        queryList.remove(index);
    }

    /**
     * Static: reads the table last stored by any constructor or by setOther.
     */
    public static RepeatTable getOther() {
        return other;
    }

    public static void setOther(RepeatTable others) {
        other = others;
    }

    public RepeatTable getProductTable() {
        return productTable;
    }

    public void setProductTable(RepeatTable productTable) {
        this.productTable = productTable;
    }

    /**
     * @return the comment_ManufacturingInfo_
     */
    public String getcomment_ManufacturingInfo_() {
        return comment_ManufacturingInfo_;
    }

    /**
     * @param comment_ManufacturingInfo_SubProduct the comment_ManufacturingInfo_ to set
     */
    public void setcomment_ManufacturingInfo_(String comment_ManufacturingInfo_SubProduct) {
        this.comment_ManufacturingInfo_ = comment_ManufacturingInfo_SubProduct;
    }

    public String getmslRating_Package_ManufacturingInfo_() {
        return mslRating_Package_ManufacturingInfo_;
    }

    public void setmslRating_Package_ManufacturingInfo_(String mslRating_Package) {
        this.mslRating_Package_ManufacturingInfo_ = mslRating_Package;
    }

    public String getpackageDesignator_Package_ManufacturingInfo_() {
        return packageDesignator_Package_ManufacturingInfo_;
    }

    public void setpackageDesignator_Package_ManufacturingInfo_(String packageDesignator_Package) {
        this.packageDesignator_Package_ManufacturingInfo_ = packageDesignator_Package;
    }

    public String getshape_Terminal_Package_ManufacturingInfo_() {
        return shape_Terminal_Package_ManufacturingInfo_;
    }

    public void setshape_Terminal_Package_ManufacturingInfo_(String shape_Terminal_Package) {
        this.shape_Terminal_Package_ManufacturingInfo_ = shape_Terminal_Package;
    }

    public String getsize_Terminal_Package_ManufacturingInfo_() {
        return size_Terminal_Package_ManufacturingInfo_;
    }

    public void setsize_Terminal_Package_ManufacturingInfo_(String size_Terminal_Package) {
        this.size_Terminal_Package_ManufacturingInfo_ = size_Terminal_Package;
    }

    public String getnumberOfInstances_Terminal_Package_ManufacturingInfo_() {
        return numberOfInstances_Terminal_Package_ManufacturingInfo_;
    }

    public void setnumberOfInstances_Terminal_Package_ManufacturingInfo_(String numberOfInstances_Terminal_Package) {
        this.numberOfInstances_Terminal_Package_ManufacturingInfo_ = numberOfInstances_Terminal_Package;

    }

    public String getterminalBaseAlloy_Terminal_Package_ManufacturingInfo_() {
        return terminalBaseAlloy_Terminal_Package_ManufacturingInfo_;
    }

    public void setterminalBaseAlloy_Terminal_Package_ManufacturingInfo_(String terminalBaseAlloy_Terminal_Package) {
        this.terminalBaseAlloy_Terminal_Package_ManufacturingInfo_ = terminalBaseAlloy_Terminal_Package;
    }

    public String getgridArrayMaterial_Terminal_Package_ManufacturingInfo_() {
        return gridArrayMaterial_Terminal_Package_ManufacturingInfo_;
    }

    public void setgridArrayMaterial_Terminal_Package_ManufacturingInfo_(String gridArrayMaterial_Terminal_Package) {
        this.gridArrayMaterial_Terminal_Package_ManufacturingInfo_ = gridArrayMaterial_Terminal_Package;
    }

    public String getplating_Terminal_Package_ManufacturingInfo_() {
        return plating_Terminal_Package_ManufacturingInfo_;
    }

    public void setplating_Terminal_Package_ManufacturingInfo_(String plating_Terminal_Package) {
        this.plating_Terminal_Package_ManufacturingInfo_ = plating_Terminal_Package;
    }

    public String getnumberProcessingCycles_Solder_Package_ManufacturingInfo_() {
        return numberProcessingCycles_Solder_Package_ManufacturingInfo_;
    }

    public void setnumberProcessingCycles_Solder_Package_ManufacturingInfo_(String numberProcessingCycles_Solder_Package) {
        this.numberProcessingCycles_Solder_Package_ManufacturingInfo_ = numberProcessingCycles_Solder_Package;
    }

    public String getmaxWaveSolderTemp_Solder_Package_ManufacturingInfo_() {
        return maxWaveSolderTemp_Solder_Package_ManufacturingInfo_;
    }

    public void setmaxWaveSolderTemp_Solder_Package_ManufacturingInfo_(String maxWaveSolderTemp_Solder_Package) {
        this.maxWaveSolderTemp_Solder_Package_ManufacturingInfo_ = maxWaveSolderTemp_Solder_Package;
    }

    public String getmaxTotalWaveTime_Solder_Package_ManufacturingInfo_() {
        return maxTotalWaveTime_Solder_Package_ManufacturingInfo_;
    }

    public void setmaxTotalWaveTime_Solder_Package_ManufacturingInfo_(String maxTotalWaveTime_Solder_Package) {
        this.maxTotalWaveTime_Solder_Package_ManufacturingInfo_ = maxTotalWaveTime_Solder_Package;
    }

    /**
     * @return the unitType_
     */
    public String getunitType_() {
        return unitType_;
    }

    /**
     * @param unitType the unitType_ to set
     */
    public void setunitType_(String unitType) {
        this.unitType_ = unitType;
    }

    /**
     * @return the UOM_Amount_
     */
    public String getUOM_Amount_() {
        return UOM_Amount_;
    }

    /**
     * @param UOM_Amount_SubProduct the UOM_Amount_ to set
     */
    public void setUOM_Amount_(String UOM_Amount_SubProduct) {
        this.UOM_Amount_ = UOM_Amount_SubProduct;
    }

    /**
     * @return the value_Amount_
     */
    public String getvalue_Amount_() {
        return value_Amount_;
    }

    /**
     * @param value_Amount_SubProduct the value_Amount_ to set
     */
    public void setvalue_Amount_(String value_Amount_SubProduct) {
        this.value_Amount_ = value_Amount_SubProduct;
    }

    public JTree getTree() {
        return tree;
    }

    public void setTree(JTree tree) {
        this.tree = tree;
    }

    public DefaultMutableTreeNode getNode() {
        return node;
    }

    public void setNode(DefaultMutableTreeNode node) {
        this.node = node;
    }

    public String getnumberOfInstances_() {
        return numberOfInstances_;
    }

    public void setnumberOfInstances_(String numberOfInstances) {
        this.numberOfInstances_ = numberOfInstances;
    }

    /**
     * @return the comment_
     */
    public String getcomment_() {
        return comment_;
    }

    /**
     * @param comment the comment_ to set
     */
    public void setcomment_(String comment) {
        this.comment_ = comment;
    }

    public JList getSectional() {
        return sectional;
    }

    public void setSectional(JList sectional) {
        this.sectional = sectional;
    }

    public JList getModules() {
        return modules;
    }

    public void setModules(JList modules) {
        this.modules = modules;
    }

    public String getidentity_ExemptionListID_ExemptionList() {
        return identity_ExemptionListID_ExemptionList;
    }

    public void setidentity_ExemptionListID_ExemptionList(String identity_ExemptionListID_ExemptionList) {
        this.identity_ExemptionListID_ExemptionList = identity_ExemptionListID_ExemptionList;
    }

    /**
     * @return the materials
     */
    public boolean isMaterials() {
        return materials;
    }

    /**
     * @param materials the materials to set
     */
    public void setMaterials(boolean materials) {
        this.materials = materials;
    }

    /**
     * @return the homogeneousMaterials
     */
    public boolean isHomogeneousMaterials() {
        return homogeneousMaterials;
    }

    /**
     * @param homogeneousMaterials the homogeneousMaterials to set
     */
    public void setHomogeneousMaterials(boolean homogeneousMaterials) {
        this.homogeneousMaterials = homogeneousMaterials;
    }

    /**
     * @return the others
     */
    public boolean isOthers() {
        return others;
    }

    /**
     * @param others the others to set
     */
    public void setOthers(boolean others) {
        this.others = others;
    }

    /**
     * @return the exemptionLists
     */
    public boolean isExemptionLists() {
        return exemptionLists;
    }

    /**
     * @param exemptionLists the exemptionLists to set
     */
    public void setExemptionLists(boolean exemptionLists) {
        this.exemptionLists = exemptionLists;
    }

    /**
     * @return the materialGroups
     */
    public boolean isMaterialGroups() {
        return materialGroups;
    }

    /**
     * @param materialGroups the materialGroups to set
     */
    public void setMaterialGroups(boolean materialGroups) {
        this.materialGroups = materialGroups;
    }

    /**
     * @return the manufacturings
     */
    public boolean isManufacturings() {
        return manufacturings;
    }

    /**
     * @param manufacturings the manufacturings to set
     */
    public void setManufacturings(boolean manufacturings) {
        this.manufacturings = manufacturings;
    }

    /**
     * @return the wave_PSLRating_Package_ManufacturingInfo_
     */
    public String getwave_PSLRating_Package_ManufacturingInfo_() {
        return wave_PSLRating_Package_ManufacturingInfo_;
    }

    /**
     * @param wave_PSLRating_Package_ManufacturingInfo_ the wave_PSLRating_Package_ManufacturingInfo_ to set
     */
    public void setwave_PSLRating_Package_ManufacturingInfo_(String wave_PSLRating_Package_ManufacturingInfo_) {
        this.wave_PSLRating_Package_ManufacturingInfo_ = wave_PSLRating_Package_ManufacturingInfo_;
    }

    /**
     * @return the classificationTemp_Package_ManufacturingInfo_
     */
    public String getclassificationTemp_Package_ManufacturingInfo_() {
        return classificationTemp_Package_ManufacturingInfo_;
    }

    /**
     * @param classificationTemp_Package_ManufacturingInfo_ the classificationTemp_Package_ManufacturingInfo_ to set
     */
    public void setclassificationTemp_Package_ManufacturingInfo_(String classificationTemp_Package_ManufacturingInfo_) {
        this.classificationTemp_Package_ManufacturingInfo_ = classificationTemp_Package_ManufacturingInfo_;
    }

    /**
     * @return the maxTimeWithin5_Package_ManufacturingInfo_
     */
    public String getmaxTimeWithin5_Package_ManufacturingInfo_() {
        return maxTimeWithin5_Package_ManufacturingInfo_;
    }

    /**
     * @param maxTimeWithin5_Package_ManufacturingInfo_ the maxTimeWithin5_Package_ManufacturingInfo_ to set
     */
    public void setmaxTimeWithin5_Package_ManufacturingInfo_(String maxTimeWithin5_Package_ManufacturingInfo_) {
        this.maxTimeWithin5_Package_ManufacturingInfo_ = maxTimeWithin5_Package_ManufacturingInfo_;
    }

    /**
     * @return the componentRampUpRate_Package_ManufacturingInfo_
     */
    public String getcomponentRampUpRate_Package_ManufacturingInfo_() {
        return componentRampUpRate_Package_ManufacturingInfo_;
    }

    /**
     * @param componentRampUpRate_Package_ManufacturingInfo_ the componentRampUpRate_Package_ManufacturingInfo_ to set
     */
    public void setcomponentRampUpRate_Package_ManufacturingInfo_(String componentRampUpRate_Package_ManufacturingInfo_) {
        this.componentRampUpRate_Package_ManufacturingInfo_ = componentRampUpRate_Package_ManufacturingInfo_;
    }

    /**
     * @return the waveAddInfo_PSLRating_Package_ManufacturingInfo_
     */
    public String getwaveAddInfo_PSLRating_Package_ManufacturingInfo_() {
        return waveAddInfo_PSLRating_Package_ManufacturingInfo_;
    }

    /**
     * @param waveAddInfo_PSLRating_Package_ManufacturingInfo_ the waveAddInfo_PSLRating_Package_ManufacturingInfo_ to set
     */
    public void setwaveAddInfo_PSLRating_Package_ManufacturingInfo_(String waveAddInfo_PSLRating_Package_ManufacturingInfo_) {
        this.waveAddInfo_PSLRating_Package_ManufacturingInfo_ = waveAddInfo_PSLRating_Package_ManufacturingInfo_;
    }

    /**
     * @return the reflowAddInfo_PSLRating_Package_ManufacturingInfo_
     */
    public String getreflowAddInfo_PSLRating_Package_ManufacturingInfo_() {
        return reflowAddInfo_PSLRating_Package_ManufacturingInfo_;
    }

    /**
     * @param reflowAddInfo_PSLRating_Package_ManufacturingInfo_ the reflowAddInfo_PSLRating_Package_ManufacturingInfo_ to set
     */
    public void setreflowAddInfo_PSLRating_Package_ManufacturingInfo_(String reflowAddInfo_PSLRating_Package_ManufacturingInfo_) {
        this.reflowAddInfo_PSLRating_Package_ManufacturingInfo_ = reflowAddInfo_PSLRating_Package_ManufacturingInfo_;
    }

    /**
     * @return the reflow_PSLRating_Package_ManufacturingInfo_
     */
    public String getreflow_PSLRating_Package_ManufacturingInfo_() {
        return reflow_PSLRating_Package_ManufacturingInfo_;
    }

    /**
     * @param reflow_PSLRating_Package_ManufacturingInfo_ the reflow_PSLRating_Package_ManufacturingInfo_ to set
     */
    public void setreflow_PSLRating_Package_ManufacturingInfo_(String reflow_PSLRating_Package_ManufacturingInfo_) {
        this.reflow_PSLRating_Package_ManufacturingInfo_ = reflow_PSLRating_Package_ManufacturingInfo_;
    }

    /**
     * @return the preheatMinTemp_Package_ManufacturingInfo_
     */
    public String getpreheatMinTemp_Package_ManufacturingInfo_() {
        return preheatMinTemp_Package_ManufacturingInfo_;
    }

    /**
     * @param preheatMinTemp_Package_ManufacturingInfo_ the preheatMinTemp_Package_ManufacturingInfo_ to set
     */
    public void setpreheatMinTemp_Package_ManufacturingInfo_(String preheatMinTemp_Package_ManufacturingInfo_) {
        this.preheatMinTemp_Package_ManufacturingInfo_ = preheatMinTemp_Package_ManufacturingInfo_;
    }

    /**
     * @return the preheatMaxTemp_Package_ManufacturingInfo_
     */
    public String getpreheatMaxTemp_Package_ManufacturingInfo_() {
        return preheatMaxTemp_Package_ManufacturingInfo_;
    }

    /**
     * @param preheatMaxTemp_Package_ManufacturingInfo_ the preheatMaxTemp_Package_ManufacturingInfo_ to set
     */
    public void setpreheatMaxTemp_Package_ManufacturingInfo_(String preheatMaxTemp_Package_ManufacturingInfo_) {
        this.preheatMaxTemp_Package_ManufacturingInfo_ = preheatMaxTemp_Package_ManufacturingInfo_;
    }

    /**
     * @return the componentTempSpike_Package_ManufacturingInfo_
     */
    public String getcomponentTempSpike_Package_ManufacturingInfo_() {
        return componentTempSpike_Package_ManufacturingInfo_;
    }

    /**
     * @param componentTempSpike_Package_ManufacturingInfo_ the componentTempSpike_Package_ManufacturingInfo_ to set
     */
    public void setcomponentTempSpike_Package_ManufacturingInfo_(String componentTempSpike_Package_ManufacturingInfo_) {
        this.componentTempSpike_Package_ManufacturingInfo_ = componentTempSpike_Package_ManufacturingInfo_;
    }

    /**
     * @return the preheatDuration_Package_ManufacturingInfo_
     */
    public String getpreheatDuration_Package_ManufacturingInfo_() {
        return preheatDuration_Package_ManufacturingInfo_;
    }

    /**
     * @param preheatDuration_Package_ManufacturingInfo_ the preheatDuration_Package_ManufacturingInfo_ to set
     */
    public void setpreheatDuration_Package_ManufacturingInfo_(String preheatDuration_Package_ManufacturingInfo_) {
        this.preheatDuration_Package_ManufacturingInfo_ = preheatDuration_Package_ManufacturingInfo_;
    }

    /**
     * @return the uniqueIDTable
     */
    public RepeatTable getUniqueIDTable() {
        return uniqueIDTable;
    }

    /**
     * @param uniqueIDTable the uniqueIDTable to set
     */
    public void setUniqueIDTable(RepeatTable uniqueIDTable) {
        this.uniqueIDTable = uniqueIDTable;
    }

    /**
     * @return the terminalTable
     */
    public RepeatTable getTerminalTable() {
        return terminalTable;
    }

    /**
     * @param terminalTable the terminalTable to set
     */
    public void setTerminalTable(RepeatTable terminalTable) {
        this.terminalTable = terminalTable;
    }

    /**
     * Reads entry index of the count array in the MaterialTable; the material table must be a
     * MaterialTable and index must lie inside that array.
     */
    public int getCB(int index) {
        return ((MaterialTable) getMaterial()).count[index];
    }

    /**
     * Writes into the same count array that getCB reads, with the same requirements on type and
     * index.
     */
    public void setCB(int index, int value) {
        ((MaterialTable) getMaterial()).count[index] = value;
    }

    /**
     * @return the timeAbove217_Package_ManufacturingInfo_
     */
    public String gettimeAbove217_Package_ManufacturingInfo_() {
        return timeAbove217_Package_ManufacturingInfo_;
    }

    /**
     * @param timeAbove217_Package_ManufacturingInfo_ the timeAbove217_Package_ManufacturingInfo_ to set
     */
    public void settimeAbove217_Package_ManufacturingInfo_(String timeAbove217_Package_ManufacturingInfo_) {
        this.timeAbove217_Package_ManufacturingInfo_ = timeAbove217_Package_ManufacturingInfo_;
    }

    /**
     * @return the componentRampDownRate_Package_ManufacturingInfo_
     */
    public String getcomponentRampDownRate_Package_ManufacturingInfo_() {
        return componentRampDownRate_Package_ManufacturingInfo_;
    }

    /**
     * @param componentRampDownRate_Package_ManufacturingInfo_ the componentRampDownRate_Package_ManufacturingInfo_ to set
     */
    public void setcomponentRampDownRate_Package_ManufacturingInfo_(String componentRampDownRate_Package_ManufacturingInfo_) {
        this.componentRampDownRate_Package_ManufacturingInfo_ = componentRampDownRate_Package_ManufacturingInfo_;
    }

    public String getidentity_MaterialGroupListID_MaterialGroupList() {
        return identity_MaterialGroupListID_MaterialGroupList;
    }

    public void setidentity_MaterialGroupListID_MaterialGroupList(String identity_MaterialGroupListID_MaterialGroupList) {
        this.identity_MaterialGroupListID_MaterialGroupList = identity_MaterialGroupListID_MaterialGroupList;
    }

    /**
     * @return the exemptVersion
     */
    public String getExemptVersion() {
        return exemptVersion;
    }

    /**
     * @param exemptVersion the exemptVersion to set
     */
    public void setExemptVersion(String exemptVersion) {
        // Stores the version, then sets the same value on every descendant recursively, so the
        // whole subtree shares one exemption version. It uses the static tree field directly,
        // which must be a SubProductTree.
        this.exemptVersion = exemptVersion;
        for (int i = 0; i < getNode().getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) getNode().getChildAt(i);
            ((SubProduct) ((SubProductTree) tree).getLink().get(child)).setExemptVersion(exemptVersion);
        }
    }

    public DefaultCellEditor getExempt() {
        // Calls equals on the field, so exemptVersion must never be set to null.
        if (exemptVersion.equals("")) {
            return null;
        }
        // The cell editor comes from the static ComboBoxMapXML.exempt map, keyed by the version
        // string.
        return (DefaultCellEditor) ComboBoxMapXML.exempt.get(exemptVersion);

    }

    /**
     * Same rule as getExempt: the empty version gives null; otherwise the String array comes from
     * ComboBoxMapXML.exemptTable for that version.
     */
    public String[] getListExempt() {
        if (exemptVersion.equals("")) {
            return null;
        }
        return (String[]) ComboBoxMapXML.exemptTable.get(exemptVersion);
    }

    /**
     * Gives null for the empty version; otherwise returns the editor stored in
     * ComboBoxMapXML.materialG for materialGVersion.
     */
    public DefaultCellEditor getMaterialG() {
        if (materialGVersion.equals("")) {
            return null;
        }
        return (DefaultCellEditor) ComboBoxMapXML.materialG.get(materialGVersion);
    }

    /**
     * @return the materialGVersion
     */
    public String getMaterialGVersion() {
        return materialGVersion;
    }

    /**
     * @param materialGVersion the materialGVersion to set
     */
    public void setMaterialGVersion(String materialGVersion) {
        // Spreads the version to all descendants recursively, as setExemptVersion does; getValue
        // writes this value as the identity of the material group list ID.
        this.materialGVersion = materialGVersion;
        for (int i = 0; i < getNode().getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) getNode().getChildAt(i);
            ((SubProduct) ((SubProductTree) tree).getLink().get(child)).setMaterialGVersion(materialGVersion);
        }
    }

    /**
     * Refreshes this node's open view, if any, then recurses into every child that has an entry in
     * the link map; children without one are skipped.
     */
    public void UpdateTables() {
        if (this.subProductView != null) {
            this.subProductView.UpdateTables();
        }
        for (int i = 0; i < getNode().getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) getNode().getChildAt(i);

            SubProduct subProduct = (SubProduct) ((SubProductTree) getTree()).getLink().get(child);
            if (subProduct != null) {
                subProduct.UpdateTables();
            }

        }
    }

    /**
     * Clearing the field after dispose lets the null checks in UpdateTables and updateLookAndFeel
     * skip the closed view, and dropping it as observer lets the tree build a new view on the next
     * open. Views in the whole subtree are closed too.
     */
    public void closeView() {
        if (this.subProductView != null) {
            // The view is removed as observer before it is disposed, so later notifyObservers
            // calls do not reach it.
            deleteObserver(this.subProductView);
            this.subProductView.dispose();
            this.subProductView = null;
        }
        for (int i = 0; i < getNode().getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) getNode().getChildAt(i);

            SubProduct subProduct = (SubProduct) ((SubProductTree) getTree()).getLink().get(child);
            // Children with no link-map entry are skipped, so closing does not stop partway
            // through the subtree.
            if (subProduct != null) {
                subProduct.closeView();
            }

        }
    }

    /**
     * @return the revision_SubstanceCategoryListID_SubstanceCategoryList_
     */
    public String getrevision_SubstanceCategoryListID_SubstanceCategoryList_() {
        return revision_SubstanceCategoryListID_SubstanceCategoryList_;
    }

    /**
     * @param revision_SubstanceCategoryListID_SubstanceCategoryList_ the revision_SubstanceCategoryListID_SubstanceCategoryList_ to set
     */
    public void setrevision_SubstanceCategoryListID_SubstanceCategoryList_(String revision_SubstanceCategoryListID_SubstanceCategoryList_) {
        this.revision_SubstanceCategoryListID_SubstanceCategoryList_ = revision_SubstanceCategoryListID_SubstanceCategoryList_;
    }

    /**
     * @return the authority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_
     */
    public String getauthority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_() {
        return authority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_;
    }

    /**
     * @param authority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_ the authority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_ to set
     */
    public void setauthority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_(String authority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_) {
        this.authority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_ = authority_SubstanceCategoryListID_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_;
    }

    /**
     * @return the authority_ExemptionListID_ExemptionList_MaterialInfo_
     */
    public String getauthority_ExemptionListID_ExemptionList_MaterialInfo_() {
        return authority_ExemptionListID_ExemptionList_MaterialInfo_;
    }

    /**
     * @param authority_ExemptionListID_ExemptionList_MaterialInfo_ the authority_ExemptionListID_ExemptionList_MaterialInfo_ to set
     */
    public void setauthority_ExemptionListID_ExemptionList_MaterialInfo_(String authority_ExemptionListID_ExemptionList_MaterialInfo_) {
        this.authority_ExemptionListID_ExemptionList_MaterialInfo_ = authority_ExemptionListID_ExemptionList_MaterialInfo_;
    }

    /**
     * @return the identity_QueryList_MaterialInfo_
     */
    public String getidentity_QueryList_MaterialInfo_() {
        return identity_QueryList_MaterialInfo_;
    }

    /**
     * @param identity_QueryList_MaterialInfo_ the identity_QueryList_MaterialInfo_ to set
     */
    public void setidentity_QueryList_MaterialInfo_(String identity_QueryList_MaterialInfo_) {
        this.identity_QueryList_MaterialInfo_ = identity_QueryList_MaterialInfo_;
    }

    /**
     * @return the identity_MaterialGroupListID_MaterialGroupList_MaterialInfo_
     */
    public String getidentity_MaterialGroupListID_MaterialGroupList_MaterialInfo_() {
        return identity_MaterialGroupListID_MaterialGroupList_MaterialInfo_;
    }

    /**
     * @param identity_MaterialGroupListID_MaterialGroupList_MaterialInfo_ the identity_MaterialGroupListID_MaterialGroupList_MaterialInfo_ to set
     */
    public void setidentity_MaterialGroupListID_MaterialGroupList_MaterialInfo_(String identity_MaterialGroupListID_MaterialGroupList_MaterialInfo_) {
        this.identity_MaterialGroupListID_MaterialGroupList_MaterialInfo_ = identity_MaterialGroupListID_MaterialGroupList_MaterialInfo_;
    }

    /**
     * @return the authority_MaterialGroupListID_MaterialGroupList_MaterialInfo_
     */
    public String getauthority_MaterialGroupListID_MaterialGroupList_MaterialInfo_() {
        return authority_MaterialGroupListID_MaterialGroupList_MaterialInfo_;
    }

    /**
     * @param authority_MaterialGroupListID_MaterialGroupList_MaterialInfo_ the authority_MaterialGroupListID_MaterialGroupList_MaterialInfo_ to set
     */
    public void setauthority_MaterialGroupListID_MaterialGroupList_MaterialInfo_(String authority_MaterialGroupListID_MaterialGroupList_MaterialInfo_) {
        this.authority_MaterialGroupListID_MaterialGroupList_MaterialInfo_ = authority_MaterialGroupListID_MaterialGroupList_MaterialInfo_;
    }

    /**
     * @return the authority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_
     */
    public String getauthority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_() {
        return authority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_;
    }

    /**
     * @param authority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_ the authority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_ to set
     */
    public void setauthority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_(String authority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_) {
        this.authority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_ = authority_SubstanceCategoryListID_SubstanceCategoryList_MaterialInfo_;
    }

    /**
     * @return the authority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_
     */
    public String getauthority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_() {
        return authority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_;
    }

    /**
     * @param authority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_ the authority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_ to set
     */
    public void setauthority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_(String authority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_) {
        this.authority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_ = authority_SubstanceID_Substance_SubstanceCategory_SubstanceCategoryList_HomogeneousMaterial_HomogeneousMaterialList_MaterialInfo_;
    }

    /**
     * @return the identity_ExemptionListID_ExemptionList_MaterialInfo_
     */
    public String getidentity_ExemptionListID_ExemptionList_MaterialInfo_() {
        return identity_ExemptionListID_ExemptionList_MaterialInfo_;
    }

    /**
     * @param identity_ExemptionListID_ExemptionList_MaterialInfo_ the identity_ExemptionListID_ExemptionList_MaterialInfo_ to set
     */
    public void setidentity_ExemptionListID_ExemptionList_MaterialInfo_(String identity_ExemptionListID_ExemptionList_MaterialInfo_) {
        this.identity_ExemptionListID_ExemptionList_MaterialInfo_ = identity_ExemptionListID_ExemptionList_MaterialInfo_;
    }

    /**
     * @return the description_Exemption_ExemptionList_MaterialInfo_
     */
    public String getdescription_Exemption_ExemptionList_MaterialInfo_() {
        return description_Exemption_ExemptionList_MaterialInfo_;
    }

    /**
     * @param description_Exemption_ExemptionList_MaterialInfo_ the description_Exemption_ExemptionList_MaterialInfo_ to set
     */
    public void setdescription_Exemption_ExemptionList_MaterialInfo_(String description_Exemption_ExemptionList_MaterialInfo_) {
        this.description_Exemption_ExemptionList_MaterialInfo_ = description_Exemption_ExemptionList_MaterialInfo_;
    }

}
