/*
 * Drives EntryActivity's buttons to open the downloads, store and settings pages and asserts on
 * what each page shows. open clicks a button, drains the main looper so the fragment change is
 * applied, and returns whatever fragment sits in fragment_container. touch sends a real down/up
 * pair at a tab's centre, so the tab layout's own touch handling, and any blocking of it, is
 * exercised. lastEvent reads the newest message logged under the Analytics tag. JUnit makes a new
 * test object per method, so each test gets a freshly built activity.
 */
package mydownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.ui.entry.EntryActivity;
import com.qisi.ui.settings.AppSettingsActivity;

import bindings.DownloadBinding;
import downloadbase.DownloadTabFragment;
import settings.KeyboardSettings;
import store.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The downloads, store and settings pages as EntryActivity's buttons open them.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
    private final EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();

    private Fragment open(int button) {
        activity.findViewById(button).performClick();
        // Without idling, the click's fragment change would still be pending and findFragmentById
        // could return the previous page.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String titles(TabLayout tabs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab is expected to carry a custom TextView, and a tab without one makes this
            // cast throw. Every title ends in ';', so two tabs give "Themes;More;".
            out.append(((TextView) tabs.getTabAt(i).getCustomView()).getText()).append(';');
        }
        return out.toString();
    }

    /** Touches a tab as a finger does: down and up on its centre. */
    private static void touch(TabLayout tabs, int index) {
        View tab = tabs.getTabAt(index).view;
        // x is the tab's left edge plus half its width, minus the strip's horizontal scroll, so a
        // scrolled-off tab is still hit at its centre; y is half the tab height.
        float x = tab.getLeft() + tab.getWidth() / 2f - tabs.getScrollX(), y = tab.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    private static String lastEvent() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
        // An empty string when nothing has been logged makes the startsWith checks fail instead of
        // throwing.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void downloadsPagesEditAndPageEvents() {
        DownloadFragment downloads = (DownloadFragment) open(R.id.btn_download);
        DownloadBinding binding = (DownloadBinding) downloads.binding;
        assertEquals(7, binding.viewPager2.getAdapter().getItemCount());
        assertEquals("Themes;More;DIY;Stickers;Cool Fonts;Sounds;Text Faces;", titles(binding.tabLayout));
        DownloadTabFragment theme = (DownloadTabFragment) downloads.fragments.get(0);
        assertEquals(2, downloads.fragments.get(3).getArguments().getInt("extra_source_type"));

        binding.editContent.performClick();
        assertEquals("Done", binding.editContent.getText().toString());
        assertEquals(activity.getColor(R.color.actionMenuTextColor), binding.editContent.getCurrentTextColor());
        assertTrue(theme.editMode);
        // While editing, swiping is off, and the touch on tab 3 below is expected to leave the
        // pager on page 0.
        assertFalse(binding.viewPager2.isUserInputEnabled());
        assertTrue(lastEvent().startsWith("download_edit/theme/click"));
        touch(binding.tabLayout, 3);
        assertEquals(0, binding.viewPager2.getCurrentItem());

        binding.editContent.performClick();
        assertEquals("Edit", binding.editContent.getText().toString());
        assertEquals(activity.getColor(R.color.my_download_edit_text_color), binding.editContent.getCurrentTextColor());
        assertFalse(theme.editMode);
        assertTrue(binding.viewPager2.isUserInputEnabled());
        touch(binding.tabLayout, 3);
        assertEquals(3, binding.viewPager2.getCurrentItem());
        assertTrue(lastEvent().startsWith("download_page/sticker/show"));
        // The selected tab's title is expected to turn bold.
        assertEquals(Typeface.BOLD, ((TextView) binding.tabLayout.getTabAt(3).getCustomView()).getTypeface().getStyle());

        // page 1 is no tab: editing is off there
        binding.viewPager2.setCurrentItem(1, false);
        // Page 1 has no DownloadTabFragment, so currentFragment is null and a click keeps the
        // button on "Edit".
        assertNull(downloads.currentFragment);
        binding.editContent.performClick();
        assertEquals("Edit", binding.editContent.getText().toString());

        // leaving the screen ends editing
        binding.viewPager2.setCurrentItem(5, false);
        binding.editContent.performClick();
        DownloadTabFragment sound = downloads.currentFragment;
        assertTrue(sound.editMode);
        // Switching to the store is expected to end editing both on the downloads page and in the
        // sound tab fragment.
        open(R.id.btn_store);
        assertFalse(downloads.editing);
        assertFalse(sound.editMode);
    }

    @Test
    public void storeShowsFirstWithTitledTabs() {
        View store = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The store is the page shown before any button is pressed.
        assertEquals("Themes;Stickers;Cool Fonts;Sounds;Emoticons;", titles(store.findViewById(R.id.store_tabs)));
        assertTrue(open(R.id.btn_store) instanceof StoreFragment);
    }

    @Test
    public void settingsOpenAppSettingsWhoseSwitchAsksFirst() {
        // The app_settings row is expected to start AppSettingsActivity; its captured intent is
        // replayed to build that activity.
        open(R.id.btn_settings).requireView().findViewById(R.id.app_settings).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, next).setup().get();
        CompoundButton userExperience = settings.findViewById(R.id.switch_user_experience);

        userExperience.performClick();
        // The click alone does not turn the setting on: it stays off and unchecked until the
        // dialog's positive button confirms.
        assertFalse(KeyboardSettings.isUserExperienceEnabled());
        assertFalse(userExperience.isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(KeyboardSettings.isUserExperienceEnabled());
        assertTrue(userExperience.isChecked());
        assertFalse(dialog.isShowing());

        userExperience.performClick();
        // Turning the switch off takes effect at once, with no dialog.
        assertFalse(KeyboardSettings.isUserExperienceEnabled());
        settings.findViewById(R.id.btn_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
