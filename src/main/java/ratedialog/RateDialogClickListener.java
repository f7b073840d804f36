/*
 * Handles every click in the rate dialog through one switch on the view id. A star tap sets and
 * logs the rating. The close icon dismisses with a false result and logs the dismiss events. OK
 * acts by page: on the star page, five stars dismisses, reports true and opens the store listing,
 * and a lower rating fades into a feedback page; on the feedback page it dismisses, reports false
 * and opens a mail composer. It works entirely through the fields RateDialog.show sets up.
 */
package ratedialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import analytics.AnalyticsLogger;
import stats.StatsLogger;

import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.plugin.manager.App;

import java.util.Random;

public final class RateDialogClickListener implements View.OnClickListener {
    private final RateDialog rateDialog;

    public RateDialogClickListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                String eventName;
                // The visible star layout marks the star page. The fade-out below hides it, so the
                // next OK press takes the feedback branch further down.
                if (this.rateDialog.starLayout.getVisibility() == View.VISIBLE) {
                    // Only exactly five stars leads to the store. OK is disabled at zero, so
                    // ratings 1 to 4 land in the else branch.
                    if (this.rateDialog.rating == 5) {
                        if (this.rateDialog.dialog != null) {
                            this.rateDialog.dialog.dismiss();
                        }
                        // Kept in the shared field that sendDismissEvents reports as source.
                        this.rateDialog.source = "gp";
                        if (this.rateDialog.listener != null) {
                            this.rateDialog.listener.onResult(true);
                        }
                        final Context context = App.getContext();
                        // Random 22-character alphanumeric campaign id
                        StringBuilder campaignId = new StringBuilder();
                        // Builds 22 characters, each drawn from the 62-entry letter-and-digit
                        // table. nextInt(62) yields 0 to 61, which matches the table size; the
                        // guard below falls back to index 0 if the table is ever smaller.
                        Random random = new Random();
                        byte[] charBytes = {0};
                        for (int i = 0; i < 22; i++) {
                            int index = random.nextInt(62);
                            if (index >= AlphanumericChars.chars.size()) {
                                index = 0;
                            }
                            charBytes[0] = AlphanumericChars.chars.get(index).byteValue();
                            campaignId.append(new String(charBytes));
                        }
                        // Uses the package name twice, as the listing id and as utm_content. The
                        // referrer is percent-encoded (%3D for '=', %26 for '&') so that it stays
                        // one query value.
                        final String referUrl = "https://play.google.com/store/apps/details?id=" + App.getContext().getPackageName() + "&referrer=utm_source%3Dtheme_theme_rate%26utm_medium%3Dorganic%26utm_term%3Dwallpaper+locker%26utm_content%3D" + App.getContext().getPackageName() + "&pcampaignid=APPU_1_" + campaignId.toString();
                        try {
                            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(referUrl));
                            // Tries the Play Store app's own activity first. If that start throws,
                            // for instance because the app is missing, the catch repeats the
                            // request as a plain VIEW intent that any handler may open.
                            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                            // FLAG_ACTIVITY_NEW_TASK is needed because the start uses
                            // the application context and not an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            try {
                                final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(referUrl));
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);
                            } catch (Exception ex5) {
                                // If both starts fail, only the stack trace is printed; the dialog
                                // is already gone.
                                ex5.printStackTrace();
                            }
                        }
                    } else {
                        // Fades the content out over 100 ms, swaps the title and button text, then
                        // fades back in. The fade-in clears the listener because a
                        // ViewPropertyAnimator keeps it for later animations; left in place, this
                        // end callback would run again after the fade-in.
                        this.rateDialog.rootLayout.animate().alpha(0.0f).setDuration(100L).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public final void onAnimationEnd(final Animator animator) {
                                rateDialog.starLayout.setVisibility(View.GONE);
                                rateDialog.rateTitle.setText(R.string.rate_feedback_title);
                                rateDialog.okButton.setText(R.string.rate_feedback_btn);
                                rateDialog.rootLayout.animate().alpha(1.0f).setDuration(100L).setListener(null).start();
                            }
                        }).start();
                    }
                    // Logged for both star-page outcomes, with the rating that was chosen.
                    eventName = "star_btn_click";
                    StatsLogger.logEventWithExtras(App.getContext(), "theme_rate_dialog", eventName, new AnalyticsLogger.EventExtras().put("star", String.valueOf(rateDialog.rating)));
                    break;
                }
                // Feedback page: the user already gave fewer than five stars.
                if (this.rateDialog.dialog != null) {
                    this.rateDialog.dialog.dismiss();
                }
                if (this.rateDialog.listener != null) {
                    this.rateDialog.listener.onResult(false);
                }
                try {
                    this.rateDialog.source = "email";
                    // A SENDTO intent with a mailto URI limits the choice to mail apps. The
                    // address comes from a string resource.
                    final Uri parse = Uri.parse("mailto:" + App.getContext().getResources().getString(R.string.email));
                    final Intent intent3 = new Intent("android.intent.action.SENDTO");
                    // Needed because the start uses the application context, not an activity.
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.setData(parse);
                    intent3.putExtra("android.intent.extra.SUBJECT", "Feedback");
                    intent3.putExtra("android.intent.extra.TEXT", "");
                    App.getContext().startActivity(intent3);
                } catch (Exception ex3) {
                    // A missing mail app shows a short toast instead of failing.
                    Toast.makeText(App.getContext(), "There is no email client in your app!", Toast.LENGTH_SHORT).show();
                }

                // The event still carries the star rating chosen on the first page.
                eventName = "feedback_btn_click";
                StatsLogger.logEventWithExtras(App.getContext(), "theme_rate_dialog", eventName, new AnalyticsLogger.EventExtras().put("star", String.valueOf(rateDialog.rating)));
                break;
            // Close icon: same dismiss-and-false result as the feedback path, plus the dismiss
            // events.
            case R.id.ic_delete:
                if (this.rateDialog.dialog != null) {
                    this.rateDialog.dialog.dismiss();
                }
                if (this.rateDialog.listener != null) {
                    this.rateDialog.listener.onResult(false);
                }
                RateDialog.sendDismissEvents(rateDialog);
                return;
            // Each star sets the rating before logging, because sendStarClick reads rating.
            case R.id.rating_star1:
                this.rateDialog.setRating(1);
                RateDialog.sendStarClick(rateDialog);
                break;
            case R.id.rating_star2:
                this.rateDialog.setRating(2);
                RateDialog.sendStarClick(rateDialog);
                break;
            case R.id.rating_star3:
                this.rateDialog.setRating(3);
                RateDialog.sendStarClick(rateDialog);
                break;
            case R.id.rating_star4:
                this.rateDialog.setRating(4);
                RateDialog.sendStarClick(rateDialog);
                break;
            case R.id.rating_star5:
                this.rateDialog.setRating(5);
                RateDialog.sendStarClick(rateDialog);
                break;
        }
    }
}
