// Declaration only: stands for CameraX's DualOpenGlRenderer that app/capture/CaptureTask's dead kind 23 names; no job reaches it.
package dualprocessing;

import android.view.Surface;

public class DualRenderer {
    public Object initialized;
    public Object glThread;
    public int primaryTextureId;
    public int secondaryTextureId;

    public void registerOutputSurface(Surface surface) {
    }
}
