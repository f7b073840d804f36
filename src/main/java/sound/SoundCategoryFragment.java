package sound;

import androidx.fragment.app.Fragment;

/**
 * A store page.
 */
public class SoundCategoryFragment extends Fragment {
}
