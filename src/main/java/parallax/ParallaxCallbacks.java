/*
 * Bundles four Kotlin function callbacks into final fields: one takes a ParallaxImage, two take an
 * Integer and a Bitmap, and one takes no arguments. The constructor accepts wider wildcard types
 * and casts each one to the exact field type. No argument is checked for null.
 */
package parallax;

import android.graphics.Bitmap;

import com.kika.parallax.image.feature.parallax.model.ParallaxImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParallaxCallbacks {
    public final Function1<ParallaxImage, Unit> onImageLoaded;
    public final Function2<Integer, Bitmap, Unit> onBitmapReady;
    public final Function2<Integer, Bitmap, Unit> onBitmapUpdated;
    public final Function0<Unit> onCleared;

    public ParallaxCallbacks(Function1<? super ParallaxImage, Unit> onImageLoaded, Function2<? super Integer, ? super Bitmap, Unit> onBitmapReady, Function2<? super Integer, ? super Bitmap, Unit> onBitmapUpdated, Function0<Unit> onCleared) {
        this.onImageLoaded = (Function1<ParallaxImage, Unit>) onImageLoaded;
        this.onBitmapReady = (Function2<Integer, Bitmap, Unit>) onBitmapReady;
        this.onBitmapUpdated = (Function2<Integer, Bitmap, Unit>) onBitmapUpdated;
        this.onCleared = onCleared;
    }
}
