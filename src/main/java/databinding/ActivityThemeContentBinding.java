/*
 * Inflates activity_theme_content and exposes its ad_container FrameLayout; ThemeContentActivity
 * builds it in createBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ikeyboard.theme.pink.rose.butterfly.R;

public final class ActivityThemeContentBinding extends LayoutBinding {
    public final FrameLayout adContainer;

    public ActivityThemeContentBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_theme_content);
        adContainer = root.findViewById(R.id.ad_container);
    }
}
