/*
 * Sets tab titles for a DownloadFragment's pager. The mediator calls onConfigureTab for each
 * position. That call looks up the page at that index and sets a custom tab view titled by the
 * page's type.
 */
package callback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.pink.rose.butterfly.R;

import coolfont.CoolFontFragment;
import download.DiyFragment;
import download.StickerFragment;
import download.ThemeFragment;
import mydownload.DownloadFragment;
import sound.SoundFragment;
import textface.TextFaceFragment;
import widget.TabViews;

/**
 * Titles the downloads tabs (kind 12): each tab's title from the type of its page.
 */
public final class TabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public TabStrategy(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The cast throws ClassCastException if target is not a DownloadFragment, and position
        // must be a valid index into its fragments list.
        DownloadFragment host = (DownloadFragment) target;
        Fragment page = host.fragments.get(position);
        // The first matching type wins; a page of none of these types gets title_more.
        int title = page instanceof ThemeFragment ? R.string.title_theme
                : page instanceof DiyFragment ? R.string.title_diy
                : page instanceof StickerFragment ? R.string.title_sticker_store
                : page instanceof CoolFontFragment ? R.string.title_coolfont
                : page instanceof SoundFragment ? R.string.title_sound
                : page instanceof TextFaceFragment ? R.string.title_textface
                : R.string.title_more;
        // requireActivity throws if the host is not attached to an activity.
        tab.setCustomView(TabViews.createTabView(host.requireActivity(), host.getString(title)));
    }
}
