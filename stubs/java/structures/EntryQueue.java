// Declaration only: stands for androidx arch core's SafeIterableMap that app/lifecycle/StateRestorer names; no job reaches it.
package structures;

public final class EntryQueue {
    public EntryQueue(int kind) {
    }
}
