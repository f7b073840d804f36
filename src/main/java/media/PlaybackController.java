/*
 * Only declares the listener for playback status and metadata changes.
 */
package media;

public final class PlaybackController {
    public interface EventListener {
        void onStatusChanged(int status);

        void onMetadataChanged(MediaInfo metadata);
    }
}
