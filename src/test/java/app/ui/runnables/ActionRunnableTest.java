/*
 * Robolectric tests that drive code which posts runnables to the main looper or to executors, then
 * check what those runnables did. They cover the keyboard setup step, flag fetching, the push
 * screen, parallax previews, the keyboard try screens, one-shot tasks and fades, and coroutine
 * thread-context handling. Most tests build a real activity or object, call idle to run what it
 * posted, and check the effect. The flag test talks to a local HTTP server, so real fetches
 * happen.
 */
package app.ui.runnables;

import static java.util.concurrent.TimeUnit.SECONDS;
import static coroutine.context.ThreadContextUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.facebook.internal.PendingAppEvents;
import com.google.android.exoplayer2.ui.ControlsVisibilityManager;
import com.google.firebase.messaging.*;
import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.plugin.manager.App;
import com.qisi.sound.ui.KeyboardSoundTryActivity;
import com.qisi.ui.entry.EntryActivity;
import com.qisi.ui.push.PushActivity;
import com.qisi.ui.tryout.TryoutKeyboardActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import config.ConfigStore;
import databinding.PushBinding;
import flags.FlagUpdater;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.ThreadContextElementKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import parallax.*;
import preview.*;
import tasks.PendingTask;

/** Each ActionRunnable branch, posted by its target's own code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionRunnableTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Runs everything due on the main looper, which is where the code under test posts its work.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void setupStep() {
        SetupKeyboardActivity setup = Robolectric.buildActivity(SetupKeyboardActivity.class).setup().get();
        idle();
        // The click must have fired the step's action, which opens the system input method
        // settings.
        setup.findViewById(R.id.step_button).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());
    }

    @Test
    public void flagsFetchedWhenStaleOrForced() throws Exception {
        int[] hits = {0};
        // Port 0 picks a free port; finally stops the server whatever the outcome.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/flags", exchange -> {
            // Each fetch answers with its own ordinal as ad_gap, so the stored value counts
            // fetches: 1 after the first, 2 after the second.
            byte[] body = ("{\"ad_gap\": " + ++hits[0] + "}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Points the flag fetch at the local server before App's update runs.
            app.getSharedPreferences("flags", 0).edit().putString("config_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/flags").commit();
            idle(); // App's update: never fetched, so stale
            // Waits up to 20 seconds for a no-op submitted to ConfigStore.executor after the
            // fetch, so the fetched value is stored before it is read.
            ConfigStore.executor.submit(() -> { }).get(20, SECONDS);
            assertEquals(1, ConfigStore.Holder.instance.getInt("ad_gap", 0));
            new FlagUpdater(app).update(false); // fresh: no fetch
            new FlagUpdater(app).update(true);
            ConfigStore.executor.submit(() -> { }).get(20, SECONDS);
            // Getting 2 rather than 3 shows that update(false) did not fetch while update(true)
            // did.
            assertEquals(2, ConfigStore.Holder.instance.getInt("ad_gap", 0));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pushFrameCappedAndOpensThemes() {
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        idle();
        View frame = ((PushBinding) push.getBinding()).phoneFrame;
        // The frame's height must equal the phone_frame_height dimension.
        assertEquals(push.getResources().getDimensionPixelSize(R.dimen.phone_frame_height), frame.getLayoutParams().height);
        frame.performClick();
        idle();
        Intent next = shadowOf(push).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), next.getComponent().getClassName());
        // The opened EntryActivity must carry theme_more as its source and have the from_third
        // flag set.
        assertEquals("theme_more", next.getStringExtra(EntryActivity.EXTRA_SOURCE));
        assertTrue(next.getBooleanExtra("from_third", false));
    }

    @Test
    public void parallaxImageBuiltOrNot() {
        List<Object> reports = new ArrayList<>();
        ParallaxView view = new ParallaxView(app);
        // The first two callbacks record what they receive and return Unit, because add returns
        // true; the last two do nothing.
        view.callbacks = new ParallaxCallbacks(image -> reports.add(image) ? Unit.INSTANCE : null,
                (i, bitmap) -> reports.add(bitmap) ? Unit.INSTANCE : null, (i, bitmap) -> Unit.INSTANCE, () -> Unit.INSTANCE);
        // A full parallax configuration from assets produces three reports in all.
        new ParallaxPreview(new KeyboardPlugin(app.getAssets(), "parallax"), view);
        idle();
        assertEquals(3, reports.size());
        // The pixel at 135,160 of the third report is transparent, which shows the mask was
        // applied.
        assertEquals(0, Color.alpha(((Bitmap) reports.get(2)).getPixel(135, 160))); // masked

        KeyboardPlugin plugin = new KeyboardPlugin(app.getAssets(), "parallax");
        // Three broken copies follow: one with a mask image that does not exist, one with no
        // background, and one with no layers; each must report nothing.
        plugin.config.parallax.layers.get(1).mask.image = "missing.png";
        new ParallaxPreview(plugin, view);
        plugin = new KeyboardPlugin(app.getAssets(), "parallax");
        plugin.config.parallax.background = null;
        new ParallaxPreview(plugin, view);
        plugin = new KeyboardPlugin(app.getAssets(), "parallax");
        plugin.config.parallax.layers = List.of();
        new ParallaxPreview(plugin, view);
        idle();
        // Still three, so none of the broken configurations built an image.
        assertEquals(3, reports.size()); // no more
    }

    @Test
    public void tryScreensShowKeyboard() {
        InputMethodManager imm = app.getSystemService(InputMethodManager.class);
        for (Class<? extends Activity> type : List.of(KeyboardSoundTryActivity.class, TryoutKeyboardActivity.class)) {
            // Each try screen must focus its input and show the soft keyboard on its own.
            EditText input = Robolectric.buildActivity(type).setup().get().findViewById(R.id.input);
            idle();
            assertTrue(input.isFocused());
            assertTrue(shadowOf(imm).isSoftInputVisible());
            // Hidden again so the next screen's check cannot pass on a keyboard left showing.
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    @Test
    public void tasksAndStandIns() {
        int[] runs = {0};
        // Posting twice before the looper runs must still run the body only once.
        PendingTask task = new PendingTask(() -> runs[0]++); // runs once
        task.post();
        task.post();
        PendingAppEvents events = new PendingAppEvents();
        // Queued app events are flushed together in one log line after idle.
        events.add("open");
        events.add("view");
        View controls = new View(app);
        // Alpha starts at 0, so the later check shows that show faded the view in to 1 before
        // hiding it.
        controls.setAlpha(0f);
        new ControlsVisibilityManager(controls).show();
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // A bind request for the messaging event intent, whose task must stay pending until time
        // passes.
        WithinAppServiceConnection.BindRequest request = new WithinAppServiceConnection.BindRequest(new Intent("com.google.firebase.MESSAGING_EVENT"));
        idle();
        assertEquals(1, runs[0]);
        // The first FacebookSDK log line lists both events in the order they were added.
        assertEquals("flush [open, view]", ShadowLog.getLogsForTag("FacebookSDK").get(0).msg);
        // the auto-init sync made the token
        assertEquals(app.getSharedPreferences("messaging", 0).getString("token", null), messaging.getToken().getResult());
        assertFalse(request.taskCompletionSource.getTask().isComplete());
        // Advances the main looper clock by ten seconds to run delayed work: the controls hide and
        // the bind request completes.
        ShadowLooper.idleMainLooper(10, SECONDS);
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(1f, controls.getAlpha(), 0f); // faded in first
        assertTrue(request.taskCompletionSource.getTask().isComplete());
    }

    @Test
    public void threadContext() {
        ThreadLocal<String> a = new ThreadLocal<>();
        ThreadLocal<String> b = new ThreadLocal<>();
        a.set("a0");
        b.set("b0");
        // An empty context changes nothing and returns the shared noThreadElements marker as its
        // state.
        assertSame(noThreadElements, updateThreadContext(EmptyCoroutineContext.INSTANCE, null));
        CoroutineContext one = ThreadContextElementKt.asContextElement(a, "a1");
        Object state = updateThreadContext(one, null);
        assertEquals("a1", a.get());
        // restoreThreadContext must be given the state its update returned, which brings the old
        // value back.
        restoreThreadContext(one, state);
        assertEquals("a0", a.get());
        // With two elements, one update sets both thread locals and one restore puts both back.
        CoroutineContext two = one.plus(ThreadContextElementKt.asContextElement(b, "b1"));
        state = updateThreadContext(two, null);
        assertEquals("a1b1", a.get() + b.get());
        restoreThreadContext(two, state);
        assertEquals("a0b0", a.get() + b.get());
    }
}
