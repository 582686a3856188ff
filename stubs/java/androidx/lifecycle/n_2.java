// Declaration only: stands for androidx lifecycle's Lifecycle.Event that app/lifecycle/ActiveStateObserver names; no job reaches it.
package androidx.lifecycle;

public enum n_2 {
    ON_START, ON_STOP
}
