/*
 * Builds a standalone Swing window with a form for a part's manufacturing process data: soldering
 * temperature, time and reflow cycles, MSL rating, terminal plating, base alloy, grid array
 * material, shape, size, instance count, configuration and free-text comments. Both constructors
 * call initComponents, which creates every widget, places each one by explicit grid coordinates in
 * one GridBagLayout panel, wires the two buttons and packs the frame. Other code moves values in
 * and out only through the get/set pairs at the end of the class. Text fields use getText/setText,
 * and the three drop-downs go through their selected item. Cancel closes the window; main opens an
 * empty form on the event dispatch thread.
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

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;

/**
 * A JFrame that owns all of its widgets as fields, so the accessor methods can reach them after
 * initComponents has run. Every accessor assumes initComponents has already filled these fields,
 * which both constructors do before returning.
 */
public class ManufacturingDetail extends JFrame {

	/**
	 * Free-text field read and written as a plain string; it sits in column 1, row 7, below the
	 * pink "Configuration" label.
	 */
	private JTextField                Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	/**
	 * Multi-line comment editor, shown inside jScrollPane3 rather than added to the panel
	 * directly, so long text scrolls inside a fixed 150x40 box.
	 */
	private JTextPane                 comment_ManufacturingInfo1756_Product_MainDeclaration_;
	private JTextField                gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	private JButton                   jButtonCancel;
	private JButton                   jButtonValidate;
	/**
	 * Caption labels carry no state; some are painted pink in initComponents to set the terminal,
	 * configuration and instance fields apart from the soldering fields.
	 */
	private JLabel                    jLabel47;
	private JLabel                    jLabel48;
	private JLabel                    jLabel49;
	private JLabel                    jLabel50;
	private JLabel                    jLabel51;
	private JLabel                    jLabel52;
	private JLabel                    jLabel53;
	private JLabel                    jLabel54;
	private JLabel                    jLabel55;
	private JLabel                    jLabel56;
	private JLabel                    jLabel57;
	private JLabel                    jLabel58;
	/**
	 * The single panel that holds every widget and both buttons in a grid of three columns (0 to
	 * 2) and nine rows (0 to 8).
	 */
	private JPanel                    jPanelMfrInfo;
	/**
	 * Wraps the comment text pane; its size, not the pane's, decides how much room the comment
	 * cell takes in the grid.
	 */
	private JScrollPane               jScrollPane3;
	private JTextField                maxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	/**
	 * Declared as a raw JComboBox, so getSelectedItem returns Object and the getters below convert
	 * it with toString.
	 */
	private JComboBox                 mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	private JTextField                numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	private JComboBox                 numberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	private JTextField                peakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	private JTextField                plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	private JTextField                shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	private JTextField                size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	private JComboBox                 terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_;
	/**
	 * Set only by the one-argument constructor; it stays null when the form is built through the
	 * no-argument constructor, as main does.
	 */
	private ScribaView                main;

	
	/**
	 * Builds the form with no link to a parent view; main uses this path.
	 */
	public ManufacturingDetail( ) {
		this.initComponents( );
	}

	/**
	 * Stores the parent view before the widgets are built, so the reference is already set while
	 * initComponents runs.
	 */
	public ManufacturingDetail( ScribaView main ) {
		this.main = main;
		this.initComponents( );
	}
	
