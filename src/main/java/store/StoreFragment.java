package store;

import androidx.fragment.app.Fragment;

/**
 * The store: its pages in a pager with titled tabs.
 */
public final class StoreFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public StorePagerAdapter pagerAdapter;

    public static final class Companion {
    }
}
