// Declaration only: stands for androidx lifecycle's LifecycleOwner (e() = getLifecycle, giving a LifecycleRegistry: c = state,
// a = addObserver) that app/lifecycle names; no job reaches it.
package androidx.lifecycle;

public interface t_2 {
    Registry e();

    final class Registry {
        public o_2 c;

        public void a(r_2 observer) {
        }
    }
}
