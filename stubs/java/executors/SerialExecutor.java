// Declaration only: stands for CameraX's SequentialExecutor that app/capture/CaptureTask's dead kind 27 names; no job reaches it.
package executors;

public class SerialExecutor {
    public void scheduleNext() {
    }
}
