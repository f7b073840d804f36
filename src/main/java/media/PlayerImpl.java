/*
 * Passes metadata and status changes to the registered listeners.
 */
package media;

import androidx.camera.core.internal.ResultCallbackAdapter;

import util.ListenerRegistry;

public final class PlayerImpl {
    public MediaInfo currentMetadata;
    public final ListenerRegistry listeners = new ListenerRegistry();

    public void setMetadata(MediaInfo metadata) {
        // Stored before notifying, so listeners that read currentMetadata see the new value;
        // status is not stored.
        currentMetadata = metadata;
        listeners.forEach(new ResultCallbackAdapter(this, 5));
    }

    public void setStatus(int status) {
        listeners.forEach(new ResultCallbackAdapter(new PlaybackSnapshot(status), 4));
    }
}
