/*
 * Immutable track-selection limits copied from a Builder. DEFAULT has no bitrate cap and no
 * preferred audio language, and the Bundle builder fills any missing key from DEFAULT.
 */
package selection;

import android.os.Bundle;

import androidx.camera.core.internal.CallbackDispatcher;

import media.BundleRestorable;

/**
 * Limits and preferences for track selection.
 */
public final class SelectionParameters implements BundleRestorable {
    /**
     * Built from the no-argument Builder, so maxVideoBitrate is Integer.MAX_VALUE and the language
     * is null.
     */
    public static final SelectionParameters DEFAULT = new SelectionParameters(new Builder());
    public static final BundleRestorable.Creator CREATOR = CallbackDispatcher.BUNDLE_DEFAULT;
    public final int maxVideoBitrate;
    public final String preferredAudioLanguage;

    public SelectionParameters(Builder builder) {
        maxVideoBitrate = builder.maxVideoBitrate;
        preferredAudioLanguage = builder.preferredAudioLanguage;
    }

    public static final class Builder {
        int maxVideoBitrate = Integer.MAX_VALUE;
        String preferredAudioLanguage;

        Builder() {
        }

        /** Absent keys take DEFAULT's values. */
        public Builder(Bundle bundle) {
            // Keys must match the field names exactly. Example: a bundle holding only
            // maxVideoBitrate 500000 gives that cap and a null language.
            maxVideoBitrate = bundle.getInt("maxVideoBitrate", DEFAULT.maxVideoBitrate);
            preferredAudioLanguage = bundle.getString("preferredAudioLanguage", DEFAULT.preferredAudioLanguage);
        }
    }
}
