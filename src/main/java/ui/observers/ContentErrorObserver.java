/*
 * Dispatches a second set of updates for the same screens, with kind choosing both the activity
 * type and the value type. Each branch casts the activity and then adjusts that screen's views
 * from the posted value. The cases cover the emoticon title, the sound state, the DIY key colors
 * and the sticker avatar. Any other kind shows the theme-detail network error toast.
 */
package ui.observers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import base.BindingActivity;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.emoticon.ui.activity.EmoticonContentActivity;
import com.qisi.sound.ui.SoundContentActivity;
import com.qisi.themecreator.DiyThemeSaveActivity;
import com.qisi.ui.Sticker2ContentActivity;
import com.qisi.ui.themes.detail.ThemeDetailActivity;

import databinding.ActivityEmoticonContentBinding;
import databinding.ActivitySoundContentBinding;
import databinding.ActivitySticker2ContentBinding;

import kotlin.text.StringsKt;

import com.bumptech.glide.request.RequestOptions;

import preview.PreviewHolder;

import sound.SoundState;

import transform.CircleTransformation;

public class ContentErrorObserver implements Observer {

    /**
     * 0 is the emoticon title, 1 the sound state, 2 the DIY key color and 3 the sticker avatar.
     * Any other value uses the theme-detail error branch.
     */
    public final int kind;

    /**
     * Cast in each branch to the class that kind expects; a mismatch throws ClassCastException.
     */
    public final BindingActivity activity;

    @Override
    public void onChanged(Object t) {
        // Holds the posted string only once it is known to be non-null and not blank. Kinds 0 and
        // 3 use it.
        String nonBlankValue = null;
        switch (this.kind) {
            case 0:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.activity;
                String title = (String) t;
                Intrinsics.checkNotNullParameter(emoticonContentActivity, "this$0");
                ((ActivityEmoticonContentBinding) emoticonContentActivity.getBinding()).progressBar.setVisibility(View.GONE);
                if (title != null && !StringsKt.isBlank(title)) {
                    nonBlankValue = title;
                }
                if (nonBlankValue != null) {
                    ((ActivityEmoticonContentBinding) emoticonContentActivity.getBinding()).tvTitle.setText(title);
                    return;
                }
                return;
            case 1:
                SoundContentActivity soundContentActivity = (SoundContentActivity) this.activity;
                SoundState soundState = (SoundState) t;
                Intrinsics.checkNotNullParameter(soundContentActivity, "this$0");
                // Null maps to -1; otherwise the SoundState ordinal is looked up in
                // SoundContentActivity's mapping table. Any value outside 1 to 4, including -1,
                // returns without touching a view or the loading flag.
                int state = soundState == null ? -1 : SoundContentActivity.WhenMappings.$EnumSwitchMapping$0[soundState.ordinal()];
                // The nested tests run from the outside in. A mapped 1 reaches the outer else and
                // shows only the download layout, 2 shows only the progress layout, and 3 shows
                // only the apply layout. All three then fall through to setLoading(false).
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            // Mapped 4 sets loading and hides all three layouts. It returns before
                            // the shared setLoading(false), so loading stays on.
                            if (state == 4) {
                                ((ActivitySoundContentBinding) soundContentActivity.getBinding()).setLoading(true);
                                ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutProgress.setVisibility(View.GONE);
                                ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutApply.setVisibility(View.GONE);
                                ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutDownload.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutApply.setVisibility(View.VISIBLE);
                        ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutProgress.setVisibility(View.GONE);
                        ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutDownload.setVisibility(View.GONE);
                    } else {
                        ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutProgress.setVisibility(View.VISIBLE);
                        ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutDownload.setVisibility(View.GONE);
                        ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutApply.setVisibility(View.GONE);
                    }
                } else {
                    ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutDownload.setVisibility(View.VISIBLE);
                    ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutProgress.setVisibility(View.GONE);
                    ((ActivitySoundContentBinding) soundContentActivity.getBinding()).layoutApply.setVisibility(View.GONE);
                }
                ((ActivitySoundContentBinding) soundContentActivity.getBinding()).setLoading(false);
                return;
            case 2:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.activity;
                Integer color = (Integer) t;
                Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                // Zero leaves every key unchanged. Any other color goes to the key labels, then
                // the function-key labels, then the function-key icons as a color filter, in that
                // order.
                if (color == null || color.intValue() != 0) {
                    PreviewHolder previewHolder = diyThemeSaveActivity.mPreviewHolder;
                    // This check is repeated before each of the three arrays and throws if
                    // mPreviewHolder was never assigned.
                    if (previewHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                        throw null;
                    }
                    TextView[] textViewArr = previewHolder.textViews;
                    Intrinsics.checkNotNullExpressionValue(textViewArr, "mPreviewHolder.textViews");
                    for (TextView textView : textViewArr) {
                        // Every element in the array gets the same color, so an empty array just
                        // skips that group.
                        Intrinsics.checkNotNullExpressionValue(color, "color");
                        textView.setTextColor(color.intValue());
                    }
                    PreviewHolder previewHolder2 = diyThemeSaveActivity.mPreviewHolder;
                    if (previewHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                        throw null;
                    }
                    TextView[] textViewArr2 = previewHolder2.textFunctionKeys;
                    Intrinsics.checkNotNullExpressionValue(textViewArr2, "mPreviewHolder.textFunctionKeys");
                    for (TextView textView2 : textViewArr2) {
                        Intrinsics.checkNotNullExpressionValue(color, "color");
                        textView2.setTextColor(color.intValue());
                    }
                    PreviewHolder previewHolder3 = diyThemeSaveActivity.mPreviewHolder;
                    if (previewHolder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                        throw null;
                    }
                    ImageView[] imageViewArr = previewHolder3.iconFunctionKeys;
                    Intrinsics.checkNotNullExpressionValue(imageViewArr, "mPreviewHolder.iconFunctionKeys");
                    for (ImageView imageView : imageViewArr) {
                        Intrinsics.checkNotNullExpressionValue(color, "color");
                        imageView.setColorFilter(color.intValue());
                    }
                    return;
                }
                return;
            case 3:
                Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) this.activity;
                String avatarUrl = (String) t;
                Intrinsics.checkNotNullParameter(sticker2ContentActivity, "this$0");
                if (avatarUrl != null && !StringsKt.isBlank(avatarUrl)) {
                    nonBlankValue = avatarUrl;
                }
                // The avatar goes into ivAvatar through CircleTransformation. A URL that passes
                // the isBlank test leaves the current image in place.
                if (nonBlankValue != null) {
                    // The avatar is loaded as a bitmap and center-cropped, with placeholder_avatar
                    // shown while loading and on error.
                    Glide.with(sticker2ContentActivity).asBitmap().load(avatarUrl)
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_avatar).centerCrop()
                            .error(R.drawable.placeholder_avatar).transform(new CircleTransformation(sticker2ContentActivity)))
                            .into(((ActivitySticker2ContentBinding) sticker2ContentActivity.getBinding()).ivAvatar);
                    return;
                }
                return;
            default:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.activity;
                Boolean dataError = (Boolean) t;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                // A null value throws here, before the test.
                Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
                if (dataError.booleanValue()) {
                    // Only true shows the toast; false does nothing.
                    Toast.makeText(themeDetailActivity, R.string.connection_error_network, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    /**
     * Stores the pair as given; nothing is checked until onChanged runs.
     */
    public ContentErrorObserver(BindingActivity bindingActivity, int kind) {
        this.kind = kind;
        this.activity = bindingActivity;
    }
}
