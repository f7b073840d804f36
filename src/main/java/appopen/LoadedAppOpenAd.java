/*
 * Wraps a loaded app-open ad; show hands the activity straight to the SDK ad's show.
 */
package appopen;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

import admanager.LoadedAd;

import adunit.AdUnit;

/**
 * A loaded app-open ad and its placement.
 */
public final class LoadedAppOpenAd extends LoadedAd<AppOpenAd> {
    public LoadedAppOpenAd(AppOpenAd ad, String oid, AdUnit adUnit) {
        super(ad, oid, adUnit);
    }

    @Override
    public void show(Activity activity) {
        ad.show(activity);
    }
}
