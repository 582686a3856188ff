// Declaration only: stands for androidx lifecycle's ViewModel (b = onCleared) that app/viewmodel/ClearableViewModel names; no job reaches it.
package androidx.lifecycle;

public abstract class V_2 {
    public void b() {
    }
}
