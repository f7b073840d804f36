package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

// Stand-in for the camera library's use-case adapter (the camera is a device).
public final class CameraUseCaseAdapter {
    /** A preview nobody shows, for cameras that need one running. */
    public static Preview createExtraPreview() {
        Preview preview = new Preview();
        preview.surfaceProvider = new CallbackDispatcher(0);
        return preview;
    }

    static void provideSurface(SurfaceRequest request) {
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(request.width, request.height);
        // Nothing releases this surface or texture; CameraX releases both once the request ends.
        request.provideSurface(new Surface(texture));
    }
}
