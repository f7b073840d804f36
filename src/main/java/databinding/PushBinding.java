/*
 * Inflates the push layout and exposes its phoneFrame FrameLayout, where PushActivity adds the
 * parallax view and sets the click.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.pink.rose.butterfly.R;

public final class PushBinding implements ViewBinding {
    private final View root;
    public final FrameLayout phoneFrame;

    private PushBinding(View root) {
        this.root = root;
        this.phoneFrame = root.findViewById(R.id.phoneFrame);
    }

    public static PushBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached, so the caller decides
        // where it goes.
        return new PushBinding(inflater.inflate(R.layout.push, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
