/*
 * Loads the substance category configuration file and the XML files of three folders into static
 * maps of Swing combo-box cell editors and lookup lists, which tables read later. createMap runs
 * the loaders in a fixed order. The config file is parsed twice: once for category, substance and
 * CAS editors, and once for thresholds and summary lists. The material summary folder then appends
 * to the summary list created by that second pass, and the exemption and material-group folders
 * fill their own maps. Each loader catches every error itself, so a failing file shows a dialog
 * and leaves the maps filled as far as parsing got.
 */
package CallaRa;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This class reads the configuration files in order to
 * create Combo Boxes for appropriate columns of the tables
 */

public class ComboBoxMapXML {
    /**
     * Platform separator used to build the relative path in configFile.
     */
    static String sep = System.getProperty("file.separator");
    static String dir =  "";

    /**
     * The config file is opened by both category passes with dir prefixed; a relative path
     * resolves against the process working directory.
     */
    static String configFile = "MaterialList" + sep + "JigConfig.xml";
    /**
     * The three folders are scanned with listFiles; a folder that does not exist yields null, and
     * its loader then adds nothing.
     */
    static String materialGroupNameFolder = "MaterialGroupLists";
	static String exemptFolder = "ExemptionLists";
	static String materialFolder = "MaterialSummaryLists";
    /**
     * Category name (the name attribute of SubstanceCategory) mapped to an editor listing its
     * substance names; a category name repeated in another list replaces the earlier entry.
     */
    static HashMap sub = new HashMap();
    /**
     * Category-list identity mapped to an editor listing the names of the categories in that list.
     */
    static HashMap subCat = new HashMap();
    /**
     * List identity mapped to a Vector of category names, filled both by the summary pass over the
     * config file and by the material summary folder.
     */
    static HashMap subCatSum = new HashMap();
    /**
     * Category name mapped to its threshold attribute, kept as a string; for a repeated name the
     * last list read wins.
     */
    static HashMap thresholds = new HashMap();
    /**
     * Created anew by createMapJIGSummaryConf, so addMatrialListsConf, which appends to it, must
     * run after that method.
     */
    public static ArrayList levelSum; // list of substance_summary
    /**
     * Gains one entry for each material summary file whose ID carries an authority attribute; it
     * is never cleared, so a second createMap appends the entries again.
     */
    public static ArrayList authority = new ArrayList(); //authority of substance_summary
    /**
     * Substance name mapped to the identity of its first SubstanceID; a substance listed under
     * several categories keeps the last one read.
     */
    static HashMap cas = new HashMap();
    public static DefaultCellEditor level;
    /**
     * allLevels holds every SubstanceCategoryListID identity, while firstFiveLevels holds only the
     * first five in document order.
     */
    public static DefaultCellEditor allLevels;
    public static DefaultCellEditor firstFiveLevels;
   
    /**
     * exempt maps an ExemptionListID identity to an editor of "identity-description" strings;
     * exemptTable maps the same key to those strings as a plain array.
     */
    public static HashMap exempt = new HashMap();
    public static HashMap exemptTable = new HashMap();
    /**
     * Material group list identity mapped to an editor of the group names in that file.
     */
    public static HashMap materialG = new HashMap();
    
    /**
     * Creates Maps for all conf files
     */
    public static void createMap() {
    	
        // Must run first: it fills allLevels and firstFiveLevels, which the final step copies into
        // level.
        createMapJIGConf();
        createMapJIGSummaryConf();
        addMatrialListsConf();
        createMapExemptConf();
        createMapMGConf();
        // The shared editor offers only the first five category-list IDs (firstFiveLevels), not
        // the full list in allLevels.
        level = firstFiveLevels;
    }

