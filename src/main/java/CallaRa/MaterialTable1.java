/*
 * Maintains a Swing table of regulated substance categories and turns it into XML
 * substance-category lists. Rows sit in contiguous blocks at the top of the model in the order R,
 * A, I, RoHS, Reach-SVHC, and five counters hold each block's length. Any rows after those blocks
 * form the Other block, which Update fills from the companion OtherMaterialTable. Each block's add
 * and remove methods insert or delete at offsets summed from the counters of the earlier blocks,
 * so they rely on those counters being exact. getValue walks the blocks with the same offsets and
 * calls getValueOfRow for each row, which reads rowList to decide when to close the previous
 * SubstanceCategory element.
 */
package CallaRa;

import Util.StaticComboBox;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class MaterialTable1 extends RepeatTable {

    /**
     * Source table copied by Update; columns 2 and 3 of its model supply the category name and
     * threshold of each Other row.
     */
    OtherMaterialTable request;
    private  MaterialTableCellRenderer materialTableCellRenderer;
    /**
     * Update sets it to the row count before appending and raises it once per appended row, so it
     * ends equal to the new row count.
     */
    int index = 0;
    public int jigR;
    public int jigA;
    public int jigI;
    public int roHs;
    public int reach;
    /**
     * Last Level value seen by setCellValue in input column 2; addRow uses it to pick the counter
     * to raise, and addEmptyCell writes it into column 0 of a full row.
     */
    private String level = "";
    /**
     * Number of rows already written in the current SubstanceCategoryList; getValue resets it to 0
     * for each list so that the first category emits no stray closing tag.
     */
    private int rowList;

    public MaterialTable1(OtherMaterialTable request ){
        super();

        this.request = request;
        // The class of column 0 is the lookup key, so every column of that same class gets the
        // inherited repeat renderer.
        table.setDefaultRenderer(table.getModel().getColumnClass(0), repeatTableCellRenderer);

    }




    /**
     * Appends a blank ten-cell row that matches the column layout from init, with the + and -
     * markers in columns 7 and 8.
     */
    public void addEmptyCell(int col){
        Vector row = new Vector();
        row.addElement("");
        row.addElement("");
        row.addElement("");
        row.addElement("");
        row.addElement("");
        row.addElement("");
        row.addElement("");
        row.addElement("+");
        row.addElement("-");
        row.addElement("");
        model.addRow(row);

    }

    /**
     * Writes one loaded value into the last row, first creating a blank row when the model is
     * empty. Input column 2 is the Level: it lands in model column 0, is stored in level, and
     * raises the matching block counter. Input columns above 2 move down by four, so 5 goes to
     * column 1 and 13 goes to column 9 (Conc).
     */
    @Override
    public void setCellValue(int col, String value){
        if(0 == model.getRowCount()) addEmptyCell(0);
        if(col == 2){
            if(value.equals("R")) jigR++;
            else if(value.equals("A")) jigA++;
            else if(value.equals("I")) jigI++;
            else if(value.equals("RoHS")) roHs++;
            else if(value.equals("Reach-SVHC")) reach++;
            this.level = value;
        }

        if(col > 2 )model.setValueAt(value, model.getRowCount() - 1 , col - 4);
        else
        model.setValueAt(value, model.getRowCount() - 1 , col - 2);
    }



    @Override
    public void addRow(Object[] row) {
        // A null row is ignored instead of being passed to the superclass.
        if (row == null) return;
        super.addRow(row);
    }

    /**
     * Fills the cells that follow the col leading nulls already in row. Case 0 builds a full
     * category row headed by the current level. Case 7 builds a continuation row whose first seven
     * cells stay null, so getValueOfRow emits only a Concentration element for it. Any other col
     * adds nothing.
     */
    @Override
    public void addEmptyCell(int col, Vector row){
        switch (col) {
            case 0:
                row.addElement(level);
                row.addElement("");
                row.addElement("");
                row.addElement("");
                row.addElement("");
                row.addElement("");
                row.addElement("");
                row.addElement("+");
                row.addElement("-");
                row.addElement("");
                break;
            case 7:
                row.addElement("+");
                row.addElement("-");
                row.addElement("");
                break;
            default:
                break;
        }
    }

    /**
     * Appends a row whose first col cells are null. A nonzero col counts the row toward the block
     * named by level and is then remapped: 3 becomes 0 (full row) and 11 becomes 7 (continuation
     * row). For example, addRow(11) yields seven nulls followed by "+", "-", "". A col of 0
     * changes no counter, which is how Update adds Other rows outside the counted blocks.
     */
    @Override
    public void addRow(int col){
        Vector row = new Vector();
        if(col != 0) {
            if(level.equals("R")) jigR++;
            else if(level.equals("A")) jigA++;
            else if(level.equals("I")) jigI++;
            else if(level.equals("RoHS")) roHs++;
            else if(level.equals("Reach-SVHC")) reach++;
            if (col == 3)
                col = 0;
            else if (col == 11)
                col -= 4;
        }

        for(int i = 0; i < col ; i++ )row.addElement(null);
        addEmptyCell(col, row);
        model.addRow(row);
    }


    /**
     * Returns the XML fragment for one row. A row with a Level in column 0 starts a new
     * SubstanceCategory and closes the previous one unless it is the first of its list (rowList
     * 0). It maps columns 1, 6, 5, 4, 2, 3 and 9 to name, use, unit, amount, threshold,
     * over-threshold and concentration. A continuation row with a null Level only adds another
     * Concentration inside the still-open category, and the caller writes the final closing tag.
     */
    @Override
    public String  getValueOfRow(int row){
        String value = "";
        if(table.getValueAt(row, 0) != null) {
            if (rowList != 0)   value += "\n                </SubstanceCategory>";
            value += "\n                <SubstanceCategory name=\"" + table.getXMLValueAt(row, 1) + "\" descriptionOfUse=\"" + table.getXMLValueAt(row, 6) +  "\" >" +
                    "\n                <Amount UOM=\"" + table.getXMLValueAt(row, 5) + "\" value=\"" + table.getXMLValueAt(row, 4) + "\" />" +
                    "\n                <Threshold threshold=\"" + table.getXMLValueAt(row, 2) + "\" overThreshold=\"" + table.getXMLValueAt(row, 3) + "\"/>" +
                    "\n                <Concentration  value=\"" + table.getXMLValueAt(row, 9) + "\" />" ;
        }
        else {
            value += "\n                <Concentration  value=\"" + table.getXMLValueAt(row, 9) + "\" />";
        }
        return value;
    }



    @Override
    public void init() {
        // Ten columns; indices 7 and 8 hold the + and - markers that MyJTable turns into add and
        // delete buttons.
        model = new DefaultTableModel(
                null  ,
                new String[] {"Level" , "Category Name" , "Threshold Level" , "Above Threshold Level" , "Mass" , "UoM" , "Description of Use" , "+" , "-" , "Conc" }
        ) {
            // Level, Category Name and Threshold Level (columns 0 to 2) are read-only; all other
            // columns can be edited.
            boolean[] canEdit = new boolean[]{false , false , false , true , true , true,true, true, true,true, true};

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        };
        table = new MyJTable(model);
        // Width limits per column, indexed like the column names; the + and - columns are fixed at
        // 15 pixels wide.
        int[] widthMax = new int[]{60  , 350 , 200 , 300 , 200 , 200 , 350 , 15 , 15, 200};
        int[] widthMin = new int[]{60  , 350 , 200 , 50 , 50 , 50 , 100 , 15 , 15, 50};
        for (int i = 0; i < widthMax.length; i++) {
            table.getColumnModel().getColumn(i).setMaxWidth(widthMax[i]);
        }
        for (int i = 0; i < widthMin.length; i++) {
            table.getColumnModel().getColumn(i).setMinWidth(widthMin[i]);
        }
        // Column order must stay fixed because the editors and getValueOfRow address columns by
        // index.
        table.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Keeps the first 26 rows and deletes the rest, always removing at index 26 because later rows
     * shift up after each removal. With 26 rows or fewer the count is zero or negative, so nothing
     * is removed.
     */
    public void removeAll(){
        int rows = model.getRowCount() - 26;
        for(int j = 0; j < rows; j++)model.removeRow(26);

    }
    /**
     * Appends one Other row per row of the request table, after the rows already present: with 40
     * existing rows, request row 0 fills table row 40. addRow(0) leaves the block counters
     * untouched, and column 0 is then overwritten with Other.
     */
    public void Update(){
        int rowNbr = table.getRowCount();
        int requestRowNbr = request.table.getRowCount();
        index = rowNbr;
        for(int i = 0; i < requestRowNbr; i++){
            addRow(0);
            table.setValueAt("Other",i + rowNbr, 0);
            table.setValueAt(request.model.getValueAt(i, 2),i + rowNbr, 1);
            table.setValueAt(request.model.getValueAt(i, 3),i + rowNbr, 2);
            index++;

        }

    }

    /**
     * Deletes rows from the end until only the counted blocks remain, which drops the rows after
     * them. With blocks totalling 42 rows in a table of 50, the loop removes 8 rows.
     */
    public void clear(){
        int rowNbr = table.getRowCount();
        for(int i = jigR + jigA + jigI + roHs + reach ; i < rowNbr ; i++){
            model.removeRow(table.getRowCount() - 1);
        }
    }

    /**
     * Inserts the R block at the top only when none is present. Each insert uses jigR++ as its
     * index, so rows land in listed order at 0, 1, 2 and so on, and jigR ends equal to the number
     * of rows inserted.
     */
    public void addJigR() {
        if(jigR == 0) {
            model.insertRow(jigR++, new Object[]{"R", "Asbestos", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Azocolorants and azodyes which form certain aromatic amines"
                    , "300 PPM of the finished textile/leather article", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Cadmium/Cadmium compounds **", "100 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Cadmium/Cadmium Compounds - (batteries)", "5 PPM of battery", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Chromium VI compounds", "1000 PPM of homogeneous materials", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Diarsenic pentoxide", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Diarsenic trioxide", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Fluorinated greenhouse gases (PFC, SF6, HFC)", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Formaldehyde - (wood)", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Formaldyhyde - (textiles)", "75 PPM of textile", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Hexabromocyclododecane (HBCDD) and all major diastereoisomers", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Lead/lead Compounds", "1000 PPM of homogeneous materials", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Lead/Lead compounds - (children's products)", "300 PPM of children's products", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Lead/Lead compounds - (paint and surface coatings of toys)", "90 PPM of surface coating", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Lead/Lead compounds - (cables/cords)", "300 PPM of surface coating", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Lead/lead compounds - (batteries)", "40 PPM of battery", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Mercury/Mercury compounds - (all except batteries)", "1000 PPM or Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Mercury/Mercury compounds - (batteries)", "1 PPM of battery", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Nickel", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Ozone Depleting Substances/Isomers", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Ozone Depleting Substances - Hydrochlorofluorocarbons/Isomers", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Perchlorates", "0.006 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Perfluorooctane sulfonate (PFOS)", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Phenol,2-(2H-benzotriazol-2-yl)-4,6-bis(1,1-dimethylethyl)", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Phthalates DEHP, DBP, BBP", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Phthalates DINP, DIDP, DNOP", "1000 PPM of plasticized material", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Polybrominated Biphenyls (PBBs)", "1000 PPM of homogeneous materials", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Polybrominated Diphenylethers (PBDEs)", "1000 PPM of homogeneous materials", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Deca-bromodiphenylether (Deca-BDE)", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Polychlorinated Terphenyls (PCTs)", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Polychlorinated Biphenyls (PCBs) and specific substitutes", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Polychlorinated Naphthalenes (more than 3 chlorine atoms)", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Radioactive Substances:Shortchain", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Shortchain Chlorinated Paraffins (C10 – C13)", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Certain Tributyl Tin (TBT) and Triphenyl Tin (TPT)", "Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(jigR++, new Object[]{"R", "Tributyl Tin Oxide (TBTO)", "1000 PPM or Intentionally added", "", "", "", "", "+", "-", ""});
        }
    }
    /**
     * Removes jigR rows at index 0, where the R block always starts, then zeroes the count so
     * later offsets shift back.
     */
    public void removeJigR(){
        if(jigR > 0){
            for(int i = 0; i < jigR; i++) model.removeRow(0);
            jigR = 0;
        }
    }
    /**
     * The single A row goes right after the R block, at index jigR.
     */
    public void addJigA(){
        if(jigA == 0){
            model.insertRow(jigR, new Object[] {"A", "Tris (2-chloroethyl) phosphate(TCEP)", "1000 PPM", "", "", "", "", "+", "-", ""});
            jigA = 1;
        }
    }

    /**
     * Removes repeatedly at the block start jigR, because each removal pulls the next A row up to
     * that index; the loop variable only counts iterations.
     */
    public void removeJigA(){
        if(jigA > 0){
            for(int i = jigR ; i < jigR + jigA; i++) model.removeRow(jigR);
            jigA = 0;
        }
    }
    public void addJigI(){
        int som = jigR + jigA;
        if (jigI == 0) {
            model.insertRow(som, new Object[]{"I", "Berylium Oxide (BeO)", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som + 1, new Object[]{"I", "Brominated Flame Retardants (other than PBBs, PBDEs, or HBCDD)", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som + 2, new Object[]{"I", "Polyvinyl Chloride (PVC)", "1000 PPM", "", "", "", "", "+", "-", ""});
            jigI = 3;
        }
    }

    /**
     * Same pattern as removeJigA, at offset jigR + jigA.
     */
    public void removeJigI(){
        if(jigI > 0){
            for(int i = jigR + jigA; i < jigR + jigA + jigI ; i++) model.removeRow(jigR + jigA);
            jigI = 0;
        }
    }

    public void addRoHs(){

        int som = jigR + jigA + jigI;
        if(roHs == 0) {
            model.insertRow(som, new Object[]{"RoHS", "Lead/Lead compounds **", "1000 PPM or Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(som + 1, new Object[]{"RoHS", "Mercury/Mercury compounds **", "1000 PPM or Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(som + 2, new Object[]{"RoHS", "Cadmium/Cadmium Compounds **", "75 PPM or Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(som + 3, new Object[]{"RoHS", "Hexavalent Chromium/Hexavalent Chromium Compounds **", "1000 PPM or Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(som + 4, new Object[]{"RoHS", "Polybrominated Biphenyls (PBBs)**", "1000 PPM or Intentionally added", "", "", "", "", "+", "-", ""});
            model.insertRow(som + 5, new Object[]{"RoHS", "Polybrominated Diphenylethers(PBDEs) **", "1000 PPM or Intentionally added", "", "", "", "", "+", "-", ""});
            this.roHs = 6;
        }
    }

    /**
     * Removes roHs rows at the block start jigR + jigA + jigI.
     */
    public void removeRoHs(){
        if(roHs > 0){
            for(int i = jigR + jigA + jigI ; i < jigR + jigA + jigI +  roHs; i++) model.removeRow(jigR + jigA + jigI);
            roHs = 0;
        }

    }

    /**
     * Every Reach-SVHC row is inserted at the same index som, which pushes earlier inserts down.
     * The final order is therefore the reverse of the listing: Benzyl butyl phthalate first and
     * Triethyl arsenate last.
     */
    public void addReach(){

        int som = jigR + jigA + jigI + roHs;
        if(reach == 0) {
            model.insertRow(som, new Object[]{"Reach-SVHC", "Triethyl arsenate", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Anthracene", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "4,4'- Diaminodiphenylmethane (MDA)", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Dibutyl phthalate (DBP)", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Cobalt dichloride", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Diarsenic pentaoxide", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Diarsenic trioxide", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Sodium dichromate", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "5-tert-butyl-2,4,6-trinitro-m-xylene (musk xylene)", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Bis (2-ethylhexyl)phthalate (DEHP)", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Hexabromocyclododecane (HBCDD) and all major diastereoisomers identified", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Alkanes, C10-13, chloro (Short Chain Chlorinated Paraffins)", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Bis(tributyltin)oxide (TBTO)", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Lead hydrogen arsenate", "1000 PPM", "", "", "", "", "+", "-", ""});
            model.insertRow(som, new Object[]{"Reach-SVHC", "Benzyl butyl phthalate (BBP)", "1000 PPM", "", "", "", "", "+", "-", ""});
            reach = 15;

        }
    }

    /**
     * Removes reach rows at the Reach-SVHC block start, which is the sum of the four earlier
     * counts.
     */
    public void removeReach(){
        if(reach > 0){
            for(int i = jigR + jigA + jigI + roHs ; i < jigR + jigA + jigI +  roHs + reach; i++) model.removeRow(jigR + jigA + jigI +  roHs);
            reach = 0;
        }

    }

    public String getValue(){

        String value = "";

        if(jigR > 0){
            rowList = 0;
            value += "\n       <SubstanceCategoryList>";
            value += "\n             <SubstanceCategoryListID authority=\"EIA\" identity=\"" + table.getValueAt(0,0) + "\"/>";
            for(int i = 0; i < jigR ; i++) {
                value += getValueOfRow(i);
                rowList++;
            }
            value +="\n                </SubstanceCategory>";
            value += "\n       </SubstanceCategoryList>";
        }
        if(jigA > 0){
            rowList = 0;
            value += "\n       <SubstanceCategoryList>";
            value += "\n             <SubstanceCategoryListID authority=\"EIA\" identity=\"" + table.getValueAt(jigR,0) + "\"/>";
            for(int i = jigR; i < jigR + jigA ; i++) {
                value += getValueOfRow(i);
                rowList++;
            }
            value +="\n                </SubstanceCategory>";
            value += "\n       </SubstanceCategoryList>";
        }
        if(jigI > 0){
            rowList = 0;
            value += "\n       <SubstanceCategoryList>";
            value += "\n             <SubstanceCategoryListID authority=\"EIA\" identity=\"" + table.getValueAt(jigR + jigA,0) + "\"/>";
            for(int i = jigR + jigA; i < jigR + jigA + jigI ; i++) {
                value += getValueOfRow(i);
                rowList++;
            }
            value +="\n                </SubstanceCategory>";
            value += "\n       </SubstanceCategoryList>";
        }
        if(roHs > 0){
            rowList = 0;
            value += "\n       <SubstanceCategoryList>";
            value += "\n             <SubstanceCategoryListID authority=\"EU\" identity=\"" + table.getValueAt(jigR + jigA +jigI,0) + "\"/>";
            for(int i = jigR + jigA + jigI; i < jigR + jigA + jigI + roHs ; i++) {
                value += getValueOfRow(i);
                rowList++;
            }
            value +="\n                </SubstanceCategory>";
            value += "\n       </SubstanceCategoryList>";
        }
        if(reach > 0 ){
            rowList = 0;
            value += "\n       <SubstanceCategoryList>";
            value += "\n             <SubstanceCategoryListID authority=\"EU\" identity=\"" + table.getValueAt(jigR + jigA +jigI + roHs,0) + "\"/>";
            for(int i = jigR + jigA + jigI + roHs; i < jigR + jigA + jigI + roHs + reach ; i++) {
                value += getValueOfRow(i);
                rowList++;
            }
            value +="\n                </SubstanceCategory>";
            value += "\n       </SubstanceCategoryList>";
        }
        // Rows past the counted blocks, such as those appended by Update, form a final list whose
        // authority and identity are both Other.
        if(jigR + jigA + jigI + roHs + reach < table.getRowCount()){
            rowList = 0;
            value += "\n       <SubstanceCategoryList>";
            value += "\n             <SubstanceCategoryListID authority=\"Other\" identity=\"Other\"/>";
            for(int i = jigR + jigA + jigI + roHs + reach; i < table.getRowCount() ; i++) {
                value += getValueOfRow(i);
                rowList++;
            }
            value +="\n                </SubstanceCategory>";
            value += "\n       </SubstanceCategoryList>";
        }


        return value;
    }


    /**
     * Table whose per-column choice of editor drives the row add and delete controls and keeps the
     * block counters in step with them.
     */
    public class MyJTable extends XMLTable {

        MyJTable(DefaultTableModel model){
            super(model);

        }

        /**
         * Column 3 gets the boolean combo, columns 4 (Mass) and 9 (Conc) the float editor, and
         * column 5 the unit combo. Column 7 always returns the add button after raising the row's
         * block counter. Column 8 returns the delete button only on continuation rows, whose
         * column 6 is null, lowering the block counter first; other rows get the float editor.
         * Counters change each time such an editor is requested, and any other column falls back
         * to the superclass.
         */
        public TableCellEditor getCellEditor(int row, int column) {

            switch (column){


                case 3:
                    return StaticComboBox.bool;

                case 4:
                case 9:
                    return RepeatTable.floatEditor;

                case 5 :
                    return StaticComboBox.uom;
                case 7 :
                    updateAddLevel(row, column);
                    return addButton;
                case 8 :
                    if(getValueAt(row , column - 2) == null) { updateDelLevel(row, column); return delButton;}
                    return RepeatTable.floatEditor;
                default:
                    break;
            }
            return super.getCellEditor(row, column);

        }

        /**
         * Walks up from row past continuation rows (null Level) to the full row that owns it, then
         * adds one to the counter named by its Level. Other rows match no counter and are left to
         * the remainder that getValue and clear compute.
         */
        private void updateAddLevel(int row, int column){
            while(getValueAt(row, 0) == null)row--;
            String level = getValueAt(row , 0).toString();
            if(level.equals("R")) jigR++;
            if(level.equals("A")) jigA++;
            if(level.equals("I")) jigI++;
            if(level.equals("RoHS")) roHs++;
            if(level.equals("Reach-SVHC")) reach++;
        }

        /**
         * Mirror of updateAddLevel: finds the owning full row and subtracts one from its block's
         * counter.
         */
        private void updateDelLevel(int row, int column) {
            while(getValueAt(row, 0) == null)row--;
            String level = getValueAt(row , 0).toString();
            if(level.equals("R")) jigR--;
            if(level.equals("A")) jigA--;
            if(level.equals("I")) jigI--;
            if(level.equals("RoHS")) roHs--;
            if(level.equals("Reach-SVHC")) reach--;
        }

    }
}
