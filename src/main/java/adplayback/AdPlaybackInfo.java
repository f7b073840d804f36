/*
 * Plain holder for ad-group data. The constructor stores every value and array reference as
 * passed, without copying, so later changes to an array show through. keyForField turns a field
 * number into a short base-36 key string.
 */
package adplayback;

import android.net.Uri;

import androidx.camera.core.internal.CallbackDispatcher;

import media.BundleRestorable;

public final class AdPlaybackInfo {
    /** A group of ads played at one position of the content. */
    public static final class AdGroup implements BundleRestorable {
        public static final BundleRestorable.Creator CREATOR = CallbackDispatcher.BUNDLE_SETTINGS;
        public final long timeUs, contentResumeOffsetUs;
        /** -1 while unknown. */
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final boolean isServerSideInserted;

        public AdGroup(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        public static String keyForField(int field) {
            // Base 36 with lowercase digits: 5 gives "5", 10 gives "a", 35 gives "z", 36 gives
            // "10", and -1 gives "-1".
            return Integer.toString(field, 36);
        }
    }
}
