package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

// Stand-in for the Google Mobile Ads SDK (an ad service): a loaded rewarded interstitial ad.
public class RewardedInterstitialAd {
    private final String adUnitId;
    private OnPaidEventListener onPaidEventListener;

    public RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(getClass().getName());
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }
}
