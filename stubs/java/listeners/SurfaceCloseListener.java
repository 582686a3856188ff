// Declaration only: stands for the surface processors' close-request lambda that app/capture/CaptureTask's dead kinds 20 and 24 names; no job reaches it.
package listeners;

import processing.SurfaceOutput;

public final class SurfaceCloseListener {
    public SurfaceCloseListener(Object processor, int kind, SurfaceOutput output) {
    }
}
