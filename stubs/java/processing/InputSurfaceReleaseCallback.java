// Declaration only: stands for DefaultSurfaceProcessor's surface release lambda that app/capture/CaptureTask's dead kind 21 names; no job reaches it.
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.SurfaceRequest;

public final class InputSurfaceReleaseCallback {
    public InputSurfaceReleaseCallback(GlSurfaceProcessor processor, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
    }
}
