package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (an ad service): told how a banner or native load ended.
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
