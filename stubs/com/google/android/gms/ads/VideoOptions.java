package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (an ad service): how a native ad's video plays.
public final class VideoOptions {
    /**
     * Defaults to false here; the SDK's builder defaults to true.
     */
    public boolean startMuted;

    public static final class Builder {
        private final VideoOptions options = new VideoOptions();

        public Builder setStartMuted(boolean startMuted) {
            options.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return options;
        }
    }
}
