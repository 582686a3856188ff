// Declaration only: stands for RecyclerView's GapWorker.Task that app/clicklisteners/SortComparator's dead mode 2 names; no job reaches it.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class PrefetchTask {
    public RecyclerView recyclerView;
    public boolean urgent;
    public int velocity;
    public int distance;
}
