/*
 * Static reads and writes of keyboard settings in the private keyboard_settings preferences file,
 * reached through the app-wide context. It also applies a language to the subtype holder and the
 * event tracker.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.qisi.event.app.EventTracker;
import com.qisi.plugin.manager.App;

import java.util.Locale;

import subtype.SubtypeManager;

/**
 * Keyboard settings kept in the app's preferences.
 */
public final class KeyboardSettings {
    public static final String PREF_USER_EXPERIENCE = "pref_user_experience";

    private KeyboardSettings() {
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    /**
     * Off until the user turns it on in the app settings.
     */
    public static boolean isUserExperienceEnabled() {
        return prefs().getBoolean(PREF_USER_EXPERIENCE, false);
    }

    public static void setUserExperienceEnabled(boolean enabled) {
        // apply writes to disk in the background; the next read sees the new value at once.
        prefs().edit().putBoolean(PREF_USER_EXPERIENCE, enabled).apply();
    }

    public static void setSound(String path) {
        prefs().edit().putString("pref_sound", path).apply();
    }

    public static void applyLanguage(String language) {
        // The string is taken as a language code, such as "en"; the subtype holder and
        // EventTracker are both set to it.
        SubtypeManager.instance.setCurrentLocale(new Locale(language));
        EventTracker.language = language;
    }
}
