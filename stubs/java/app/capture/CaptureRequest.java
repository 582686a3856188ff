// Stand-in for CameraX's TakePictureRequest (callback = the app's OnImageSavedCallback): made by camera.ImageCapture's
// takePicture for CaptureTask kinds 6 and 5; also named by app/capture/PendingCapture.
package app.capture;

import java.util.concurrent.Executor;

import tasks.TaskExecutor;

public class CaptureRequest {
    public Executor executor;
    public TaskExecutor callback;

    public CaptureRequest(Executor executor, TaskExecutor callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
