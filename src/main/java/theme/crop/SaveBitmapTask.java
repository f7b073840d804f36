/*
 * Writes the bitmap as a JPEG to the fixed name theme_background.jpg in the internal custom_theme
 * directory and returns a FileProvider content URI for that file. Every save uses the same path.
 * Any exception is logged and gives null, which ImageCropViewModel posts to uriLiveData. invoke
 * and create follow the same pattern as GetBitmapFromUriTask: a fresh instance runs its body at
 * once, with Unit as the resumed result.
 */
package theme.crop;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.BitmapUtils;
import util.FileUtils;
import util.LogUtils;

@DebugMetadata(c = "com.qisi.themecreator.crop.ImageCropViewModel$saveBitmap$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final Context $context;

    public SaveBitmapTask(Context context, Bitmap bitmap, Continuation<? super SaveBitmapTask> completion) {
        super(2, (Continuation) completion);
        this.$context = context;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveBitmapTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveBitmapTask(this.$context, this.$bitmap, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File file;
        ResultKt.throwOnFailure(result);
        try {
            Context context = this.$context;
            Bitmap bitmap = this.$bitmap;
            File internalDir = FileUtils.getInternalDir(context, "custom_theme");
            // Quality 100 is the highest JPEG quality setting.
            file = BitmapUtils.saveBitmap(bitmap, new File(internalDir, "theme_background.jpg"), Bitmap.CompressFormat.JPEG, 100);
            // getUriForFile throws IllegalArgumentException if the file is outside the paths
            // configured for this authority; the catch below turns that into a null result.
            return FileProvider.getUriForFile(this.$context, "com.ikeyboard.theme.pink.rose.butterfly.provider.files", file);
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }
}
