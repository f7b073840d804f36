/*
 * Starts each content screen with an intent carrying its extras and asserts on the views it binds,
 * with a local HTTP server answering downloads. serve listens on a free loopback port and answers
 * /file with a four-byte body. Any other path gets the server's default not-found reply, which the
 * theme detail screen reports as a network error. settle waits on ConfigStore's executor and then
 * drains the main looper, so background results posted back are applied. answerUnlock replays the
 * unlock request with a chosen result code, optionally as a member for just that moment.
 */
package ui.observers;

import static org.junit.Assert.*;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.*;
import android.widget.*;

import androidx.viewpager2.widget.ViewPager2;

import billing.BillingService;
import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.emoticon.ui.activity.EmoticonContentActivity;
import com.qisi.sound.ui.*;
import com.qisi.themecreator.DiyThemeSaveActivity;
import com.qisi.ui.Sticker2ContentActivity;
import com.qisi.ui.entry.EntryActivity;
import com.qisi.ui.theme.detail.ThemeContentActivity;
import com.qisi.ui.themes.detail.ThemeDetailActivity;
import com.qisi.ui.tryout.TryoutKeyboardActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import config.ConfigStore;
import databinding.*;
import membership.UnlockActivity;
import preview.PreviewHolder;
import sound.SoundListFragment;
import store.StoreFragment;
import themestore.ThemeRepository;

