/*
 * Glide bitmap transformation that hands the circle crop to TransformationUtils.circleCrop,
 * reusing bitmaps from the pool at the requested output size.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Crops an image to a circle. */
public final class CircleTransformation extends BitmapTransformation {
    private static final String ID = "transform.CircleTransformation";

    public CircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key is the fixed ID alone, so results cached from any instance are reused by
        // every other; changing the crop output without a new ID would serve old cached images.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal to every other, matching hashCode and the disk cache key, so
        // Glide treats them as one transformation.
        return o instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
