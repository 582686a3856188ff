// Declaration only: stands for CameraX's DeferrableSurface that app/version/ExtenderVersionProvider names; no job reaches it.
package app.core;

public class SessionSurface {
    public Object getSurfaceFuture() {
        throw new UnsupportedOperationException();
    }
}
