/*
 * Base for the downloads tabs; it stores the edit flag set through setEditMode.
 */
package downloadbase;

import base.PlainPageFragment;

/**
 * A downloads tab; keeps the edit flag that the downloads screen passes on.
 */
public class DownloadTabFragment extends PlainPageFragment {
    public boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
