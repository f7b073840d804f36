/*
 * Shows a parallax keyboard preview, built from the "parallax" assets through KeyboardPlugin,
 * inside the frame of the push layout, and makes the frame a button for EntryLauncher. The preview
 * object is not kept; it is made only for what it attaches to the ParallaxView.
 */
package com.qisi.ui.push;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.ui.runnables.ActionRunnable;
import base.BindingActivity;
import databinding.PushBinding;
import launcher.EntryLauncher;
import parallax.ParallaxView;
import preview.KeyboardPlugin;
import preview.ParallaxPreview;

/** A pushed theme: its parallax preview in a phone frame (capped in height); a tap opens the themes. */
public class PushActivity extends BindingActivity {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return PushBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushBinding binding = (PushBinding) getBinding();
        ParallaxView parallaxView = new ParallaxView(this);
        binding.phoneFrame.addView(parallaxView);
        new ParallaxPreview(new KeyboardPlugin(getAssets(), "parallax"), parallaxView);
        binding.phoneFrame.setOnClickListener(v -> new EntryLauncher(this).launch());
        // View.post holds this back until the frame is attached to a window, which is after
        // onCreate returns.
        binding.phoneFrame.post(new ActionRunnable(this, 10));
    }
}
