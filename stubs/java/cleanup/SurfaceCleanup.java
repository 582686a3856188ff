// Declaration only: stands for the surface release lambda that app/clicklisteners/TaskDispatcher's dead mode 3 names; no job reaches it.
package cleanup;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanup {
    public SurfaceCleanup(Surface surface, int kind, SurfaceTexture texture) {
    }
}
