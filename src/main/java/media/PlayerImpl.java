package media;

public final class PlayerImpl {
    public static final int INSTANCE_MARKER = 0;

    public MediaInfo currentMetadata;
}
