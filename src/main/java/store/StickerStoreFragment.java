package store;

import base.PlainPageFragment;

/**
 * A store page.
 */
public class StickerStoreFragment extends PlainPageFragment {
}
