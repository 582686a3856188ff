// Declaration only: stands for CameraX's ScheduledExecutorService that app/version/ExtenderVersionProvider names; no job reaches it.
package app.executor;

public class TaskScheduler {
}
