/*
 * Fetches a flat JSON object of flags into ConfigStore. update checks the url and the last fetch
 * time in the "flags" preferences on the caller's thread; the fetch and the writes run on
 * ConfigStore's single executor.
 */
package flags;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Scanner;

import config.ConfigStore;

/** Fetches the flags (a flat JSON object) from the config url setting into ConfigStore when forced or stale. */
public final class FlagUpdater {
    private static final long INTERVAL = 6 * 60 * 60 * 1000L;

    private final Context context;

    public FlagUpdater(Context context) {
        this.context = context;
    }

    public void update(boolean force) {
        SharedPreferences prefs = context.getSharedPreferences("flags", Context.MODE_PRIVATE);
        String url = prefs.getString("config_url", context.getString(R.string.config_url));
        long now = System.currentTimeMillis();
        // Fetches when a url is set and either force is true or six hours (21,600,000 ms) have
        // passed. With no last_fetch stored the gap is the whole clock value, so the first call
        // with a url fetches.
        if (url.isEmpty() || !force && now - prefs.getLong("last_fetch", 0) < INTERVAL) {
            return;
        }
        ConfigStore.executor.execute(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                JSONObject flags;
                try (InputStream in = connection.getInputStream()) {
                    // The \\A delimiter makes next() return the whole body; an empty body throws,
                    // and the catch below logs it.
                    flags = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                }
                for (Iterator<String> keys = flags.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    ConfigStore.Holder.instance.putString(key, flags.getString(key));
                }
                // Written only after all flags are stored, so a failed fetch is retried on the
                // next call.
                prefs.edit().putLong("last_fetch", now).apply();
            } catch (Exception e) {
                Log.w("FlagUpdater", "fetch failed: " + url, e);
            }
        });
    }
}
