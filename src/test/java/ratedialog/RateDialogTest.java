/*
 * Tests RateDialog both as EntryActivity shows it on start and as built directly on the
 * application. shown creates a dialog whose callback appends each boolean result to results. It
 * then idles the looper so the window is laid out before any click or key. logged counts Analytics
 * messages that start with theme_rate_dialog/ plus an action and contain a given extra.
 */
package ratedialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.ui.entry.EntryActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> results = new ArrayList<>();

    private RateDialog shown() {
        RateDialog rate = new RateDialog(app);
        rate.show(app, results::add);
        ShadowLooper.idleMainLooper(); // lays the window out, as before a real tap or key
        return rate;
    }

    private static void click(RateDialog rate, int id) {
        rate.dialog.findViewById(id).performClick();
    }

    private static long logged(String action, String extra) {
        return ShadowLog.getLogsForTag("Analytics").stream()
                .filter(i -> i.msg.startsWith("theme_rate_dialog/" + action + "/") && i.msg.contains(extra)).count();
    }

    @Test
    public void entryShowsOnceAndFiveStarsOpensStore() {
        Robolectric.buildActivity(EntryActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rating_star5).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // Five stars then OK is expected to open this package's store listing, pinned to the store
        // app's component.
        String store = shadowOf(app).getNextStartedActivity().toUri(0);
        assertTrue(store, store.startsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        assertTrue(store, store.contains("component=com.android.vending/"));
        assertEquals(1, logged("star_btn_click", "star=5"));
        // A second EntryActivity start must not show the dialog again, so the shown-dialog count
        // stays at one.
        Robolectric.buildActivity(EntryActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void offlineNotShown() {
        // A null active network counts as offline, and EntryActivity is then expected to show no
        // dialog at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(EntryActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void starsClampAndEnableOk() {
        RateDialog rate = shown();
        assertFalse(rate.okButton.isEnabled());
        click(rate, R.id.rating_star3);
        assertTrue(rate.okButton.isEnabled());
        assertTrue(rate.starViews[2].isSelected() && !rate.starViews[3].isSelected());
        assertEquals(1, logged("star_click", "star=3"));
        // setRating clamps: -1 becomes 0, which deselects every star and disables OK. 7 is taken
        // as the top rating, so OK reports true as five stars do.
        rate.setRating(-1);
        assertEquals(0, rate.rating);
        assertFalse(rate.okButton.isEnabled() || rate.starViews[0].isSelected());
        rate.setRating(7);
        click(rate, R.id.btn_ok);
        assertEquals(List.of(true), results);
    }

    @Test
    public void belowFiveAsksFeedbackThenMail() {
        RateDialog rate = shown();
        click(rate, R.id.rating_star3);
        click(rate, R.id.btn_ok);
        // Advances 300 ms of looper time so the switch from stars to the feedback view completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, rate.starLayout.getVisibility());
        assertEquals(app.getText(R.string.rate_feedback_title) + "|" + app.getText(R.string.rate_feedback_btn), rate.rateTitle.getText() + "|" + rate.okButton.getText());
        click(rate, R.id.btn_ok);
        assertFalse(rate.dialog.isShowing());
        assertEquals(List.of(false), results);
        // Below five stars, the feedback button reports false and starts a mailto intent to the
        // app's email string.
        assertEquals("mailto:" + app.getString(R.string.email), shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(1, logged("feedback_btn_click", "star=3"));
        // checkActivities(true) makes Robolectric reject intents that no activity resolves, as on
        // a device with no mail app.
        shadowOf(app).checkActivities(true); // no mail app: a toast
        // Hiding the stars again puts the dialog in its feedback state, so the next OK takes the
        // mail path and hits the toast.
        rate.starLayout.setVisibility(View.GONE);
        click(rate, R.id.btn_ok);
        assertEquals("There is no email client in your app!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAndCloseIconLogDismiss() {
        RateDialog rate = shown();
        rate.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rate.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(rate.dialog.isShowing());
        assertEquals(1, logged("close_back_click", "back_dialog=rate"));
        // The back key logs both a close event and a canceled event; the close icon then adds a
        // second close event and reports false.
        assertEquals(1, logged("canceled", ""));
        click(shown(), R.id.ic_delete);
        assertEquals(List.of(false), results);
        assertEquals(2, logged("close_back_click", "back_dialog=rate"));
    }
}
