/*
 * Setup screen for enabling the keyboard: onResume posts an action to the window, and updateStep
 * fills the step title and wires the button.
 */
package com.android.inputmethod.latin.setup;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import app.ui.runnables.ActionRunnable;

/** Setup wizard: each resume shows step 1, whose button opens the input-method settings. */
public class SetupKeyboardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_keyboard);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the decor view defers the action until the current main-thread work,
        // including this resume, has finished.
        getWindow().getDecorView().post(new ActionRunnable(this, 0));
    }

    /**
     * The step number fills R.string.setup_step's format argument, so updateStep(2) titles the
     * screen with the text for step 2; each call also replaces the button's previous listener.
     */
    public void updateStep(int step) {
        ((TextView) findViewById(R.id.step_title)).setText(getString(R.string.setup_step, step));
        findViewById(R.id.step_button).setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
    }
}
