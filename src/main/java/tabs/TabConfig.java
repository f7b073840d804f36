/*
 * Holds only constant title sizes; getOffsets builds a new Pair on every call.
 */
package tabs;

import kotlin.Pair;

/**
 * Tab title styling: title sizes (sp) of the selected and other tabs.
 */
public final class TabConfig {
    private TabConfig() {
    }

    public static Pair<Integer, Integer> getOffsets() {
        return new Pair<>(18, 14);
    }
}
