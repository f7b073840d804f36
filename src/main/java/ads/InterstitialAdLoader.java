/*
 * Requests an interstitial ad for the configured unit and reports the result through the loader's
 * inherited callbacks. load runs the superclass load first, then sends a default AdRequest to the
 * SDK with a callback. On success the SDK's ad is wrapped with oid and adUnit in a
 * LoadedInterstitialAd and passed to onLoaded. On failure only the error's message text goes to
 * onLoadFailed.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adloader.BaseAdLoader;

import adlistener.AdUnitListener;

import adunit.AdUnit;

import interstitial.LoadedInterstitialAd;

import util.Checks;

public final class InterstitialAdLoader extends BaseAdLoader {
    public InterstitialAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        Checks.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public void load(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // The superclass load runs before the request is sent, so its effects happen even if the
        // SDK then fails.
        super.load(activity);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnit.unitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                onLoaded(new LoadedInterstitialAd(interstitialAd, oid, adUnit));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "adError");
                String message = loadAdError.getMessage();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                onLoadFailed(message);
            }
        });
    }
}
