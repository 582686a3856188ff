// Declaration only: stands for the savedstate attach callback (b = invoke) that app/lifecycle/StateRestorer names; no job reaches it.
package androidx.lifecycle;

public interface P_2 {
    void b();
}
