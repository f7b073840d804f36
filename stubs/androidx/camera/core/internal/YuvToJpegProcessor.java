package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

// Stand-in for the camera library's YUV-to-JPEG processor (the camera is a device).
public final class YuvToJpegProcessor {
    CallbackToFutureAdapter.Completer<Void> closeCompleter;

    public static Object a(YuvToJpegProcessor processor, CallbackToFutureAdapter.Completer completer) {
        processor.closeCompleter = completer;
        return "YuvToJpegProcessor-close";
    }
}
