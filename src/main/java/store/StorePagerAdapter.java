/*
 * Serves a fixed list of page fragments to a ViewPager2 by position, with the host fragment as the
 * lifecycle owner.
 */
package store;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The store's pages, in tab order.
 */
public final class StorePagerAdapter extends FragmentStateAdapter {
    public final Fragment hostFragment;
    public final List<Fragment> fragments;

    public StorePagerAdapter(Fragment hostFragment, List<Fragment> fragments) {
        super(hostFragment);
        this.hostFragment = hostFragment;
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance for the position and never builds a new one, so asking
        // twice for a position gives the same fragment.
        return fragments.get(position);
    }
}
