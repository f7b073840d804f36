/*
 * Base for the per-format loaders: load marks the loader busy, and each outcome callback clears
 * the flag before it forwards to the optional listener.
 */
package adloader;

import android.app.Activity;

import admanager.PreparedAd;

import adlistener.AdUnitListener;

import adunit.AdUnit;

/**
 * Loads one ad for a placement (oid) and tells the listener (if any) how the load ended.
 */
public abstract class BaseAdLoader {
    public final String oid;
    public final AdUnit adUnit;
    private final AdUnitListener listener;
    public boolean loading;

    public BaseAdLoader(String oid, AdUnit adUnit, AdUnitListener listener) {
        this.oid = oid;
        this.adUnit = adUnit;
        this.listener = listener;
    }

    public void load(Activity activity) {
        // The base load only raises the busy flag.
        loading = true;
    }

    public void onLoaded(PreparedAd ad) {
        // The flag is cleared before the listener runs, so a listener that checks loading sees
        // false; a null listener is simply skipped.
        loading = false;
        if (listener != null) listener.onAdLoaded(ad);
    }

    public void onLoadFailed(String message) {
        loading = false;
        if (listener != null) listener.onAdFailedToLoad(message);
    }
}
