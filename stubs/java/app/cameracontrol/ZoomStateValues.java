// Declaration only: stands for Camera2's ZoomStateImpl that app/core/PreviewController's dead kind 4 names; no job reaches it.
package app.cameracontrol;

public class ZoomStateValues {
    public ZoomStateValues(float maxZoomRatio, float minZoomRatio) {
    }

    public void reset() {
    }

    public float getZoomRatio() {
        return 0f;
    }

    public float getMaxZoomRatio() {
        return 0f;
    }

    public float getMinZoomRatio() {
        return 0f;
    }

    public float getLinearZoom() {
        return 0f;
    }
}
