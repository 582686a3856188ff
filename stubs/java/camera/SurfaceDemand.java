// Declaration only: stands for CameraX's SurfaceRequest that app/clicklisteners/TaskDispatcher's dead mode 3 names; no job reaches it.
package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import cleanup.SurfaceCleanup;

public class SurfaceDemand {
    public Size resolution;

    public void provide(Surface surface, Executor executor, SurfaceCleanup cleanup) {
    }
}
