/*
 * Edits a two-level list of substance categories and substances with CAS numbers, and writes it
 * out as a SubstanceList XML fragment. Each row has seven columns: category add and remove
 * buttons, the category name, substance add and remove buttons, the substance name and its CAS
 * number. A row that starts a category fills all seven cells. A row that adds a substance under
 * the category above leaves the first three null. createRequestMap scans these blocks to fill the
 * category combo and the per-category substance and CAS maps.
 */
package CallaRa;

import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class RequestMaterialTable extends RepeatTable
   {
   HashMap sub;
   DefaultCellEditor subCat;
   HashMap cas;

   public RequestMaterialTable()
      {
       // init has already replaced the base table with a MyJTable, so the renderer the base
       // constructor set must be installed again.
       table.setDefaultRenderer(table.getModel().getColumnClass(0), repeatTableCellRenderer);
      String list[] = {" "};
      JComboBox comboBox1 = new JComboBox(list);
      comboBox1.setRenderer(new MyComboBoxRenderer());
      subCat = new DefaultCellEditor(comboBox1);
      sub = new HashMap();
      cas = new HashMap();
      }

   public void addEmptyCell(int col, Vector row)
      {
      // col 0 yields a full category row of seven cells; col 3 appends four cells after three
      // nulls, giving a substance row. Other values append nothing.
      switch (col)
         {
         case 0:
            row.addElement("+");
            row.addElement("-");
            row.addElement("");
            row.addElement("+");
            row.addElement("-");
            row.addElement("");
            row.addElement("");
            break;
         case 3:
            row.addElement("+");
            row.addElement("-");
            row.addElement("");
            row.addElement("");
            break;
         }
      }

   public String getValueOfRow(int row)
      {
      String value = "";
      // Trace for rows (A,x), (null,y), (B,z): row 0 opens SubstanceList and category A with x,
      // row 1 adds only y, and row 2 closes A and opens B with z. Because row 2 is also the last
      // row, it then closes B and the list.
      if (table.getXMLValueAt(row, 2) != null)
         {
         if (row != 0)
            {
            value += "\n             </SubstanceCategory>";
            }
         else
            {
         value += "\n         <SubstanceList>";
            }
         value += "\n                     <SubstanceCategory  name=\"" + table.getXMLValueAt(row, 2) + "\">" +
             "\n                         <Substance name=\"" + table.getXMLValueAt(row, 5) + "\">";
         // A CAS element is written only when the CAS cell is non-blank, and a null cell throws
         // here.
         if (! ((String)table.getXMLValueAt(row, 6)).trim().equals(""))
            {
            value += "\n                             <SubstanceID authority=\"CAS\" identity=\"" + table.getXMLValueAt(row, 6) + "\"/>";
            }
         value += "\n                         </Substance>";
         }
      else
         {
         value += "\n                         <Substance name=\"" + table.getXMLValueAt(row, 5) + "\">";
         if (! ((String)table.getXMLValueAt(row, 6)).trim().equals(""))
            {
            value += "\n                             <SubstanceID authority=\"CAS\" identity=\"" + table.getXMLValueAt(row, 6) + "\"/>";
            }
         value += "\n                         </Substance>";
         }

      if (row == table.getRowCount() - 1)
         {
         value += "\n             </SubstanceCategory>"+
                  "\n           </SubstanceList>";
         }

      return value;
      }

   public class MyJTable
      extends XMLTable
      {
      MyJTable(DefaultTableModel model)
         {
         super(model);
         }

      @Override
      public TableCellEditor getCellEditor(int row, int column)
         {
         // The button columns get the shared add or delete editor only when the cell holds a
         // marker; null cells fall back to the default editor.
         switch (column)
            {
            case 0:
            case 3:
               if (getValueAt(row, column) != null)
                  {
                  return addButton;
                  }
               return super.getCellEditor(row, column);
            case 1:
            case 4:
               if (getValueAt(row, column) != null)
                  {
                  return delButton;
                  }
               return super.getCellEditor(row, column);
            default:
               return super.getCellEditor(row, column);
            }
         }
      }

   public void createRequestMap()
   {
   sub.clear();
   cas.clear();
   ((JComboBox)subCat.getComponent()).removeAllItems();
   int first = 0,
       last = 0;
   if (table.getRowCount() == 1)
      {
      addSubMap(first, 1);
      addCasMap(first,1);
      addsubCatList(table.getValueAt(0, 2));
      return;
      }
  // At the start of each pass last equals i, so [first,last) spans the rows since the current
  // category began. Trace for rows A, null, B: at i=0 A is learned and last becomes 1. At i=1 last
  // becomes 2. At i=2 B is mapped as [2,3), then A as [0,2), and first moves to 2.
  for (int i = 0; i < table.getRowCount(); i++)
     {
     if (table.getXMLValueAt(i, 2) != null)
        {
        if (first == last) //learning list
           {
           last++;
           addsubCatList(table.getValueAt(i, 2));
           }
        else //creating list
           {
           // The category row is also the last row, so its one-row block is mapped alongside the
           // previous block.
           if (i == table.getRowCount() - 1)
              {
              addSubMap(i, i + 1);
              addCasMap(i,i+1);
              }
           addSubMap(first, last);
           addCasMap(first,last);
           addsubCatList(table.getValueAt(i, 2));
           first = i;
           last = i + 1;
           }
        }
     else
        {
        if (i == table.getRowCount() - 1)
           {
           addSubMap(first, last+1);
           addCasMap(first,last+1);
           }
        last++;
        }
     }
   }
  private void addsubCatList(Object object)
     {
     ( (JComboBox) subCat.getComponent()).addItem(object);
     }

   private void addSubMap(int first, int last)
      {
      String list[] = new String[last - first];
      for (int i = first; i < last; i++)
         {
         list[i - first] = (String)table.getValueAt(i, 5);
         }
      JComboBox comboBox1 = new JComboBox(list);
      comboBox1.setRenderer(new MyComboBoxRenderer());
      DefaultCellEditor dce1 = new DefaultCellEditor(comboBox1);
      // The key is the category name on the block's first row; a repeated name replaces the
      // earlier editor.
      sub.put(table.getValueAt(first, 2), dce1);
      }

   private void addCasMap(int first, int last)
   {
   for (int i = first; i < last; i++)
      {
      // A substance name that appears twice keeps the CAS number of its later row.
      cas.put(table.getValueAt(i, 5),table.getValueAt(i, 6));
      }
   }

public void init()
      {
      // Replaces the base table so that getCellEditor can route the button columns; it keeps the
      // model the base constructor created.
      table = new MyJTable(model);
      String columnNames[] =
          {
           "+", "-",
          ResourceBundle.getBundle("CallaRa/Bundle").getString("SUBSTANCE_CATEGORY"), "+","-",
           ResourceBundle.getBundle("CallaRa/Bundle").getString("SUBSTANCE"),
           ResourceBundle.getBundle("CallaRa/Bundle").getString("CAS")};
      addColumns(columnNames);
      //Fixe les dimensions des colonnes de la table
      int columnDim[] =
          {15, 15, 200, 15, 15, 200, 200};
      setColDimension(columnDim);
      }
   }
