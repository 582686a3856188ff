// Declaration only: stands for androidx.transition's Transition.TransitionListener that app/clicklisteners/TaskDispatcher's dead modes 5 to 8 names; no job reaches it.
package transitions;

public interface PhaseListener {
    void onStart(SceneChange event);

    void onEnd(SceneChange event);

    void onCancel(SceneChange event);

    void onPause();

    void onResume();
}
