/*
 * Requests a rewarded ad for the configured unit and reports the result through the loader's
 * inherited callbacks. After the superclass load runs, a default AdRequest is sent with a
 * callback. On success the SDK's ad is wrapped with oid and adUnit in a LoadedRewardedAd for
 * onLoaded. On failure onLoadFailed receives only the error's message text.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adloader.BaseAdLoader;

import adlistener.AdUnitListener;

import adunit.AdUnit;

import rewarded.LoadedRewardedAd;

import util.Checks;

public final class RewardedAdLoader extends BaseAdLoader {
    public RewardedAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        Checks.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public void load(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adUnit.unitId, adRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
                onLoaded(new LoadedRewardedAd(rewardedAd, oid, adUnit));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "adError");
                // Only the message text is passed on; the rest of the LoadAdError is not forwarded
                // to onLoadFailed.
                String message = loadAdError.getMessage();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                onLoadFailed(message);
            }
        });
    }
}
