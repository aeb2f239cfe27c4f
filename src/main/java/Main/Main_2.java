package Main;

import CallaRa.ComboBoxMapXML;
import CallaRa.RohsMapXML;

import View.ScribaView;

import java.util.Locale;
import java.util.prefs.Preferences;

/**
 * Starts the program: the stored "Locale" preference (e.g. "en_US") becomes the default locale
 * before any bundle loads, the lists of the working directory are read, then the main window
 * opens.
 */
public class Main_2 {

    public static void main(String[] args) {
        Preferences prefs = Preferences.userNodeForPackage(Main_2.class);
        // A value without "_", such as "en", gives a language-only locale; any part after the
        // second is dropped.
        String[] locale = prefs.get("Locale", Locale.getDefault().toString()).split("_");
        Locale.setDefault(locale.length > 1 ? new Locale(locale[0], locale[1]) : new Locale(locale[0]));
        ComboBoxMapXML.createMap();
        RohsMapXML.createMap();
        // The window is built on the event thread, once both lists have been read.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ScribaView().setVisible(true);
            }
        });
    }
}
