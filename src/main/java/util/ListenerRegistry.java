/*
 * Keeps listeners as plain Objects; forEach hands each one to an Event, which must cast it to the
 * type it expects.
 */
package util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners told of events in the order they were added. */
public final class ListenerRegistry {
    public interface Event {
        void invoke(Object listener);
    }

    /**
     * Copy-on-write, so forEach walks a snapshot: listeners added during a dispatch wait for the
     * next one, and no ConcurrentModificationException arises. Duplicates are kept and called
     * twice.
     */
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void forEach(Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
