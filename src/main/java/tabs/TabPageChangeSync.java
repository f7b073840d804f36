/*
 * Restyles only on selection events, so a tab that was already selected before this listener was
 * added keeps its old style until the selection changes. Tabs whose custom view is not a TextView,
 * or that have none, are skipped.
 */
package tabs;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qisi.widget.CustomTabLayout;

import kotlin.Pair;

/**
 * Styles the tab titles of a CustomTabLayout: the selected one bold at the first size of offsets,
 * the others normal at the second.
 */
public final class TabPageChangeSync implements TabLayout.OnTabSelectedListener {
    public final CustomTabLayout tabLayout;
    public final Pair<Integer, Integer> offsets;

    public TabPageChangeSync(CustomTabLayout tabLayout, Pair<Integer, Integer> offsets) {
        this.tabLayout = tabLayout;
        this.offsets = offsets;
    }

    private void style(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() instanceof TextView) {
            TextView title = (TextView) tab.getCustomView();
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            // Sizes are set in sp, so they follow the user's font scale. Example: with the pair
            // (18, 14), a selected title is 18sp and the others are 14sp.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? offsets.getFirst() : offsets.getSecond());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        style(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        style(tab, false);
    }

    /**
     * Reselecting changes nothing, because the tab already has the selected style.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
