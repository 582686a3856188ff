// Declaration only: stands for CameraX's ImageProxy that app/capture (ImageResultConsumer, CaptureTask's dead kind 0) names; no job reaches it.
package camera;

public class ImageProxy {
    public void close() {
    }
}
