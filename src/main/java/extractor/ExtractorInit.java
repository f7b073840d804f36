package extractor;

public final class ExtractorInit {
    public static int state;
}
