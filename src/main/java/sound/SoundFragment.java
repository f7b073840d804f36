/*
 * A download tab with no behaviour of its own beyond DownloadTabFragment.
 */
package sound;

import downloadbase.DownloadTabFragment;

public class SoundFragment extends DownloadTabFragment {
}
