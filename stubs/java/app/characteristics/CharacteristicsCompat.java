// Declaration only: stands for Camera2's CameraCharacteristicsCompat that app/core/PreviewController's dead kind 4 names; no job reaches it.
package app.characteristics;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsCompat {
    public Object get(CameraCharacteristics.Key key) {
        return null;
    }
}
