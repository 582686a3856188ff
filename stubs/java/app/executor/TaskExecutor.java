// Declaration only: stands for CameraX's sequential executor that app/version/ExtenderVersionProvider names; no job reaches it.
package app.executor;

public class TaskExecutor {
}
