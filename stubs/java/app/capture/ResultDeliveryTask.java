// Declaration only: stands for CameraX's TakePictureRequest result delivery lambda that app/capture/CaptureTask names; no job reaches it.
package app.capture;

public final class ResultDeliveryTask implements Runnable {
    public ResultDeliveryTask(CaptureRequest request, Object result, int kind) {
    }

    @Override
    public void run() {
    }
}
