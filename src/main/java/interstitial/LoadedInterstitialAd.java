/*
 * Wraps a loaded InterstitialAd with its oid and ad unit in LoadedAd, and shows it over the given
 * activity.
 */
package interstitial;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import admanager.LoadedAd;

import adunit.AdUnit;

/**
 * A loaded interstitial ad and its placement.
 */
public final class LoadedInterstitialAd extends LoadedAd<InterstitialAd> {
    public LoadedInterstitialAd(InterstitialAd ad, String oid, AdUnit adUnit) {
        super(ad, oid, adUnit);
    }

    @Override
    public void show(Activity activity) {
        ad.show(activity);
    }
}
