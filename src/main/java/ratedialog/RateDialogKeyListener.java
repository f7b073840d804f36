package ratedialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Logs dismiss events for the back key without consuming it.
 */
public final class RateDialogKeyListener implements DialogInterface.OnKeyListener {
    private final RateDialog rateDialog;

    public RateDialogKeyListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, final KeyEvent event) {
        // Matching only ACTION_UP logs once per press, not for both
        // down and up.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            RateDialog.sendDismissEvents(this.rateDialog);
        }
        // Returning false lets the dialog still handle back and cancel itself.
        return false;
    }
}
