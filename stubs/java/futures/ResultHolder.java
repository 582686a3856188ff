// Declaration only: stands for CameraX's ImageCapture result holder that app/capture/PendingCapture names; no job reaches it.
package futures;

public class ResultHolder {
}
