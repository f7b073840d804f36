package store;

import androidx.fragment.app.Fragment;

/**
 * A store page.
 */
public class StickerStoreFragment extends Fragment {
}
