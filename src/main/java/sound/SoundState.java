/*
 * The four states a sound item can be in, from not downloaded to loading.
 */
package sound;

public enum SoundState {
    NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED, LOADING
}
