// Declaration only: stands for a library's exit prompt that app/clicklisteners/ActionClickListener's dead kind 1 names; no job reaches it.
package prompts;

import android.app.Activity;

public class ExitPrompt {
    public int choice;
    public Activity activity;
}
