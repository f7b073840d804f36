package com.google.android.gms.ads.nativead;

// Stand-in for the Google Mobile Ads SDK (an ad service): a loaded native ad and the options it was loaded with.
public final class NativeAd {
    public final NativeAdOptions options;

    public NativeAd(NativeAdOptions options) {
        this.options = options;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
