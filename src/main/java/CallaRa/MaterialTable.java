/*
 * Holds substance categories grouped by level, filled row by row from parsed XML and written back
 * as SubstanceCategoryList elements. Rows for each level in ComboBoxMapXML.levelSum sit in one
 * contiguous block in levelSum order, and count[i] holds the size of block i, so block i starts at
 * count[0] plus up to count[i-1]. Rows after all blocks form the Other list. While a file is read,
 * setCellValue at column 2 picks or creates a level block, column 5 picks the category row and
 * later columns fill it, while addRow adds concentration rows under the current category.
 */
package CallaRa;

import Util.StaticComboBox;

import View.FileWarning;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class MaterialTable extends RepeatTable {
    
    /**
     * Other-material table whose rows Update copies into the Other section.
     */
    OtherMaterialTable request;
    private DefaultTableCellRenderer renderer ;
    
    //Nombre de lignes pour chaque categorie 
    public int count[] = new int[ComboBoxMapXML.levelSum.size()];         
    /**
     * Level name read last in column 2. addRow uses it to choose which count to raise and to
     * recognise the Other level.
     */
    private String level = "" ;

    /**
     * Number of rows already written in the current list; getValueOfRow closes the previous
     * SubstanceCategory only when this is not zero.
     */
    private int rowList ;
    /**
     * Row that incoming values of the current record are written to, or -1 when the category read
     * matched no row in its block.
     */
    private int indexInsertion ;
    /**
     * Index in levelSum of the level being read, or -1 when the level is not one of them.
     */
    private int levelIndex = -1 ;                      
    /**
     * Becomes 1 once the current record's category is read; addRow(null) sets it back to 0 for the
     * next record.
     */
    private int categoryRead = 0;
    
    public MaterialTable(OtherMaterialTable request){
        this.request = request;  
        renderer = new MaterialRepeatTableCellRenderer();
        // A DefaultTableModel reports Object for column 0, so this renderer covers every column
        // that has no renderer of its own.
        table.setDefaultRenderer(table.getModel().getColumnClass(0), renderer);
              
    }
   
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
     * Source columns from 5 up map to table columns by subtracting 4: column 5 (category) goes to
     * table column 1, column 6 to column 2, and so on.
     */
    @Override
    public void setCellValue(int col, String value){
        
        //ajout nouvelle ligne
        if( col == 2 ){           
            // Matching the level creates its block of predefined category rows when the block is
            // empty. The break keeps levelIndex at the match, and a level with no match ends with
            // -1.
            for (int i = 0; i < count.length; i++)
            {
                if(value.equals(ComboBoxMapXML.levelSum.get(i))){
                    levelIndex= i;
                    addLevel(levelIndex);
                    break;
                }
                else
                    levelIndex = -1;         

            }
            // Must be set before the row below is built, because addEmptyCell copies level into
            // column 0.
            level = value;
            if(levelIndex == -1){//level not in ComboBoxMapXML.levelSum
                Vector row = new Vector();
                addEmptyCell(0, row);  
                model.addRow(row);
            }               
            return ;
        }
        if( col == 5){
            if(levelIndex != -1){
                // The search covers only this level's block. For example, with counts {3, 4} and
                // levelIndex 1, it checks rows 3 to 6 in column 1.
                int som = 0;
                for (int k = 0 ; k < levelIndex ; k++)
                    som += count[k];                                       
                    for (int i = som; i < som + count[levelIndex] ; i++){
                        if (model.getValueAt(i, 1) != null && model.getValueAt(i, 1).equals(value))
                        {
                            // A match makes this row the target and flushes any values buffered
                            // before the category arrived.
                            indexInsertion = i ;
                            categoryRead = 1;  
                            model.setValueAt(value, indexInsertion, col - 4);
                            emptyStore();
                            return ;
                        }                                                    
                        indexInsertion = -1 ;                        
                    }
                // An unknown category is reported and the rest of its record is dropped.
                if(indexInsertion == -1) {
                    FileWarning.log.append("\n Wrong SubstanceCategory in MaterialTable   " + value );  
                    categoryRead = 1;
                }
            }
            else {
                // A level outside levelSum uses the row appended at the column 2 step, which is
                // the last row.
                indexInsertion  = model.getRowCount()-1; 
                model.setValueAt(value, indexInsertion, col - 4);    
                categoryRead = 1;
                emptyStore();
            }
        }
        
        
        // Values that arrive before a category has been chosen (categoryRead 0) are buffered in
        // pending and flushed by emptyStore.
        if( col > 5 ){
            
                // Once the category is known, each value goes straight to its column in the target
                // row.
                if( indexInsertion != -1 && categoryRead !=0) 
                    model.setValueAt(value, indexInsertion, col - 4);                
                else if (categoryRead  == 0)
                {
                    // store keeps the value under its source column, and emptyStore later moves
                    // pending[6..10] to table columns 2 to 6.
                    store(col , value);
                    return ;
                }
        }
        
    }
    @Override
    public void addRow(Object[] row) {  
        
        // A null row marks the end of a record. Clearing categoryRead sends the next record's
        // early values to pending again.
        if (row == null)
        {
            categoryRead = 0 ;            
            return ;
        }
        super.addRow(row);       
    }
    
    @Override
    public void addRow(int col) {
        
        Vector row = new Vector();
        // Source column 11 adds a concentration row below the current category. Raising the
        // level's count keeps the new row inside its block. The seven null cells make the renderer
        // gray them and make getValueOfRow write only a Concentration element, and addEmptyCell(7)
        // adds +, - and an empty concentration, ten cells in all.
        if( col == 11 && indexInsertion != -1 ){            
            for (int i = 0; i < count.length; i++)
            {
                if(level.equals(ComboBoxMapXML.levelSum.get(i))){                     
                    count[i]++ ;
                }
            }
            col -= 4;
            for (int i = 0; i < col; i++)
                row.addElement(null);
            addEmptyCell(col, row); 
            // The pre-increment places the row right after the target and moves the target onto
            // it, so the next concentration goes below this one.
            model.insertRow(++indexInsertion, row);
        }
        //add row to OtherMaterial
        if(( col == 3) && level.equals("Other"))
        {
            addEmptyCell(0, row);  
            model.addRow(row);
        } 
            
        
    }

    /**
     * A row with a level in column 0 opens a SubstanceCategory, first closing the previous one
     * unless this is the list's first row. A row with a null level is a concentration row that
     * adds only a Concentration element to the open category; getValue closes the last one.
     */
    @Override
    public String getValueOfRow(int row){
        String value = "";      
        if(table.getXMLValueAt(row, 0) != null)
        {    
            if(rowList != 0)
               value += "\n                </SubstanceCategory>";
            value += "\n                <SubstanceCategory name=\"" + table.getXMLValueAt(row, 1) + "\" descriptionOfUse=\"" + table.getXMLValueAt(row, 6) + "\" >"
                    + "\n                <Amount UOM=\"" + table.getXMLValueAt(row, 5) + "\" value=\"" + table.getXMLValueAt(row, 4) + "\" />"
                    + "\n                <Threshold threshold=\"" + table.getXMLValueAt(row, 2) + "\" overThreshold=\"" + table.getXMLValueAt(row, 3) + "\"/>"
                    + "\n                <Concentration  value=\"" + table.getXMLValueAt(row, 9) + "\" />";
        }else
            value += "\n                <Concentration  value=\"" + table.getXMLValueAt(row, 9)  + "\" />";
        
        return value ;
        }
   
    @Override
    public void init(){
        
        model = new DefaultTableModel(
            (Object [][]) null,
            new String [] {
                ResourceBundle.getBundle("CallaRa/Bundle").getString("LEVEL"),
                ResourceBundle.getBundle("CallaRa/Bundle").getString("CATEGORY_NAME"),
                ResourceBundle.getBundle("CallaRa/Bundle").getString("THRESHOLD_LEVEL"),
                ResourceBundle.getBundle("CallaRa/Bundle").getString("ABOVE_THRESHOLD_LEVEL"),
                ResourceBundle.getBundle("CallaRa/Bundle").getString("MASS"),
                ResourceBundle.getBundle("CallaRa/Bundle").getString("UOM"), 
                ResourceBundle.getBundle("CallaRa/Bundle").getString("DESCRIPTION_OF_USE"),
                "+",
                "-",     
                ResourceBundle.getBundle("CallaRa/Bundle").getString("CONC")
            }
        ) {
            // Level, category name and threshold are read-only; the other columns are editable.
            boolean[] canEdit = new boolean [] {
                false, false, false, true, true, true,true,true,true,true,true
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        };           
        table = new MyJTable(model);
        
        // Column widths in header order; the 15-pixel pair fixes the + and - button columns.
        int[] widthMax = {70, 350, 200, 300, 200, 200,350,15,15,200};
        int[] widthMin = {70, 350, 200, 50, 50, 50,100,15,15,50};
               
        for (int i = 0; i < widthMax.length; i++) {
            table.getColumnModel().getColumn(i).setMaxWidth(widthMax[i]);
        }
        for (int i = 0; i < widthMin.length; i++) {
            table.getColumnModel().getColumn(i).setMinWidth(widthMin[i]);
        }
        
        
        table.getTableHeader().setReorderingAllowed(false);
       
    }   
    @Override
    public void removeAll(){
        
        // Keeps the first 26 rows. Removing index 26 repeatedly works because later rows shift up,
        // so with 30 rows it removes 4.
        int rows = model.getRowCount() - 26;
        for(int j = 0; j < rows;j++)                
            model.removeRow(26);
            
    }  
    /**
     * Appends one Other row for each row of the other-material table, placed after the existing
     * rows, copying that row's columns 2 and 3 into category name and threshold.
     */
    public void Update(){
        
       int rowNbr = table.getRowCount() ;   
       int requestRowNbr = request.table.getRowCount() ;
       int index = rowNbr;
       for (int i = 0 ; i < requestRowNbr ; i++){
            Vector row = new Vector();
            addEmptyCell(0, row);
            model.addRow(row);
            table.setValueAt("Other", i + rowNbr, 0);
            table.setValueAt(request.model.getValueAt(i, 2),i + rowNbr, 1);
            table.setValueAt(request.model.getValueAt(i, 3), i + rowNbr, 2);
            index ++;
       }
      
    }   
    @Override
    public void clear(){
        // Removes every row after the level blocks, taking them from the end. For example, with
        // counts summing to 20 and 25 rows, it removes 5.
        int rowNbr = table.getRowCount() ;    
        int i = 0;
        for (int j = 0 ; j < count.length ; j++)
        {
            i += count[j];
        }
        for ( ; i < rowNbr ; i++)            
            model.removeRow(table.getRowCount()-1);           
      }
    
    public String getValue(){
        String value = "" ;
        int som = 0 ;
        
       
        // The first count.length minus authority.size() levels are written with authority EIA, and
        // the rest take authorities in order. For example, with 5 levels and 2 authorities, jigNum
        // is 3 and level 3 uses authority 0.
        int jigNum = count.length - ComboBoxMapXML.authority.size();
        
        for (int i = 0 ; i < jigNum ; i++){ 
            // A level with no rows writes no list.
            if(count[i] > 0){
                rowList = 0;
                value += "\n       <SubstanceCategoryList>";             
                value += "\n             <SubstanceCategoryListID authority=\"EIA\" identity=\"" + ComboBoxMapXML.levelSum.get(i).toString() + "\"/>";
                som = 0;
                for (int k = 0 ; k < i ; k++)
                        som += count[k];
                for (int j = 0; j < count[i]; j++)
                {                    
                    value += getValueOfRow(som + j );
                    rowList ++ ;
                }
                // Closes the category opened by the block's last category row; getValueOfRow
                // closes only the earlier ones.
                value += "\n                </SubstanceCategory>";
                value += "\n       </SubstanceCategoryList>";
            }
        }
        
         for (int i = jigNum  ; i < count.length ; i++){             
            if(count[i] > 0)
            {
                rowList = 0;
                value += "\n       <SubstanceCategoryList>";
                value += "\n             <SubstanceCategoryListID authority=\"" + ComboBoxMapXML.authority.get(i-jigNum).toString() + "\" identity=\"" + ComboBoxMapXML.levelSum.get(i).toString() + "\"/>";   
                som = 0;           
                for (int k = 0 ; k < i ; k++)
                        som += count[k];

                for (int j = 0; j < count[i]; j++)
                {
                   value += getValueOfRow(som + j );
                    rowList++;
                }
                value += "\n                </SubstanceCategory>";
                value += "\n       </SubstanceCategoryList>";
            }            
        }
        // Rows beyond the sum of all counts form the Other list, written last.
        som = 0 ;
        for (int i = 0 ;  i < count.length ; i ++) 
            som += count[i] ;
        if(som < table.getRowCount())
        {
            rowList = 0;
            value += "\n       <SubstanceCategoryList>";
            value += "\n             <SubstanceCategoryListID authority=\"Other\" identity=\"Other\"/>";
            for (int i = som;  i < table.getRowCount(); i++ )
            {
                value += getValueOfRow(i);
                rowList ++;
            }
            value += "\n                </SubstanceCategory>";
            value += "\n       </SubstanceCategoryList>";
        }
        
        
        return value;
    }
    
    /**
     * Fills an empty block with the level's predefined categories, taking names from subCatSum and
     * thresholds from thresholds, and raises count and indexInsertion once per inserted row. A
     * level that already has rows is left unchanged.
     */
    public void addLevel(int index) {
        int som = 0 ;
        
       
        for (int i = 0 ; i < index ; i++)
            som += count[i] ; 
        if (count[index ] == 0 ) {
            String levelName = ComboBoxMapXML.levelSum.get(index).toString();
            Vector subCatSum = (Vector)ComboBoxMapXML.subCatSum.get(levelName) ;
            for (int i = 0; i < subCatSum.size(); i++) {
                model.insertRow(som+i, new Object[]{levelName, subCatSum.get(i),  ComboBoxMapXML.thresholds.get(subCatSum.get(i)), "", "", "","", "+", "-", ""}); 
                indexInsertion++;
                count[index]++ ;
            }
           
        }
    }
    
    /**
     * Deletes at the block's first row count times, since rows shift up after each removal, then
     * sets the count to zero.
     */
    public void removeLevel(int index) {
        int som = 0;
        for (int i = 0 ; i < index ; i++)
            som += count[i] ;
        
        if(count[index] > 0){
            for (int i = som; i < som + count[index]; i++)
            {                  
                model.removeRow(som);               
            }
            count[index] = 0 ;             
        }
    }   
    
    private void store(int col , String value){
        
        pending[col] = value;
        
    }
    /**
     * Writes buffered source columns 6 to 10 into table columns 2 to 6 of the target row and
     * resets each slot. Slots never filled write empty strings into those cells.
     */
    private void emptyStore(){
        for (int i = 6 ; i < pending.length; i++){
            model.setValueAt(pending[i], indexInsertion, i - 4);
            pending[i] = "" ;
        }
    }
     /**
      * One slot per source column 0 to 10; only slots 6 and up are flushed.
      */
     String[] pending= {"","","","","","","","","","",""};

     /**
      * Sets the above-threshold value on every row whose cell is not null, which skips
      * concentration rows.
      */
     public void setAllThreshold(String value){
       int rows = model.getRowCount(); 
       for (int j = 0; j < rows ; j++){ 
           if(model.getValueAt(j, 3) != null) 
            model.setValueAt(value, j, 3); 
       } 
     }

     public class MyJTable extends XMLTable {

        MyJTable(DefaultTableModel model){
            super(model);
            // The above-threshold column gets its own renderer, found by its localized header.
            getColumn(ResourceBundle.getBundle("CallaRa/Bundle").getString("ABOVE_THRESHOLD_LEVEL")).setCellRenderer(new ThresholdTableCellRenderer());
        }
       
        @Override
        public TableCellEditor getCellEditor(int row, int column)
        {
            switch (column)
            {                                                             
                case 3:
                     return StaticComboBox.bool;
                case 4:
                     return floatEditor ;               
                case 5:
                     return StaticComboBox.uomppm;                
                case 9:
                     return floatEditor ; 
                case 7 :
                    // Opening the + editor counts one more row for the level of the block that
                    // holds this row.
                    updateAddLevel(row, column);
                    return  addButton;
                case 8:
                     // On concentration rows, where column 6 is null, the - editor counts one row
                     // less for the level. On category rows this column gets a number editor
                     // instead.
                     if(getValueAt(row, column - 2) == null)
                     {
                        updateDelLevel(row, column);
                        return  delButton;
                     }
                     return floatEditor ;
            }                
                  
                return(super.getCellEditor(row, column));
        }
        
        private void updateAddLevel(int row, int column) {
            // Walks up to the nearest row with a level, since concentration rows have null in
            // column 0.
            while (getValueAt(row, 0) == null)
                        row--;
            String level = getValueAt(row, 0).toString() ;
            for (int i = 0 ;  i < count.length ; i ++){                
                if (level.equals(ComboBoxMapXML.levelSum.get(i))){                     
                    count[i]++ ;
                }
            }
        }
        
        private void updateDelLevel(int row, int column) {
            // Same upward walk as in updateAddLevel, then lowers that level's count.
            while (getValueAt(row, 0) == null)
                        row--;
            String level = getValueAt(row, 0).toString() ;
            for (int i = 0 ;  i < count.length ; i ++){                
                if (level.equals(ComboBoxMapXML.levelSum.get(i))){                    
                    count[i]-- ;        
                }
            }
        }       
    
       
    }

    @Override
    public void addEmptyCell(int col, Vector row) {
            switch(col)
            {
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
            }           

    }

   

  
}
