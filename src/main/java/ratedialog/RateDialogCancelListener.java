/*
 * Logs a "canceled" rate-dialog event each time the dialog is cancelled.
 */
package ratedialog;

import android.content.DialogInterface;

import stats.StatsLogger;

import com.qisi.plugin.manager.App;

public final class RateDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        StatsLogger.logEvent(App.getContext(), "theme_rate_dialog", "canceled");
    }
}
