// Declaration only: stands for CameraX's ImmutableZoomState that app/core/PreviewController's dead kind 4 names; no job reaches it.
package app.zoomstate;

public final class ZoomSnapshot {
    public ZoomSnapshot(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
    }
}
