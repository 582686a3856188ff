// Declaration only: stands for PreviewView's surface-released listener that app/clicklisteners/TaskRunnable's dead action 1 names; no job reaches it.
package surfaces;

public class SurfaceListener {
}
