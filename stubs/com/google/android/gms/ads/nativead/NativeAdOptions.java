/*
 * Holds native ad request settings; build() returns the builder's own object, so later setter
 * calls still change it, unlike the SDK, whose build() makes a new instance.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

// Stand-in for the Google Mobile Ads SDK (an ad service): what a native ad request asks for.
public final class NativeAdOptions {
    public VideoOptions videoOptions;
    public boolean returnUrlsForImageAssets;
    public int mediaAspectRatio;
    public boolean requestMultipleImages;
    public int adChoicesPlacement;

    public static final class Builder {
        private final NativeAdOptions options = new NativeAdOptions();

        public Builder setVideoOptions(VideoOptions videoOptions) {
            options.videoOptions = videoOptions;
            return this;
        }

        public Builder setReturnUrlsForImageAssets(boolean value) {
            options.returnUrlsForImageAssets = value;
            return this;
        }

        public Builder setMediaAspectRatio(int value) {
            options.mediaAspectRatio = value;
            return this;
        }

        public Builder setRequestMultipleImages(boolean value) {
            options.requestMultipleImages = value;
            return this;
        }

        public Builder setAdChoicesPlacement(int value) {
            options.adChoicesPlacement = value;
            return this;
        }

        public NativeAdOptions build() {
            return options;
        }
    }
}
