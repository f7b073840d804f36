/*
 * Holds the crop screen's results as LiveData and runs its two background tasks. loadBitmap and
 * saveBitmap each launch a task on a scope bound to the IO dispatcher and post its return value, a
 * bitmap or a content URI, which may be null. Each result LiveData is one object under two field
 * names, so observers of either name see the same posts. onCleared cancels the scope.
 */
package theme.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImageCropViewModel extends ViewModel {
    public final MutableLiveData<Bitmap> bitmapLiveData;
    public final MutableLiveData<Bitmap> bitmapResultLiveData;
    public final MutableLiveData<Unit> saveResultDataLiveData;
    public final MutableLiveData<Unit> saveResultLiveData;
    public final MutableLiveData<Uri> uriLiveData;
    public final MutableLiveData<Uri> uriResultLiveData;
    /**
     * The scope runs on the IO dispatcher, so results must be posted with postValue rather than
     * setValue.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public ImageCropViewModel() {
        MutableLiveData<Bitmap> mutableLiveData = new MutableLiveData<>();
        this.bitmapLiveData = mutableLiveData;
        this.bitmapResultLiveData = mutableLiveData;
        MutableLiveData<Unit> mutableLiveData2 = new MutableLiveData<>();
        this.saveResultLiveData = mutableLiveData2;
        this.saveResultDataLiveData = mutableLiveData2;
        MutableLiveData<Uri> mutableLiveData3 = new MutableLiveData<>();
        this.uriLiveData = mutableLiveData3;
        this.uriResultLiveData = mutableLiveData3;
    }

    public void loadBitmap(Context context, Uri uri) {
        launch(new GetBitmapFromUriTask(this, uri, context, null), bitmapLiveData);
    }

    public void saveBitmap(Context context, Bitmap bitmap) {
        launch(new SaveBitmapTask(context, bitmap, null), uriLiveData);
    }

    // Runs the task on the IO dispatcher and posts what it returns.
    @SuppressWarnings("unchecked")
    private <T> void launch(Function2 task, MutableLiveData<T> target) {
        // The lambda hands its own scope and continuation to task.invoke, which runs the task body
        // straight through and returns its value. Each call launches a new coroutine, so
        // overlapping calls post in the order they finish.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
            target.postValue((T) task.invoke(s, c));
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onCleared() {
        // Cancelling the scope when the view model is cleared cancels the coroutines that launch
        // started on it.
        CoroutineScopeKt.cancel(scope, null);
    }
}
