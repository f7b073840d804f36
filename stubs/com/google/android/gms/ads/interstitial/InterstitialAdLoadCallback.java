package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

// Stand-in for the Google Mobile Ads SDK (an ad service): told how an interstitial load ended.
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
