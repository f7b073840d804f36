/*
 * Wraps a loaded native ad with its oid and ad unit, so code written for LoadedAd can handle it
 * the same way as the other ad formats.
 */
package nativeads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import admanager.LoadedAd;

import adunit.AdUnit;

/**
 * A loaded native ad and its placement.
 */
public final class LoadedNativeAd extends LoadedAd<NativeAd> {
    public LoadedNativeAd(NativeAd ad, String oid, AdUnit adUnit) {
        super(ad, oid, adUnit);
    }

    // A native ad shows inline: AdManager.showAd puts its view into a container.
    @Override
    public void show(Activity activity) {
    }
}
