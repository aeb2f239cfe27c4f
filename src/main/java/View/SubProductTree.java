/*
 * Shows products and nested sub-products in a JTree whose root holds the products as direct
 * children, and maps each tree node to its SubProduct model through the link map. Mouse handling
 * selects the node under the pointer, picks a popup menu by node kind, lock state and a selection
 * in the view, and opens the node's SubProductView on a double click. Popup commands insert,
 * remove, edit or convert nodes in actionPerformed, which acts on the last selected node, so the
 * selection must be set before a menu item fires. The package-level batch methods walk only the
 * root's direct children and hand each one's work to its linked SubProduct, so each product node
 * needs an entry in link.
 */
package View;

import ReadConf.SubProduct;

import CallaRa.MaterialTable;
import CallaRa.OtherMaterialTable;
import CallaRa.ProductTable;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

// This Class holds the Product Tree
// A double click opens the view of a node, a single click expands it
// It connects with the Product Popup Menu

public class SubProductTree extends JTree implements TreeSelectionListener,
		MouseListener, ActionListener
{
	// This HashMap allows us to retrive the
	// SubProduct object for any given node of the tree
	private HashMap link = new HashMap();

	/**
	 * Menu for non-root nodes that allow children while the structure is editable; it is the only
	 * menu offering both insert commands next to remove, edit and change.
	 */
	private JPopupMenu branchPopup;

	/**
	 * Menu for nodes that do not allow children while the structure is editable; it offers remove,
	 * edit and change.
	 */
	private JPopupMenu leafPopup;

	/**
	 * Menu for the root, holding only the product insert; it is shown only while lock is false.
	 */
	private JPopupMenu rootPopup;

	/**
	 * Menu for any non-root node when the view's selection does not enable structural edits; with
	 * only remove and edit, it cannot convert nodes or insert children.
	 */
	private JPopupMenu fixedPopup;

	/**
	 * Reused as a scratch reference while the constructor builds every menu item; each item keeps
	 * its own listener and command, so after construction this field points at the last item
	 * created.
	 */
	JMenuItem mi;
	
	/**
	 * Set to true by ProductIDLock and never reset in this class; while true, right clicks on the
	 * root show no menu, so no products can be added.
	 */
	private boolean lock = false;

	// The view
	private ScribaView view;

	/**
	 * Platform file separator, read once when the class loads.
	 */
	static String sep = System.getProperty("file.separator");
	
	

	// the constructor method for the Tree
	public SubProductTree(DefaultMutableTreeNode root, ScribaView view)
	{
		// Nodes are later changed directly, so each structural edit calls nodeStructureChanged on
		// this DefaultTreeModel to bring the display in line.
		super(new DefaultTreeModel(root));

		this.view = view;

		// valueChanged is empty; popups and actions read the selection themselves when they run.
		addTreeSelectionListener(this);

		// This tree's own mouse methods run in addition to the anonymous adapter registered at the
		// end of the constructor.
		addMouseListener(this);
		
		DefaultTreeCellRenderer renderer = new MyTreeCellRenderer();

		setCellRenderer(renderer);

		// the popup for non-leaf nodes
		branchPopup = new JPopupMenu();
		
		// Labels come from the View/Bundle resource bundle; actionPerformed switches on the
		// command string set on each item, never on the label.
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("INSERT_A_NON-LEAF_SUBPRODUCT_(NON-LEAF_SUBPRODUCT_CONTAINS_OTHER_SUBPRODUCT)"));
		mi.addActionListener(this);
		// The root menu uses the same insert command; actionPerformed tells them apart by whether
		// the selected node is the root.
		mi.setActionCommand("insert");
		branchPopup.add(mi);

		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("INSERT_A_LEAF_SUBPRODUCT_(LEAF_IS_THE_BOTTOM_LEVEL_OF_THE_PRODUCT_TREE)"));
		mi.addActionListener(this);
		mi.setActionCommand("insertleaf");
		branchPopup.add(mi);
		
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("REMOVE_THIS_NODE"));
		mi.addActionListener(this);
		mi.setActionCommand("remove");
		branchPopup.add(mi);
		
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("EDIT_THIS_NODE"));
		mi.addActionListener(this);
		mi.setActionCommand("edit");
		branchPopup.add(mi);
		
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("CHANGE_THIS_NODE_TO_LEAF"));
		mi.addActionListener(this);
		mi.setActionCommand("change");
		branchPopup.add(mi);
		
		branchPopup.setOpaque(true);
		branchPopup.setLightWeightPopupEnabled(true);

		
		//-----------------------------------------------------------------------------------------------------------
		// the popup for the Root node
		rootPopup = new JPopupMenu();

		// Same insert command as the branch menu; with the root selected, actionPerformed labels
		// the new node PRODUCT instead of SUBPRODUCT.
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("INSERT_A_PRODUCT"));
		mi.addActionListener(this);
		mi.setActionCommand("insert");
		rootPopup.add(mi);

		rootPopup.setOpaque(true);
		rootPopup.setLightWeightPopupEnabled(true);
		
		//---------------------------------------------------------------------------------------------
		// the popup for leaf nodes

		leafPopup = new JPopupMenu();
		
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("REMOVE_THIS_LEAF"));
		mi.addActionListener(this);
		mi.setActionCommand("remove");
		leafPopup.add(mi);
		
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("EDIT_THIS_LEAF"));
		mi.addActionListener(this);
		mi.setActionCommand("edit");
		leafPopup.add(mi);
		
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("CHANGE_THIS_LEAF_TO_NON-LEAF_"));
		mi.addActionListener(this);
		mi.setActionCommand("change");
		leafPopup.add(mi);

		leafPopup.setOpaque(true);
		leafPopup.setLightWeightPopupEnabled(true);

		// ----------------------------------
		// the popup used when the tree structure can not be changed
		fixedPopup = new JPopupMenu();
		
		// Reuses the leaf labels and the remove and edit commands, leaving out change and both
		// inserts.
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("REMOVE_THIS_LEAF"));
		mi.addActionListener(this);
		mi.setActionCommand("remove");
		fixedPopup.add(mi);
		
		mi = new JMenuItem(ResourceBundle.getBundle("View/Bundle").getString("EDIT_THIS_LEAF"));
		mi.addActionListener(this);
		mi.setActionCommand("edit");
		fixedPopup.add(mi);

		fixedPopup.setOpaque(true);
		fixedPopup.setLightWeightPopupEnabled(true);

		// Chooses the popup by the same rules as displayMenu: root gets rootPopup unless locked,
		// index 3 in the view's list enables branch or leaf menus, anything else gets fixedPopup.
		addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				// Whether press or release is the popup trigger depends on the platform, so
				// trigger checks run on both events.
				if (e.isPopupTrigger())
				{
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) getLastSelectedPathComponent();

					if (node == null)
					{
						return;
					}

					if (node.isRoot())
					{
						if(!lock)
							rootPopup.show((JComponent) e.getSource(), e.getX(), e
									.getY());
					}
					else if(view.getRequest_BusinessInfo_MainDeclaration_1().isSelectedIndex(3))
					{
						// Branch or leaf is decided by getAllowsChildren, not by having children,
						// so an empty branch still gets the insert entries.
						if(node.getAllowsChildren())
						{
							branchPopup.show((JComponent) e.getSource(), e.getX(), e
									.getY());
						}
						else
						{
							leafPopup.show((JComponent) e.getSource(), e.getX(), e
									.getY());
						}
					}
					else
						fixedPopup.show((JComponent) e.getSource(), e.getX(), e
								.getY());
				}
			}
		});
	}

	//--------------------- Methods ----------------------------------------------

	// This method is called to add an entry to the link HashMap. This
	// HashMap allows us to retrive the SubProduct object for any given
	// node of the tree
	public void addLink(DefaultMutableTreeNode node, SubProduct subProduct)
	{
		// Keys are node objects, and DefaultMutableTreeNode keeps Object's equals and hashCode, so
		// a lookup finds only the SubProduct stored under that very node; putting the same node
		// again replaces the earlier value.
		link.put(node, subProduct);
	}

	public HashMap getLink()
	{
		// Returns the live map, so changes a caller makes are seen by every lookup in this tree.
		return link;
	}
	
	public void setLink(HashMap link)
	{
		// Replaces the whole map; the batch methods cast whatever they get for each product node,
		// so the new map must hold an entry for each of them.
		this.link = link;
	}

	// //////////////////////////////////////////////////////////////////////////////////////////
	// Implementation of method calls required by various different interfaces
	// //////////////////////////////////////////////////////////////////////////////////////////

	public void valueChanged(TreeSelectionEvent e)
	{
	}

	// //////////////////////////////////////////////////////////////////////////////////////////

	// This implements MouseListener

	public void mouseClicked(MouseEvent e)
	{
		// A double click opens the editor of the selected node; the single click of the same
		// gesture has already set the selection.
		if (e.getClickCount() == 2)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) this
					.getLastSelectedPathComponent();

			// Here we get the SubProduct from the link HashMap
			SubProduct subProduct = (SubProduct) link.get(node);

			// This should never happen, but just in case we check
			if (node == null)
			{
				return;
			}

			// The root has no SubProduct and no view of its own.
			if (node.isRoot())
			{
				return;
			}

			node.getUserObject();

			
			// With no observers on subProduct, a new SubProductView is built and stored on it;
			// otherwise the stored view is made visible again.
			if(subProduct.countObservers() == 0)
			{
				subProduct.subProductView = new SubProductView(subProduct);
				subProduct.subProductView.setVisible(true);
			}
			else
				subProduct.subProductView.setVisible(true);
		}

		// Expand without menu //--------------------
		if (e.getClickCount() == 1)
		{
			// set the selection (when clicked on the expand/collapse buttons the selection is needed too)
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) this
					.getLastSelectedPathComponent();
			// The selection was set under the pointer by mousePressed, so path is the clicked row,
			// or null if the click hit no row.
			TreePath path = getSelectionPath();

			// if no node return
			if (node == null)
				return;

			// DefaultMutableTreeNode.isLeaf means no children, so a branch node with no children
			// is not expanded either.
			if (node.isLeaf())
			{// if this leave do nothing
			} else
			{// if not leave then expand node
				expandPath(path);
			}
			setSelectionPath(path);

		}

		// ----------------------------------------------------------------
	}

	// /////////////////////////////////////////////////////////////

	public void mouseReleased(MouseEvent e)
	{
		Point pt = e.getPoint();

		// getPathForLocation returns null when the point is below the last row, which clears the
		// selection; displayMenu then finds no node and shows nothing.
		setSelectionPath(getPathForLocation(pt.x, pt.y));
		displayMenu(e);
	}

	/**
	 * Selecting on press as well keeps the popup and any later action working on the row under the
	 * pointer, whichever event triggers the popup.
	 */
	public void mousePressed(MouseEvent e)
	{

		Point pt = e.getPoint();

		setSelectionPath(getPathForLocation(pt.x, pt.y));
		displayMenu(e);
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	// //////////////////////////////////////////////////////////////////////////////////
	//	 This implements ActionListener

	public void actionPerformed(ActionEvent ae)
	{
		this.getSelectionPath();

		// The node the popup was opened on, since mousePressed and mouseReleased select the row
		// under the pointer first.
		DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) this
				.getLastSelectedPathComponent();

		// Each command string matches exactly one of the following independent checks, so one
		// action runs per menu item.
		if (ae.getActionCommand().equals("insert"))
		{			
			DefaultMutableTreeNode node;
			
			if (dmtn.isRoot())
			{
				 node = new DefaultMutableTreeNode(ResourceBundle.getBundle("View/Bundle").getString("PRODUCT"));
			}
			else
			{
				node = new DefaultMutableTreeNode(ResourceBundle.getBundle("View/Bundle").getString("SUBPRODUCT"));
			}
			
			// The SubProduct gets the new node and this tree, and is linked before the node joins
			// its parent so the batch methods can find it.
			SubProduct subProduct = new SubProduct(node,this);

			addLink(node, subProduct);

			// The new node is appended as the last child; nodeStructureChanged below then redraws
			// the parent's subtree.
			dmtn.add(node);

			// The new node's editor opens right away, by the same observer rule as a double click.
			if(subProduct.countObservers() == 0)
			{
				subProduct.subProductView = new SubProductView(subProduct);
				subProduct.subProductView.setVisible(true);
			}
			else
				subProduct.subProductView.setVisible(true);
			
			((DefaultTreeModel) getModel()).nodeStructureChanged(dmtn);
		}
		//----------------------------------------------------------------------------------
		if (ae.getActionCommand().equals("insertleaf"))
		{			
			DefaultMutableTreeNode node;
			
			if (dmtn.isRoot())
			{
				 // Named by the same rule as insert: a direct child of the root is a PRODUCT,
				 // anything deeper a SUBPRODUCT.
				 node = new DefaultMutableTreeNode(ResourceBundle.getBundle("View/Bundle").getString("PRODUCT"));
			}
			else
			{
				node = new DefaultMutableTreeNode(ResourceBundle.getBundle("View/Bundle").getString("SUBPRODUCT"));
			}
			
			// A node that does not allow children counts as a leaf. Its menus come from leafPopup or
			// fixedPopup and never offer insertion.
			node.setAllowsChildren(false);
			
			// Linked and added to the parent in the same order as insert, after the node has been
			// set to disallow children.
			SubProduct subProduct = new SubProduct(node,this);

			addLink(node, subProduct);

			dmtn.add(node);

			if(subProduct.countObservers() == 0)
			{
				subProduct.subProductView = new SubProductView(subProduct);
				subProduct.subProductView.setVisible(true);
			}
			else
				subProduct.subProductView.setVisible(true);
			
			((DefaultTreeModel) getModel()).nodeStructureChanged(dmtn);
		}
		//----------------------------------------------------------------


		if (ae.getActionCommand().equals("remove"))
		{
			// No and Cancel leave the tree unchanged.
			int result = JOptionPane.showConfirmDialog(null,
					ResourceBundle.getBundle("View/Bundle").getString("DO_YOU_REALY_WANT_TO_REMOVE_NODE"));

			// Yes, OK
			if (result == JOptionPane.YES_OPTION)
			{

				// Only non-root menus offer remove, so dmtn has a parent here. Descendants are
				// removed first, then the node is detached by its index in the parent, and the
				// model is told about the parent's subtree.
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) dmtn
						.getParent();

				// Get the index 
				int nodeIndex = node.getIndex(dmtn);

				// remove children
				dmtn.removeAllChildren();

				// remove from parent
				node.remove(nodeIndex);

				((DefaultTreeModel) getModel()).nodeStructureChanged(node);
			}

		}

		// Edit opens or reshows the node's view by the same rule as a double click.
		if (ae.getActionCommand().equals("edit"))
		{
			SubProduct subProduct = (SubProduct) link.get(dmtn);

			// This should never happen, but just in case we check
			if (dmtn == null)
			{
				return;
			}

			dmtn.getUserObject();
			
			if(subProduct.countObservers() == 0)
			{
				subProduct.subProductView = new SubProductView(subProduct);
				subProduct.subProductView.setVisible(true);
			}
			else
				subProduct.subProductView.setVisible(true);
		}

		// Change swaps a node between branch and leaf by flipping allowsChildren.
		if (ae.getActionCommand().equals("change"))
		{
			SubProduct subProduct = (SubProduct) link.get(dmtn);

			// This should never happen, but just in case we check
			if (dmtn == null)
			{
				return;
			}
			
			// Going from branch to leaf asks for confirmation because
			// DefaultMutableTreeNode.setAllowsChildren(false) removes all children of the node.
			if(dmtn.getAllowsChildren())
			{
				
				int result = JOptionPane.showConfirmDialog(null,
						ResourceBundle.getBundle("View/Bundle").getString("DO_YOU_REALY_WANT_TO_REMOVE_CHILDRENS_NODE"));

					// Yes, OK
				if (result == JOptionPane.YES_OPTION)
				{
					// dmtn allows children on this path, so the negation always yields false and
					// any children are dropped.
					dmtn.setAllowsChildren(!dmtn.getAllowsChildren());
					((DefaultTreeModel) getModel()).nodeStructureChanged(subProduct.getNode());
					subProduct.UpdateAll();
				}
			}
			else
			{
				// Going from leaf to branch removes nothing, so no confirmation is asked.
				dmtn.setAllowsChildren(!dmtn.getAllowsChildren());
				((DefaultTreeModel) getModel()).nodeStructureChanged(subProduct.getNode());
				subProduct.UpdateAll();
			}
		}

		
	}



	/**
	 * Clears only the material tables that exist; products whose material is null are skipped, and
	 * a non-null material is cast to MaterialTable.
	 */
	void ClearMaterialProducts()
	{
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			if (((SubProduct) this.getLink().get(key))
					.getMaterial() != null)
			{
				((MaterialTable) ((SubProduct) this.getLink()
						.get(key)).getMaterial()).clear();
			}
		}
	}

	// locks the product query of every product
	void ProductLockQuery()
	{
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			// Each direct child of the root is a product; deeper sub-products are left to its
			// SubProduct.
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			((SubProduct) this.getLink().get(key))
					.LockProductQuery();

		}
	}

	// updates the tables and the open view of every product and sub-product
	void UpdateProductsModel()
	{

		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();
			
			// Products with no linked SubProduct are skipped here instead of failing on the cast
			// result.
			SubProduct subProduct = ((SubProduct) this.getLink()
					.get(key)); 

			// ends the cell edits of the product and of its sub-products
			if(subProduct != null)
			{
				subProduct.UpdateTables();
			}
			
			// pushes the open views of the product and of its sub-products; nodes with no linked
			// SubProduct are skipped, as above
			Enumeration nodes = key.preorderEnumeration();
			// preorderEnumeration returns key first, then its descendants depth first; for product
			// P with sub-product A (child A1) and sub-product B it yields P, A, A1, B, so the
			// product's own view updates first.
			while (nodes.hasMoreElements())
			{
				SubProduct nodeProduct = (SubProduct) this.getLink().get(nodes.nextElement());
				SubProductView subProductview = (nodeProduct != null) ? nodeProduct.subProductView : null;
			
				if(subProductview != null)
				{
					subProductview.UpdateModel();
				}
			}
		}
	}
	
	/**
	 * Passes the same flag to every product.
	 */
	void enableVersion(boolean value)
	{
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			((SubProduct) this.getLink().get(key)).enableVersion(value);
		}
	}
	
	// locks the product IDs of every product and hides the root popup
	void ProductIDLock(boolean supplierchoice)
	{
		// Set before the loop, so from now on the root popup is suppressed whatever the products
		// do.
		lock = true;
		
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
		.children();

		while (theChildren.hasMoreElements())
		{
			// supplierchoice is passed both as the ID lock flag and as the version enable flag of
			// each product.
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			((SubProduct) this.getLink().get(key))
					.LockProductID(supplierchoice);
			((SubProduct) this.getLink().get(key))
			.enableVersion(supplierchoice);
		}
	}

	// updates the material table of every product, creating it if missing
	void UpdateMaterialProducts()
	{

		// A product without a material table gets a new MaterialTable built from the shared
		// SubProduct.getOther() value, cast to OtherMaterialTable, and is updated like the rest.
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();
			if (((SubProduct) this.getLink().get(key))
					.getMaterial() != null)
			{
				((MaterialTable) ((SubProduct) this.getLink()
						.get(key)).getMaterial()).Update();
			}
			else
			{
				((SubProduct) this.getLink().get(key))
						.setMaterial(new MaterialTable(
								((OtherMaterialTable) SubProduct.getOther())));
				((MaterialTable) ((SubProduct) this.getLink()
						.get(key)).getMaterial()).Update();
			}
		}
	}	

	//--------------------------------------------------------------------------------------

	void UpdateProducts()
	{
		// Each product receives both of the view's declaration lists.
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			((SubProduct) this.getLink().get(key))
					.UpdateProduct(getView()
							.getRequest_BusinessInfo_MainDeclaration_(), getView()
							.getRequest_BusinessInfo_MainDeclaration_1());
		}
	}

	// returns false if any product row has an empty version or MFR site, true otherwise
	boolean isProductIDVersionEmpty()
	{
		// Returns false at the first row whose version or MFR site cell is null or "". With no
		// products, or products whose tables have no rows, it returns true.
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			ProductTable table = ((ProductTable) ((SubProduct) this
					.getLink().get(key))
					.getProductTable());

		// Row count comes from the JTable, and every row is checked in the loop below.
		int rows = table.table.getRowCount();
		
		for(int i = 0; i < rows; i++)
		{
			// InstanceID continuation rows hold no version or site
			if (table.model.getValueAt(i, 0) == null)
			{
				continue;
			}

			//check the version value
			int index = table.table.getColumnModel().getColumnIndex(ResourceBundle.getBundle("View/Bundle").getString("VERSION"));
			
			// Column positions are looked up by header text from the bundle; getColumnIndex throws
			// IllegalArgumentException if no column has that header.
			if (table.model.getValueAt(i,index) == null
					|| (table.model.getValueAt(i,index).equals("")))
			{
				return false;
			}
			
			//check the MFR site value
			index = table.table.getColumnModel().getColumnIndex(ResourceBundle.getBundle("View/Bundle").getString("MFR_SITE"));

			if (table.model.getValueAt(i,index) == null
					|| (table.model.getValueAt(i,index).equals("")))
			{
				return false;
			}
		}
		}
		
		return true;
	}

	/**
	 * Each product removes its sub-products through its SubProduct.
	 */
	void removeSubProducts()
	{
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			((SubProduct) this.getLink().get(key))
			.removeSubProducts();
		}
	}

	//====================================================================
	private void displayMenu(MouseEvent e)
	{

		// Shows nothing unless this event is the platform's popup trigger.
		if (e.isPopupTrigger())
		{

			DefaultMutableTreeNode node = (DefaultMutableTreeNode) getLastSelectedPathComponent();

			// This should never happen, but just in case we check
			if (node == null)
			{
				return;
			}

			// The root menu only appears while lock is false; a locked root gets no menu at all.
			if (node.isRoot())
			{
				if(!lock)
					rootPopup.show((JComponent)e.getSource(), e.getX(), e.getY());
			}
			else if(view.getRequest_BusinessInfo_MainDeclaration_1().isSelectedIndex(3))
			{
				if(node.getAllowsChildren())
				{
					branchPopup.show((JComponent)e.getSource(), e.getX(), e.getY());
				}
				else
				{
					leafPopup.show((JComponent)e.getSource(), e.getX(), e.getY());
				}
			}
			else
				fixedPopup.show((JComponent)e.getSource(), e.getX(), e.getY());
		}
	}
	//----------------------------------------------------------------------

	public void getvalue(OutputStreamWriter out)
	{
		// Products write to out in the root's child order, so the output follows the tree from top
		// to bottom.
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			((SubProduct) this.getLink().get(key))
					.getValue(out);
		}
	}

	// Getter and Seters
	public ScribaView getView()
	{
		return view;
	}

	public void setView(ScribaView view)
	{
		this.view = view;
	}

	
	//--------------------------------------------------------------------------------------
	
	// sets the request flag of the product tables to false
	public void removeRequest()
	{
		// The static flag is shared by all ProductTable instances and is set before each product
		// is told to drop its request.
		ProductTable.request = false;
		
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			((SubProduct) this.getLink().get(key))
					.removeRequest();
		}
	}
	
	// sets the request flag of the product tables to true
	public void addRequest()
	{
		// Set before the per-product calls, by the same pattern as removeRequest.
		ProductTable.request = true;
		
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			((SubProduct) this.getLink().get(key))
					.addRequest();
		}
	}
	//----------------------------------------------------------------------------------------
	void updateLookAndFeel(String className)
	{
		// Each product refreshes its own look and feel through its SubProduct.
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();

			((SubProduct) this.getLink().get(key))
					.updateLookAndFeel();
		}
	}
	
	void closeViews()
	{
		Enumeration theChildren = ((TreeNode) this.getModel().getRoot())
				.children();

		while (theChildren.hasMoreElements())
		{
			DefaultMutableTreeNode key = (DefaultMutableTreeNode) theChildren
					.nextElement();
			
			SubProduct subProduct = ((SubProduct) this.getLink().get(key));

			// Products with no linked SubProduct are skipped.
			if(subProduct != null)
			{
				subProduct.closeView();
			}
			subProduct = null;
		}
	}
	
	
	
	
}
