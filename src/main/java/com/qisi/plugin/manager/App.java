package com.qisi.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import analytics.AnalyticsLogger;
import app.ui.runnables.ActionRunnable;
import flags.FlagUpdater;
import tracking.AnalyticsService;

/**
 * The application: keeps its context for static callers and sets up what the screens use.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AnalyticsLogger.instance = new AnalyticsLogger(new AnalyticsService(), null);
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(new FlagUpdater(this), 4));
    }
}
