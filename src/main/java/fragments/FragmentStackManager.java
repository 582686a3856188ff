package fragments;

import app.backpress.OnBackPressedDispatcher;
import app.clicklisteners.CallbackHolder;

import java.util.ArrayList;

/**
 * A back stack of pages on one host. Its back callback is enabled while the stack holds an entry,
 * so back pops the newest entry before the screen's own back handling runs.
 */
public final class FragmentStackManager {
    public final ArrayList pendingActions = new ArrayList();
    public final ArrayList backStack = new ArrayList();
    public final CallbackHolder backCallback = new CallbackHolder(this);
    public final OnBackPressedDispatcher backDispatcher;

    public FragmentStackManager(OnBackPressedDispatcher backDispatcher) {
        this.backDispatcher = backDispatcher;
        backDispatcher.addCallback(this.backCallback);
    }

    public final void addToBackStack(Object entry) {
        this.pendingActions.add(new Object[]{Boolean.TRUE, entry});
    }

    public final void popBackStack() {
        this.pendingActions.add(new Object[]{Boolean.FALSE, null});
        executePendingActions(true);
    }

    public final void executePendingActions(boolean allowStateLoss) {
        for (Object item : this.pendingActions) {
            Object[] action = (Object[]) item;
            if ((Boolean) action[0]) {
                this.backStack.add(action[1]);
            } else if (!this.backStack.isEmpty()) {
                this.backStack.remove(this.backStack.size() - 1);
            }
        }
        this.pendingActions.clear();
        boolean enabled = !this.backStack.isEmpty();
        if (this.backCallback.enabled != enabled) {
            this.backCallback.enabled = enabled;
            if (this.backCallback.handler != null) {
                this.backCallback.handler.onEnabledChanged();
            }
        }
    }
}
