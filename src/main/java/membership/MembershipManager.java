/*
 * Only declares Listener, an interface with no methods.
 */
package membership;

public final class MembershipManager {
    public interface Listener {
    }
}
