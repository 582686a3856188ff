// Declaration only: stands for DualSurfaceProcessor's surface release lambda that app/capture/CaptureTask's dead kind 23 names; no job reaches it.
package dualprocessing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureReleaseCallback {
    public TextureReleaseCallback(DualSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
    }
}
