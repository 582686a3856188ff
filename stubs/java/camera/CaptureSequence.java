// Declaration only: stands for CameraX's CaptureBundle that app/capture/CaptureBundle names; no job reaches it.
package camera;

import java.util.List;

public class CaptureSequence {
    public List steps;
}
