/*
 * Inflates activity_theme_detail and exposes the views that ThemeDetailActivity drives: the
 * description, the try and download controls, and the completion and progress views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.pink.rose.butterfly.R;

public final class ActivityThemeDetailBinding extends LayoutBinding {
    public final AppCompatTextView descTV;
    public final AppCompatTextView tvAction;
    /**
     * An AppCompatImageView; its clicks start Model.download in ThemeDetailActivity.
     */
    public final AppCompatImageView tvDownload;
    public final View ivDownloadComplete;
    /**
     * These two progress views are the ones that refreshActionState hides with GONE.
     */
    public final View pbDownloadPercent;
    public final View tvDownloadPercent;

    public ActivityThemeDetailBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_theme_detail);
        descTV = root.findViewById(R.id.desc_tv);
        tvAction = root.findViewById(R.id.tv_action);
        tvDownload = root.findViewById(R.id.tv_download);
        ivDownloadComplete = root.findViewById(R.id.iv_download_complete);
        pbDownloadPercent = root.findViewById(R.id.pb_download_percent);
        tvDownloadPercent = root.findViewById(R.id.tv_download_percent);
    }
}
