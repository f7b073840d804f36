/*
 * Serves a caller-supplied list of fragments to a ViewPager2: the item count is the list size, and
 * position i returns the instance stored at index i. The constructor keeps a reference to the list
 * rather than a copy, so changes made to it later change what the pager sees.
 */
package mydownload;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadPagerAdapter extends FragmentStateAdapter {
    public final Fragment fragment;

    public final List<Fragment> fragments;

    public DownloadPagerAdapter(Fragment fragment, List<? extends Fragment> fragments) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        this.fragment = fragment;
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        return this.fragments.get(i);
    }
}
