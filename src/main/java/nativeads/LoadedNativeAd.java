package nativeads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import admanager.PreparedAd;

import adunit.AdUnit;

/**
 * A loaded native ad and its placement.
 */
public final class LoadedNativeAd implements PreparedAd {
    public final NativeAd ad;
    public final String oid;
    public final AdUnit adUnit;

    public LoadedNativeAd(NativeAd ad, String oid, AdUnit adUnit) {
        this.ad = ad;
        this.oid = oid;
        this.adUnit = adUnit;
    }

    // A native ad shows inline: AdManager.showAd puts its view into a container.
    @Override
    public void show(Activity activity) {
    }
}
