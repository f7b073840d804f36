/*
 * Opens the file named after the package plus _preferences in private mode, which is the name
 * Android's default shared preferences use.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default preferences file. */
public final class PreferencesHelper {
    public static SharedPreferences getDefault(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
