// Declaration only: stands for androidx.transition's TransitionNotification that app/clicklisteners/TaskDispatcher's dead modes 5 to 8 names; no job reaches it.
package transitions;

public interface ListenerNotifier {
    void notifyListener(PhaseListener listener, SceneChange event);
}
