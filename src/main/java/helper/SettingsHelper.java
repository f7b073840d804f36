/*
 * Shows the confirmation dialog for the user-experience setting and reports the user's OK to a
 * Kotlin callback.
 */
package helper;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mydownload.ClickHandler;

/**
 * Settings dialogs.
 */
public final class SettingsHelper {
    public static final Companion companion = new Companion();

    public static final class Companion {
        /**
         * Asks before the user-experience program is turned on; OK closes the dialog and calls
         * back with true, Cancel just closes it.
         */
        public void showUserExperienceDialog(Activity activity, Function1<Boolean, Unit> callback) {
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.user_experience_confirm)
                    .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show();
            Function1<Boolean, Unit> second = ok -> {
                dialog.dismiss();
                return callback.invoke(ok);
            };
            // getButton is only non-null after show(). A listener set on the button itself
            // replaces the dialog's own dismissal, which is why second dismisses before calling
            // back. Cancel, back or a tap outside close the dialog with no callback.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickHandler(second, 3));
        }
    }
}
