package themes;

import androidx.fragment.app.Fragment;

/**
 * A store page.
 */
public class ThemeListFragment extends Fragment {
}
