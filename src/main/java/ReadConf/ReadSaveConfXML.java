package ReadConf;

import java.io.InputStream;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

// le contenu de ce document xml est :
/*
 <conf>
<node>XXX.YYY#</node>
			</conf>
 */

public class ReadSaveConfXML {
	
	String sep = System.getProperty("file.separator");
	/**
	 * Trimmed text of every node element in document order. It stays null if loading fails.
	 */
	public String[] paths;
	String fichier;


	public void ProcessSaveConf(){
		// The resource name is fixed here. This local hides the field fichier.
		String fichier = "tablesave.xml";
		try {

			// Create instance of DocumentBuilderFactory
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			// no external entities or DTDs are resolved
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Get the DocumentBuilder
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			InputStream ips=Thread.currentThread().getContextClassLoader().getResourceAsStream(fichier);
			Document doc = docBuilder.parse(ips);

			// normalize text representation
			doc.getDocumentElement ().normalize ();

			// get list of all node elements
			NodeList listOfTables = doc.getElementsByTagName("node");
			int totalTables = listOfTables.getLength ();
			paths = new String[totalTables];


			// go through the node elements and keep their trimmed text
			for (int table = 0; table < listOfTables.getLength (); table++) {

				listOfTables.item (table);
				Element tableElement = (Element) listOfTables.item (table);
				NodeList textLNList = tableElement.getChildNodes ();

				// An empty <node/> has no text child and gives "", which matches no element path.
				paths[table]= textLNList.getLength () == 0 ? "" : textLNList.item (0).getNodeValue ().trim ();
			}
		}

		catch (SAXParseException err) {
			JOptionPane.showMessageDialog(null, "Error: "+err.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);

			System.out.println ("** Parsing error" + ", line "
					+ err.getLineNumber () + ", uri " + err.getSystemId ());
			System.out.println(" " + err.getMessage ());

		} catch (SAXException e) {
			Exception x = e.getException ();
			((x == null) ? e : x).printStackTrace ();
			JOptionPane.showMessageDialog(null, "Error: "+e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);

		} catch (Throwable t) {
			t.printStackTrace ();
			JOptionPane.showMessageDialog(null, "Error: "+t, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Index of the node that names this element path, -1 when none does.
	 */
	public int indexOf(String path) {
		for (int loop = 0; loop < paths.length; loop++) {
			if (paths[loop].equals(path))
				return loop;
		}
		return -1;
	}
}
