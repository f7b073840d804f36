package tabs;

import kotlin.Pair;

/**
 * Tab title styling: title sizes (sp) of the selected and other tabs, and their scale range.
 */
public final class TabConfig {
    public static final Pair<Float, Float> scaleRange = new Pair<>(1f, 18f / 14f);

    private TabConfig() {
    }

    public static Pair<Integer, Integer> getOffsets() {
        return new Pair<>(18, 14);
    }
}
