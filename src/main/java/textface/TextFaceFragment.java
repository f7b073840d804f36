/*
 * A download tab page that adds nothing to the DownloadTabFragment behavior it inherits.
 */
package textface;

import downloadbase.DownloadTabFragment;

public class TextFaceFragment extends DownloadTabFragment {
}
