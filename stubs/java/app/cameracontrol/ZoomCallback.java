// Declaration only: stands for ZoomControl's capture result listener that app/core/PreviewController's dead kind 4 names; no job reaches it.
package app.cameracontrol;

import app.core.PreviewController;

public final class ZoomCallback {
    public ZoomCallback(PreviewController control) {
    }
}
