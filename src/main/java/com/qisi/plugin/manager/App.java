package com.qisi.plugin.manager;

import android.app.Application;
import android.content.Context;

import analytics.AnalyticsLogger;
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
    }
}
