// Declaration only: stands for PreviewView's PreviewViewImplementation (c = onSurfaceRequested) that app/capture/CaptureTask's dead kind 25 names; no job reaches it.
package display;

import camera.SurfaceRequest;

public class PreviewImplementation {
    public void c(SurfaceRequest request) {
    }
}
