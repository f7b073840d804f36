package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (an ad service): told how a full-screen ad load ended.
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
