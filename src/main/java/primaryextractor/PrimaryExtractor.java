/*
 * A stream extractor that carries only its flags; FACTORY is a shared constant taken from
 * CallbackDispatcher rather than built here.
 */
package primaryextractor;

import androidx.camera.core.internal.CallbackDispatcher;

import extractor.StreamExtractor;
import extractor.StreamExtractorFactory;

public final class PrimaryExtractor implements StreamExtractor {
    public static final StreamExtractorFactory FACTORY = CallbackDispatcher.BUNDLE_METADATA;
    public final int flags;

    public PrimaryExtractor(int flags) {
        this.flags = flags;
    }
}
