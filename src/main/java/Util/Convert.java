package Util;

/**
 * Converts text to and from the form it takes inside a double-quoted XML attribute.
 */
public class Convert {

	/**
	 * Escapes &amp; &lt; &gt;, the double quote, line breaks and tabs. null stays null.
	 */
	public static String convertToXML(String text) {
		// Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Single quotes are left as they
		// are, which is enough inside a double-quoted attribute.
		if (text == null)
			return null;
		// "&" first, or the "&" of the other entities would be escaped again.
		// Line breaks and tabs are written as character references, or a parser reads them as spaces.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\n", "&#10;").replace("\r", "&#13;").replace("\t", "&#9;");
	}

	/**
	 * The inverse of convertToXML. null stays null.
	 */
	public static String convertFromXML(String text) {
		if (text == null)
			return null;
		// "&amp;" last, so "&amp;lt;" gives back "&lt;" and not "<".
		return text.replace("&#9;", "\t").replace("&#13;", "\r").replace("&#10;", "\n")
				.replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
	}
}
