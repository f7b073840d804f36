/*
 * Base for bindings whose subclass constructors look up their views in root right after this
 * constructor has inflated the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A hand-written view binding: the root of one inflated layout. */
abstract class LayoutBinding implements ViewBinding {
    final View root;

    LayoutBinding(LayoutInflater inflater, int layout) {
        root = inflater.inflate(layout, null);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
