// Declaration only: stands for androidx.transition's Transition that app/clicklisteners/TaskDispatcher's dead modes 5 to 8 names; no job reaches it.
package transitions;

public class SceneChange {
}
