/*
 * Wraps a banner's AdView with its placement, for AdManager to store and show.
 */
package banner;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

import admanager.LoadedAd;

import adunit.AdUnit;

/**
 * A loaded banner (its view, loaded hidden) and its placement.
 */
public final class LoadedBannerAd extends LoadedAd<AdView> {
    public LoadedBannerAd(AdView ad, String oid, AdUnit adUnit) {
        super(ad, oid, adUnit);
    }

    // A banner shows inline: AdManager.showAd puts the view into a container; this makes it visible.
    @Override
    public void show(Activity activity) {
        // Only visibility changes here, so calling this on a banner that sits in no container puts
        // nothing on screen.
        ad.setVisibility(View.VISIBLE);
    }
}
