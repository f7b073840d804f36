/*
 * Inflates activity_sound_content and looks up its download, progress and apply areas, plus a
 * loading view that only setLoading touches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.ikeyboard.theme.pink.rose.butterfly.R;

public final class ActivitySoundContentBinding extends LayoutBinding {
    public final View layoutDownload;
    public final View layoutProgress;
    public final View layoutApply;
    private final View loading;

    public ActivitySoundContentBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_sound_content);
        layoutDownload = root.findViewById(R.id.layout_download);
        layoutProgress = root.findViewById(R.id.layout_progress);
        layoutApply = root.findViewById(R.id.layout_apply);
        loading = root.findViewById(R.id.loading);
    }

    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden loading view takes no space in the layout.
        this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
