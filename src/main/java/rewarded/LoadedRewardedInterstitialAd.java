/*
 * Holds a loaded rewarded interstitial ad with its oid and ad unit. On show it attaches a
 * paid-event listener built from this object, then hands the ad to the activity.
 */
package rewarded;

import android.app.Activity;

import androidx.camera.core.internal.ResultCallbackAdapter;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import admanager.PreparedAd;

import adunit.AdUnit;

/**
 * A loaded rewarded interstitial ad and its placement; showing it reports its paid events.
 */
public final class LoadedRewardedInterstitialAd extends RewardedInterstitialHolder implements PreparedAd {
    public final AdUnit adUnit;

    public LoadedRewardedInterstitialAd(RewardedInterstitialAd ad, String oid, AdUnit adUnit) {
        super(ad, oid);
        this.adUnit = adUnit;
    }

    @Override
    public void show(Activity activity) {
        // Set before show, so paid events from this showing reach the listener; each call to show
        // sets a new listener in place of the last.
        rewardedInterstitialAd.setOnPaidEventListener(new ResultCallbackAdapter(this, 0));
        // No placement of this format hears the reward.
        rewardedInterstitialAd.show(activity, reward -> { });
    }
}
