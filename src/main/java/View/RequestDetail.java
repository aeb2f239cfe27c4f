/*
 * Builds a Swing window for the contact part of a request: nine text inputs in a two-column grid,
 * a comment pane, and a phone table taken from main.repeat[2] and shown below them. Data moves
 * between this window and the owning ScribaView in both directions. UpdateDetail copies main's
 * phone number into row 0, column 2 of the shared table model, and UpdateMain copies that cell
 * back, then sets ScribaView.jButtonRequestDetails to gray or black according to isEmpty.
 * UpdateMain runs when the window closes, or when Validate is pressed while a main is present.
 * lock and deLock toggle editing of the text inputs, and the get/set pairs read and write their
 * text.
 */
package View;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;

public class RequestDetail extends JFrame{
	
	/**
	 * The nine text inputs below, city through type_SurfaceAddress, are the fields that isEmpty
	 * checks and that lock and deLock toggle. Each getter and setter reads or replaces their text
	 * directly, so the window keeps no separate copy of the values.
	 */
	private JTextField city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_;
	private JTextPane comment_Contact_Request_BusinessInfo_MainDeclaration_;
	private JTextField country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_;
	private JTextField internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_;
	/**
	 * Pressing this button runs jButtonValidateActionPerformed, which sends the data to main and
	 * disposes the window.
	 */
	private JButton jButtonValidate;
	/**
	 * Labels get their text from ScribaView.bundle in initComponents. Each one sits in the grid
	 * row just above the input in the same column.
	 */
	private JLabel jLabel51;
	private JLabel jLabel52;
	private JLabel jLabel53;
	private JLabel jLabel54;
	private JLabel jLabel55;
	private JLabel jLabel56;
	private JLabel jLabel57;
	private JLabel jLabel58;
	private JLabel jLabel59;
	private JPanel jPanel1;
	/**
	 * When the window is built with a ScribaView, this panel holds the phone table in its
	 * BorderLayout centre. The no-argument constructor leaves it empty.
	 */
	private JPanel jPanel4;
	private JPanel jPanelButton;
	private JPanel jPanelContact;
	private JScrollPane jScrollPane4;
	private JTextField postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_;
	private JTextField stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_;
	private JTextField street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_;
	private JTextField type_Email_Contact_Request_BusinessInfo_MainDeclaration_;
	private JTextField type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_;
	/**
	 * The owning view whose repeat[2] table and phone-number accessors this window reads and
	 * writes. It is null when the no-argument constructor is used.
	 */
	ScribaView main;
	/**
	 * Wraps main's own table object, so edits made in this window act on main.repeat[2].table
	 * itself.
	 */
	private JScrollPane jScrollPaneContactPhone;
	/**
	 * Constructor without parameters
	 * used by main
	 */
	public RequestDetail() {
		// Builds only the widgets. No close listener or phone table is attached and main stays
		// null, which matches the standalone main launcher.
		initComponents();
	}
	/**
	 * Constructor with scribaView
	 * initializes GUI
	 * @param main
	 */
	public RequestDetail(ScribaView main) {
		// main has to be set before the rest of this constructor runs, because the close listener
		// and the scroll pane below both dereference it.
		this.main=main;
		initComponents();
		// windowClosing is delivered to listeners before the DISPOSE_ON_CLOSE default is applied,
		// so UpdateMain writes the data back to main while the widgets still exist. The explicit
		// dispose here does the same thing the default close operation would.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				RequestDetail.this.UpdateMain();
				RequestDetail.this.dispose();
			}
		});
		// The table is added after initComponents has already packed the window, placed in the
		// BorderLayout centre. jPanel4's preferred size is fixed at 0 by 60, so adding the table
		// leaves the packed height unchanged and the table scrolls inside that band.
		jScrollPaneContactPhone=new JScrollPane(this.main.repeat[2].table);
		jPanel4.add(jScrollPaneContactPhone);
	}
	/**
	 * Unlocks the fields of the interface
	 */
	void deLock() {
		// Only the nine text inputs are toggled. deLock and lock do not change whether the phone
		// table can be edited.
		type_Email_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(true);
		type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(true);
		postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(true);
		internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(true);
		stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(true);
		street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(true);
		city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(true);
		comment_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(true);
		country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(true);

	}
	/**
	 * Locks the fields of the interface
	 */
	void lock() {
		// Mirror of deLock. A locked field still returns its text through the getters and still
		// counts in isEmpty.
		type_Email_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(false);
		type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(false);
		postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(false);
		internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(false);
		stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(false);
		street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(false);
		city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(false);
		comment_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(false);
		country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setEditable(false);
	}
	/**
	 * Copies the phone number from Main into the repeat-table
	 */
	public void UpdateDetail() {
		// Writes to row 0, column 2 of the shared model, the same cell UpdateMain reads back. The
		// model needs a row 0 for this cell to exist, and the value written is whatever main's
		// getter returns at the time of the call.
		main.repeat[2].model.setValueAt(main.getnumber_Phone_Contact_Request_BusinessInfo_MainDeclaration_(), 0, 2);
	}
	/**
	 * initializes GUI
	 */
	private void initComponents() {

		// All widgets are created before any is configured, so later steps can refer to any of
		// them. For example, the border call uses jLabel52's font.
		jPanel1 = new JPanel();
		jPanelContact = new JPanel();
		jLabel51 = new JLabel();
		jLabel52 = new JLabel();
		type_Email_Contact_Request_BusinessInfo_MainDeclaration_ = new JTextField();
		jLabel53 = new JLabel();
		street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_ = new JTextField();
		internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_ = new JTextField();
		jLabel54 = new JLabel();
		jLabel55 = new JLabel();
		stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_ = new JTextField();
		city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_ = new JTextField();
		jLabel56 = new JLabel();
		jLabel57 = new JLabel();
		postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_ = new JTextField();
		country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_ = new JTextField();
		jLabel58 = new JLabel();
		jLabel59 = new JLabel();
		type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_ = new JTextField();
		jPanel4 = new JPanel();
		jScrollPane4 = new JScrollPane();
		comment_Contact_Request_BusinessInfo_MainDeclaration_ = new JTextPane();
		jPanelButton = new JPanel();
		jButtonValidate = new JButton();

		// Closing the window from the title bar disposes the frame rather than hiding it or
		// exiting the program.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(ScribaView.bundle.getString("RequestDetail.title"));
		setFont(new java.awt.Font("Arial Unicode MS", Font.PLAIN, 12));

		jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

		// The titled border uses jLabel52's default font, read before jLabel52 receives its text,
		// and draws the title in the fixed RGB colour 0, 70, 213.
		jPanelContact.setBorder(BorderFactory.createTitledBorder(null, ScribaView.bundle.getString("RequestDetail.jPanelContact.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, jLabel52.getFont(), new java.awt.Color(0, 70, 213)));
		// A zero minimum size lets jPanel1's vertical BoxLayout squeeze this panel instead of
		// always reserving its full grid size.
		jPanelContact.setMinimumSize(new Dimension(0, 0));
		jPanelContact.setLayout(new GridBagLayout());

		jLabel51.setText(ScribaView.bundle.getString("RequestDetail.jLabel51.text"));
		// The grid has two column pairs, at x 0 and x 2, each two cells wide. Labels sit on even
		// rows 2 to 8 with their input on the odd row below, so the label at (0,2) heads the input
		// at (0,3).
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 13-pixel left inset indents each label relative to the inputs below it, which have
		// no left inset.
		gridBagConstraints.insets = new Insets(5, 13, 5, 0);
		jPanelContact.add(jLabel51, gridBagConstraints);

		jLabel52.setText(ScribaView.bundle.getString("RequestDetail.jLabel52.text"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 13, 5, 0);
		jPanelContact.add(jLabel52, gridBagConstraints);

		// Setting equal minimum and preferred sizes of 150 by 20 stops GridBagLayout from
		// shrinking the field below that width when space runs short.
		type_Email_Contact_Request_BusinessInfo_MainDeclaration_.setMinimumSize(new Dimension(150, 20));
		type_Email_Contact_Request_BusinessInfo_MainDeclaration_.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanelContact.add(type_Email_Contact_Request_BusinessInfo_MainDeclaration_, gridBagConstraints);

		jLabel53.setText(ScribaView.bundle.getString("RequestDetail.jLabel53.text"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 13, 5, 8);
		jPanelContact.add(jLabel53, gridBagConstraints);

		street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setMinimumSize(new Dimension(150, 20));
		street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanelContact.add(street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_, gridBagConstraints);

		internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setMinimumSize(new Dimension(150, 20));
		internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 11-pixel right inset keeps this left-column field apart from the x 2 column. With
		// fill HORIZONTAL, the field stretches to the cell width minus that gap.
		gridBagConstraints.insets = new Insets(0, 0, 0, 11);
		jPanelContact.add(internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_, gridBagConstraints);

		jLabel54.setText(ScribaView.bundle.getString("RequestDetail.jLabel54.text"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 13, 5, 8);
		jPanelContact.add(jLabel54, gridBagConstraints);

		jLabel55.setText(ScribaView.bundle.getString("RequestDetail.jLabel55.text"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 13, 5, 0);
		jPanelContact.add(jLabel55, gridBagConstraints);

		stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setMinimumSize(new Dimension(150, 20));
		stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanelContact.add(stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_, gridBagConstraints);

		city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setMinimumSize(new Dimension(150, 20));
		city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 11);
		jPanelContact.add(city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_, gridBagConstraints);

		jLabel56.setText(ScribaView.bundle.getString("RequestDetail.jLabel56.text"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 13, 5, 8);
		jPanelContact.add(jLabel56, gridBagConstraints);

		jLabel57.setText(ScribaView.bundle.getString("RequestDetail.jLabel57.text"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 13, 5, 0);
		jPanelContact.add(jLabel57, gridBagConstraints);
		postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setMinimumSize(new Dimension(150, 20));
		postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanelContact.add(postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_, gridBagConstraints);

		country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setMinimumSize(new Dimension(150, 20));
		country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 11);
		jPanelContact.add(country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_, gridBagConstraints);

		jLabel58.setText(ScribaView.bundle.getString("RequestDetail.jLabel58.text"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 13, 5, 8);
		jPanelContact.add(jLabel58, gridBagConstraints);

		jLabel59.setText(ScribaView.bundle.getString("RequestDetail.jLabel59.text"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		// jLabel59 spans three columns and has a 15-pixel left inset instead of the 13 used
		// elsewhere. It heads the full-width comment area at row 11.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 15, 5, 0);
		jPanelContact.add(jLabel59, gridBagConstraints);

		type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setMinimumSize(new Dimension(150, 20));
		type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 11);
		jPanelContact.add(type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_, gridBagConstraints);

		// jPanel4 has a preferred width of 0 and gets its width from fill BOTH across four
		// columns. Its fixed height of 60 is the space the phone table will have.
		jPanel4.setMinimumSize(new Dimension(0, 60));
		jPanel4.setPreferredSize(new Dimension(0, 60));
		jPanel4.setLayout(new BorderLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.gridwidth = 4;
		// A gridheight of 2 makes the panel occupy rows 13 and 14, below the comment area in rows
		// 11 and 12.
		gridBagConstraints.gridheight=2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(9, 0, 0, 0);
		jPanelContact.add(jPanel4, gridBagConstraints);

		// The comment pane, sized 150 by 40, becomes the view of jScrollPane4, which spans all
		// four columns between jLabel59 and jPanel4.
		comment_Contact_Request_BusinessInfo_MainDeclaration_.setMinimumSize(new Dimension(150, 40));
		comment_Contact_Request_BusinessInfo_MainDeclaration_.setPreferredSize(new Dimension(150, 40));
		jScrollPane4.setViewportView(comment_Contact_Request_BusinessInfo_MainDeclaration_);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.gridheight=2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 0, 0, 12);
		jPanelContact.add(jScrollPane4, gridBagConstraints);
		// jPanelContact is added to jPanel1 first, so the BoxLayout stacks it above the button
		// panel added next.
		jPanel1.add(jPanelContact);		

		jPanelButton.setLayout(new GridBagLayout());
		jButtonValidate.setText(ScribaView.bundle.getString("RequestDetail.jButtonValidate.text"));
		jButtonValidate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonValidateActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// The single button uses default constraints, which centre it in jPanelButton, with 15
		// pixels above and below.
		gridBagConstraints.insets = new Insets(15, 0, 15, 0);
		jPanelButton.add(jButtonValidate, gridBagConstraints);
		jPanel1.add(jPanelButton);

		getContentPane().add(jPanel1, BorderLayout.CENTER);

		// pack sizes the frame from the preferred sizes set above, so no explicit window size is
		// needed.
		pack();
	}
	/**
	 * Controll of the button "Validate".
	 * @param evt
	 */
	private void jButtonValidateActionPerformed(ActionEvent evt) {
		// The data is sent to main before dispose, in the same order as the window-closing path.
		// Launched through its own main method, the window has no main to send it to.
		if(main!=null)
			UpdateMain();
		// dispose fires windowClosed but not windowClosing, so the close listener does not run on
		// this path. That is why UpdateMain is called explicitly above.
		this.dispose();
	}
	/**
	 * When the dialog is closed, the data is sent to Main
	 */
	public void UpdateMain() {
		// While a cell is being edited, its typed value lives in the editor, not the model.
		// Stopping the edit commits it, so the read below sees what the user typed; otherwise a
		// number typed but not yet confirmed would not reach main.
		if(main.repeat[2].table.getCellEditor()!=null)
			main.repeat[2].table.getCellEditor().stopCellEditing();		
		// Row 0, column 2 is the cell UpdateDetail filled from main, so this line is the return
		// half of that round trip.
		main.setnumber_Phone_Contact_Request_BusinessInfo_MainDeclaration_(main.repeat[2].model.getValueAt(0, 2).toString());
		// The details button in ScribaView turns gray when nothing is entered here and black
		// otherwise. The button is a static member, so this line reaches it without going through
		// main.
		if(this.isEmpty())
			ScribaView.jButtonRequestDetails.setForeground(Color.gray);
		else
			ScribaView.jButtonRequestDetails.setForeground(Color.black);
	}
	/**
	 * Verifies that the interface is completely empty
	 * @return
	 */
	public boolean isEmpty() {
		// Returns false at the first non-blank input. Text fields are trimmed first, so a field
		// holding only "   " still counts as empty.
		if(!type_Email_Contact_Request_BusinessInfo_MainDeclaration_.getText().trim().equals(""))
			return false;
		if(!type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText().trim().equals(""))
			return false;
		if(!postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText().trim().equals(""))
			return false;
		if(!internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText().trim().equals(""))
			return false;
		if(!stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText().trim().equals(""))
			return false;
		if(!street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText().trim().equals(""))
			return false;
		if(!city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText().trim().equals(""))
			return false;
		if(!comment_Contact_Request_BusinessInfo_MainDeclaration_.getText().trim().equals(""))
			return false;
		if(!country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText().trim().equals(""))
			return false;
		// In the phone table, row 0 is checked only in column 3, because column 2 of that row
		// mirrors the value held by main. Table cells are compared without trimming, so a cell
		// holding a single space counts as filled.
		if(!main.repeat[2].model.getValueAt(0, 3).toString().equals(""))
			return false;
		// Rows from 1 upward are checked in both columns 2 and 3. With a one-row model the loop
		// body never runs, and only the checks above decide the result.
		for(int i=1;i<main.repeat[2].model.getRowCount();i++)
		{
			if(!main.repeat[2].model.getValueAt(i, 2).toString().equals(""))
				return false;
			if(!main.repeat[2].model.getValueAt(i, 3).toString().equals(""))
				return false;
		}
		// Reached only when all nine inputs are blank and every checked table cell equals the
		// empty string.
		return true;
	}
	  /**
	   * launches this dialog
	   *
	   * @param args
	   */
	  public static void main(String args[]) {
	    // invokeLater builds and shows the window on the event dispatch thread, as Swing requires.
	    // This path uses the no-argument constructor, so no main or phone table is attached.
	    EventQueue.invokeLater(new Runnable() {
	      public void run() {
	        new RequestDetail().setVisible(true);
	      }
	    });
	  }

	  /**
	   * Returns the widget's current text. Nothing is cached, so the value reflects every edit up
	   * to the moment of the call.
	   */
	  public String getcity_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
	return this.city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText();
	      }

  /**
   * Replaces the widget's text in place. A non-blank value makes isEmpty return false on its next
   * call.
   */
  public void setcity_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_) {
    this.city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setText(city_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_);
      }

	  /**
	   * Returns the comment pane's document text, which can span several lines.
	   */
	  public String getcomment_Contact_Request_BusinessInfo_MainDeclaration_() {
	return this.comment_Contact_Request_BusinessInfo_MainDeclaration_.getText();
	      }

  public void setcomment_Contact_Request_BusinessInfo_MainDeclaration_(String comment_Contact_Request_BusinessInfo_MainDeclaration_) {
    this.comment_Contact_Request_BusinessInfo_MainDeclaration_.setText(comment_Contact_Request_BusinessInfo_MainDeclaration_);
      }

	  public String getcountry_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
	return this.country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText();
	      }

  /**
   * The text goes into the country field. This works while the field is locked, because lock only
   * blocks edits made through the user interface.
   */
  public void setcountry_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String contry_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_) {
    this.country_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setText(contry_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_);
      }

	  public String getinternal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
	return this.internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText();
	      }

  public void setinternal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_) {
    this.internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setText(internal_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_);
      }

	  public String getpostalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
	return this.postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText();
	      }

  public void setpostalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_) {
    this.postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setText(postalCode_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_);
      }

	  public String getstateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
	return this.stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText();
	      }

  public void setstateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_) {
    this.stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setText(stateProvince_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_);
      }

	  public String getstreet_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
	return this.street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText();
	      }

  public void setstreet_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_) {
    this.street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setText(street_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_);
      }

	  /**
	   * Reads the input in the left column at grid row 3, under jLabel51.
	   */
	  public String gettype_Email_Contact_Request_BusinessInfo_MainDeclaration_() {
	return this.type_Email_Contact_Request_BusinessInfo_MainDeclaration_.getText();
	      }

  public void settype_Email_Contact_Request_BusinessInfo_MainDeclaration_(String type_Email_Contact_Request_BusinessInfo_MainDeclaration_) {
    this.type_Email_Contact_Request_BusinessInfo_MainDeclaration_.setText(type_Email_Contact_Request_BusinessInfo_MainDeclaration_);
      }

	  public String gettype_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_() {
	return this.type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.getText();
	      }

  /**
   * Sets the input at x 2, row 3, under jLabel58. With fill HORIZONTAL it stretches to its cell
   * width less an 11-pixel right gap.
   */
  public void settype_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_(String type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_) {
    this.type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_.setText(type_SurfaceAddress_Contact_Request_BusinessInfo_MainDeclaration_);
      }


}
