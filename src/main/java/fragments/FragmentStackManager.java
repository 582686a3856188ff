package fragments;

import app.backpress.OnBackPressedDispatcher;
import app.clicklisteners.CallbackHolder;

/**
 * The fragment manager that CallbackHolder (type 10) and the back dispatcher's default branch
 * name. The screens are plain activities that keep no fragment back stack, so nothing creates one.
 */
public final class FragmentStackManager {
    public final CallbackHolder backCallback = new CallbackHolder(this);
    public OnBackPressedDispatcher backDispatcher;

    public final void executePendingActions(boolean allowStateLoss) {
    }

    public final void popBackStack() {
    }
}
