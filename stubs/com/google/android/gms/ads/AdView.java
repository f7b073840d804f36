package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

// Stand-in for the Google Mobile Ads SDK (an ad service): the view a banner loads into.
public final class AdView extends View {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        // Without setAdListener this throws; the SDK loads with no listener.
        request.send(adUnitId, listener::onAdLoaded, listener::onAdFailedToLoad);
    }
}
