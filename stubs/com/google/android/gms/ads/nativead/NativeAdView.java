package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the Google Mobile Ads SDK (an ad service): the view a native ad shows in.
public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only stores the ad; the SDK also tracks impressions and clicks on its views.
        this.nativeAd = nativeAd;
    }
}
