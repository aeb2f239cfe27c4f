package ReadConf;

import java.io.InputStream;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

// le contenu de ce document xml est :
			/*
			 <conf>
			     <table>
			         <fraction>
			             <node>ContexteVisite.FactureVisiMedical.list()</node>
					     <node>contexteVisite.dateVisite</node>
				         <node>contexteVisite.medecinResponsable</node>
					     <node>contexteVisite.rulesPrompt</node>
					 </fraction>
					     <fraction>
							     <node>ContexteVisite.listBilanINMD.list().value1</node>
							     <node>ContexteVisite.listBilanINMD.list().value2</node>
					     </fraction>
					     <fraction>
							     <node>ContexteVisite.listBilanINMD.list().value1</node>
							     <node>ContexteVisite.listBilanINMD.list().value2</node>
							     <node>ContexteVisite.listBilanINMD.list().value1</node>
					     </fraction>
				 </table>
			</conf>
			 */

public class ReadConfXML {
	
	String sep = System.getProperty("file.separator");
	/**
	 * Indexed as repeat[table][fraction][node]. It stays null when loading fails, and the table
	 * slot reached by a mid-parse failure is left partly filled.
	 */
	public String[][][] repeat;
	public String fichier;

	public ReadConfXML(String fichier) {
		this.fichier = fichier;
	}

	public void ProcessConf(){

		try {

			// Create instance of DocumentBuilderFactory
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			// no external entities or DTDs are resolved
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Get the DocumentBuilder
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			// Loaded from the classpath. A missing resource gives a null stream, which parse
			// rejects; the Throwable handler reports that to the user.
			InputStream ips=Thread.currentThread().getContextClassLoader().getResourceAsStream(fichier);
			Document doc = docBuilder.parse(ips);

			// normalize text representation
			doc.getDocumentElement ().normalize ();

			// get list of all tables
			NodeList listOfTables = doc.getElementsByTagName("table");
			int totalTables = listOfTables.getLength ();
			repeat = new String[totalTables][][];

			// go through tables and build the array repeat[table][fraction][node]
			for (int table = 0; table < listOfTables.getLength (); table++) {

				Node TableNode = listOfTables.item (table);
				if (TableNode.getNodeType () == Node.ELEMENT_NODE) {

					Element TableElement = (Element) TableNode;

					// getElementsByTagName searches all descendants, so a fraction nested at any
					// depth under this table is counted.
					NodeList fractionList = TableElement.getElementsByTagName ("fraction");
					repeat[table] = new String[fractionList.getLength()][];

					for (int fraction = 0; fraction < fractionList.getLength (); fraction++) {
						Element fractionElement = (Element) fractionList.item (fraction);

						NodeList PathList = fractionElement.getElementsByTagName ("node");
						repeat[table][fraction] = new String[PathList.getLength()];

						for (int node = 0; node < PathList.getLength (); node++) {

							Element nodeElement = (Element) PathList.item (node);
							NodeList textLNList = nodeElement.getChildNodes ();

							// Relies on normalize() having merged the text into one first child.
							// An empty <node/> has no child and gives "".
							repeat[table][fraction][node]= textLNList.getLength () == 0 ? "" : textLNList.item (0).getNodeValue ().trim ();
						}
					}}
			}
		}

		catch (SAXParseException err) {
			JOptionPane.showMessageDialog(null, "Error: "+err.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);

			System.out.println ("** Parsing error" + ", line "
					+ err.getLineNumber () + ", uri " + err.getSystemId ());
			System.out.println(" " + err.getMessage ());

		} catch (SAXException e) {
			// A SAXException may wrap the real cause, so that cause's trace is printed when
			// present.
			Exception x = e.getException ();
			((x == null) ? e : x).printStackTrace ();
			JOptionPane.showMessageDialog(null, "Error: "+e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);

		} catch (Throwable t) {
			t.printStackTrace ();
			JOptionPane.showMessageDialog(null, "Error: "+t, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
