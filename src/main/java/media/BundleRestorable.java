/*
 * MediaInfo and UserRating implement it, and each exposes a static CREATOR.
 */
package media;

import android.os.Bundle;

/**
 * A value that can be rebuilt from a Bundle through its class's CREATOR.
 */
public interface BundleRestorable {
    interface Creator {
        BundleRestorable fromBundle(Bundle bundle);
    }
}
