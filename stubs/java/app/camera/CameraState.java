// Declaration only: stands for CameraX's CameraInternal.State that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.camera;

public enum CameraState {
    PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED, RELEASING, RELEASED
}
