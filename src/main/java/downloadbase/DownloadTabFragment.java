package downloadbase;

import androidx.fragment.app.Fragment;

/**
 * A downloads tab; keeps the edit flag that the downloads screen passes on.
 */
public class DownloadTabFragment extends Fragment {
    public boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
