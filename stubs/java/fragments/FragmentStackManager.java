// Declaration only: stands for androidx's FragmentManager as CallbackHolder (type 10) and the back dispatcher's
// default branch name it; the screens are plain activities with no fragment back stack, so no job reaches it.
package fragments;

import app.backpress.OnBackPressedDispatcher;
import app.clicklisteners.CallbackHolder;

public final class FragmentStackManager {
    public final CallbackHolder backCallback = new CallbackHolder(this);
    public OnBackPressedDispatcher backDispatcher;

    public final void executePendingActions(boolean allowStateLoss) {
    }

    public final void popBackStack() {
    }
}
