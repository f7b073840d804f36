package ui.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.emoticon.ui.activity.EmoticonContentActivity;
import com.qisi.sound.ui.SoundContentActivity;
import com.qisi.themecreator.DiyThemeSaveActivity;
import com.qisi.ui.Sticker2ContentActivity;
import com.qisi.ui.themes.detail.ThemeDetailActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import config.ConfigStore;
import databinding.ActivityEmoticonContentBinding;
import databinding.ActivitySoundContentBinding;
import databinding.ActivitySticker2ContentBinding;
import preview.PreviewHolder;

/** Each content screen started from its intent: extras in, views out. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("data".getBytes());
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static <T extends Activity> T start(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Lets background fetches end and their posts reach the main thread. */
    private static void settle() throws Exception {
        ConfigStore.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emoticonShowsTitleOrDataError() {
        ActivityEmoticonContentBinding binding = (ActivityEmoticonContentBinding) start(EmoticonContentActivity.class, new Intent().putExtra("title", "Smiles")).getBinding();
        assertEquals("Smiles", binding.tvTitle.getText().toString());
        assertEquals(View.GONE, binding.progressBar.getVisibility());

        start(EmoticonContentActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickerAvatarGoesThroughGlide() {
        ActivitySticker2ContentBinding binding = (ActivitySticker2ContentBinding) start(Sticker2ContentActivity.class, new Intent().putExtra("avatar", base + "/none")).getBinding();
        assertNotNull(binding.ivAvatar.getDrawable());
    }

    @Test
    public void soundDownloadsIntoAppStorage() throws Exception {
        SoundContentActivity activity = start(SoundContentActivity.class, new Intent().putExtra("name", "piano").putExtra("url", base + "/file"));
        ActivitySoundContentBinding binding = (ActivitySoundContentBinding) activity.getBinding();
        settle();
        assertEquals(View.VISIBLE, binding.layoutDownload.getVisibility());
        binding.layoutDownload.performClick();
        assertEquals(View.VISIBLE, binding.layoutProgress.getVisibility());
        assertEquals(View.GONE, binding.layoutDownload.getVisibility());
        settle();
        assertEquals(View.VISIBLE, binding.layoutApply.getVisibility());
        assertEquals(View.GONE, binding.layoutProgress.getVisibility());
        assertTrue(new File(activity.getFilesDir(), "sound_piano").exists());
    }

    @Test
    public void themeDetailFailedFetchShowsNetworkToast() throws Exception {
        ThemeDetailActivity activity = start(ThemeDetailActivity.class, new Intent().putExtra("name", "rose").putExtra("url", base + "/missing"));
        activity.findViewById(R.id.tv_download).performClick();
        settle();
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void diyThemeColoursThePreview() {
        DiyThemeSaveActivity activity = start(DiyThemeSaveActivity.class, new Intent().putExtra("label_color", Color.RED).putExtra("text_color", Color.BLUE));
        PreviewHolder holder = activity.mPreviewHolder;
        assertEquals(Color.BLUE, holder.textViews[0].getCurrentTextColor());
        assertEquals(Color.BLUE, holder.textFunctionKeys[0].getCurrentTextColor());
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP), holder.iconFunctionKeys[0].getColorFilter());
    }
}
