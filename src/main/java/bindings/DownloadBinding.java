/*
 * Holds the downloads screen's root layout, its text view, tab layout and pager, all found before
 * construction; nothing is inflated or looked up here.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qisi.widget.CustomTabLayout;

/**
 * The views of layout my_fragment that the downloads screen uses.
 */
public final class DownloadBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot.
     */
    public final LinearLayout root;
    public final AppCompatTextView editContent;
    public final CustomTabLayout tabLayout;
    public final ViewPager2 viewPager2;

    /**
     * Stores the four views as given; none is checked for null.
     */
    public DownloadBinding(LinearLayout root, AppCompatTextView editContent, CustomTabLayout tabLayout, ViewPager2 viewPager2) {
        this.root = root;
        this.editContent = editContent;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
