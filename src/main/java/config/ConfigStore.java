/*
 * Reads and writes string values in the "remote_config" preferences file. It also owns the
 * single-thread executor on which FlagUpdater fetches and theme downloads run, one task at a time.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.qisi.plugin.manager.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Remote config values, kept in preferences as strings; FlagUpdater fills them.
 */
public final class ConfigStore {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final class Holder {
        public static final ConfigStore instance = new ConfigStore();
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public int getInt(String key, int def) {
        try {
            // def goes in as text, so a missing key parses back to def; a stored value that is not
            // a whole number, such as "2.5", also gives def.
            return Integer.parseInt(prefs().getString(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
