// Declaration only: stands for PreviewView's TextureViewImplementation that app/clicklisteners/TaskRunnable's dead action 1 names; no job reaches it.
package preview;

import camera.SurfaceStateListener;
import surfaces.SurfaceListener;
import tasks.SurfaceCallbackHandler;

public class PreviewSurface {
    public SurfaceCallbackHandler surfaceCallbackHandler;
    public SurfaceListener surfaceListener;
    public SurfaceStateListener surfaceStateListener;
}
