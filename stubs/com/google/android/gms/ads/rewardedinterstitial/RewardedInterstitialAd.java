package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

// Stand-in for the Google Mobile Ads SDK (an ad service): a loaded rewarded interstitial ad.
public class RewardedInterstitialAd {
    private final String adUnitId;
    private OnPaidEventListener onPaidEventListener;

    public RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        request.send(adUnitId, () -> callback.onAdLoaded(new RewardedInterstitialAd(adUnitId)), callback::onAdFailedToLoad);
    }

    // Shown in full, so the reward is granted, on the main looper.
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem()));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        // Names this class and builds a new object per call; the SDK names the adapter that served
        // the ad.
        return new ResponseInfo(getClass().getName());
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        // Only kept; no paid event is ever reported here, unlike the SDK.
        onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }
}
