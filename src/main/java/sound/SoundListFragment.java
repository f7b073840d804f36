/*
 * Lists sound names from resources, one text row each, and marks rows that are locked and not yet
 * unlocked. Tapping an open row, or any row for an active member, starts SoundContentActivity with
 * the name and a URL made from the configured base. Tapping a locked row as a non-member stores
 * its position in pendingPosition and launches the unlock screen, whose result goes to a
 * ResultCallbackAdapter. unlockItem records the name as unlocked in the sound_unlocks preferences
 * and refreshes that row.
 */
package sound;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.internal.ResultCallbackAdapter;
import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.sound.ui.SoundContentActivity;

import admanager.AdManager;
import config.ConfigStore;
import membership.MembershipStatus;
import membership.UnlockActivity;

/**
 * The store's sound list (R.array.sounds); a locked sound opens for a non-member once the unlock
 * screen grants it.
 */
public class SoundListFragment extends Fragment {
    /**
     * -1 until a locked row is tapped; after that it keeps the last locked position tapped,
     * because nothing here resets it.
     */
    public int pendingPosition = -1;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    private final ActivityResultLauncher<Intent> unlockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackAdapter(this, 0));
    private String[] names;
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rows follow this array's indices, and isLocked reads sounds_locked at the same
        // index, so that array must be at least as long as this one.
        names = getResources().getStringArray(R.array.sounds);
        if (!MembershipStatus.isActive(requireContext())) {
            // Gets the unlock screen's ad ready.
            AdManager.INSTANCE.loadAd(requireActivity(), "unlock", null);
        }
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < names.length; i++) {
            int position = i;
            TextView row = new TextView(requireContext());
            // position is a copy made on each pass, because the lambda needs an effectively final
            // value.
            row.setOnClickListener(v -> open(position));
            list.addView(row);
            // The row is added first because showRow finds it by its child index.
            showRow(position);
        }
        return list;
    }

    private SharedPreferences unlocks() {
        return requireContext().getSharedPreferences("sound_unlocks", Context.MODE_PRIVATE);
    }

    private boolean isLocked(int position) {
        // Locked means flagged 1 in sounds_locked and not yet unlocked; unlocks are keyed by name,
        // so two sounds with the same name share one unlock.
        return getResources().getIntArray(R.array.sounds_locked)[position] == 1 && !unlocks().getBoolean(names[position], false);
    }

    private void showRow(int position) {
        ((TextView) list.getChildAt(position)).setText(isLocked(position) ? getString(R.string.sound_locked, names[position]) : names[position]);
    }

    private void open(int position) {
        // A member opens a locked sound directly; no unlock is stored, so the row keeps its locked
        // label.
        if (isLocked(position) && !MembershipStatus.isActive(requireContext())) {
            pendingPosition = position;
            unlockLauncher.launch(new Intent(requireContext(), UnlockActivity.class));
            return;
        }
        // The base and the name are joined with no separator added. Example: base "s/" and name
        // "Rain" give "s/Rain".
        String url = ConfigStore.Holder.instance.getString("sound_base_url", "") + names[position];
        startActivity(new Intent(requireContext(), SoundContentActivity.class).putExtra("name", names[position]).putExtra("url", url));
    }

    public void unlockItem(int position) {
        // Only the stored unlock and this row's text change; the sound is not opened afterwards.
        unlocks().edit().putBoolean(names[position], true).apply();
        showRow(position);
    }
}
