package downloadbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A downloads tab; keeps the edit flag that the downloads screen passes on. Shows its name.
 */
public class DownloadTabFragment extends Fragment {
    public boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(getClass().getSimpleName());
        return view;
    }
}
