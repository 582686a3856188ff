// Declaration only: CameraX's executor pool (CameraXExecutors), which EditorScreen imports and no line uses.
package executor;

public final class ExecutorPool {
}
