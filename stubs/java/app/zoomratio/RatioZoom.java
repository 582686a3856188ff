// Declaration only: stands for Camera2's AndroidRZoomImpl that app/core/PreviewController's dead kind 4 names; no job reaches it.
package app.zoomratio;

import app.cameracontrol.ZoomImpl;
import app.characteristics.CharacteristicsCompat;

public final class RatioZoom extends ZoomImpl {
    public RatioZoom(CharacteristicsCompat characteristics) {
    }
}
