/*
 * Immutable value holding a theme's id, its label and text colors as ints, and a locked flag;
 * ThemeRepository stores and reloads it.
 */
package themedata;

/**
 * A theme the user made.
 */
public final class CustomTheme {
    public final String id;
    public final int labelColor;
    public final int textColor;
    public final boolean locked;

    public CustomTheme(String id, int labelColor, int textColor, boolean locked) {
        this.id = id;
        this.labelColor = labelColor;
        this.textColor = textColor;
        this.locked = locked;
    }
}
