/*
 * Loads an image from a content URI as a bitmap, downsampled and turned upright according to its
 * EXIF orientation. invokeSuspend opens the URI twice, first to read the orientation tag and then
 * to decode. The decode itself runs twice, once for bounds only to pick a sample size and once to
 * get the pixels. Any failure is caught and gives null, which ImageCropViewModel posts to
 * bitmapLiveData just like a successful result. invoke builds a fresh instance through create and
 * runs its body at once, without suspending.
 */
package theme.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.qisi.themecreator.crop.ImageCropViewModel$getBitmapFromUri$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetBitmapFromUriTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $uri;
    public final ImageCropViewModel this$0;

    public GetBitmapFromUriTask(ImageCropViewModel imageCropViewModel, Uri uri, Context context, Continuation<? super GetBitmapFromUriTask> completion) {
        super(2, (Continuation) completion);
        this.this$0 = imageCropViewModel;
        this.$uri = uri;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Passes Unit as the resumed result, so throwOnFailure in invokeSuspend finds no failure.
        return ((GetBitmapFromUriTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetBitmapFromUriTask(this.this$0, this.$uri, this.$context, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int orientation;
        ResultKt.throwOnFailure(result);
        try {
            ImageCropViewModel exifViewModel = this.this$0;
            Uri exifUri = this.$uri;
            Context exifContext = this.$context;
            // A null view model throws here, and the outer catch turns that into a null result.
            Objects.requireNonNull(exifViewModel);
            ParcelFileDescriptor parcelFileDescriptor = null;
            try {
                // This descriptor serves only the EXIF read and is closed after it. If opening fails
                // it stays null and no rotation is applied.
                parcelFileDescriptor = exifContext.getContentResolver().openFileDescriptor(exifUri, "r");
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDescriptor exifFileDescriptor = parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null;
            // Rotation in degrees taken from the EXIF orientation tag
            int rotationDegrees = 0;
            if (exifFileDescriptor != null) {
                try {
                    // A missing tag defaults to 1 and leaves the rotation at 0; only values 3, 6
                    // and 8 map to a rotation, and any other value leaves 0.
                    orientation = new ExifInterface(exifFileDescriptor).getAttributeInt("Orientation", 1);
                    if (orientation == 3) {
                        rotationDegrees = 180;
                    } else if (orientation == 6) {
                        rotationDegrees = 90;
                    } else if (orientation == 8) {
                        rotationDegrees = 270;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The close sits outside the inner try, so an IOException here goes to the outer
                // catch and the whole load returns null.
                parcelFileDescriptor.close();
            }
            ImageCropViewModel imageCropViewModel = this.this$0;
            Uri uri = this.$uri;
            Context context = this.$context;
            Objects.requireNonNull(imageCropViewModel);
            ParcelFileDescriptor parcelFileDescriptor2 = null;
            try {
                parcelFileDescriptor2 = context.getContentResolver().openFileDescriptor(uri, "r");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the second open fails, the result is null even when the EXIF read worked.
            if (parcelFileDescriptor2 != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor2.getFileDescriptor();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                // pixels are allocated.
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                // Downsample until the longer side is no more than 1920
                options.inSampleSize = 1;
                // If the bounds decode fails, both outputs are -1, so max stays below 1920 and
                // inSampleSize stays 1.
                int max = Math.max(options.outWidth, options.outHeight);
                // Each halving doubles inSampleSize (the decoder takes powers of two). For example,
                // a 4000-pixel side becomes 2000, then 1000, leaving inSampleSize at 4.
                while (max > 1920) {
                    max /= 2;
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                parcelFileDescriptor2.close();
                // With no rotation needed, the decoded bitmap is returned as is, even if it is
                // null.
                if (rotationDegrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationDegrees);
                    // createBitmap sizes the output to the rotated bounds, so 90 and 270 degrees
                    // swap width and height: a 1000x750 bitmap becomes 750x1000. The filter flag
                    // smooths the resampled pixels.
                    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                return bitmap;
            }
            return null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }
}
