// Declaration only: stands for Camera2's capture state check that app/clicklisteners/TaskDispatcher's dead mode 16 names; no job reaches it.
package session;

public final class CaptureCheck {
    public static int state;
}
