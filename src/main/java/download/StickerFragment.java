/*
 * A downloads tab with nothing of its own beyond DownloadTabFragment.
 */
package download;

import downloadbase.DownloadTabFragment;

public class StickerFragment extends DownloadTabFragment {
}
