package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (an ad service): told of each paid event.
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
