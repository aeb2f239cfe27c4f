/*
 * Draws tree nodes with one of three icons loaded once from the system class path: the tree icon
 * for the root, the branch icon for nodes that allow children and the leaf icon otherwise.
 */
package View;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

class MyTreeCellRenderer extends DefaultTreeCellRenderer {

    static String sep = System.getProperty("file.separator");
    static final Icon leafIcon = new ImageIcon(ClassLoader.getSystemResource("leaf1.jpg"));
    static final Icon branchIcon = new ImageIcon(ClassLoader.getSystemResource("branch.jpg"));
    static final Icon treeIcon = new ImageIcon(ClassLoader.getSystemResource("tree.jpg"));

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object obj,
            boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {

        super.getTreeCellRendererComponent(tree, obj, selected, expanded, leaf, row, hasFocus);

        // Every value must be a DefaultMutableTreeNode; an empty node that allows children still
        // gets the branch icon, since the leaf flag is ignored.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) obj;
        if (node.isRoot()) {
            setIcon(treeIcon);
        } else if (node.getAllowsChildren()) {
            setIcon(branchIcon);
        } else {
            setIcon(leafIcon);
        }

        return this;
    }
}
