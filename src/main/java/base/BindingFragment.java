/*
 * Base fragment: onCreateView builds the binding and returns its root, then onViewCreated calls
 * setupViews, so setupViews can always use binding.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose view is a view binding made by createBinding; setupViews runs once it exists.
 */
public abstract class BindingFragment extends Fragment {
    /**
     * Set in onCreateView and kept after that; null before the first view is created.
     */
    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, once the view returned by onCreateView exists.
        setupViews();
    }
}
