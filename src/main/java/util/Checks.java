/*
 * Small precondition helpers: a bare argument check, and a three-parameter null check built on
 * Kotlin's Intrinsics.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            // No message is attached, so callers get only the stack trace.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Null checks of three parameters at once, as Intrinsics.checkNotNullParameter does for one.
     */
    public static void checkNotNullParameters(Object a, String aName, Object b, String bName, Object c, String cName) {
        // The parameters are checked in order, so when several are null the first one is reported.
        Intrinsics.checkNotNullParameter(a, aName);
        Intrinsics.checkNotNullParameter(b, bName);
        Intrinsics.checkNotNullParameter(c, cName);
    }
}
