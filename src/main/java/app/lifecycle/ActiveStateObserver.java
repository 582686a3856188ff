/*
 * Mirrors the owner's lifecycle into StateRestorer.isActive: ON_START sets it true, ON_STOP sets
 * it false, and every other event leaves it as it was.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActiveStateObserver implements LifecycleEventObserver {
    public final StateRestorer restorer;

    public ActiveStateObserver(StateRestorer restorer) {
        this.restorer = restorer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.restorer.isActive = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.restorer.isActive = false;
        }
    }
}
