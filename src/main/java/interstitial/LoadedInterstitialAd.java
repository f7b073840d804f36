package interstitial;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import admanager.PreparedAd;

import adunit.AdUnit;

/**
 * A loaded interstitial ad and its placement.
 */
public final class LoadedInterstitialAd implements PreparedAd {
    public final InterstitialAd ad;
    public final String oid;
    public final AdUnit adUnit;

    public LoadedInterstitialAd(InterstitialAd ad, String oid, AdUnit adUnit) {
        this.ad = ad;
        this.oid = oid;
        this.adUnit = adUnit;
    }

    @Override
    public void show(Activity activity) {
        ad.show(activity);
    }
}
