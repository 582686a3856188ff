// Declaration only: stands for CameraX's DualSurfaceProcessor that app/capture/CaptureTask's dead kinds 23 and 24 names; no job reaches it.
package dualprocessing;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.HashMap;

import render.RenderExecutor;

public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public RenderExecutor executor;
    public DualRenderer renderer;
    public HashMap outputSurfaces;
    public int inputCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public Handler glHandler;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
