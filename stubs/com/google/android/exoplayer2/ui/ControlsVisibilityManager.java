// Stand-in for the media player's control view internals: show fades the controls in, then hides them later.
package com.google.android.exoplayer2.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.runnables.ActionRunnable;

public final class ControlsVisibilityManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View controls;
    public final Animator showAnimator;
    public final Runnable hideRunnable;

    public ControlsVisibilityManager(View controls) {
        this.controls = controls;
        showAnimator = ObjectAnimator.ofFloat(controls, View.ALPHA, 0f, 1f);
        hideRunnable = () -> controls.setVisibility(View.GONE);
    }

    public void show() {
        controls.setVisibility(View.VISIBLE);
        handler.post(new ActionRunnable(this, 3));
    }

    /** Runs r after delayMs, replacing an earlier pending run of r. */
    public void postDelayedRunnable(Runnable r, long delayMs) {
        handler.removeCallbacks(r);
        handler.postDelayed(r, delayMs);
    }
}
