/*
 * Appends varargs items to a list through Collections.addAll, in argument order.
 */
package listutil;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> void addAll(List<T> list, T... items) {
        Collections.addAll(list, items);
    }
}
