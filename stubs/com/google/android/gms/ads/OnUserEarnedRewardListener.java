package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

// Stand-in for the Google Mobile Ads SDK (an ad service): told when a shown ad grants its reward.
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
