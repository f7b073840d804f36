/*
 * A page that shows only a single TextView holding the runtime class's simple name.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A page with no content model here: it shows its name.
 */
public class PlainPageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        // getClass gives the runtime type, so a subclass shows its own name, not
        // PlainPageFragment.
        view.setText(getClass().getSimpleName());
        return view;
    }
}
