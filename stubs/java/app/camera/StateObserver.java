// Declaration only: stands for CameraX's Observable.Observer that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.camera;

public interface StateObserver {
    void onStateChanged(Object state);

    void onError(Throwable error);
}
