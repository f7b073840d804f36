/*
 * Inflates activity_pack_content and exposes its progress bar, its title and the iv_image view as
 * ivAvatar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikeyboard.theme.pink.rose.butterfly.R;

public final class ActivitySticker2ContentBinding extends LayoutBinding {
    public final View progressBar;
    public final TextView tvTitle;
    public final ImageView ivAvatar;

    public ActivitySticker2ContentBinding(LayoutInflater inflater) {
        // ActivityEmoticonContentBinding inflates the same layout, so renaming an id there affects
        // both bindings.
        super(inflater, R.layout.activity_pack_content);
        progressBar = root.findViewById(R.id.progress_bar);
        tvTitle = root.findViewById(R.id.tv_title);
        ivAvatar = root.findViewById(R.id.iv_image);
    }
}
