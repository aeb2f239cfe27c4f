/*
 * Throwable subtype whose constructor accepts a selected item but keeps nothing.
 */
package CallaRa;

@SuppressWarnings("serial")
class ComboException extends Throwable {
    public ComboException(Object selectedItem) {
    }
}
