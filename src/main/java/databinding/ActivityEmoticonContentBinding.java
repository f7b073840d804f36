/*
 * Inflates activity_pack_content and looks up its image, progress bar and title;
 * ActivitySticker2ContentBinding uses the same layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikeyboard.theme.pink.rose.butterfly.R;

public final class ActivityEmoticonContentBinding extends LayoutBinding {
    public final ImageView ivIcon;
    public final View progressBar;
    public final TextView tvTitle;

    public ActivityEmoticonContentBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_pack_content);
        // The iv_image view is named ivIcon here and ivAvatar in ActivitySticker2ContentBinding.
        ivIcon = root.findViewById(R.id.iv_image);
        progressBar = root.findViewById(R.id.progress_bar);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
