// Declaration only: stands for CameraX's SurfaceOutput that app/capture/CaptureTask's dead kinds 20, 22 and 24 names; no job reaches it.
package processing;

import android.view.Surface;

import listeners.SurfaceCloseListener;
import render.RenderExecutor;

public class SurfaceOutput {
    public Surface getSurface(RenderExecutor executor, SurfaceCloseListener listener) {
        throw new UnsupportedOperationException();
    }
}
