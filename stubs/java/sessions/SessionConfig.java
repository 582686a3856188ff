// Declaration only: stands for CameraX's SessionConfig that app/clicklisteners/TaskRunnable's dead default action names; no job reaches it.
package sessions;

public class SessionConfig {
}
