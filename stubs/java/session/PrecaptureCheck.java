// Declaration only: stands for Camera2's AE precapture state check that app/clicklisteners/TaskDispatcher's dead mode 15 names; no job reaches it.
package session;

public final class PrecaptureCheck {
    public static int state;
}
