/*
 * Robolectric test of ImageCropActivity from opening a photo to returning its saved crop. It
 * writes a wide JPEG tagged as rotated 90 degrees and launches the activity with an edit intent on
 * that file. It then waits for the downsampled, rotated bitmap to appear, saves, and checks the
 * result Uri and the written file. Native graphics mode is used so that bitmaps are really encoded
 * and decoded.
 */
package com.qisi.themecreator.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {
    /**
     * Robolectric leaves Os.dup, which ExifInterface(FileDescriptor) calls, unimplemented. Named in
     * robolectric.properties, so every test of the sandbox shares it.
     */
    @Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
    public static class DupLinux extends ShadowLinux {
        @Implementation
        protected FileDescriptor dup(FileDescriptor fd) {
            // Hands back the same descriptor instead of a new one, which is enough for
            // ExifInterface to read from it.
            return fd;
        }
    }

    @Test
    public void loadsRotatedDownsampledImageAndSavesItBehindTheProvider() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 4000 by 400 image; only its size and the orientation tag matter.
            Bitmap.createBitmap(4000, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // Writes the rotation into the file, so the activity must read EXIF to show the image the
        // right way round.
        exif.saveAttributes();

        Activity activity = Robolectric.buildActivity(ImageCropActivity.class,
                new Intent(Intent.ACTION_EDIT, Uri.fromFile(photo))).setup().get();
        ImageView image = activity.findViewById(R.id.crop_image);
        // The image is decoded off the main thread, so the test polls for the drawable.
        await(() -> image.getDrawable() != null);
        // 4000 px halves twice (inSampleSize 4) to 1000, then the 90 degree turn swaps the sides.
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(100, shown.getWidth());
        assertEquals(1000, shown.getHeight());

        activity.findViewById(R.id.crop_save).performClick();
        // Saving finishes the activity once the file is written.
        await(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The Uri goes through the app's file provider under the custom_theme path, not the raw
        // file path.
        assertEquals("content://com.ikeyboard.theme.pink.rose.butterfly.provider.files/custom_theme/theme_background.jpg",
                result.getData().toString());
        assertTrue(new File(activity.getFilesDir(), "custom_theme/theme_background.jpg").length() > 0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper each time so
        // that posted results get delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop, so a timeout fails here.
        assertTrue(done.getAsBoolean());
    }
}
