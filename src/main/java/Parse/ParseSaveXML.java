package Parse;

import ReadConf.ReadSaveConfXML;

import CallaRa.ProductTable;

import View.ScribaView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Copies the bundled IPCXMLDocument.xml template to the chosen file, replacing repeat-table
 * elements and empty attributes with data from the view.
 */
public class ParseSaveXML extends DefaultHandler {
	
	String sep=System.getProperty("file.separator");
	OutputStreamWriter outb;
	private String Path	="";	
	ScribaView	   view;
	ReadSaveConfXML conf;
	
	int        table;
	InputStream file;
	FileOutputStream fileout;
	String     fichier= "IPCXMLDocument.xml";
	int        end=0;
	boolean    tmp;


	
	public static int indent = 0;

	public ParseSaveXML(ScribaView view,File fileout) {
		this.view  = view;
		conf	   = new ReadSaveConfXML();
		file       = ClassLoader.getSystemResourceAsStream(fichier);
		try {
			this.fileout = new FileOutputStream(fileout);
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error: " + 
		     	    e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			System.err.println("Error: " + e.getMessage());
		}
	}

	public ParseSaveXML(ScribaView view,File fileout,boolean tmp) {
		this.view  = view;
		this.tmp   = tmp;
		conf	   = new ReadSaveConfXML();
		file       = ClassLoader.getSystemResourceAsStream(fichier);
		try {
			this.fileout = new FileOutputStream(fileout);
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error: " + 
		     	    e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			System.err.println("Error: " + e.getMessage());
		}
	}

	public void Start() {

		conf.ProcessSaveConf();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			outb = new OutputStreamWriter(this.fileout, "UTF-8");
			SAXParser saxSaveParser = factory.newSAXParser();
			saxSaveParser.parse(this.file, this);
			outb.close();
		} catch (Throwable t) {
			System.out.println("ParseXML ::");
			JOptionPane.showMessageDialog(null, "Error: " + 
		     	    t.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			t.printStackTrace();
		} finally {
			// the output file is released even when the save failed part way
			try {
				this.fileout.close();
				this.file.close();
			} catch (Exception e) {
			}
		}
	} 


	public static void main(String[] args) {
	} // main

	public void startDocument() throws SAXException {
		// every save starts at the outermost level again
		indent = 0;
		emit("<?xml version='1.0' encoding='UTF-8'?>");
		nl();
	} // startDocument

	public void endDocument() throws SAXException {
		try {
			nl();
			outb.flush();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, 
		    		"Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			throw new SAXException(" ParseXML :: I/O error", e);
		}
	} // endDocument

	public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {
		// Path holds the open elements innermost first, each followed by "_", so a nested element
		// gives e.g. "Contact_Request_"; endElement strips the same prefix again.
		Path=qName+"_"+Path;
		// Inside an element that was replaced or skipped, nothing is written; end counts the
		// open elements down to it.
		if (this.end > 0) {
			this.end++;
			return;
		}
 		String eName = sName; 
		if ("".equals(eName))
			eName = qName;      // namespaceAware = false

		if(qName.equals("Product")) {
			if (view.getSubProductTree()!=null)		
				view.getSubProductTree().getvalue(this.outb);
			// end=1 makes the matching endElement skip its closing tag, because no opening tag was
			// written here, and the elements inside it are skipped too.
			this.end = 1;
			return;
		}else if(qName.equals("Include")) {
			if (view.getIncludeTree()!=null)
				view.getIncludeTree().getvalue(outb);
			this.end = 1;
			return;
		}else if(Path.endsWith("Contact_Request_BusinessInfo_MainDeclaration_") && !ProductTable.request) {
			this.end = 1;
			return;
		}
			
		int index=0;
		// A path listed in conf.paths is a repeat table; its rows replace the template element and
		// its children.
		if ((index=compareElementTab(Path))==-1) {		
			nl();
			// indent is static, so every instance shares it, and it only returns to its old value
			// when each start is matched by a decrement in endElement.
			++indent;
			for (int i = 0; i < indent; i++)
				emit("    ");
			emit("<" + eName);
		    	
			if (attrs != null) {
				for (int i = 0; i < attrs.getLength(); i++) {
					String aName = attrs.getLocalName(i); // Attr name
		 			if ("".equals(aName))  
		 				aName = attrs.getQName(i);
		 			// attributes left empty in the template take their value from the view
		 			if(!attrs.getValue(i).equals("")) {
		 				emit(" ");
		 				emit(aName+"=\"" + escapeAttr(attrs.getValue(i)) + "\"");
		 			}else {
		 				String value;
		 				if ((value=view.getValueView(aName+"_"+Path))!=null && !value.trim().equals("")) {
		 					emit(" ");
			 				emit(aName+"=\"" + escapeAttr(value) + "\"");
		 				}
		 				
		 			}		 			
		 		}	
		 	}	
			emit(">");
		}else {
			// element mapped to a repeat table: its rows are written instead
			ProcessTable(index);
			this.end = 1;
		}
	}

	public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
		 
		if (this.end==0) {

			// An element that was written always gets its closing tag; the newline comes from the
			// next startElement, not here.
			emit("</" + qName  + ">");
			indent--;
		}else
			this.end--;
		
		// Removes this element's "qName_" prefix so Path again names the parent.
		Path=Path.substring(qName.length()+1); 
	}

	public void characters(char buf[], int offset, int len) throws SAXException {
			String s = new String(buf, offset, len);
	}

	private void emit(String s) throws SAXException {
		try {
			outb.write(s);
			// Flushing on every write keeps the file in step with the text written by the tree
			// getvalue calls, which share outb.
			outb.flush();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, 
		    		"Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			throw new SAXException("ParseXML :: I/O error", e);
		}
	}

	// escapes a value for use inside a double-quoted XML attribute
	private static String escapeAttr(String s) {
		return Util.Convert.convertToXML(s);
	}

	private void nl() throws SAXException {
		String lineEnd =  System.getProperty("line.separator");
		try {
			outb.write(lineEnd);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, 
	    		    "Error: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			throw new SAXException("ParseXML :: I/O error", e);
		}
	}
	
	public int compareElementTab(String Path) {
		return conf.indexOf(Path);
	}
	
	public void ProcessTable(int tab) throws SAXException {
		// Tables 1 to 4 are written even when not displayable; the others only while their table
		// is displayable.
		if ((tab==1)||(tab==2)||(tab==3)||(tab==4)||view.repeat[tab].table.isDisplayable())
			for(int line=0;line<view.repeat[tab].table.getRowCount();line++) {
				String value;
				// Rows whose getValueOfRow returns null are left out.
				if ((value=view.repeat[tab].getValueOfRow(line))!=null)
					emit(value);
			}
	}

}
