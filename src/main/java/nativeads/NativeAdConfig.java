/*
 * Returns fixed native ad request options; the class is not final, so a subclass can override any
 * single getter to change one option.
 */
package nativeads;

/**
 * The options a native ad is requested with.
 */
public class NativeAdConfig {
    public boolean isStartMuted() {
        return true;
    }

    /**
     * False asks the ads SDK for the image assets themselves rather than only their URLs.
     */
    public boolean isReturnUrlsForImageAssets() {
        return false;
    }

    // 1 = any aspect ratio
    public int getMediaAspectRatio() {
        return 1;
    }

    public boolean isRequestMultipleImages() {
        return false;
    }

    // 1 = top right corner
    public int getAdChoicesPlacement() {
        return 1;
    }
}
