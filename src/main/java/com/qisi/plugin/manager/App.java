/*
 * The application class: onCreate stores the context for static callers, then sets up analytics,
 * messaging, paid-ad reporting and a posted flag update, in that order.
 */
package com.qisi.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adtracking.AdTracking;
import analytics.AnalyticsLogger;
import stats.StatsLogger;
import app.ui.runnables.ActionRunnable;
import flags.FlagUpdater;
import messaging.MessagingFacade;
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
        // Set first, because App.getContext callers such as AdManager's constructor read it.
        context = this;
        AnalyticsLogger.instance = new AnalyticsLogger(new AnalyticsService(), null);
        MessagingFacade.initialize(this);
        // Each paid event is logged as category ad, event paid, with the value in micros as text
        // beside its currency code: a value of 1500000 micros is stored as "1500000".
        AdTracking.paidEventReporter = (oid, value, ad, unit, adapter) -> StatsLogger.logEventWithExtras(this, "ad", "paid", new AnalyticsLogger.EventExtras().put("oid", oid)
                .put("value", String.valueOf(value.getValueMicros())).put("currency", value.getCurrencyCode()).put("unit", unit).put("adapter", adapter));
        // Posted to the main looper, so it runs after onCreate returns.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(new FlagUpdater(this), 4));
    }
}
