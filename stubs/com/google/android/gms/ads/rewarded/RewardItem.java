package com.google.android.gms.ads.rewarded;

// Stand-in for the Google Mobile Ads SDK (an ad service): the reward a shown ad grants.
public final class RewardItem {
}
