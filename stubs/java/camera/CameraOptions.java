// Declaration only: stands for CameraX's config option table that app/clicklisteners/TaskDispatcher's dead default mode names; no job reaches it.
package camera;

public final class CameraOptions {
    public static CameraOption defaultOption;
}
