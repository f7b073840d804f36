/*
 * Groups the selection types. SelectionOverride records a track group index, the chosen track
 * indices and a type, with a Creator taken from CallbackDispatcher.
 */
package selection;

import androidx.camera.core.internal.CallbackDispatcher;

import media.BundleRestorable;

public final class TrackSelector {
    /** The tracks chosen from one track group. */
    public static final class SelectionOverride implements BundleRestorable {
        public static final BundleRestorable.Creator CREATOR = CallbackDispatcher.BUNDLE_OPTIONS;
        public final int groupIndex, type;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            // Keeps the caller's array itself, not a copy, so later changes to it show here.
            this.tracks = tracks;
            this.type = type;
        }

        /**
         * Bundle keys are the field number in base 36. Example: 0 gives "0" and 36 gives "10".
         */
        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}
