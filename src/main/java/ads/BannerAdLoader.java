/*
 * Loads a standard-size banner into a newly created AdView and reports the first successful load
 * through onLoaded, wrapping the view with oid and adUnit in a LoadedBannerAd. Size, unit id and
 * listener are all set before loadAd is called, so every callback the request triggers reaches
 * this listener. Failures pass the error's message text to onLoadFailed.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import adloader.BaseAdLoader;

import adlistener.AdUnitListener;

import adunit.AdUnit;

import banner.LoadedBannerAd;

import util.Checks;

public final class BannerAdLoader extends BaseAdLoader {

    public BannerAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        Checks.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public void load(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);

        // The view is built on the application context rather than the activity, so it does not
        // hold the activity as its context.
        AdView adView = new AdView(activity.getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnit.unitId);
        // The view starts hidden, and nothing in this loader makes it visible.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {

            // This flag belongs to one listener. The first onAdLoaded is reported and any later
            // ones are dropped. Failures are not gated by the flag, so each failure reaches
            // onLoadFailed.
            public boolean loaded;

            @Override
            public void onAdLoaded() {
                if (this.loaded) return;
                this.loaded = true;
                onLoaded(new LoadedBannerAd(adView, oid, adUnit));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "adError");
                String message = loadAdError.getMessage();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                onLoadFailed(message);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