    /**
     * Walks every SubstanceCategoryList and fills sub, subCat and cas from its categories and
     * substances; getElementsByTagName matches all descendants, not only direct children.
     */
    public static void createMapJIGConf() {
        try { //doc parser 
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // These features stop the parser from including external general and parameter
            // entities while it builds the DOM.
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            InputStream ips = new FileInputStream(dir+configFile);
            Document doc = docBuilder.parse(ips);
            doc.getDocumentElement().normalize();
            NodeList listOfLevels_Name = doc.getElementsByTagName("SubstanceCategoryListID");
            allLevels = createListEditor(listOfLevels_Name, "identity");
            // If there are fewer than five IDs, the count overload throws here, the catch below
            // ends the method, and sub, subCat and cas stay empty.
            firstFiveLevels = createListEditor(listOfLevels_Name, "identity", 5);
            NodeList listOfLevels = doc.getElementsByTagName("SubstanceCategoryList"); 
            for (int levelindex = 0; levelindex < listOfLevels.getLength(); levelindex++) {
                Node LevelNode = listOfLevels.item(levelindex);
                Element LevelElement = (Element) LevelNode;
                Node LevelName = LevelElement.getElementsByTagName("SubstanceCategoryListID").item(0);
                Element LevelNameElement = (Element) LevelName;
                // The first SubstanceCategoryListID inside each list supplies the key; a missing
                // identity attribute throws and ends the whole pass.
                String subCatkey = LevelNameElement.getAttributes().getNamedItem("identity").getNodeValue();
                NodeList subCategoryList = LevelElement.getElementsByTagName("SubstanceCategory");
                Vector substanceCategoryList = new Vector();
                for (int cat = 0; cat < subCategoryList.getLength(); cat++) {
                    Node CatLevelNode = subCategoryList.item(cat);
                    Element CatLevelElement = (Element) CatLevelNode;
                    String subkey = CatLevelElement.getAttributes().getNamedItem("name").getNodeValue();
                    substanceCategoryList.add(subkey);
                    NodeList substanceNodes = CatLevelElement.getElementsByTagName("Substance");
                    // Sized to the substance count of this category; each slot gets the substance
                    // name, and the substance's CAS identity goes into cas.
                    String[] substanceList = new String[substanceNodes.getLength()];
                    for (int subindex = 0; subindex < substanceNodes.getLength(); subindex++) {
                        Node SubNode = substanceNodes.item(subindex);
                        Element SubElement = (Element) SubNode;
                        String substance = SubElement.getAttributes().getNamedItem("name").getNodeValue();
                        substanceList[subindex] = substance;
                        Node SubstanceCas = SubElement.getElementsByTagName("SubstanceID").item(0);
                        Element SubstanceCasElement = (Element) SubstanceCas;
                        String substanceCas = SubstanceCasElement.getAttributes().getNamedItem("identity").getNodeValue();
                        cas.put(substance, substanceCas);
                    }
                    // One editor per category, e.g. a category holding substances A and B yields
                    // an editor offering A then B.
                    sub.put(subkey, createListEditor(substanceList));
                }
                subCat.put(subCatkey, createListEditor(substanceCategoryList.toArray()));
            }
        } catch (SAXParseException err) {
            JOptionPane.showMessageDialog(null, "Error: " + err.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("** Parsing error" + ", line "
                    + err.getLineNumber() + ", uri " + err.getSystemId());
            System.out.println(" " + err.getMessage());

        } catch (SAXException e) {
            Exception x = e.getException();
            ((x == null) ? e : x).printStackTrace();

        } catch (Throwable t) {
            JOptionPane.showMessageDialog(null, "Error: " + t.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);t.printStackTrace();

        }
    }
    /**
     * Rereads the same config file and puts threshold data in thresholds and subCatSum.
     */
    public static void createMapJIGSummaryConf() {
        try { //doc parser 
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            InputStream ips = new FileInputStream(dir+configFile);
            Document doc = docBuilder.parse(ips);
            doc.getDocumentElement().normalize();
            levelSum = new ArrayList();
            NodeList listOfLevels = doc.getElementsByTagName("SubstanceCategoryList");
            // Skips the first list and the last two: with 6 lists, indexes 1, 2 and 3 are read;
            // with 3 or fewer lists, none are.
            for (int levelindex = 1; levelindex < listOfLevels.getLength() - 2; levelindex++) {
                Node LevelNode = listOfLevels.item(levelindex);
                Element LevelElement = (Element) LevelNode;
                Node LevelName = LevelElement.getElementsByTagName("SubstanceCategoryListID").item(0);
                Element LevelNameElement = (Element) LevelName;
                String subCatkey = LevelNameElement.getAttributes().getNamedItem("identity").getNodeValue();
                levelSum.add(subCatkey);
                NodeList subCategoryList = LevelElement.getElementsByTagName("SubstanceCategory");
                Vector substanceCategoryList = new Vector();
                for (int cat = 0; cat < subCategoryList.getLength(); cat++) {
                    Node CatLevelNode = subCategoryList.item(cat);
                    Element CatLevelElement = (Element) CatLevelNode;
                    String subkey = CatLevelElement.getAttributes().getNamedItem("name").getNodeValue();
                    substanceCategoryList.add(subkey);
                    // Uses the first Threshold inside each category; a category with no Threshold
                    // throws and stops the rest of the pass.
                    Node CatLevelThreshold = CatLevelElement.getElementsByTagName("Threshold").item(0);
                    Element ThresholdElement = (Element) CatLevelThreshold;
                    String threshold = ThresholdElement.getAttributes().getNamedItem("threshold").getNodeValue();
                    thresholds.put(subkey, threshold);
                }
                // The Vector is stored as it is, not wrapped in an editor as subCat entries are.
                subCatSum.put(subCatkey, substanceCategoryList);
            }
        } catch (SAXParseException err) {
            JOptionPane.showMessageDialog(null, "Error: " + err.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("** Parsing error" + ", line "
                    + err.getLineNumber() + ", uri " + err.getSystemId());
            System.out.println(" " + err.getMessage());

        } catch (SAXException e) {
            Exception x = e.getException();
            ((x == null) ? e : x).printStackTrace();

        } catch (Throwable t) {
        	t.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error: " + t.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);        }
    }
    /**
     * Each file is parsed in its own try, so a bad file is skipped and the loop moves on; only the
     * first SubstanceCategoryList of a file is read.
     */
    public static void addMatrialListsConf() {
    	File[] children = new File(materialFolder).listFiles();
    	if(children != null) {
    		for (File child : children) {
                try { //doc parser 
                    DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                    Document doc = docBuilder.parse(child);
                    doc.getDocumentElement().normalize();
                    Node MaterialListNode = doc.getElementsByTagName("SubstanceCategoryList").item(0);
                    Element MaterialListElement = (Element) MaterialListNode;
                    Node ID = MaterialListElement.getElementsByTagName("SubstanceCategoryListID").item(0);
                    String key = ID.getAttributes().getNamedItem("identity").getNodeValue();
                    // The key is added to levelSum before the authority is read, so a file without
                    // an authority still appears in levelSum but not in authority.
                    levelSum.add(key);
                    String auth = ID.getAttributes().getNamedItem("authority").getNodeValue();
                    authority.add(auth);
                    NodeList subCategoryList = MaterialListElement.getElementsByTagName("SubstanceCategory");
                    Vector substanceCategoryList = new Vector();
                    for (int cat = 0; cat < subCategoryList.getLength(); cat++) {
                        Node CatLevelNode = subCategoryList.item(cat);
                        Element CatLevelElement = (Element) CatLevelNode;
                        String subkey = CatLevelElement.getAttributes().getNamedItem("name").getNodeValue();
                        substanceCategoryList.add(subkey);
                        Node CatLevelThreshold = CatLevelElement.getElementsByTagName("Threshold").item(0);
                        Element ThresholdElement = (Element) CatLevelThreshold;
                        String threshold = ThresholdElement.getAttributes().getNamedItem("threshold").getNodeValue();
                        thresholds.put(subkey, threshold);
                    }
                    // A file whose identity matches a config list replaces that list's categories
                    // in subCatSum, while levelSum keeps both keys.
                    subCatSum.put(key, substanceCategoryList);
                } catch (SAXParseException err) {
                    JOptionPane.showMessageDialog(null, "Error: " + err.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    System.out.println("** Parsing error" + ", line "
                            + err.getLineNumber() + ", uri " + err.getSystemId());
                    System.out.println(" " + err.getMessage());

                } catch (SAXException e) {
                    Exception x = e.getException();
                    ((x == null) ? e : x).printStackTrace();

                } catch (Throwable t) {
                	t.printStackTrace();
                    JOptionPane.showMessageDialog(null, "Error: " + t.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);                }
            }
    	}
    }
    
    /**
     * For each file, the first ExemptionListID identity keys both exempt and exemptTable, and
     * every Exemption element in the file is included.
     */
    public static void createMapExemptConf() {
    	File[] children = new File(exemptFolder).listFiles();
    	if(children != null) {
    		for (File child : children) {
                try { //doc parser 
                    DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                    Document doc = docBuilder.parse(child);
                    doc.getDocumentElement().normalize();
                    Node ExemptionListNode = doc.getElementsByTagName("ExemptionListID").item(0);
                    String key = ExemptionListNode.getAttributes().getNamedItem("identity").getNodeValue();
                    NodeList exemptions = doc.getElementsByTagName("Exemption");
                    // Entries join identity and description with "-", e.g. identity "4" and
                    // description "Lamps" give "4-Lamps".
                    exempt.put(key, createListEditor(exemptions,"identity", "description"));
                    exemptTable.put(key, createTable(exemptions,"identity", "description"));
                    
                } catch (SAXParseException err) {
                    JOptionPane.showMessageDialog(null, "Error: " + err.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    System.out.println("** Parsing error" + ", line "
                            + err.getLineNumber() + ", uri " + err.getSystemId());
                    System.out.println(" " + err.getMessage());

                } catch (SAXException e) {
                    Exception x = e.getException();
                    ((x == null) ? e : x).printStackTrace();

                } catch (Throwable t) {
                	JOptionPane.showMessageDialog(null, "Error: " + t.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);t.printStackTrace();

                }
            }
    	}
    }
    
    /**
     * For each file, the first MaterialGroupListID identity keys an editor of the name attributes
     * of all MaterialGroup elements in the file.
     */
    public static void createMapMGConf() {
    	File[] children = new File(materialGroupNameFolder).listFiles();
    	if(children != null) {
    		for (File child : children) {
                try { //doc parser 
                    DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                    Document doc = docBuilder.parse(child);
                	
                     doc.getDocumentElement().normalize(); Node materialGListNode = doc.getElementsByTagName("MaterialGroupListID").item(0); 
                     String key = materialGListNode.getAttributes().getNamedItem("identity").getNodeValue();
                     NodeList materialGList = doc.getElementsByTagName("MaterialGroup");
                     materialG.put(key, createListEditor(materialGList,"name"));
                    
                    
                } catch (SAXParseException err) {
                    JOptionPane.showMessageDialog(null, "Error: " + err.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    System.out.println("** Parsing error" + ", line "
                            + err.getLineNumber() + ", uri " + err.getSystemId());
                    System.out.println(" " + err.getMessage());

                } catch (SAXException e) {
                    Exception x = e.getException();
                    ((x == null) ? e : x).printStackTrace();

                } catch (Throwable t) {
                	JOptionPane.showMessageDialog(null, "Error: " + t.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);t.printStackTrace();

                }
            }
    	}
    }
    
    /**
     * Wraps the given items in a combo box drawn by MyComboBoxRenderer and returns it as a table
     * cell editor.
     */
    public static DefaultCellEditor createListEditor(Object[] list) {
        JComboBox comboBox1 = new JComboBox(list);
        comboBox1.setRenderer(new MyComboBoxRenderer());
        return new DefaultCellEditor(comboBox1);
    }
    
    /**
     * Builds an editor from one attribute of each node; a node lacking the attribute leaves null
     * at its position in the list.
     */
    public static DefaultCellEditor createListEditor(NodeList nodelist, String attribute) {
        String[] list = new String[nodelist.getLength()];
        DefaultCellEditor dce1 = null;
        for (int i = 0; i < nodelist.getLength(); i++) {
            Element nodeElement = (Element) nodelist.item(i);
            nodeElement.getChildNodes();
            if (nodeElement.getAttributes().getNamedItem(attribute)!= null) {
            String key = nodeElement.getAttributes().getNamedItem(attribute).getNodeValue();
            list[i] = key ;
            }
        }
        // A failure while building the combo box shows a dialog and returns null instead of an
        // editor.
        try {
            JComboBox comboBox1 = new JComboBox(list);
            comboBox1.setRenderer(new MyComboBoxRenderer());
            dce1 = new DefaultCellEditor(comboBox1);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("comboBox " + e.toString());
        }
        return dce1;
    }
    
    /**
     * Builds "attribute-attribute2" entries; if the first attribute exists but the second does
     * not, the lookup throws outside the try and the caller's catch handles it.
     */
    public static DefaultCellEditor createListEditor(NodeList nodelist, String attribute, String attribute2) {
        String[] list = new String[nodelist.getLength()];
        DefaultCellEditor dce1 = null;
        for (int i = 0; i < nodelist.getLength(); i++) {
            Element nodeElement = (Element) nodelist.item(i);
            nodeElement.getChildNodes();
            if (nodeElement.getAttributes().getNamedItem(attribute)!= null) {
            String key = nodeElement.getAttributes().getNamedItem(attribute).getNodeValue();
            String description = nodeElement.getAttributes().getNamedItem(attribute2).getNodeValue();
            list[i] = key + "-"+ description ;
            }
        }
        try {
            JComboBox comboBox1 = new JComboBox(list);
            comboBox1.setRenderer(new MyComboBoxRenderer());
            dce1 = new DefaultCellEditor(comboBox1);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("comboBox " + e.toString());
        }
        return dce1;
    }
    
    /**
     * Each entry is the value of the element's first child node, normally its text; an element
     * with no children throws.
     */
    public static DefaultCellEditor createListEditor(NodeList nodelist) {
        String[] list = new String[nodelist.getLength()];
        DefaultCellEditor dce1 = null;
        for (int i = 0; i < nodelist.getLength(); i++) {
            Element nodeElement = (Element) nodelist.item(i);
            NodeList textLNList = nodeElement.getChildNodes();
            list[i] = textLNList.item(0).getNodeValue();
        }
        try {
            JComboBox comboBox1 = new JComboBox(list);
            comboBox1.setRenderer(new MyComboBoxRenderer());
            dce1 = new DefaultCellEditor(comboBox1);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("comboBox " + e.toString());
        }
        return dce1;
    }
    
    /**
     * Produces the same strings as the three-argument editor overload, as an array, with null
     * where the first attribute is missing.
     */
    public static String[] createTable(NodeList nodelist,String attribute, String attribute2) {
        String[] list = new String[nodelist.getLength()];
        for (int i = 0; i < nodelist.getLength(); i++) {
            Element nodeElement = (Element) nodelist.item(i);
            nodeElement.getChildNodes();
            if (nodeElement.getAttributes().getNamedItem(attribute)!= null) {
            String key = nodeElement.getAttributes().getNamedItem(attribute).getNodeValue();
            String description = nodeElement.getAttributes().getNamedItem(attribute2).getNodeValue();
            list[i] = key + "-"+ description ;
            }
        }
        return list;
    }
     /**
      * Takes only the first count nodes, e.g. count 5 gives items 0 to 4. Fewer nodes give a null
      * element and a NullPointerException outside the try.
      */
     public static DefaultCellEditor createListEditor(NodeList nodelist, String attribute, int count) {
        String[] list = new String[count];
        DefaultCellEditor dce1 = null;
        for (int i = 0; i < list.length; i++) {
            Element nodeElement = (Element) nodelist.item(i);
            list[i] = nodeElement.getAttributes().getNamedItem(attribute).getNodeValue();
            
        }
        try {
            JComboBox comboBox1 = new JComboBox(list);
            comboBox1.setRenderer(new MyComboBoxRenderer());
            dce1 = new DefaultCellEditor(comboBox1);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("comboBox " + e.toString());
        }
        return dce1;
    }

    /**
     * Loads every map, then prints each substance with its CAS identity in HashMap iteration
     * order, which is unspecified.
     */
    public static void main(String[] args) {
        createMap();
        Set substances = cas.keySet();
        Iterator iter = substances.iterator();
        while (iter.hasNext()) {
            String substance = (String) iter.next();
            String casId = (String) cas.get(substance);
            if(casId != null){
                System.out.println("[" + substance + "] -> " + casId.toString());
            }
        }
     
    }
    
    /**
     * Returns the value of the node's first child, e.g. the text "Lead" for an element whose only
     * content is Lead.
     */
    public static String getElementString(Node node) {
    	Element nodeElement = (Element) node;

        // Extract the data characters
        NodeList textLNList = nodeElement.getChildNodes();
        return textLNList.item(0).getNodeValue();
    }
    
    /**
     * Slot 0 is left as an empty entry, so keys start at index 1 and the array is one longer than
     * the map, e.g. 2 lists give length 3; key order follows the HashMap.
     */
    public static String[] getExemptionVersions() {
		String[] versions = new String[exempt.size() + 1];
		Iterator iter = exempt.keySet().iterator();
		int i = 1;
		versions[0] = "";
		while(iter.hasNext()) {
			versions[i] =  (String) iter.next();
			i++;
		}
		return versions;
	}
    
    /**
     * Same layout as getExemptionVersions, built from the material group keys.
     */
    public static String[] getMGVersions() {
		String[] versions = new String[materialG.size() + 1];
		Iterator iter = materialG.keySet().iterator();
		int i = 1;
		versions[0] = "";
		while(iter.hasNext()) {
			versions[i] =  (String) iter.next();
			i++;
		}
		return versions;
	}
    
    	/**
    	 * True only for identities loaded from the material group folder.
    	 */
    	public static boolean isMGVersion(String version) {
		return materialG.containsKey(version);
	}
    	
    	/**
    	 * Checks the keys of exemptTable, which createMapExemptConf fills right after exempt for
    	 * each file.
    	 */
    	public static boolean isExeptionVersion(String version) {
		return exemptTable.containsKey(version);
	}
}
