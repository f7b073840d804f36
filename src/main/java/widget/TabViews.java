/*
 * Builds a tab's view as a bare TextView showing the title, with no styling or layout parameters
 * set.
 */
package widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public final class TabViews {
    private TabViews() {
    }

    public static View createTabView(Activity activity, String title) {
        TextView view = new TextView(activity);
        view.setText(title);
        return view;
    }
}
