// Declaration only: stands for PreviewView's frame-update listener that app/clicklisteners/TaskRunnable's dead action 1 names; no job reaches it.
package camera;

public class SurfaceStateListener {
}
