// Declaration only: stands for CameraX's OpenGlRenderer that app/capture/CaptureTask's dead kinds 20 and 21 names; no job reaches it.
package processing;

import android.view.Surface;

public class GlRenderer {
    public Object initialized;
    public Object glThread;
    public int externalTextureId;

    public void registerOutputSurface(Surface surface) {
    }
}
