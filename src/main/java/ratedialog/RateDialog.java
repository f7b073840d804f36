/*
 * Shows a one-time five-star rating dialog and records what the user did. showIfNeeded checks a
 * stored flag and an app-level gate, shows the dialog and then sets the flag. show inflates the
 * layout and wires one shared RateDialogClickListener to the OK button, the close icon and every
 * star, along with key and cancel listeners. Those listeners read and write this object's public
 * fields (rating, source, views, listener), so show must run before any of them fire. The static
 * helpers log the analytics events the listeners need.
 */
package ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import analytics.AnalyticsLogger;
import apputil.AppUtils;
import prefs.PreferencesHelper;
import stats.StatsLogger;

import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.plugin.manager.App;

public final class RateDialog {
    public Dialog dialog;
    public View starLayout;
    public TextView okButton;
    public TextView rateTitle;
    public DismissListener listener;
    public ImageView[] starViews;
    public View rootLayout;
    public SharedPreferences prefs;
    public int rating;
    public String source;

    /**
     * Reads the current rating, so callers call it after setRating.
     */
    public static void sendStarClick(RateDialog rateDialog) {
        AnalyticsLogger.EventExtras extras = new AnalyticsLogger.EventExtras();
        extras.put("star", String.valueOf(rateDialog.rating));
        StatsLogger.logEventWithExtras(App.getContext(), "theme_rate_dialog", "star_click", extras);
    }

    public static void sendDismissEvents(RateDialog rateDialog) {
        AnalyticsLogger.EventExtras extras = new AnalyticsLogger.EventExtras();
        // Records which page was open when the dialog closed: the star page ("rate") or the
        // feedback page, which the OK handler shows by hiding the star layout.
        extras.put("back_dialog", rateDialog.starLayout.getVisibility() == View.VISIBLE ? "rate" : "feedback");
        StatsLogger.logEventWithExtras(App.getContext(), "theme_rate_dialog", "close_back_click", extras);
        AnalyticsLogger.EventExtras sourceExtras = new AnalyticsLogger.EventExtras();
        // source is set only on the OK paths ("gp" or "email"); until then it is null.
        sourceExtras.put("source", rateDialog.source);
        StatsLogger.logEventWithExtras(App.getContext(), "themeapk_homepage", "show", sourceExtras);
        StatsLogger.logEventWithExtras(App.getContext(), "main_page", "apply_page_show", sourceExtras);
    }

    /**
     * Returns true only when the dialog was actually shown.
     */
    public final boolean showIfNeeded(Context context, DismissListener dismissListener) {
        if (!this.shouldShow()) {
            return false;
        }

        this.show(context, dismissListener);
        SharedPreferences.Editor edit = this.prefs.edit();
        // The flag is set as soon as the dialog appears, so it is never offered again, even if the
        // user closes it without rating. apply writes it in the background.
        edit.putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
        StatsLogger.logEvent(context, "theme_rate_dialog", "rate_dialog_show");
        return true;
    }

    public final void show(final Context context, DismissListener dismissListener) {
        // Dismisses any dialog from an earlier call so repeated calls do not stack windows.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        this.listener = dismissListener;
        this.dialog = new Dialog(context, R.style.MyDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_guide_install_new, null);
        this.dialog.setContentView(inflate);
        this.dialog.setOnKeyListener(new RateDialogKeyListener(this));
        this.rootLayout = inflate.findViewById(R.id.root_layout);
        this.rateTitle = inflate.findViewById(R.id.rate_title);
        this.starLayout = inflate.findViewById(R.id.rating_star_layout);
        this.okButton = inflate.findViewById(R.id.btn_ok);

        // Array order matches the star number, so setRating can select the first n entries.
        this.starViews = new ImageView[5];
        this.starViews[0] = inflate.findViewById(R.id.rating_star1);
        this.starViews[1] = inflate.findViewById(R.id.rating_star2);
        this.starViews[2] = inflate.findViewById(R.id.rating_star3);
        this.starViews[3] = inflate.findViewById(R.id.rating_star4);
        this.starViews[4] = inflate.findViewById(R.id.rating_star5);
        RateDialogClickListener clickListener = new RateDialogClickListener(this);
        this.okButton.setOnClickListener(clickListener);
        inflate.findViewById(R.id.ic_delete).setOnClickListener(clickListener);
        ImageView[] starViews;
        for (int length = (starViews = this.starViews).length, i = 0; i < length; ++i) {
            starViews[i].setOnClickListener(clickListener);
        }
        // Starting at zero clears every star and disables OK until a star is tapped.
        this.setRating(0);
        // Outside taps cannot close the dialog. The back key still cancels it, which logs
        // "canceled" through the cancel listener and the dismiss events through the key listener.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnCancelListener(new RateDialogCancelListener());
        this.dialog.show();
    }

    /**
     * Only loads preferences; all view fields stay null until show runs.
     */
    public RateDialog(@NonNull Context context) {
        this.prefs = PreferencesHelper.getDefault(context);
    }

    public final boolean shouldShow() {
        // Shown only while the stored flag is still false and the app-level check allows it.
        return !this.prefs.getBoolean("com.kikatech.theme.shared.preference.key.RATE", false) && AppUtils.isRateDialogAllowed(App.getContext());
    }

    /**
     * Before show there are no star views, so the method returns early and leaves rating
     * unchanged.
     */
    public final void setRating(int n) {
        if (this.okButton != null) {
            this.okButton.setEnabled(n > 0);
        }
        if (this.starViews == null || this.starViews.length == 0) {
            return;
        }
        final int length = this.starViews.length;
        // Clamps into range: with five stars, 7 becomes 5 and selects all of them, and -1 becomes
        // 0. OK is enabled from the unclamped value, which gives the same result.
        if (n < 0) {
            n = 0;
        } else if (n > length) {
            n = length;
        }
        for (int i = 0; i < length; ++i) {
            this.starViews[i].setSelected(i < n);
        }
        this.rating = n;
    }
}
