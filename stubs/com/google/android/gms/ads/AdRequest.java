package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

// Stand-in for the Google Mobile Ads SDK (an ad service): an ad request, sent for one unit.
public final class AdRequest {
    private AdRequest() {
    }

    // Answers on the main looper: a blank unit id fails with a message, any other unit loads.
    public void send(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a blank unit id fails here; the SDK can also fail, such as for no fill.
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                onFailed.accept(new LoadAdError("Blank ad unit id"));
            } else {
                onLoaded.run();
            }
        });
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
