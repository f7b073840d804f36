/*
 * Hosts a pager of download pages with an edit/done toggle. setupViews builds a fixed list of
 * seven page fragments, gives it to a DownloadPagerAdapter on the ViewPager2, links the tab layout
 * through a TabLayoutMediator, and registers pageChangeCallback so currentFragment follows the
 * visible page. A click on editContent reaches ClickHandler, which sets editing and calls
 * updateEditMode. That method passes the mode to currentFragment, locks or unlocks paging and
 * changes the label that ClickHandler reads on the next click. onStop always returns to non-edit
 * mode.
 */
package mydownload;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import base.BindingFragment;

import bindings.DownloadBinding;

import callback.TabStrategy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.event.app.EventReporter;
import com.qisi.widget.CustomTabLayout;

import coolfont.CoolFontFragment;

import download.DiyFragment;
import download.StickerFragment;
import download.ThemeFragment;

import downloadbase.DownloadTabFragment;

import empty.DownloadEmptyFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import sound.SoundFragment;

import tabs.TabConfig;
import tabs.TabPageChangeSync;

import textface.TextFaceFragment;

public final class DownloadFragment extends BindingFragment {
    /**
     * True while edit mode is on; ClickHandler sets it and onStop clears it, and updateEditMode
     * never changes it itself.
     */
    public boolean editing;

    public TabLayoutMediator tabMediator;

    public DownloadPagerAdapter pagerAdapter;

    /**
     * Pages in tab order: index i is the page at pager position i, and both the adapter and
     * pageChangeCallback index into this list.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The visible page if it is a DownloadTabFragment, otherwise null; it receives setEditMode
     * calls, and ClickHandler does nothing while it is null.
     */
    public DownloadTabFragment currentFragment;

    /**
     * Requires binding to be set already, since checkNotNull throws otherwise; the order of the
     * adds below is the tab order.
     */
    @Override
    public final void setupViews() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((DownloadBinding) viewBinding).editContent.setOnClickListener(new ClickHandler(this,0));
        ThemeFragment themeFragment = new ThemeFragment();
        final StickerFragment stickerFragment = new StickerFragment();
        Bundle stickerArguments = new Bundle();
        stickerArguments.putInt("extra_source_type",2);
        stickerFragment.setArguments(stickerArguments);
        // Edit mode starts off here, matching the non-edit state that updateEditMode applies
        // later.
        stickerFragment.setEditMode(false);
        fragments.add(themeFragment);
        Bundle bundle = new Bundle();
        DownloadEmptyFragment emptyFragment = new DownloadEmptyFragment();
        emptyFragment.setArguments(bundle);
        // The DownloadEmptyFragment page sits at index 1, between the theme and DIY pages, with
        // empty arguments.
        fragments.add(emptyFragment);
        fragments.add(new DiyFragment());
        fragments.add(stickerFragment);
        fragments.add(new CoolFontFragment());
        fragments.add(new SoundFragment());
        fragments.add(new TextFaceFragment());
        // Set by hand to match pager position 0, so edit clicks work before any page-selected
        // callback has run.
        currentFragment = themeFragment;
        pagerAdapter = new DownloadPagerAdapter(this, fragments);
        ViewBinding viewBinding1 = this.binding;
        Intrinsics.checkNotNull(viewBinding1);
        DownloadPagerAdapter downloadPagerAdapter = this.pagerAdapter;
        if (downloadPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentPagerAdapter");
            throw null;
        }
        ((DownloadBinding) viewBinding1).viewPager2.setAdapter(downloadPagerAdapter);

        // The mediator creates one tab per adapter page and lets TabStrategy configure each tab;
        // it is attached only after the adapter is set on the pager, which TabLayoutMediator
        // requires.
        tabMediator = new TabLayoutMediator(
                ((DownloadBinding) viewBinding1).tabLayout,
                ((DownloadBinding) this.binding).viewPager2,
                new TabStrategy(this, 12));

