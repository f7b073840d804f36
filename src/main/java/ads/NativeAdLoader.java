/*
 * Builds and sends a native ad request whose video and image settings come from a NativeAdConfig.
 * load runs the superclass load and stops with a failure if no config was given. Otherwise it
 * copies each config value into VideoOptions and NativeAdOptions, then attaches a failure listener
 * and a NativeAdLoadedListener bound to this loader. Only after that does it build the AdLoader
 * and load a default request. Success is reported through that listener; the AdListener here
 * handles failures only.
 */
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
import nativeads.NativeAdLoadedListener;

import util.Checks;

/**
 * Loads a native ad with the configured options. An options object must be present.
 */
public final class NativeAdLoader extends BaseAdLoader {
    /**
     * May be null, because the constructor does not reject it. load turns a null value into a load
     * failure.
     */
    public final NativeAdConfig options;

    public NativeAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener, NativeAdConfig options) {
        super(oid, adUnit, adUnitListener);
        Checks.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
        this.options = options;
    }

    @Override
    public void load(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);
        // This check runs after super.load, so the superclass load still runs for a loader with no
        // config. In that case nothing is sent to the SDK.
        if (this.options == null) {
            onLoadFailed("options must be configured");
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnit.unitId);
        // The configured options are applied to the request.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Only the start-muted setting goes into the video options, which are then nested inside
        // the native options below.
        VideoOptions build = videoOptionsBuilder.setStartMuted(this.options.isStartMuted()).build();

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder().setVideoOptions(build);
        nativeAdOptionsBuilder = nativeAdOptionsBuilder.setReturnUrlsForImageAssets(this.options.isReturnUrlsForImageAssets());
        nativeAdOptionsBuilder = nativeAdOptionsBuilder.setMediaAspectRatio(this.options.getMediaAspectRatio());
        nativeAdOptionsBuilder = nativeAdOptionsBuilder.setRequestMultipleImages(this.options.isRequestMultipleImages());
        NativeAdOptions build2 = nativeAdOptionsBuilder.setAdChoicesPlacement(this.options.getAdChoicesPlacement()).build();

        builder.withNativeAdOptions(build2);
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "adError");
                String message = loadAdError.getMessage();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                onLoadFailed(message);
            }
        });
        // Every builder setting must be applied before build(), because the next line builds the
        // AdLoader and uses it in one step.
        builder.forNativeAd(new NativeAdLoadedListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }
}
