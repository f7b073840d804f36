package parallax;

import android.graphics.Bitmap;

import com.kika.parallax.image.feature.parallax.model.ParallaxImage;

import yk.l_2;
import yk.p_2;

/**
 * Arguments typed with wildcards are stored under exact types through unchecked casts, so callers
 * may pass handlers declared for supertypes of ParallaxImage, Integer or Bitmap.
 */
public final class ParallaxCallbacks {
    public final l_2<ParallaxImage, ok.l_2> onImageLoaded;
    public final p_2<Integer, Bitmap, ok.l_2> onBitmapReady;
    public final p_2<Integer, Bitmap, ok.l_2> onBitmapUpdated;
    public final yk.a_2<ok.l_2> onCleared;

    public ParallaxCallbacks(l_2<? super ParallaxImage, ok.l_2> onImageLoaded, p_2<? super Integer, ? super Bitmap, ok.l_2> onBitmapReady, p_2<? super Integer, ? super Bitmap, ok.l_2> onBitmapUpdated, yk.a_2<ok.l_2> onCleared) {
        this.onImageLoaded = (l_2<ParallaxImage, ok.l_2>) onImageLoaded;
        this.onBitmapReady = (p_2<Integer, Bitmap, ok.l_2>) onBitmapReady;
        this.onBitmapUpdated = (p_2<Integer, Bitmap, ok.l_2>) onBitmapUpdated;
        this.onCleared = onCleared;
    }
}