	/**
	 * Creates all widgets first, then configures and places each one. Each widget's position comes
	 * from its own gridx/gridy, so the order of the add calls does not change the layout. Rows
	 * alternate between captions and inputs. Row 0 holds the captions and row 1 the inputs for
	 * peak temperature, maximum time and reflow cycles. Rows 2/3 hold plating, grid array material
	 * and base alloy, and rows 4/5 hold shape, size and instance count. Rows 6/7 hold MSL rating,
	 * configuration and comments, and row 8 holds the two buttons.
	 */
	private void initComponents( ) {

		jPanelMfrInfo = new JPanel( );
		maxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JTextField( );
		peakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JTextField( );
		shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JTextField( );
		jLabel47 = new JLabel( );
		jLabel48 = new JLabel( );
		jLabel49 = new JLabel( );
		jLabel50 = new JLabel( );
		jLabel51 = new JLabel( );
		jLabel52 = new JLabel( );
		jLabel53 = new JLabel( );
		jScrollPane3 = new JScrollPane( );
		comment_ManufacturingInfo1756_Product_MainDeclaration_ = new JTextPane( );
		numberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JComboBox< >( );
		mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JComboBox< >( );
		Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JTextField( );
		jLabel54 = new JLabel( );
		plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JTextField( );
		jLabel55 = new JLabel( );
		jLabel56 = new JLabel( );
		numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JTextField( );
		jLabel57 = new JLabel( );
		terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JComboBox< >( );
		gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JTextField( );
		jLabel58 = new JLabel( );
		size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ = new JTextField( );
		jButtonValidate = new JButton( );
		jButtonCancel = new JButton( );

		// Closing the window disposes only this frame instead of just hiding it, which is the
		// JFrame default; the field values are not kept anywhere when that happens.
		setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
		setTitle( "Manifacturing Details" );

		// Passing null as the border makes the titled border draw around the look-and-feel's
		// default border; font style 1 is Font.BOLD, at 11 points.
		jPanelMfrInfo.setBorder( BorderFactory.createTitledBorder( null, "Manufacturing Process Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font( "Tahoma", 1, 11 ) ) );
		jPanelMfrInfo.setMaximumSize( new Dimension( 1060, 320 ) );
		jPanelMfrInfo.setMinimumSize( new Dimension( 600, 320 ) );
		// pack() and the NORTH slot of BorderLayout both use this explicit preferred size instead
		// of one computed from the grid, so the panel asks for 509x320 whatever its children need.
		jPanelMfrInfo.setPreferredSize( new Dimension( 509, 320 ) );
		jPanelMfrInfo.setLayout( new GridBagLayout( ) );

		// Minimum and preferred are both fixed at 150x20 because GridBagLayout falls back to
		// minimum sizes when the panel is smaller than preferred. A JTextField built without a
		// column count could otherwise shrink to a sliver.
		maxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 20 ) );
		maxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		// One variable is reused, but a fresh GridBagConstraints is created before each add. That
		// way a fill, anchor or insets value set for one widget never carries over to the next.
		GridBagConstraints gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// Right inset 13 in column 1 (12 in column 0, none in column 2) keeps a gap between
		// neighbouring columns, since the constraints set no spacing of their own.
		gridBagConstraints.insets = new Insets( 5, 0, 5, 13 );
		jPanelMfrInfo.add( maxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		peakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 20 ) );
		peakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 12 );
		jPanelMfrInfo.add( peakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		// The shape field uses the same 150x20 minimum/preferred pair as the other text inputs, so
		// all columns line up at 150 pixels wide.
		shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMaximumSize( new Dimension( 150, Integer.MAX_VALUE ) );
		shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 20 ) );
		shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 12 );
		jPanelMfrInfo.add( shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		// The background colour only shows because setOpaque(true) follows; a JLabel is
		// transparent by default and would not paint it.
		jLabel47.setBackground( new Color( 255, 204, 204 ) );
		jLabel47.setText( "Configuration" );
		jLabel47.setOpaque( true );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 13 );
		// The caption at (1,6) sits directly above the configuration field at (1,7).
		jPanelMfrInfo.add( jLabel47, gridBagConstraints );

		jLabel48.setText( "Max time at Peak Temp" );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 13 );
		jPanelMfrInfo.add( jLabel48, gridBagConstraints );

		jLabel49.setText( "Nbr of Reflow Cycles" );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 0 );
		jPanelMfrInfo.add( jLabel49, gridBagConstraints );

		// The leading space in the caption text is part of the label and shifts it slightly to the
		// right in its cell.
		jLabel50.setText( " Peak Process body Temp" );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 12 );
		jPanelMfrInfo.add( jLabel50, gridBagConstraints );

		// The caption at (0,6) pairs with the MSL rating drop-down placed at (0,7).
		jLabel51.setText( "J-STD-020 MSL Rating" );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 12 );
		jPanelMfrInfo.add( jLabel51, gridBagConstraints );

		jLabel52.setBackground( new Color( 255, 204, 204 ) );
		jLabel52.setText( "Nbr of Instances" );
		jLabel52.setOpaque( true );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 0 );
		jPanelMfrInfo.add( jLabel52, gridBagConstraints );

		jLabel53.setText( "Comments " );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		// The larger right inset of 24 keeps the "Comments " caption away from the panel edge in
		// the last column.
		gridBagConstraints.insets = new Insets( 5, 5, 5, 24 );
		jPanelMfrInfo.add( jLabel53, gridBagConstraints );

		// A fixed 150x40 box makes row 7 taller than the other input rows. With insets 5 top and
		// 15 bottom, the row is about 60 pixels high, against about 30 for a single 20-pixel
		// field.
		jScrollPane3.setMinimumSize( new Dimension( 150, 40 ) );
		jScrollPane3.setPreferredSize( new Dimension( 150, 40 ) );
		jScrollPane3.setViewportView( comment_ManufacturingInfo1756_Product_MainDeclaration_ );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		// WEST anchor keeps the comment box flush with the left side of column 2 when the column
		// is wider than 150.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets( 5, 5, 15, 5 );
		jPanelMfrInfo.add( jScrollPane3, gridBagConstraints );

		// The first entry is an empty string, and DefaultComboBoxModel selects its first element
		// when built from an array. A fresh form therefore shows a blank choice, and the getter
		// returns "" until the user picks something.
		numberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.setModel( new DefaultComboBoxModel< String >( new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "NAC" } ) );
		// Only a minimum width is set here; the HORIZONTAL fill below stretches the box to the
		// width of column 2.
		numberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 88, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		// HORIZONTAL fill lets the drop-down take the full width of its column, so it matches the
		// 150-pixel text inputs beside it instead of its narrower natural width.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelMfrInfo.add( numberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		// The same leading blank entry applies here. The items are compared as plain strings, so a
		// setter call must match one of them exactly, for example "2a" and not "2A".
		mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_.setModel( new DefaultComboBoxModel< String >( new String[] { "", "1", "2", "2a", "3", "4", "5", "5a", "6", "Does not meet", "NAC" } ) );
		mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 18 ) );
		mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Row 7 is about 60 pixels high because of the comment box. With the default CENTER anchor
		// this 20-pixel box would float mid-row, so NORTH pins it to the top, level with the
		// configuration field.
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		// Bottom inset is 0 rather than 5; the NORTH anchor already leaves the spare height of row
		// 7 below the widget.
		gridBagConstraints.insets = new Insets( 5, 0, 0, 12 );
		jPanelMfrInfo.add( mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMaximumSize( new Dimension( 150, Integer.MAX_VALUE ) );
		Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 20 ) );
		Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		// Same NORTH anchor as the MSL drop-down, so both inputs in row 7 line up along their top
		// edges.
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 13 );
		jPanelMfrInfo.add( Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		// Pink captions with an opaque background mark the configuration, terminal and instance
		// fields, unlike the soldering captions in rows 0 and 6, which keep the default
		// background.
		jLabel54.setBackground( new Color( 255, 204, 204 ) );
		jLabel54.setText( "Shape" );
		jLabel54.setOpaque( true );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 12 );
		jPanelMfrInfo.add( jLabel54, gridBagConstraints );

		plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMaximumSize( new Dimension( 150, Integer.MAX_VALUE ) );
		plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 20 ) );
		plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 0;
		// Plating at (0,3) sits under its caption at (0,2); its left inset of 5 matches the shape
		// field at (0,5).
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 12 );
		jPanelMfrInfo.add( plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		jLabel55.setBackground( new Color( 255, 204, 204 ) );
		jLabel55.setText( "  Terminal Plating" );
		jLabel55.setOpaque( true );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 12 );
		jPanelMfrInfo.add( jLabel55, gridBagConstraints );

		jLabel56.setBackground( new Color( 255, 204, 204 ) );
		jLabel56.setText( "Size" );
		jLabel56.setOpaque( true );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 13 );
		jPanelMfrInfo.add( jLabel56, gridBagConstraints );

		// The instance count is free text; no parsing or range check happens in this class, so the
		// getter returns whatever was typed, "" included.
		numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMaximumSize( new Dimension( 150, Integer.MAX_VALUE ) );
		numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 20 ) );
		numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 13 );
		jPanelMfrInfo.add( numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		jLabel57.setBackground( new Color( 255, 204, 204 ) );
		jLabel57.setText( "Terminal Base Alloy" );
		jLabel57.setOpaque( true );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		// Column 2 items use no right inset because nothing sits to their right.
		gridBagConstraints.insets = new Insets( 5, 0, 5, 0 );
		jPanelMfrInfo.add( jLabel57, gridBagConstraints );

		// Blank first entry again, then the alloy names as display strings. A setter call with a
		// name not in this list leaves the current choice as it is.
		terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setModel( new DefaultComboBoxModel< String >( new String[] { "", "Alloy 42", "CU Alloy", "Berillium Copper", "Brass", "Phosphor Bronze", "Kovar", "Other", "NAC" } ) );
		terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 18 ) );
		terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		// The alloy box gets no insets, so its vertical spacing comes only from the insets of the
		// caption above and the instance caption below.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelMfrInfo.add( terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMaximumSize( new Dimension( 150, Integer.MAX_VALUE ) );
		gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 20 ) );
		gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 13 );
		jPanelMfrInfo.add( gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		jLabel58.setBackground( new Color( 255, 204, 204 ) );
		// The spaces around the caption are part of the label and widen its pink background.
		jLabel58.setText( " Grid Array Material  " );
		jLabel58.setOpaque( true );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 13 );
		jPanelMfrInfo.add( jLabel58, gridBagConstraints );

		size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMaximumSize( new Dimension( 150, Integer.MAX_VALUE ) );
		size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setMinimumSize( new Dimension( 150, 20 ) );
		size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setPreferredSize( new Dimension( 150, 20 ) );
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets( 5, 0, 5, 13 );
		// The size field at (1,5) sits under its caption at (1,4), between shape on the left and
		// the instance count on the right.
		jPanelMfrInfo.add( size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_, gridBagConstraints );

		jButtonValidate.setText( "Validate" );
		// The anonymous listener only forwards the event to the private handler, so the button's
		// behaviour lives in jButtonValidateActionPerformed.
		jButtonValidate.addActionListener( new ActionListener( ) {
			@Override
			public void actionPerformed( ActionEvent evt ) {
				jButtonValidateActionPerformed( evt );
			}
		} );

		// Validate goes under column 1 and Cancel under column 2 in row 8, with no insets, so they
		// sit just below the comment row.
		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		jPanelMfrInfo.add( jButtonValidate, gridBagConstraints );

		jButtonCancel.setText( "Cancel" );
		// Cancel is wired the same way, forwarding to jButtonCancelActionPerformed.
		jButtonCancel.addActionListener( new ActionListener( ) {
			@Override
			public void actionPerformed( ActionEvent evt ) {
				jButtonCancelActionPerformed( evt );
			}
		} );

		gridBagConstraints = new GridBagConstraints( );
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 8;
		jPanelMfrInfo.add( jButtonCancel, gridBagConstraints );

		// Placing the panel in NORTH keeps it at its preferred height of 320 when the frame is
		// resized; extra height goes to the empty CENTER area below.
		getContentPane( ).add( jPanelMfrInfo, BorderLayout.NORTH );

		// Must run after every add, because pack sizes the frame from the preferred sizes of the
		// components already in it.
		pack( );
	}

	private void jButtonValidateActionPerformed( ActionEvent evt ) {}

	/**
	 * Disposes the frame without reading any field, so anything typed is dropped; because of
	 * DISPOSE_ON_CLOSE, the window's close box has the same effect.
	 */
	private void jButtonCancelActionPerformed( ActionEvent evt ) {
		dispose( );
	}

	/**
	 * Builds and shows the frame inside invokeLater, so widget creation happens on the event
	 * dispatch thread and not on the launching thread.
	 */
	public static void main( String args[] ) {
		/* Create and display the form */
		EventQueue.invokeLater( new Runnable( ) {
			@Override
			public void run( ) {
				// Uses the no-argument constructor, so in this standalone run the parent view
				// reference stays null.
				new ManufacturingDetail( ).setVisible( true );
			}
		} );
	}

	// accessors

	// Formatter:OFF
	public String getconfiguration_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_.getText( ); }
	/**
	 * Writes straight into the text field; the getter above it returns getText, so an untouched
	 * field reads back as an empty string.
	 */
	public void setconfiguration_Package_ManufacturingInfo1756_Product_MainDeclaration_( String Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_.setText( Configuration_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	/**
	 * Returns the text pane's current document text, including any line breaks the user typed.
	 */
	public String getcomment_ManufacturingInfo1756_Product_MainDeclaration_( ) { return comment_ManufacturingInfo1756_Product_MainDeclaration_.getText( ); }
	public void setcomment_ManufacturingInfo1756_Product_MainDeclaration_( String comment_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.comment_ManufacturingInfo1756_Product_MainDeclaration_.setText( comment_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	public String getgridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.getText( ); }
	public void setgridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( String gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setText( gridArrayMaterial_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	/**
	 * Returns the raw typed text, for example "10" or "" when empty; no number conversion happens
	 * here.
	 */
	public String getmaxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return maxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.getText( ); }
	public void setmaxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_( String maxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.maxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.setText( maxTime_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	/**
	 * Calls toString on the selected item. Because the model starts with "" selected, a fresh form
	 * returns "" rather than a value from the list.
	 */
	public String getmslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_.getSelectedItem( ).toString( ); }
	/**
	 * The box is not editable, so JComboBox only selects an item equal to the given string. A
	 * value such as "7" is not in this list, so the call leaves the previous selection in place.
	 */
	public void setmslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_( String mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_.setSelectedItem( mslRating_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	public String getnumberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.getText( ); }
	public void setnumberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( String numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setText( numberOfInstances_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	/**
	 * Same path as the MSL getter: the chosen string comes back unchanged, for example "3" or
	 * "NAC", and not as a number.
	 */
	public String getnumberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return numberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.getSelectedItem( ).toString( ); }
	/**
	 * Matching uses String equality, so "03" or " 3" selects nothing and the earlier choice
	 * remains.
	 */
	public void setnumberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_( String numberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.numberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.setSelectedItem( numberProcessingCycles_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	/**
	 * Returns the typed text as is; units or number format are neither added nor checked.
	 */
	public String getpeakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return peakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.getText( ); }
	public void setpeakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_( String peakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.peakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_.setText( peakProcessingTemp_Soldering_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	public String getplating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.getText( ); }
	public void setplating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( String plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setText( plating_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	/**
	 * Reads the shape field at (0,5); like the other text getters, an empty field gives "" and not
	 * null.
	 */
	public String getshape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.getText( ); }
	public void setshape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( String shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setText( shape_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	public String getsize_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.getText( ); }
	public void setsize_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( String size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setText( size_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }

	/**
	 * Returns the selected alloy name, or "" while the leading blank entry is still selected.
	 */
	public String getterminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( ) { return terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.getSelectedItem( ).toString( ); }
	/**
	 * Only a string equal to one of the nine entries changes the selection, so "Brass" works while
	 * "brass" does not.
	 */
	public void setterminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_( String terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ) { this.terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_.setSelectedItem( terminalBaseAlloy_Terminal_Package_ManufacturingInfo1756_Product_MainDeclaration_ ); }
	// Formatter:ON
}
