// Declaration only: stands for Camera2's CropRegionZoomImpl that app/core/PreviewController's dead kind 4 names; no job reaches it.
package app.zoomcrop;

import app.cameracontrol.ZoomImpl;
import app.characteristics.CharacteristicsCompat;

public final class CropZoom extends ZoomImpl {
    public CropZoom(CharacteristicsCompat characteristics) {
    }
}
