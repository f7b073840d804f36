/*
 * Base activity that builds its view binding in onCreate and sets the binding's root as the
 * content.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * An activity whose content is a view binding made by createBinding.
 */
public abstract class BindingActivity extends AppCompatActivity {
    /**
     * Null until onCreate has run, so getBinding returns null before that.
     */
    private ViewBinding binding;

    public ViewBinding getBinding() {
        return binding;
    }

    public abstract ViewBinding createBinding(LayoutInflater inflater);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so a subclass's onCreate can use getBinding once its own
        // super call returns.
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
