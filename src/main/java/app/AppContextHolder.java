/*
 * Singleton that returns App's stored context, which is null until App.onCreate has run.
 */
package app;

import android.content.Context;

import com.qisi.plugin.manager.App;

/**
 * Hands on the application context that App keeps.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }
}
