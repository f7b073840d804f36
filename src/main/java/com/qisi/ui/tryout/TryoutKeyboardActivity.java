/*
 * Shows the try_input layout and posts ActionRunnable with code 11 on its root.
 */
package com.qisi.ui.tryout;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.ui.runnables.ActionRunnable;
import base.BindingActivity;
import databinding.TryoutKeyboardBinding;

/** Try the applied theme: the input takes focus and opens the keyboard. */
public class TryoutKeyboardActivity extends BindingActivity {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return TryoutKeyboardBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting to the root holds the action back until the view is attached to a window, which
        // is after onCreate.
        getBinding().getRoot().post(new ActionRunnable(this, 11));
    }
}
