/*
 * Pairs a theme plugin with the view that draws it. On construction it posts ActionRunnable 8 to
 * the main looper, so that work runs on the main thread after the constructor has returned.
 */
package preview;

import android.os.Handler;
import android.os.Looper;

import app.ui.runnables.ActionRunnable;
import parallax.ParallaxView;

/** Shows the theme plugin's parallax image in a ParallaxView (built and started by ActionRunnable 8). */
public final class ParallaxPreview {
    public final KeyboardPlugin keyboardPlugin;
    public final ParallaxView parallaxView;

    public ParallaxPreview(KeyboardPlugin keyboardPlugin, ParallaxView parallaxView) {
        this.keyboardPlugin = keyboardPlugin;
        this.parallaxView = parallaxView;
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 8));
    }
}
