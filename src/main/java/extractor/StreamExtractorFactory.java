/*
 * The headers arrive as a raw Map with no declared key or value types.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

/** Makes new extractors for a stream; the response headers may help to choose. */
public interface StreamExtractorFactory {
    StreamExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
