/*
 * A mutable holder for this device's push token, null until something assigns it.
 */
package messagingcore;

/** What the messaging service knows of this device. */
public final class DeviceProfile {
    public String pushToken;
}
