/*
 * A downloads tab that adds nothing to DownloadTabFragment.
 */
package coolfont;

import downloadbase.DownloadTabFragment;

public class CoolFontFragment extends DownloadTabFragment {
}
