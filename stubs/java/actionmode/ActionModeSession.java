// Declaration only: stands for AppCompat's ActionMode that app/clicklisteners/ActionClickListener's dead kind 5 names; no job reaches it.
package actionmode;

public class ActionModeSession {
    public void finish() {
    }
}
