// Declaration only: stands for CameraX's SurfaceRequest that app/capture/CaptureTask's dead kinds names; no job reaches it.
package camera;

import android.util.Size;
import android.view.Surface;

import render.RenderExecutor;

public class SurfaceRequest {
    public boolean secondary;
    public Size resolution;

    public void provideSurface(Surface surface, RenderExecutor executor, Object resultListener) {
    }

    public void setUpdateListener(RenderExecutor executor, Object listener) {
    }
}
