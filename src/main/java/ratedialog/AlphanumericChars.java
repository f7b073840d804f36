/*
 * Holds the 62 ASCII letters and digits as bytes, in the order a–z, A–Z, 0–9, filled once when the
 * class loads.
 */
package ratedialog;

import java.util.ArrayList;

public final class AlphanumericChars {
    public static final ArrayList<Byte> chars;

    static {
        chars = new ArrayList<>();
        byte b;
        for (b = (byte) 'a'; b <= 'z'; ++b) {
            AlphanumericChars.chars.add(b);
        }
        for (b = (byte) 'A'; b <= 'Z'; ++b) {
            AlphanumericChars.chars.add(b);
        }
        for (b = (byte) '0'; b <= '9'; ++b) {
            AlphanumericChars.chars.add(b);
        }
    }
}
