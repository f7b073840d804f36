package sound;

import base.PlainPageFragment;

/**
 * A store page.
 */
public class SoundCategoryFragment extends PlainPageFragment {
}
