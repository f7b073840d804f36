package callbacks;

/** Receives the answers of feature checks. */
public final class FeatureCallbacks {
    public static final FeatureCallbacks INSTANCE = new FeatureCallbacks();
}
