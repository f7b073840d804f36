package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import adloader.BaseAdLoader;

import adlistener.AdUnitListener;

import adunit.AdUnit;

import nativeads.NativeAdConfig;

/**
 * Loads a native ad. An options object must be present, but its values are only read, not applied.
 */
public final class NativeAdLoader extends BaseAdLoader {
    public final NativeAdConfig options;

    public NativeAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener, NativeAdConfig options) {
        super(oid, adUnit, adUnitListener);
        android.support.v4.media.f.i(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
        this.options = options;
    }

    @Override
    public void load(Activity activity) {
        b0.e.i(activity, "activity");
        super.load(activity);
        // With no options, no request is sent; the failure path reports a fixed message instead.
        if (this.options == null) {
            onLoadFailed("options must be configured");
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnit.unitId);
        // The configured options are queried, but fixed values are applied.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        this.options.isStartMuted();
        VideoOptions build = videoOptionsBuilder.setStartMuted(false).build();

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder().setVideoOptions(build);
        this.options.isReturnUrlsForImageAssets();
        nativeAdOptionsBuilder = nativeAdOptionsBuilder.setReturnUrlsForImageAssets(false);
        this.options.getMediaAspectRatio();
        nativeAdOptionsBuilder = nativeAdOptionsBuilder.setMediaAspectRatio(0);
        this.options.isRequestMultipleImages();
        nativeAdOptionsBuilder = nativeAdOptionsBuilder.setRequestMultipleImages(false);
        this.options.getAdChoicesPlacement();
        NativeAdOptions build2 = nativeAdOptionsBuilder.setAdChoicesPlacement(1).build();

        // Options must be set on the builder before build(). Changes made after that do not reach
        // the loader.
        builder.withNativeAdOptions(build2);
        // This listener only handles failures. Loaded native ads go to the handler given to
        // forNativeAd.
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                b0.e.i(loadAdError, "adError");
                NativeAdLoader adBannerLoader = NativeAdLoader.this;
                String message = loadAdError.getMessage();
                b0.e.h(message, "adError.message");
                adBannerLoader.onLoadFailed(message);
            }
        });
        builder.forNativeAd(new androidx.camera.lifecycle.a_2(this, 8));
        // The request is sent last, after the options and both handlers have been registered.
        builder.build().loadAd(new AdRequest.Builder().build());
    }
}
