/*
 * Robolectric tests of the shared AdManager singleton: loading each placement through loadAd and
 * getAd, failing on a blank unit id, showing a banner in a container, and passing a paid event to
 * the Analytics log. Every test goes through load, which idles the main looper so listener
 * callbacks have run before the stored ad is read. State stays in AdManager.INSTANCE from one test
 * to the next, so the blank-id test restores the placement it replaces.
 */
package admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.qisi.ui.entry.EntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import adlistener.AdUnitListener;
import adunit.AdUnit;
import appopen.LoadedAppOpenAd;
import banner.LoadedBannerAd;
import interstitial.LoadedInterstitialAd;
import nativeads.LoadedNativeAd;
import nativeads.NativeAdConfig;
import rewarded.LoadedRewardedAd;
import rewarded.LoadedRewardedInterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Activity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
    /**
     * Records, in order, each ad or failure message the listener gets, so a test can check exactly
     * which callbacks fired.
     */
    private final List<Object> heard = new ArrayList<>();
    private final AdUnitListener listener = new AdUnitListener() {
        @Override
        public void onAdLoaded(PreparedAd ad) {
            heard.add(ad);
        }

        @Override
        public void onAdFailedToLoad(String message) {
            heard.add(message);
        }
    };

    /**
     * Returns whatever AdManager holds for the oid after the load, or null when it holds nothing;
     * listener may be null for loads that need no callback.
     */
    private PreparedAd load(String oid, AdUnitListener listener) {
        AdManager.INSTANCE.loadAd(activity, oid, listener);
        // Without idling, callbacks posted to the main thread would not have run yet and heard
        // would still be empty.
        ShadowLooper.idleMainLooper();
        return AdManager.INSTANCE.getAd(oid);
    }

    @Test
    public void eachFormatLoadsItsWrappedAdWithTheConfiguredNativeOptions() {
        // Maps each placement oid to the wrapper class that loadAd must store for it.
        Map<String, Class<?>> wrappers = Map.of("app_open", LoadedAppOpenAd.class, "banner", LoadedBannerAd.class,
                "native_banner", LoadedNativeAd.class, "apply", LoadedInterstitialAd.class, "unlock", LoadedRewardedAd.class,
                "reward_interstitial", LoadedRewardedInterstitialAd.class);
        for (Map.Entry<String, Class<?>> entry : wrappers.entrySet()) {
            // Cleared for each placement so every assertion sees only that load's callbacks.
            heard.clear();
            PreparedAd ad = load(entry.getKey(), listener);
            // Expects exactly one onAdLoaded carrying the stored ad itself, and no failure
            // message.
            assertEquals(entry.getKey(), List.of(ad), heard);
            assertTrue(entry.getKey(), entry.getValue().isInstance(ad));
        }
        NativeAdOptions options = ((LoadedNativeAd) AdManager.INSTANCE.getAd("native_banner")).ad.options;
        // A fresh NativeAdConfig gives the defaults that the native request options must match,
        // field by field.
        NativeAdConfig config = new NativeAdConfig();
        assertEquals(config.isStartMuted(), options.videoOptions.startMuted);
        assertEquals(config.isReturnUrlsForImageAssets(), options.returnUrlsForImageAssets);
        assertEquals(config.getMediaAspectRatio(), options.mediaAspectRatio);
        assertEquals(config.isRequestMultipleImages(), options.requestMultipleImages);
        assertEquals(config.getAdChoicesPlacement(), options.adChoicesPlacement);
    }

    @Test
    public void blankUnitIdFailsWithAMessageAndDropsTheAd() {
        // Loads a real ad first, so the null below shows that the blank-id load drops an ad that
        // was already stored.
        load("apply", null);
        // Map.put returns the old unit, which is kept so finally can restore it; a single space
        // counts as blank.
        AdUnit saved = AdManager.INSTANCE.placements.put("apply", new AdUnit(" ", "interstitial"));
        try {
            assertNull(load("apply", listener));
            assertEquals(List.of("Blank ad unit id"), heard);
        } finally {
            AdManager.INSTANCE.placements.put("apply", saved);
        }
    }

    @Test
    public void loadedBannerShowsVisibleInTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        // Starts GONE to show that showAd itself makes the container visible.
        container.setVisibility(View.GONE);
        LoadedBannerAd banner = (LoadedBannerAd) load("banner", null);
        AdManager.INSTANCE.showAd(container, "banner", null, activity);
        assertSame(banner.ad, container.getChildAt(0));
        assertEquals(View.VISIBLE, banner.ad.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void paidEventOfAShownRewardedInterstitialReachesTheReporter() {
        LoadedRewardedInterstitialAd ad = (LoadedRewardedInterstitialAd) load("reward_interstitial", null);
        ad.show(activity);
        ShadowLooper.idleMainLooper();
        // Fired by hand after show, which installs the listener; the 1500 must reach the log
        // unchanged as value=1500.
        ad.rewardedInterstitialAd.getOnPaidEventListener().onPaidEvent(new AdValue(1, "USD", 1500));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
        // Only the newest Analytics line is checked, the one the paid event produced.
        String logged = logs.get(logs.size() - 1).msg;
        assertTrue(logged, logged.startsWith("ad/paid/"));
        // The order within the message is not checked, only that each key=value piece appears.
        for (String part : new String[] {"oid=reward_interstitial", "value=1500", "currency=USD", "unit=unit/rewarded_interstitial"}) {
            assertTrue(logged, logged.contains(part));
        }
    }
}
