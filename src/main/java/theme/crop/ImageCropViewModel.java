package theme.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public final class ImageCropViewModel extends ViewModel {
    public final MutableLiveData<Bitmap> bitmapLiveData;
    public final MutableLiveData<Bitmap> bitmapResultLiveData;
    public final MutableLiveData<Unit> saveResultDataLiveData;
    public final MutableLiveData<Unit> saveResultLiveData;
    public final MutableLiveData<Uri> uriLiveData;
    public final MutableLiveData<Uri> uriResultLiveData;

    public ImageCropViewModel() {
        // Each pair of fields holds the same LiveData instance, so a value set through one is seen
        // by observers of the other.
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
}
