// Declaration only: stands for CameraX's SurfaceOutput.Event that app/capture/CaptureTask's dead kind 22 names; no job reaches it.
package camera;

import processing.SurfaceOutput;

public class SurfaceOutputEvent {
    public SurfaceOutputEvent(SurfaceOutput output) {
    }
}
