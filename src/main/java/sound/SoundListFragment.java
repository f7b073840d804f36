package sound;

import androidx.fragment.app.Fragment;

/**
 * The store's sound list.
 */
public class SoundListFragment extends Fragment {
    public static final int REQUEST_CODE = 1002;

    public int pendingPosition = -1;

    public void unlockItem(int position) {
    }
}
