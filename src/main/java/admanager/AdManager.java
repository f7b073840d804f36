/*
 * Keeps one ad per placement. The constructor maps placements to AdUnits, and loadAd picks a
 * loader by format. loadAd also wraps the listener so that each outcome updates the stored ads
 * first. showAd moves a stored banner or native ad into a container. getAd and showAd see only
 * what a load has stored.
 */
package admanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.plugin.manager.App;

import java.util.HashMap;
import java.util.Map;

import adlistener.AdUnitListener;

import ads.AppOpenAdLoader;
import ads.BannerAdLoader;
import ads.InterstitialAdLoader;
import ads.NativeAdLoader;
import ads.RewardedAdLoader;
import ads.RewardedInterstitialAdLoader;

import adloader.BaseAdLoader;

import adunit.AdUnit;

import banner.LoadedBannerAd;

import nativeads.LoadedNativeAd;
import nativeads.NativeAdConfig;

/**
 * Loads ads for the placements (oid) of res/values/ad_placements.xml, keeps the last one loaded
 * for each and shows banner and native ads in a container.
 */
public final class AdManager {
    /**
     * Built on first use of the class; the constructor reads resources through App.getContext(),
     * which App.onCreate must have set by then.
     */
    public static final AdManager INSTANCE = new AdManager();

    /**
     * Placement id to its ad unit, filled once by the constructor.
     */
    final Map<String, AdUnit> placements = new HashMap<>();
    /**
     * Placement id to the last ad loaded for it.
     */
    private final Map<String, PreparedAd> ads = new HashMap<>();

    private AdManager() {
        for (String placement : App.getContext().getResources().getStringArray(R.array.ad_placements)) {
            // Each entry is oid|format|unitId, split on a literal bar: "home|banner|u1" gives key
            // "home" and AdUnit(unitId "u1", format "banner"). An entry with fewer than three
            // parts throws, and a repeated oid keeps its last entry.
            String[] parts = placement.split("\\|");
            placements.put(parts[0], new AdUnit(parts[2], parts[1]));
        }
    }

    public void loadAd(Activity activity, String oid, AdUnitListener listener) {
        AdUnit unit = placements.get(oid);
        // Stores or clears the placement's ad before forwarding, so a listener that calls getAd or
        // showAd already sees the new state.
        AdUnitListener keeper = new AdUnitListener() {
            @Override
            public void onAdLoaded(PreparedAd ad) {
                ads.put(oid, ad);
                if (listener != null) listener.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(String message) {
                // Removing on failure keeps getAd from returning an older ad for this placement.
                ads.remove(oid);
                if (listener != null) listener.onAdFailedToLoad(message);
            }
        };
        BaseAdLoader loader;
        switch (unit.format) {
            case "app_open": loader = new AppOpenAdLoader(oid, unit, keeper); break;
            case "banner": loader = new BannerAdLoader(oid, unit, keeper); break;
            case "native": loader = new NativeAdLoader(oid, unit, keeper, new NativeAdConfig()); break;
            case "interstitial": loader = new InterstitialAdLoader(oid, unit, keeper); break;
            case "rewarded": loader = new RewardedAdLoader(oid, unit, keeper); break;
            // Any format not matched above, rewarded_interstitial included, gets the
            // rewarded-interstitial loader.
            default: loader = new RewardedInterstitialAdLoader(oid, unit, keeper);
        }
        loader.load(activity);
    }

    public PreparedAd getAd(String oid) {
        return ads.get(oid);
    }

    // Puts a loaded banner or native ad into the container and shows both; other ads stay as they are.
    public void showAd(FrameLayout container, String oid, AdUnitListener listener, Activity activity) {
        PreparedAd ad = ads.get(oid);
        View view;
        if (ad instanceof LoadedBannerAd) {
            view = ((LoadedBannerAd) ad).ad;
        } else if (ad instanceof LoadedNativeAd) {
            NativeAdView nativeAdView = new NativeAdView(activity);
            nativeAdView.setNativeAd(((LoadedNativeAd) ad).ad);
            view = nativeAdView;
        } else {
            // With no stored ad, or a format that is not shown inline, the container is left
            // untouched.
            return;
        }
        // A view that still has a parent cannot be added to another, so a banner shown before is
        // detached from its old container first.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view);
        // show runs after addView, so the banner becomes visible once it is already in the
        // container.
        ad.show(activity);
        container.setVisibility(View.VISIBLE);
    }
}
