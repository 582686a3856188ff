// Declaration only: stands for androidx collection's SparseArrayCompat that app/viewmodel/ClearableViewModel names; no job reaches it.
package app.collections;

public final class SparseStore {
    public int size;
    public Object[] values;
}
