/*
 * Carries one status int; PlayerImpl.setStatus wraps each new status in one.
 */
package media;

public final class PlaybackSnapshot {
    public final int status;

    public PlaybackSnapshot(int status) {
        this.status = status;
    }
}