        TabLayout tabLayout = ((DownloadBinding) this.binding).tabLayout;
        CustomTabLayout customTabLayout = ((DownloadBinding) this.binding).tabLayout;
        Pair<Integer, Integer> offsets = TabConfig.getOffsets();
        tabLayout.addOnTabSelectedListener(new TabPageChangeSync(customTabLayout, offsets));
        tabMediator.attach();
        ((DownloadBinding) this.binding).viewPager2.registerOnPageChangeCallback(pageChangeCallback);
    }


    /**
     * Inflates the layout and looks up the four child views in turn; i always holds the ID being
     * looked up, so a missing view names itself in the exception. For example, if tabLayout is
     * absent, i equals R.id.tabLayout when the lookup fails.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.my_fragment, viewGroup, false);
        int i = R.id.editContent;

        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.editContent);
        if (appCompatTextView != null) {
            i = R.id.tabLayout;

            CustomTabLayout customTabLayout = (CustomTabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
            if (customTabLayout != null) {
                i = R.id.toolbar_title;

                // toolbar_title must be present but is not passed into DownloadBinding.
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.toolbar_title);
                if (appCompatTextView2 != null) {
                    i = R.id.viewPager2;

                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager2);
                    if (viewPager2 != null) {
                        return new DownloadBinding((LinearLayout) inflate, appCompatTextView, customTabLayout, viewPager2);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * In edit mode the button shows done in actionMenuTextColor and swiping and tab scrolling are
     * disabled, so the page cannot change while editing. Non-edit mode reverses each step. The
     * current page, when there is one, gets the same mode.
     */
    public final void updateEditMode(boolean isEdit) {
        String label;
        int colorRes;
        if (isEdit) {
            label = getResources().getString(R.string.menu_done);
            Intrinsics.checkNotNullExpressionValue(label, "resources.getString(R.string.menu_done)");
            colorRes = R.color.actionMenuTextColor;
            DownloadTabFragment downloadTabFragment = this.currentFragment;
            if (downloadTabFragment != null) {
                downloadTabFragment.setEditMode(true);
            }
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((DownloadBinding) viewBinding).viewPager2.setUserInputEnabled(false);
            ViewBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((DownloadBinding) viewBinding2).tabLayout.setScroll(false);
        } else {
            label = getString(R.string.menu_edit);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.menu_edit)");
            colorRes = R.color.my_download_edit_text_color;
            DownloadTabFragment downloadTabFragment2 = this.currentFragment;
            if (downloadTabFragment2 != null) {
                downloadTabFragment2.setEditMode(false);
            }
            ViewBinding viewBinding3 = this.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((DownloadBinding) viewBinding3).viewPager2.setUserInputEnabled(true);
            ViewBinding viewBinding4 = this.binding;
            Intrinsics.checkNotNull(viewBinding4);
            ((DownloadBinding) viewBinding4).tabLayout.setScroll(true);
        }
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        TextView editContent = ((DownloadBinding) viewBinding5).editContent;
        // This text is what ClickHandler compares against the edit string to pick the next mode.
        editContent.setText(label);
        editContent.setTextColor(ContextCompat.getColor(requireActivity(), colorRes));
    }

    /**
     * Maps the current page's class to an analytics tag, giving null when currentFragment is null
     * or is a class not listed here.
     */
    public final String getTypeName() {
        String str = null;
        DownloadTabFragment fragment = this.currentFragment;
        if (fragment instanceof ThemeFragment) {
            str = "theme";
        } else if (fragment instanceof StickerFragment) {
            str = "sticker";
        } else if (fragment instanceof DiyFragment) {
            str = "diy";
        } else if (fragment instanceof CoolFontFragment) {
            str = "coolfont";
        } else if (fragment instanceof SoundFragment) {
            str = "sound";
        } else if (fragment instanceof TextFaceFragment) {
            str = "textface";
        }
        return str;
    }

    /**
     * On each selection, currentFragment becomes the page at that index if it is a
     * DownloadTabFragment and null otherwise; a show event is sent only for pages with a tag. Edit
     * mode is not touched here.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback(){
        @Override
        public final void onPageSelected(int i) {
            super.onPageSelected(i);
            Fragment fragment = fragments.get(i);
            DownloadFragment.this.currentFragment = fragment instanceof DownloadTabFragment ? (DownloadTabFragment) fragment : null;
            String tag = DownloadFragment.this.getTypeName();
            if (!TextUtils.isEmpty(tag)) {
                EventReporter.report("download_page", tag, "show", null);
            }
        }
    };

    /**
     * Leaving the screen resets both the flag and the UI, so the button shows the edit label when
     * the user returns.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.editing = false;
        updateEditMode(false);
    }
}
