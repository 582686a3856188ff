// Declaration only: stands for Camera2's Camera2CameraControlImpl that app/core/PreviewController's dead kind 4 names; no job reaches it.
package app.cameracontrol;

public class CameraController {
    public void registerCallback(ZoomCallback callback) {
    }
}
