/*
 * Inflates try_input for TryoutKeyboardActivity and exposes its input field;
 * KeyboardSoundTryBinding builds the same layout the same way.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.pink.rose.butterfly.R;

public final class TryoutKeyboardBinding implements ViewBinding {
    private final View root;
    public final EditText input;

    private TryoutKeyboardBinding(View root) {
        this.root = root;
        // Looked up once at construction; the private constructor makes inflate the only way to
        // get an instance.
        this.input = root.findViewById(R.id.input);
    }

    public static TryoutKeyboardBinding inflate(LayoutInflater inflater) {
        return new TryoutKeyboardBinding(inflater.inflate(R.layout.try_input, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
