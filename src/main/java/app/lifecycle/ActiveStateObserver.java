package app.lifecycle;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

/**
 * Tracks the lifecycle's start and stop events into the restorer's isActive flag.
 */
public final class ActiveStateObserver implements r_2 {
    public final StateRestorer restorer;

    public ActiveStateObserver(StateRestorer restorer) {
        this.restorer = restorer;
    }

    @Override
    public final void f(t_2 owner, n_2 event) {
        n_2 start = n_2.ON_START;
        StateRestorer r = this.restorer;
        if (event == start) {
            r.isActive = true;
        } else if (event == n_2.ON_STOP) {
            r.isActive = false;
        }
    }
}
