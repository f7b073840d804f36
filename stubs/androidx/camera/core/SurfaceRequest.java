package androidx.camera.core;

import android.view.Surface;

// Stand-in for the camera library's request for a surface to draw a preview into (the camera is a device).
public final class SurfaceRequest {
    public final int width, height;
    public Surface surface;

    public SurfaceRequest(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Unlike CameraX, takes no executor or result listener.
     */
    public void provideSurface(Surface surface) {
        this.surface = surface;
    }
}
