package android.support.v4.media;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of three parameters at once, as Intrinsics.checkNotNullParameter does for one.
 */
public final class f {
    private f() {
    }

    public static void i(Object a, String aName, Object b, String bName, Object c, String cName) {
        Intrinsics.checkNotNullParameter(a, aName);
        Intrinsics.checkNotNullParameter(b, bName);
        Intrinsics.checkNotNullParameter(c, cName);
    }
}
