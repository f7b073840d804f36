package androidx.camera.core;

// Stand-in for the camera library's preview use case (the camera is a device).
public final class Preview {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public SurfaceProvider surfaceProvider;

    /** What the camera does once bound: asks the provider for a surface of its size. */
    public SurfaceRequest attach(int width, int height) {
        SurfaceRequest request = new SurfaceRequest(width, height);
        // Calls the provider at once on the calling thread; CameraX calls it on the executor given
        // with the provider.
        surfaceProvider.onSurfaceRequested(request);
        return request;
    }
}
