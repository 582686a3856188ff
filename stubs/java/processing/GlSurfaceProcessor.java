// Declaration only: stands for CameraX's DefaultSurfaceProcessor that app/capture/CaptureTask's dead kinds 19 to 21 names; no job reaches it.
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import render.RenderExecutor;

public class GlSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public RenderExecutor executor;
    public GlRenderer renderer;
    public HashMap outputSurfaces;
    public ArrayList pendingSnapshots;
    public int inputCount;
    public Handler glHandler;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
