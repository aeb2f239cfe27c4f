package Util;

/**
 * Converts text to and from the form it takes inside a double-quoted XML attribute.
 */
public class Convert {

	/**
	 * Escapes &amp; &lt; &gt; and the double quote. null stays null.
	 */
	public static String convertToXML(String text) {
		if (text == null)
			return null;
		// "&" first, or the "&" of the other entities would be escaped again.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * The inverse of convertToXML. null stays null.
	 */
	public static String convertFromXML(String text) {
		if (text == null)
			return null;
		// "&amp;" last, so "&amp;lt;" gives back "&lt;" and not "<".
		return text.replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
	}
}
