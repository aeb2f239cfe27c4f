package Util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Base64 text of a whole file and back, for the fileData attribute of attachments.
 */
public class Base64 {

	/**
	 * The whole file is read into memory at once. The basic encoder writes a single line with no
	 * breaks.
	 */
	public static String encodeFromFile(String path) throws IOException {
		return java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(path)));
	}

	public static void decodeToFile(String data, String path) throws IOException {
		// The MIME decoder skips line breaks and spaces that a wrapped value may hold.
		Files.write(Paths.get(path), java.util.Base64.getMimeDecoder().decode(data));
	}
}
