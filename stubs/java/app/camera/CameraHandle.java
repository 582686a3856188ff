// Declaration only: stands for CameraX's CameraInternal that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.camera;

public class CameraHandle {
}
