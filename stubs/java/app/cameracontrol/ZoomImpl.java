// Declaration only: stands for Camera2's ZoomControl.ZoomImpl that app/core/PreviewController's dead kind 4 names; no job reaches it.
package app.cameracontrol;

public class ZoomImpl {
    public float getMaxZoomRatio() {
        return 0f;
    }

    public float getMinZoomRatio() {
        return 0f;
    }
}
