package Parse;

import View.ScribaView;

import java.io.File;

import org.xml.sax.helpers.DefaultHandler;

// placeholder until the loader lands
public class ParseOpenXML extends DefaultHandler {

	public ParseOpenXML(ScribaView view, File file) {
	}

	public void Start() {
	}
}
