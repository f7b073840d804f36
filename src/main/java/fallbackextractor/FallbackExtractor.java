/*
 * A StreamExtractor with no members of its own; its FACTORY is the shared
 * CallbackDispatcher.BUNDLE_LEGACY object.
 */
package fallbackextractor;

import androidx.camera.core.internal.CallbackDispatcher;

import extractor.StreamExtractor;
import extractor.StreamExtractorFactory;

public final class FallbackExtractor implements StreamExtractor {
    public static final StreamExtractorFactory FACTORY = CallbackDispatcher.BUNDLE_LEGACY;
}
