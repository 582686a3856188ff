// Declaration only: stands for Camera2's SynchronizedCaptureSession opener that app/clicklisteners/TaskRunnable's dead default action names; no job reaches it.
package camera;

import java.util.concurrent.ExecutorService;

import tasks.TaskExecutor;
import sessions.SessionConfig;

public interface ConfigApplier {
    void apply(SessionConfig config, ExecutorService executor, TaskExecutor callback);
}
