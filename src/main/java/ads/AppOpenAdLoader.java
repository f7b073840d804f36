/*
 * Requests a portrait app-open ad for the configured unit and reports the result through the
 * loader's inherited callbacks. load runs the superclass load first, then sends a default
 * AdRequest to the SDK with a callback. On success the SDK's ad is wrapped with oid and adUnit in
 * a LoadedAppOpenAd and passed to onLoaded. On failure only the error's message text reaches
 * onLoadFailed.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import adloader.BaseAdLoader;

import adlistener.AdUnitListener;

import adunit.AdUnit;

import appopen.LoadedAppOpenAd;

import util.Checks;

public final class AppOpenAdLoader extends BaseAdLoader {
    public AppOpenAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        Checks.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public void load(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);

        AdRequest build = new AdRequest.Builder().build();

        // The orientation argument fixes the request to portrait. The unit id comes from the
        // adUnit field, not from a parameter.
        AppOpenAd.load(activity, adUnit.unitId, build, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appOpenAd, "appOpenAd");
                AppOpenAdLoader.this.onLoaded(new LoadedAppOpenAd(appOpenAd, AppOpenAdLoader.this.oid, AppOpenAdLoader.this.adUnit));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "adError");
                String message = loadAdError.getMessage();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                onLoadFailed(message);
            }
        });
    }
}
