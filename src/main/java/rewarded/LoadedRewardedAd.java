/*
 * Wraps a loaded rewarded ad with its oid and ad unit. show with an activity alone still shows the
 * ad but passes a listener that does nothing, so the reward goes unheard; use the two-argument
 * show to act on it.
 */
package rewarded;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import admanager.LoadedAd;

import adunit.AdUnit;

/**
 * A loaded rewarded ad and its placement.
 */
public final class LoadedRewardedAd extends LoadedAd<RewardedAd> {
    public LoadedRewardedAd(RewardedAd ad, String oid, AdUnit adUnit) {
        super(ad, oid, adUnit);
    }

    @Override
    public void show(Activity activity) {
        show(activity, reward -> { });
    }

    // The listener hears the reward once the ad grants it.
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        ad.show(activity, listener);
    }
}
