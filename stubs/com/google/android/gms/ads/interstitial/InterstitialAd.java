package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

// Stand-in for the Google Mobile Ads SDK (an ad service): a loaded interstitial ad.
public final class InterstitialAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        request.send(adUnitId, () -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    // The service draws the full-screen ad; there is nothing to draw here.
    public void show(Activity activity) {
    }
}
