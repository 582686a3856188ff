// Declaration only: stands for androidx lifecycle's Lifecycle.State that app/lifecycle/StateRestorer names; no job reaches it.
package androidx.lifecycle;

public enum o_2 {
    INITIALIZED
}
