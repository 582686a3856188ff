// Declaration only: stands for a CameraX config option that app/clicklisteners/TaskDispatcher's dead default mode names; no job reaches it.
package camera;

public class CameraOption {
}
