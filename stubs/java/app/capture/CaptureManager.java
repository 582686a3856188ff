// Declaration only: stands for CameraX's TakePictureManager that app/capture/PendingCapture and CaptureTask names; no job reaches it.
package app.capture;

import java.util.ArrayList;

public class CaptureManager {
    public ArrayList pendingCaptures;
}
