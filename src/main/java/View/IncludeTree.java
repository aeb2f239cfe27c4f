/*
 * Extends a Swing tree with a map from tree nodes to Sectionnal objects and writes an Include XML
 * fragment from the sectionals and modules selected in two lists of the ScribaView. The tree
 * listens to its own selection but does nothing on a change, so the written fragment depends only
 * on those list selections, not on the tree.
 */
package View;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * An extension of JTree which is composed of two-sub-tree (section and sub-section)
 * This tree is used for included only sub-section
 */
public class IncludeTree extends JTree implements TreeSelectionListener {

    /**
     * Raw map keyed by tree node; setLink swaps the whole map, and addLink on an existing node
     * replaces its Sectionnal.
     */
    private HashMap link = new HashMap();
    ScribaView view;

    public IncludeTree(DefaultMutableTreeNode root, ScribaView view) {
        super(new DefaultTreeModel(root));
        this.view = view;
        this.addTreeSelectionListener(this);
    }

    public IncludeTree(ScribaView view) {
        super(new DefaultTreeModel(new DefaultMutableTreeNode()));
        this.view = view;
        this.addTreeSelectionListener(this);
    }

    public void addLink(DefaultMutableTreeNode node, Sectionnal sectionnal) {
        link.put(node, sectionnal);
    }

    public HashMap getLink() {
        return link;
    }

    public void setLink(HashMap link) {
        this.link = link;
    }

    @Override
    public void valueChanged(TreeSelectionEvent e) {
    }

    /**
     * Linear search by equals on each element; an empty array gives false, and a null element
     * would throw a NullPointerException.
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
     * Writes the Include element for the selected sectionals and sub-sectionals.
     */
    public void getvalue(OutputStreamWriter out) {
        try {
            Object[] modules = view.getRequest_BusinessInfo_MainDeclaration_1().getSelectedValues();
            Object[] sectionals = view.getRequest_BusinessInfo_MainDeclaration_().getSelectedValues();
            String s = "";

            // Module checks run only inside MaterialInfo, so selected modules are dropped when
            // that sectional is not chosen; labels must match exactly, e.g. "B - Material Group"
            // adds SubSectional B.
            if (checkIn(sectionals, "MaterialInfo")) {
                s += "\n     <Sectional name=\"MaterialInfo\">";
                if (checkIn(modules, "A - Query/Reply")) {
                    s += " \n        <SubSectional name=\"A\"/>";
                }
                if (checkIn(modules, "B - Material Group")) {
                    s += " \n        <SubSectional name=\"B\"/>";
                }
                if (checkIn(modules, "C - Material Summary")) {
                    s += " \n        <SubSectional name=\"C\"/>";
                }
                if (checkIn(modules, "D - Homogeneous Material")) {
                    s += " \n        <SubSectional name=\"D\"/>";
                }
                s += " \n    </Sectional>";
            }

            if (checkIn(sectionals, "ManufacturingInfo")) {
                s += "\n    <Sectional name=\"ManufacturingInfo\"/>";
            }

            // With nothing selected the wrapper is skipped and an empty string is written;
            // otherwise, e.g., only ManufacturingInfo yields an Include element holding one
            // self-closed Sectional.
            if (!s.equals("")) {
                s = "\n<Include>" + s + "\n</Include>\n";
            }

              out.write(s);
              out.flush();


        }
        catch (IOException ex) {
            // A failed write is shown to the user and logged; the caller is not told.
            JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE );
            Logger.getLogger(IncludeTree.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
