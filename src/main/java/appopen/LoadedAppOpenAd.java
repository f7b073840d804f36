package appopen;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

import admanager.PreparedAd;

import adunit.AdUnit;

/**
 * A loaded app-open ad and its placement.
 */
public final class LoadedAppOpenAd implements PreparedAd {
    public final AppOpenAd ad;
    public final String oid;
    public final AdUnit adUnit;

    public LoadedAppOpenAd(AppOpenAd ad, String oid, AdUnit adUnit) {
        this.ad = ad;
        this.oid = oid;
        this.adUnit = adUnit;
    }

    @Override
    public void show(Activity activity) {
        ad.show(activity);
    }
}
