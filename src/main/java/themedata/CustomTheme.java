package themedata;

/**
 * A theme the user made.
 */
public final class CustomTheme {
    public final String id;

    public CustomTheme(String id) {
        this.id = id;
    }
}
