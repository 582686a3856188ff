// Stand-in for CameraX's CameraX instance: cameraInfo (its camera factory) is set once
// capture.CameraInitTask has initialised it.
package camera;

import android.content.Context;

import cameracore.CameraInfoHolder;

public final class CameraXState {
    public final Context context;
    public CameraInfoHolder cameraInfo;

    public CameraXState(Context context) {
        this.context = context;
    }
}
