// Declaration only: stands for a CameraX function interface that app/clicklisteners/TaskDispatcher names; no job reaches it.
package flow;

public interface Step {
}
