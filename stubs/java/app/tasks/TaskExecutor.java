// Declaration only: stands for CameraX's AsyncFunction wrapper lambda that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.tasks;

import app.preview.PreviewStep;

public final class TaskExecutor {
    public TaskExecutor(int kind, PreviewStep step) {
    }
}
