/*
 * A downloads tab with no behaviour beyond DownloadTabFragment.
 */
package download;

import downloadbase.DownloadTabFragment;

public class DiyFragment extends DownloadTabFragment {
}
