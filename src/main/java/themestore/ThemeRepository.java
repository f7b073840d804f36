/*
 * Loads the saved CustomTheme list once, when the repository is built, from a JSON array under
 * "saved" in the "themes" preferences. Unlock state is kept apart, as a string set of ids under
 * "unlocked". save appends to the in-memory list and rewrites the whole array, so that list is the
 * source for every write. unlock and isUnlocked read preferences on each call and never touch a
 * theme's locked field.
 */
package themestore;

import android.content.Context;
import android.content.SharedPreferences;

import com.qisi.plugin.manager.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import themedata.CustomTheme;

/**
 * Keeps the saved themes and the ids of unlocked themes, in preferences so that they outlast a
 * restart.
 */
public final class ThemeRepository {
    /**
     * Holder is initialized only on first access to INSTANCE, so the shared repository and its
     * preference read are created lazily; the public constructor can still make separate instances
     * with their own lists.
     */
    public static final class Holder {
        public static final ThemeRepository INSTANCE = new ThemeRepository();
    }

    public final List<CustomTheme> themes = new ArrayList<>();

    public ThemeRepository() {
        try {
            // With nothing saved, the default "[]" yields an empty list.
            JSONArray saved = new JSONArray(prefs().getString("saved", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject theme = saved.getJSONObject(i);
                // A missing id becomes null, but a missing color or locked key makes getInt or
                // getBoolean throw, which surfaces as IllegalStateException.
                themes.add(new CustomTheme(theme.optString("id", null), theme.getInt("label_color"), theme.getInt("text_color"), theme.getBoolean("locked")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("themes", Context.MODE_PRIVATE);
    }

    public void save(CustomTheme theme) {
        // There is no duplicate check: saving the same theme twice stores two entries.
        themes.add(theme);
        JSONArray saved = new JSONArray();
        try {
            for (CustomTheme each : themes) {
                // A null id makes put drop the key, which the constructor reads back as null
                // through optString.
                saved.put(new JSONObject().put("id", each.id).put("label_color", each.labelColor).put("text_color", each.textColor).put("locked", each.locked));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString("saved", saved.toString()).apply();
    }

    public void unlock(CustomTheme theme) {
        // Copied so that the set getStringSet returned is never modified in place.
        Set<String> unlocked = new HashSet<>(prefs().getStringSet("unlocked", new HashSet<>()));
        unlocked.add(theme.id);
        prefs().edit().putStringSet("unlocked", unlocked).apply();
    }

    public boolean isUnlocked(CustomTheme theme) {
        // Themes that share an id share one unlocked state.
        return prefs().getStringSet("unlocked", new HashSet<>()).contains(theme.id);
    }
}
