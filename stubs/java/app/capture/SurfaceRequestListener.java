// Declaration only: stands for DefaultSurfaceProcessor's transformation-update lambda that app/capture/CaptureTask's dead kind 21 names; no job reaches it.
package app.capture;

import camera.SurfaceRequest;
import processing.GlSurfaceProcessor;

public final class SurfaceRequestListener {
    public SurfaceRequestListener(GlSurfaceProcessor processor, int kind, SurfaceRequest request) {
    }
}
