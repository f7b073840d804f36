/*
 * Requests a rewarded interstitial ad for the configured unit and reports the result through the
 * loader's inherited callbacks. load runs the superclass load, then sends a default AdRequest to
 * the SDK together with a callback. On success the SDK's ad is wrapped with oid and adUnit in a
 * LoadedRewardedInterstitialAd and passed to onLoaded. On failure onLoadFailed receives only the
 * error's message text.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import adloader.BaseAdLoader;

import adlistener.AdUnitListener;

import adunit.AdUnit;

import rewarded.LoadedRewardedInterstitialAd;

import util.Checks;

public final class RewardedInterstitialAdLoader extends BaseAdLoader {
    public RewardedInterstitialAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        Checks.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public void load(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call to load creates a new callback, so each request reports through its own
        // callback instance.
        RewardedInterstitialAd.load(activity, adUnit.unitId, adRequest, new RewardedInterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardedInterstitialAd");
                onLoaded(new LoadedRewardedInterstitialAd(rewardedInterstitialAd, oid, adUnit));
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
