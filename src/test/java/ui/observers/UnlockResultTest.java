package ui.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.sound.ui.SoundContentActivity;
import com.qisi.themecreator.DiyThemeSaveActivity;
import com.qisi.ui.entry.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import membership.UnlockActivity;
import sound.SoundListFragment;
import themestore.ThemeRepository;

/** Locked items go through the unlock screen; only its RESULT_OK for a non-member unlocks them. */
@RunWith(RobolectricTestRunner.class)
public class UnlockResultTest {
    /** Asserts that the unlock screen was launched and answers it with resultCode. */
    private static void answerUnlock(Activity activity, int resultCode) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UnlockActivity.class.getName(), request.getComponent().getClassName());
        shadow.receiveResult(request, resultCode, null);
    }

    @Test
    public void lockedSoundUnlocksOnlyOnOk() {
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        SoundListFragment fragment = new SoundListFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        TextView rain = (TextView) ((LinearLayout) fragment.getView()).getChildAt(2);
        assertEquals("Rain (locked)", rain.getText().toString());

        rain.performClick();
        assertEquals(2, fragment.pendingPosition);
        answerUnlock(activity, Activity.RESULT_CANCELED);
        assertEquals("Rain (locked)", rain.getText().toString());

        rain.performClick();
        answerUnlock(activity, Activity.RESULT_OK);
        assertEquals("Rain", rain.getText().toString());

        rain.performClick();
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SoundContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Rain", open.getStringExtra("name"));
    }

    @Test
    public void lockedDiyThemeSavesOnlyAfterOk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiyThemeSaveActivity.class).putExtra("id", "locked-diy").putExtra("locked", true);
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class, intent).setup().get();
        ThemeRepository repository = ThemeRepository.Holder.INSTANCE;

        activity.findViewById(R.id.btn_save).performClick();
        answerUnlock(activity, Activity.RESULT_CANCELED);
        assertNull(activity.getViewModel().unlocked.getValue());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_save).performClick();
        answerUnlock(activity, Activity.RESULT_OK);
        assertEquals(Boolean.TRUE, activity.getViewModel().unlocked.getValue());
        assertTrue(repository.isUnlocked(activity.getViewModel().pendingTheme));
        assertTrue(repository.themes.contains(activity.getViewModel().pendingTheme));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}
