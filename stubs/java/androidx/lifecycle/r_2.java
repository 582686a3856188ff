// Declaration only: stands for androidx lifecycle's LifecycleEventObserver that app/lifecycle/ActiveStateObserver names; no job reaches it.
package androidx.lifecycle;

public interface r_2 {
    void f(t_2 owner, n_2 event);
}
