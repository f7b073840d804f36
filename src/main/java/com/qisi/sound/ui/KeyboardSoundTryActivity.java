/*
 * Screen for trying the applied keyboard sound; its binding comes from
 * KeyboardSoundTryBinding.inflate.
 */
package com.qisi.sound.ui;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.ui.runnables.ActionRunnable;
import base.BindingActivity;
import databinding.KeyboardSoundTryBinding;

/** Try the applied sound: the input takes focus and opens the keyboard on resume. */
public class KeyboardSoundTryActivity extends BindingActivity {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return KeyboardSoundTryBinding.inflate(inflater);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the root runs the action on the main thread after onResume has returned.
        getBinding().getRoot().post(new ActionRunnable(this, 9));
    }
}
