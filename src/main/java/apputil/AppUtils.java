/*
 * Tells whether the device has a connected active network, which gates the rating dialog.
 */
package apputil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AppUtils {
    /** Rating needs the store, so the dialog is allowed only while the device is online. */
    public static boolean isRateDialogAllowed(Context context) {
        // getActiveNetworkInfo returns null when there is no active network, hence the null check
        // before isConnected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
