/*
 * Tells the dialog's owner how the rate dialog ended; true only on the five-star store path.
 */
package ratedialog;

public interface DismissListener {
    void onResult(boolean toStore);
}
