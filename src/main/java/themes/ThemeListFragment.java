package themes;

import base.PlainPageFragment;

/**
 * A store page.
 */
public class ThemeListFragment extends PlainPageFragment {
}
