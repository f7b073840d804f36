package empty;

import base.PlainPageFragment;

/**
 * A downloads page that is not a tab with editable content.
 */
public class DownloadEmptyFragment extends PlainPageFragment {
}
