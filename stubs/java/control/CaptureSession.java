// Declaration only: stands for Camera2 CaptureSession that app/capture/CaptureTask's dead default kind names; no job reaches it.
package control;

public class CaptureSession {
    public long nextSequenceId() {
        return 0L;
    }
}
