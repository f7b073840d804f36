package rewarded;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import admanager.PreparedAd;

import adunit.AdUnit;

/**
 * A loaded rewarded ad and its placement.
 */
public final class LoadedRewardedAd implements PreparedAd {
    public final RewardedAd ad;
    public final String oid;
    public final AdUnit adUnit;

    public LoadedRewardedAd(RewardedAd ad, String oid, AdUnit adUnit) {
        this.ad = ad;
        this.oid = oid;
        this.adUnit = adUnit;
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
