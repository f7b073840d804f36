package extractor;

/** Reads one container format. */
public interface StreamExtractor {
}
