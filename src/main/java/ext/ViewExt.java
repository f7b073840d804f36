/*
 * One helper that hides a view with GONE, which frees its space.
 */
package ext;

import android.view.View;

public final class ViewExt {
    private ViewExt() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
