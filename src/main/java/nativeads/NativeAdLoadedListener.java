/*
 * Bridges the ads SDK's native-ad callback to a BaseAdLoader: each loaded ad is wrapped with the
 * loader's oid and ad unit and passed to the loader's onLoaded.
 */
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

import adloader.BaseAdLoader;

/**
 * Listener of a native ad load; it hands the loaded native ad, wrapped, to the loader.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final BaseAdLoader loader;

    public NativeAdLoadedListener(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Reads oid and adUnit from the loader when the callback fires, not when this listener is
        // built.
        loader.onLoaded(new LoadedNativeAd(nativeAd, loader.oid, loader.adUnit));
    }
}
