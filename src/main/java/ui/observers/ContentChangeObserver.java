/*
 * Handles updates posted to an androidx Observer for five screens using one class. The kind given
 * to the constructor picks both the activity type and the value type that onChanged expects. Each
 * branch casts the stored activity to its concrete class and the posted value to its type, then
 * updates that activity's bound views or starts navigation. A mismatched kind and activity fails
 * with a ClassCastException on the first update. Kinds 0 to 4 each have their own case; any other
 * kind falls through to the download-status branch for ThemeDetailActivity.
 */
package ui.observers;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import admanager.AdManager;
import admanager.PreparedAd;

import app.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import base.BindingActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.emoticon.ui.activity.EmoticonContentActivity;
import com.qisi.sound.ui.KeyboardSoundTryActivity;
import com.qisi.sound.ui.SoundContentActivity;
import com.qisi.themecreator.DiyThemeSaveActivity;
import com.qisi.ui.Sticker2ContentActivity;
import com.qisi.ui.theme.detail.ThemeContentActivity;
import com.qisi.ui.themes.detail.ThemeDetailActivity;

import databinding.ActivityEmoticonContentBinding;
import databinding.ActivitySticker2ContentBinding;
import databinding.ActivityThemeContentBinding;
import databinding.ActivityThemeDetailBinding;

import download.DownloadStatus;

import ext.ViewExt;

import kotlin.text.StringsKt;

import com.bumptech.glide.request.RequestOptions;

import preview.PreviewHolder;

import utils.DisplayUtils;

