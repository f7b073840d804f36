package mydownload;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import bindings.DownloadBinding;

import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.event.app.EventReporter;
import com.qisi.ui.settings.AppSettingsActivity;

import helper.SettingsHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import settings.SettingsFragment;

/**
 * Shared click listener that dispatches on type. 0 toggles DownloadFragment edit mode, 1 opens app
 * settings from SettingsFragment, and 2 finishes AppSettingsActivity. Any other type invokes a
 * Function1 target with true. The target must match its type, or the cast throws.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;

    public final Object target;


    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                DownloadFragment this$0 = (DownloadFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // With no editable tab selected, the click is ignored.
                if (this$0.currentFragment == null) {
                    return;
                }
                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                // The button's current label picks the new state. If it reads menu_edit, editing
                // starts; any other label ends editing.
                if (Intrinsics.areEqual(((DownloadBinding) viewBinding).editContent.getText().toString(), this$0.getString(R.string.menu_edit))) {
                    this$0.editing = true;
                    String tag = this$0.getTypeName();
                    // An event is reported only for tabs with a known type name.
                    if (!TextUtils.isEmpty(tag)) {
                        this$0.getContext();
                        EventReporter.report("download_edit", tag, "click", null);
                    }
                } else {
                    this$0.editing = false;
                }
                this$0.updateEditMode(this$0.editing);
                return;
            case 1:
                SettingsFragment this$1 = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                FragmentActivity requireActivity = this$1.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                AppSettingsActivity.companion.start(requireActivity);
                return;
            case 2:

                AppSettingsActivity this$2 = (AppSettingsActivity) target;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                this$2.finish();
                return;
            default:
                Function1 second = (Function1) target;
                Intrinsics.checkNotNullParameter(second, "$second");
                second.invoke(Boolean.TRUE);
                return;
        }
    }
    public ClickHandler(Object target,int type) {
        this.type = type;
        this.target = target;
    }
}
