/*
 * Holds the name of a payload encoding as a plain string.
 */
package codec;

/**
 * The name of an event payload's encoding.
 */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
