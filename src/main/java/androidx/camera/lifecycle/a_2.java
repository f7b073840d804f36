package androidx.camera.lifecycle;

import com.google.android.gms.ads.nativead.NativeAd;

import adloader.BaseAdLoader;

import nativeads.LoadedNativeAd;

/**
 * Listener of a native ad load; kind 8 hands the loaded native ad, wrapped, to the loader.
 */
public final class a_2 implements NativeAd.OnNativeAdLoadedListener {
    private final BaseAdLoader loader;
    private final int kind;

    public a_2(BaseAdLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (kind == 8) {
            loader.onLoaded(new LoadedNativeAd(nativeAd, loader.oid, loader.adUnit));
        }
    }
}
