/*
 * Inflates settings_fragment without attaching it, leaving that to the fragment manager. It gives
 * the app_settings view a ClickHandler built from this fragment and the number 1.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import mydownload.ClickHandler;

/**
 * The settings page: one entry that opens the app settings.
 */
public final class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        view.findViewById(R.id.app_settings).setOnClickListener(new ClickHandler(this, 1));
        return view;
    }
}
