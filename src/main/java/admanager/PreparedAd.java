/*
 * What AdManager stores per placement and calls show on.
 */
package admanager;

import android.app.Activity;

/**
 * A loaded ad, ready to be shown.
 */
public interface PreparedAd {
    void show(Activity activity);
}
