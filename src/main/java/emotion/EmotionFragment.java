package emotion;

import androidx.fragment.app.Fragment;

/**
 * A store page.
 */
public class EmotionFragment extends Fragment {
}
