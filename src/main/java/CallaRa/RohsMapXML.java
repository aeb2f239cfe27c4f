/*
 * Loads the XML files in the RohsLists folder into the static queryLists map. Each key is a file's
 * QueryList identity attribute, and its value is the array of statement attributes of that file's
 * Query elements. createMap must run before queryLists is read or versions are asked for.
 * getQueryVersions and isVersion report the loaded keys, and the version list adds a localized
 * custom entry.
 */
package CallaRa;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RohsMapXML {
    static String sep = System.getProperty("file.separator");
    static String rohsFolder="RohsLists";

    public static HashMap queryLists = new HashMap();

    public static void createMap() {
        createMapQueryConf();
    }

    public static void createMapQueryConf() {
        File[] children;

        // The path is relative to the working directory; listFiles gives null when the folder is
        // missing, and then nothing is loaded.
        File folder = new File(rohsFolder);
        children=folder.listFiles();

        if (children != null) {
            for (File child: children) {
                // Errors are caught per file, so a bad file is reported and the loop goes on with
                // the next one.
                try {
                    DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                    // Do not resolve external entities
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                    Document doc = docBuilder.parse(child);

                    doc.getDocumentElement().normalize();

                    // Only the first QueryList is read. A file without one, or without an identity
                    // attribute, throws a NullPointerException that the Throwable handler prints.
                    // A later file with the same identity replaces the earlier list.
                    Node QueryListNode = doc.getElementsByTagName("QueryList").item(0);
                    String key=QueryListNode.getAttributes().getNamedItem("identity").getNodeValue();

                    NodeList queries = doc.getElementsByTagName("Query");
                    queryLists.put(key, createTable(queries,"statement"));

                } catch (SAXParseException err) {
                    JOptionPane.showMessageDialog(null, "Error: " + err.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    System.out.println("** Parsing error" + ", line " + err.getLineNumber() + ", uri " + err.getSystemId());
                    System.out.println(" " + err.getMessage());
                } catch (SAXException e) {
                    Exception x = e.getException();
                    ((x == null) ? e : x).printStackTrace();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }


    public String getElementString(Node node){
        Element nodeElement=(Element)node;

        NodeList textLNList = nodeElement.getChildNodes();
        // Returns the value of the element's first child node; an element with no children throws.
        return  textLNList.item(0).getNodeValue();
    }

    public static String[] createTable(NodeList nodelist, String attribute) {

         String list[] = new String[nodelist.getLength()];
         for (int i = 0; i < nodelist.getLength(); i++) {
           Element nodeElement = (Element) nodelist.item(i);
           // A Query that lacks the attribute throws here, because getNamedItem returns null.
           list[i] = nodeElement.getAttributes().getNamedItem(attribute).getNodeValue();
         }
         return list;
     }

     public static String[] getQueryVersions(){
        // One extra slot holds the localized custom entry, which is always last; the keys before
        // it come in HashMap iteration order, which is unsorted.
        String[] versions = new String[queryLists.size()+1];
        Iterator iter = queryLists.keySet().iterator();
        int i=0;
        while(iter.hasNext()){
            versions[i] = (String)iter.next();
            i++;
        }
        versions[i] = ResourceBundle.getBundle("CallaRa/Bundle").getString("CUSTOM");
        return versions;
    }

    public static boolean isVersion(String version){
        Iterator iter = queryLists.keySet().iterator();
        int i = 0;
        while (iter.hasNext()) {
               if (version.equals( iter.next())) {
                       return true;
               }
               i++;
        }
        return false;
    }
}
