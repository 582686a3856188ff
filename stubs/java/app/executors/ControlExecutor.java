// Declaration only: stands for Camera2's sequential control executor that app/core/PreviewController's dead kind 4 names; no job reaches it.
package app.executors;

public class ControlExecutor {
}
