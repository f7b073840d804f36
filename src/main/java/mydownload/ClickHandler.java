/*
 * Handles clicks for several screens through one listener, choosing the action by the integer type
 * fixed at construction and casting the stored target to the class that case expects. Type 0
 * toggles edit mode on a DownloadFragment, type 1 opens the app settings screen from a
 * SettingsFragment's activity, type 2 finishes an AppSettingsActivity, and any other value calls a
 * one-argument function with true. Each type must be paired with a target of the matching class,
 * or the cast throws ClassCastException when the click arrives.
 */
package mydownload;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import bindings.DownloadBinding;

import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.event.app.EventReporter;
import com.qisi.ui.settings.AppSettingsActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import settings.SettingsFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int type;

    public final Object target;


    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                DownloadFragment downloadFragment = (DownloadFragment) target;
                Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
                // With no current tab page the click is ignored, so editing stays unchanged.
                if (downloadFragment.currentFragment == null) {
                    return;
                }
                ViewBinding viewBinding = downloadFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                // The button's own label holds the state: if it reads the edit string the click
                // enters edit mode, and any other text, such as the done label set by
                // updateEditMode, leaves it.
                if (Intrinsics.areEqual(((DownloadBinding) viewBinding).editContent.getText().toString(), downloadFragment.getString(R.string.menu_edit))) {
                    downloadFragment.editing = true;
                    String tag = downloadFragment.getTypeName();
                    // getTypeName returns null for unlisted page classes, so those clicks are not
                    // reported.
                    if (!TextUtils.isEmpty(tag)) {
                        EventReporter.report("download_edit", tag, "click", null);
                    }
                } else {
                    downloadFragment.editing = false;
                }
                // updateEditMode rewrites the label, which decides what the next click does.
                downloadFragment.updateEditMode(downloadFragment.editing);
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                FragmentActivity requireActivity = settingsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                AppSettingsActivity.companion.start(requireActivity);
                return;
            case 2:

                AppSettingsActivity activity = (AppSettingsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                Function1 callback = (Function1) target;
                Intrinsics.checkNotNullParameter(callback, "$second");
                callback.invoke(Boolean.TRUE);
                return;
        }
    }
    public ClickHandler(Object target,int type) {
        this.type = type;
        this.target = target;
    }
}
