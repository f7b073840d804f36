/*
 * Adds nothing to BaseEventSender; it gives the hub a plain sender instance.
 */
package suggestevents;

public final class PlainEventSender extends BaseEventSender {
    public PlainEventSender() {
    }
}
