// Declaration only: stands for Camera2's CaptureCallbackAdapter that app/clicklisteners/TaskRunnable's dead actions 2 to 4 names; no job reaches it.
package capturecallbacks;

public class CaptureCallbackWrapper {
    public Object callback;
}
