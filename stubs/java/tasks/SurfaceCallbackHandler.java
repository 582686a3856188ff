// Declaration only: stands for CallbackToFutureAdapter.Completer of the texture surface that app/clicklisteners/TaskRunnable's dead action 1 names; no job reaches it.
package tasks;

public class SurfaceCallbackHandler {
    public void release() {
    }
}
