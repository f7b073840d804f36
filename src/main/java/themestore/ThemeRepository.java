package themestore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import themedata.CustomTheme;

/**
 * Keeps the saved themes and the ids of unlocked themes.
 */
public final class ThemeRepository {
    public static final class Holder {
        public static final ThemeRepository INSTANCE = new ThemeRepository();
    }

    private final Set<String> unlocked = new HashSet<>();
    public final List<CustomTheme> themes = new ArrayList<>();

    public void save(CustomTheme theme) {
        themes.add(theme);
    }

    public void unlock(CustomTheme theme) {
        unlocked.add(theme.id);
    }

    public boolean isUnlocked(CustomTheme theme) {
        return unlocked.contains(theme.id);
    }
}