/** Each content screen started from its intent (extras in, views out), and the unlock results. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    private static final String NETWORK_ERROR = "Network error, please try again";
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", x -> {
            // The declared length 4 matches the "data" body exactly, so the client reads one
            // complete response.
            x.sendResponseHeaders(200, 4);
            x.getResponseBody().write("data".getBytes());
            x.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        // Consuming membership after each test keeps a purchase from turning off ads or locks in
        // the next one.
        BillingService.consume("membership");
    }

    private static <T extends Activity> T start(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void settle() throws Exception {
        // Waiting up to ten seconds on an empty task gives earlier queued work time to run before
        // the looper is drained; a timeout throws and fails the test.
        ConfigStore.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    private static void shown(boolean visible, View... views) {
        for (View view : views) {
            assertEquals(visible ? View.VISIBLE : View.GONE, view.getVisibility());
        }
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Answers the unlock screen launched last. */
    private static void answerUnlock(Activity activity, int resultCode, boolean member) {
        // Takes the latest request started for a result and checks that it targets UnlockActivity
        // before answering it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UnlockActivity.class.getName(), request.getComponent().getClassName());
        if (member) {
            BillingService.purchase("membership");
        }
        // The outcome depends on billing state when the result arrives, so membership is bought
        // just before and consumed right after.
        shadowOf(activity).receiveResult(request, resultCode, null);
        BillingService.consume("membership");
    }

    @Test
    public void emoticonAndStickerShowImageAndTitle() {
        var e = (ActivityEmoticonContentBinding) start(EmoticonContentActivity.class, new Intent().putExtra("title", "Smiles").putExtra("icon", base + "/none")).getBinding();
        var s = (ActivitySticker2ContentBinding) start(Sticker2ContentActivity.class, new Intent().putExtra("title", "Cats").putExtra("avatar", base + "/none")).getBinding();
        assertEquals("Smiles", e.tvTitle.getText().toString());
        assertEquals("Cats", s.tvTitle.getText().toString());
        assertNotNull(s.tvTitle.getCompoundDrawables()[0]);
        shown(false, e.progressBar, s.progressBar);
        assertNotNull(e.ivIcon.getDrawable());
        assertNotNull(s.ivAvatar.getDrawable());

        // With no title or icon extras, the screen is expected to toast the network error.
        start(EmoticonContentActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundDownloadsThenApplies() throws Exception {
        SoundContentActivity activity = start(SoundContentActivity.class, new Intent().putExtra("name", "piano").putExtra("url", base + "/file"));
        var b = (ActivitySoundContentBinding) activity.getBinding();
        // The first settle lets the screen finish its startup work and show the download button.
        settle();
        shown(true, b.layoutDownload);
        b.layoutDownload.performClick();
        // Right after the click, the progress layout replaces both buttons; the download completes
        // during the next settle.
        shown(true, b.layoutProgress);
        shown(false, b.layoutDownload, b.layoutApply);
        settle();
        shown(true, b.layoutApply);
        shown(false, b.layoutProgress);
        // The file is saved in the app files folder as sound_ plus the name extra, so "piano"
        // gives sound_piano.
        File file = new File(activity.getFilesDir(), "sound_piano");
        assertTrue(file.exists());

        b.layoutApply.performClick();
        // Applying stores the file path in keyboard_settings under pref_sound, returns RESULT_OK,
        // opens the sound try screen and finishes.
        assertEquals(file.getPath(), activity.getSharedPreferences("keyboard_settings", 0).getString("pref_sound", null));
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(KeyboardSoundTryActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeContentShowsNativeAdToNonMembersOnly() {
        // Starting and idling EntryActivity first is what lets the theme content screen place one
        // native ad in its container.
        Robolectric.buildActivity(EntryActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ActivityThemeContentBinding) start(ThemeContentActivity.class, new Intent()).getBinding()).adContainer.getChildCount());

        // For a member, the same container is expected to be hidden.
        BillingService.purchase("membership");
        shown(false, ((ActivityThemeContentBinding) start(ThemeContentActivity.class, new Intent()).getBinding()).adContainer);
    }

    @Test
    public void themeDetailDownloadsThenTriesOrToastsFailure() throws Exception {
        ThemeDetailActivity activity = start(ThemeDetailActivity.class, new Intent().putExtra("name", "rose").putExtra("desc", "Pink").putExtra("url", base + "/file"));
        var b = (ActivityThemeDetailBinding) activity.getBinding();
        shown(true, b.tvDownload, b.descTV);
        shown(false, b.tvAction, b.ivDownloadComplete);
        b.tvDownload.performClick();
        shown(true, b.pbDownloadPercent, b.tvDownloadPercent);
        shown(false, b.tvDownload);
        settle();
        shown(true, b.tvAction, b.ivDownloadComplete);
        shown(false, b.descTV, b.pbDownloadPercent, b.tvDownloadPercent);
        b.tvAction.performClick();
        assertEquals(TryoutKeyboardActivity.class.getName(), nextStarted(activity));

        // "lily" points at a path the server does not serve, so the download fails, the error
        // toast appears and the download button returns.
        b = (ActivityThemeDetailBinding) start(ThemeDetailActivity.class, new Intent().putExtra("name", "lily").putExtra("url", base + "/missing")).getBinding();
        b.tvDownload.performClick();
        settle();
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
        shown(true, b.tvDownload);
        shown(false, b.pbDownloadPercent, b.tvAction);
    }

    @Test
    public void lockedStoreSoundUnlocksOnlyOnOkAsNonMember() {
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        StoreFragment store = (StoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((ViewPager2) store.requireView().findViewById(R.id.store_pager)).setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        SoundListFragment sounds = (SoundListFragment) store.pagerAdapter.fragments.get(3);
        // The third child, index 2, is the locked Rain row, which matches pendingPosition below.
        TextView rain = (TextView) ((ViewGroup) sounds.requireView()).getChildAt(2);
        // Neither a cancel nor an OK received while a member unlocks the row; only the OK as a
        // non-member after the loop does.
        for (int result : new int[] {RESULT_CANCELED, RESULT_OK}) {
            rain.performClick();
            assertEquals(2, sounds.pendingPosition);
            answerUnlock(activity, result, result == RESULT_OK);
            assertEquals("Rain (locked)", rain.getText().toString());
        }
        rain.performClick();
        answerUnlock(activity, RESULT_OK, false);
        assertEquals("Rain", rain.getText().toString());
        rain.performClick();
        // Once unlocked, a click starts an activity with the name extra "Rain" instead of the
        // unlock screen.
        assertEquals("Rain", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void diyThemeColoursPreviewAndSavesIfUnlockedOnOkAsNonMember() {
        // locked true routes saving through the unlock screen, and the two colour extras feed the
        // keyboard preview.
        DiyThemeSaveActivity activity = start(DiyThemeSaveActivity.class, new Intent().putExtra("id", "diy").putExtra("locked", true).putExtra("label_color", Color.RED).putExtra("text_color", Color.BLUE));
        PreviewHolder holder = activity.mPreviewHolder;
        assertEquals(Color.RED, holder.labels[1].getCurrentTextColor());
        assertEquals(Color.RED, holder.extraLabel.getCurrentTextColor());
        assertEquals(Color.BLUE, holder.textViews[0].getCurrentTextColor());
        assertEquals(Color.BLUE, holder.textFunctionKeys[0].getCurrentTextColor());
        // Function key icons are expected to be tinted with a SRC_ATOP filter in the text colour.
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP), holder.iconFunctionKeys[0].getColorFilter());
        var model = activity.getViewModel();
        for (int result : new int[] {RESULT_CANCELED, RESULT_OK}) {
            activity.findViewById(R.id.btn_save).performClick();
            answerUnlock(activity, result, result == RESULT_OK);
            // As with the store row, a cancel or an OK while a member leaves unlocked unset and
            // the activity open.
            assertNull(model.unlocked.getValue());
            assertFalse(activity.isFinishing());
        }
        activity.findViewById(R.id.btn_save).performClick();
        answerUnlock(activity, RESULT_OK, false);
        assertEquals(Boolean.TRUE, model.unlocked.getValue());
        assertTrue(ThemeRepository.Holder.INSTANCE.isUnlocked(model.pendingTheme));
        assertTrue(ThemeRepository.Holder.INSTANCE.themes.contains(model.pendingTheme));
        // A fresh ThemeRepository still reports the unlock and lists the saved theme first, so
        // both were persisted and not only held in memory.
        ThemeRepository restarted = new ThemeRepository();
        assertTrue(restarted.isUnlocked(model.pendingTheme));
        assertEquals("diy", restarted.themes.get(0).id);
        assertTrue(activity.isFinishing());
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
    }
}
