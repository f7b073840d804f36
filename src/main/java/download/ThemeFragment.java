/*
 * A downloads tab that inherits everything from DownloadTabFragment.
 */
package download;

import downloadbase.DownloadTabFragment;

public class ThemeFragment extends DownloadTabFragment {
}
