// Declaration only: stands for CameraX's Preview.SurfaceProvider that app/clicklisteners/TaskDispatcher's dead mode 3 names; no job reaches it.
package camera;

public interface SurfaceSupplier {
    void onSurfaceNeeded(SurfaceDemand request);
}
