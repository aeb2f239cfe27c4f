/*
 * Builds a control strip for a MaterialTable: a row of check boxes, one per entry of
 * ComboBoxMapXML.levelSum, and two buttons that set every threshold in the table to "false" or
 * "true". Ticking box i calls addLevel(i) on the table and unticking it calls removeLevel(i), so a
 * level is identified only by its position in levelSum. The constructor must run initComponents
 * before initComponents2, because the second fills the panel the first creates.
 */
package View;

import CallaRa.ComboBoxMapXML;
import CallaRa.MaterialTable;

import javax.swing.JCheckBox;

public class MaterialControlerJPanel extends javax.swing.JPanel {

    /**
     * Target of both buttons and all check boxes; setTable sends later actions to another table
     * without touching the boxes' state.
     */
    private MaterialTable table;

    public MaterialControlerJPanel(MaterialTable table) {
        this.table = table;
        initComponents();
        initComponents2();

    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        jPanelCombobox = new javax.swing.JPanel();
        jPanelButton = new javax.swing.JPanel();
        jButtonSetAllFalse = new javax.swing.JButton();
        jButtonSetAllTrue = new javax.swing.JButton();

        // Unbounded width with a fixed 30-pixel height keeps the strip a single row in a
        // stretching layout.
        setMaximumSize(new java.awt.Dimension(2147483647, 30));
        setMinimumSize(new java.awt.Dimension(1000, 30));
        setPreferredSize(new java.awt.Dimension(1000, 30));
        setLayout(new java.awt.GridBagLayout());

        jPanelCombobox.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // The 160-pixel right inset here and the 160-pixel left inset on the button panel keep at
        // least 320 pixels between the two groups.
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 160);
        add(jPanelCombobox, gridBagConstraints);

        jPanelButton.setLayout(new java.awt.GridBagLayout());

        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("View/Bundle"); // NOI18N
        jButtonSetAllFalse.setText(bundle.getString("SET_ALL_FALSE")); // NOI18N
        jButtonSetAllFalse.setMaximumSize(new java.awt.Dimension(120, 20));
        jButtonSetAllFalse.setMinimumSize(new java.awt.Dimension(120, 20));
        jButtonSetAllFalse.setPreferredSize(new java.awt.Dimension(120, 20));
        jButtonSetAllFalse.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSetAllFalseActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 4);
        jPanelButton.add(jButtonSetAllFalse, gridBagConstraints);

        jButtonSetAllTrue.setText(bundle.getString("SET_ALL_TRUE")); // NOI18N
        jButtonSetAllTrue.setMaximumSize(new java.awt.Dimension(100, 20));
        jButtonSetAllTrue.setMinimumSize(new java.awt.Dimension(100, 20));
        jButtonSetAllTrue.setPreferredSize(new java.awt.Dimension(100, 20));
        jButtonSetAllTrue.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSetAllTrueActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanelButton.add(jButtonSetAllTrue, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 160, 0, 0);
        add(jPanelButton, gridBagConstraints);

    }// </editor-fold>//GEN-END:initComponents

    private void jButtonSetAllFalseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonSetAllFalseActionPerformed
        // Passes the string "false", not a boolean; the check boxes are left as they are.
        this.table.setAllThreshold("false");
}//GEN-LAST:event_jButtonSetAllFalseActionPerformed

    private void jButtonSetAllTrueActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonSetAllTrueActionPerformed
        this.table.setAllThreshold("true");
}//GEN-LAST:event_jButtonSetAllTrueActionPerformed
    private void initComponents2() {

        // The array is sized once from levelSum; entries added to levelSum later get no box.
        this.CB = new JCheckBox[ComboBoxMapXML.levelSum.size()];
        // These sizes replace the 1000-pixel minimum and preferred width set in initComponents, so
        // the strip may shrink to 276 pixels.
        setMaximumSize(new java.awt.Dimension(2147483647, 30));
        setMinimumSize(new java.awt.Dimension(276, 30));
        setPreferredSize(new java.awt.Dimension(276, 30));

        for (int i = 0; i < CB.length; i++) {
            CB[i] = new javax.swing.JCheckBox();
            // The box label is the level's toString, and its array index is the level index later
            // passed to the table.
            CB[i].setText(ComboBoxMapXML.levelSum.get(i).toString());
            CB[i].addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    CBActionPerformed(evt);
                }
            });

            java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
            // gridx = i lays the boxes out left to right in levelSum order on one row.
            gridBagConstraints.gridx = i;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new java.awt.Insets(0, 12, 0, 12);
            jPanelCombobox.add(CB[i], gridBagConstraints);
        }

    }

    private void CBActionPerformed(java.awt.event.ActionEvent evt) {
        for (int i = 0; i < CB.length; i++) {
            // Matches the source by identity to recover the box's index; isSelected already
            // reflects the click when the action fires.
            if (CB[i] == evt.getSource()) {
                if (CB[i].isSelected()) {
                    this.getTable().addLevel(i);
                } else {
                    this.getTable().removeLevel(i);
                }
            }
        }
    }

    /**
     * 
     * @return @see{MaterialTable getTable}
     */
    public MaterialTable getTable() {
        return this.table;
    }

    /**
     * 
     * @param table @see{MaterialTable setTable}
     */
    public void setTable(MaterialTable table) {
        this.table = table;
    }

    public boolean getCB(int index) {
        // The index must lie in 0 to getCBcount() - 1, or the array access throws.
        return this.CB[index].isSelected();
    }

    public void setCB(boolean value, int index) {
        // setSelected fires no action event, so this changes the box without calling addLevel or
        // removeLevel on the table.
        this.CB[index].setSelected(value);
    }

    public int getCBcount() {
        return this.CB.length;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonSetAllFalse;
    private javax.swing.JButton jButtonSetAllTrue;
    private javax.swing.JPanel jPanelButton;
    private javax.swing.JPanel jPanelCombobox;
    // End of variables declaration//GEN-END:variables

    private JCheckBox[] CB;
}
