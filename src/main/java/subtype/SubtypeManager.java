/*
 * A single process-wide holder of the current locale; volatile makes a locale set on one thread
 * visible to reads on other threads.
 */
package subtype;

import java.util.Locale;

/**
 * Holds the locale of the keyboard's current subtype; null until a language is applied.
 */
public final class SubtypeManager {
    public static final SubtypeManager instance = new SubtypeManager();

    private volatile Locale currentLocale;

    public Locale getCurrentLocale() {
        return currentLocale;
    }

    public void setCurrentLocale(Locale locale) {
        currentLocale = locale;
    }
}
