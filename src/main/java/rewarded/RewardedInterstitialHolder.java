/*
 * A base class that keeps the ad and its oid together; subclasses such as
 * LoadedRewardedInterstitialAd add the ad unit and the showing.
 */
package rewarded;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * A loaded rewarded interstitial ad and the placement it was loaded for.
 */
public class RewardedInterstitialHolder {
    public final RewardedInterstitialAd rewardedInterstitialAd;
    public final String oid;

    public RewardedInterstitialHolder(RewardedInterstitialAd rewardedInterstitialAd, String oid) {
        this.rewardedInterstitialAd = rewardedInterstitialAd;
        this.oid = oid;
    }
}
