/*
 * The states of a theme file that ThemeDetailActivity's model publishes.
 */
package download;

public enum DownloadStatus {
    NOT_DOWNLOADED, DOWNLOADED, DOWNLOADING
}