public class ContentChangeObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0 is the emoticon icon, 1 the sound exit, 2 the DIY label
     * color, 3 the sticker title and 4 the theme ad. Any other value uses the theme download
     * status branch.
     */
    public final int kind;

    /**
     * Must be the activity class that this kind's branch casts to. It is held for as long as the
     * observer lives.
     */
    public final BindingActivity activity;

    @Override
    public void onChanged(Object t) {
        // This is set only when the posted string is non-null and fails the isBlank test. While it
        // stays null, the views are left as they are.
        String nonBlankValue = null;
        switch (this.kind) {
            case 0:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.activity;
                String iconUrl = (String) t;
                // Throws if the stored activity is null. In every branch this check comes after
                // the cast, and the cast lets null through.
                Intrinsics.checkNotNullParameter(emoticonContentActivity, "this$0");
                if (iconUrl != null && !StringsKt.isBlank(iconUrl)) {
                    nonBlankValue = iconUrl;
                }
                if (nonBlankValue != null) {
                    // Loads into ivIcon with placeholder_icon shown while loading and on error,
                    // center-cropped, with 2 dp rounded corners converted to pixels for this
                    // activity. For example, a posted value of two spaces is blank, so no request
                    // is made.
                    Glide.with(emoticonContentActivity).load(iconUrl)
                            .placeholder(R.drawable.placeholder_icon).error(R.drawable.placeholder_icon)
                            .apply(new RequestOptions().centerCrop().transform(new RoundedCorners(DisplayUtils.dpToPx(emoticonContentActivity, 2.0f))))
                            .into(((ActivityEmoticonContentBinding) emoticonContentActivity.getBinding()).ivIcon);
                    return;
                }
                return;
            case 1:
                SoundContentActivity soundContentActivity = (SoundContentActivity) this.activity;
                Boolean exit = (Boolean) t;
                Intrinsics.checkNotNullParameter(soundContentActivity, "this$0");
                // A null value throws here, so the source must post only true or false.
                Intrinsics.checkNotNullExpressionValue(exit, "exit");
                if (exit) {
                    // The order matters. The try screen starts first, then any ad ready under
                    // "apply" is shown over this activity, and only then does this activity
                    // finish. If getAd returns null, the screen switches with no ad.
                    soundContentActivity.startActivity(new Intent(soundContentActivity, KeyboardSoundTryActivity.class));

                    PreparedAd preparedAd = AdManager.INSTANCE.getAd("apply");
                    if (preparedAd != null) {
                        preparedAd.show(soundContentActivity);
                    }
                    soundContentActivity.finish();
                    return;
                }
                return;
            case 2:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.activity;
                Integer color = (Integer) t;
                Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                // A color of exactly 0 leaves the preview as it is. Any other color is applied to
                // every label and then to extraLabel.
                if (color == null || color.intValue() != 0) {
                    PreviewHolder previewHolder = diyThemeSaveActivity.mPreviewHolder;
                    if (previewHolder == null) {
                        // Reached when mPreviewHolder has not been assigned. This throws, so the
                        // observer must be attached only after the activity has set
                        // mPreviewHolder.
                        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                        throw null;
                    }
                    TextView[] textViewArr = previewHolder.labels;
                    Intrinsics.checkNotNullExpressionValue(textViewArr, "mPreviewHolder.labels");
                    for (TextView textView : textViewArr) {
                        Intrinsics.checkNotNullExpressionValue(color, "color");
                        textView.setTextColor(color.intValue());
                    }
                    PreviewHolder previewHolder2 = diyThemeSaveActivity.mPreviewHolder;
                    if (previewHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                        throw null;
                    }
                    TextView textView2 = previewHolder2.extraLabel;
                    Intrinsics.checkNotNullExpressionValue(color, "color");
                    textView2.setTextColor(color.intValue());
                    return;
                }
                return;
            case 3:
                Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) this.activity;
                String title = (String) t;
                Intrinsics.checkNotNullParameter(sticker2ContentActivity, "this$0");
                ((ActivitySticker2ContentBinding) sticker2ContentActivity.getBinding()).progressBar.setVisibility(View.GONE);
                if (title != null && !StringsKt.isBlank(title)) {
                    nonBlankValue = title;
                }
                if (nonBlankValue != null) {
                    ((ActivitySticker2ContentBinding) sticker2ContentActivity.getBinding()).tvTitle.setText(title);
                    ((ActivitySticker2ContentBinding) sticker2ContentActivity.getBinding()).tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gifsticker, 0, 0, 0);
                    ((ActivitySticker2ContentBinding) sticker2ContentActivity.getBinding()).tvTitle.setCompoundDrawablePadding(DisplayUtils.dpToPx(AppContextHolder.getInstance().getContext(), 5.0f));
                    return;
                }
                return;
            case 4:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.activity;
                Boolean showAd = (Boolean) t;
                Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
                // A null value throws here, before the branch is chosen.
                Intrinsics.checkNotNullExpressionValue(showAd, "showAd");
                // When ads are allowed, the current native_banner ad is shown and a new load
                // starts right after. Otherwise the container is hidden.
                if (showAd.booleanValue()) {
                    FrameLayout frameLayout = ((ActivityThemeContentBinding) themeContentActivity.getBinding()).adContainer;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
                    AdManager.INSTANCE.showAd(frameLayout, "native_banner", null, themeContentActivity);
                    AdManager.INSTANCE.loadAd(themeContentActivity, "native_banner", null);
                    return;
                }
                ((ActivityThemeContentBinding) themeContentActivity.getBinding()).adContainer.setVisibility(View.GONE);
                return;
            default:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.activity;
                DownloadStatus downloadStatus = (DownloadStatus) t;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                // A null status maps to -1. Otherwise the status ordinal is looked up in
                // ThemeDetailActivity's mapping table, and the tests below check for the mapped
                // values 1 to 5. Any other value, including -1, leaves the views unchanged.
                int state = downloadStatus == null ? -1 : ThemeDetailActivity.WhenMappings.$EnumSwitchMapping$0[downloadStatus.ordinal()];
                // For mapped values 1 or 2, the code after this block hides the action text, shows
                // the download button and refreshes the action state.
                if (state != 1 && state != 2) {
                    // For mapped values 3 or 4, the description is hidden, the action text and
                    // completion icon are shown, and the action state is refreshed.
                    if (state == 3 || state == 4) {
                        AppCompatTextView appCompatTextView = ((ActivityThemeDetailBinding) themeDetailActivity.getBinding()).descTV;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.descTV");
                        ViewExt.hide(appCompatTextView);
                        View view = ((ActivityThemeDetailBinding) themeDetailActivity.getBinding()).tvAction;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.tvAction");
                        view.setVisibility(View.VISIBLE);
                        View view2 = ((ActivityThemeDetailBinding) themeDetailActivity.getBinding()).ivDownloadComplete;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.ivDownloadComplete");
                        view2.setVisibility(View.VISIBLE);
                        themeDetailActivity.refreshActionState();
                        return;
                    } else if (state == 5) {
                        View view3 = ((ActivityThemeDetailBinding) themeDetailActivity.getBinding()).pbDownloadPercent;
                        Intrinsics.checkNotNullExpressionValue(view3, "binding.pbDownloadPercent");
                        view3.setVisibility(View.VISIBLE);
                        View view4 = ((ActivityThemeDetailBinding) themeDetailActivity.getBinding()).tvDownloadPercent;
                        Intrinsics.checkNotNullExpressionValue(view4, "binding.tvDownloadPercent");
                        view4.setVisibility(View.VISIBLE);
                        AppCompatTextView appCompatTextView2 = ((ActivityThemeDetailBinding) themeDetailActivity.getBinding()).tvAction;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvAction");
                        ViewExt.hide(appCompatTextView2);
                        AppCompatImageView appCompatImageView = ((ActivityThemeDetailBinding) themeDetailActivity.getBinding()).tvDownload;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.tvDownload");
                        ViewExt.hide(appCompatImageView);
                        return;
                    }
                    return;
                }
                AppCompatTextView appCompatTextView3 = ((ActivityThemeDetailBinding) themeDetailActivity.getBinding()).tvAction;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvAction");
                ViewExt.hide(appCompatTextView3);
                AppCompatImageView appCompatImageView2 = ((ActivityThemeDetailBinding) themeDetailActivity.getBinding()).tvDownload;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.tvDownload");
                appCompatImageView2.setVisibility(View.VISIBLE);
                themeDetailActivity.refreshActionState();
                return;
        }
    }

    /**
     * Stores both values without checking them; a bad pairing shows up only when onChanged first
     * runs.
     */
    public ContentChangeObserver(BindingActivity bindingActivity, int kind) {
        this.kind = kind;
        this.activity = bindingActivity;
    }
}
