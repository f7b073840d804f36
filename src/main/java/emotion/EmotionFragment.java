package emotion;

import base.PlainPageFragment;

/**
 * A store page.
 */
public class EmotionFragment extends PlainPageFragment {
}
