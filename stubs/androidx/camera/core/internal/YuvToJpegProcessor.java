package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

// Stand-in for the camera library's YUV-to-JPEG processor (the camera is a device).
public final class YuvToJpegProcessor {
    CallbackToFutureAdapter.Completer<Void> closeCompleter;
    /** Done once the processor is closed. */
    public final ListenableFuture<Void> closeFuture = CallbackToFutureAdapter.getFuture(new ResultCallbackAdapter(this, 0));

    public static Object attachCloseCompleter(YuvToJpegProcessor processor, CallbackToFutureAdapter.Completer completer) {
        processor.closeCompleter = completer;
        return "YuvToJpegProcessor-close";
    }

    public void close() {
        // Completes at once; CameraX's close waits for any frame still being processed.
        closeCompleter.set(null);
    }
}
