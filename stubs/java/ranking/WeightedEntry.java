// Declaration only: stands for a library's weighted entry that app/clicklisteners/SortComparator's dead mode 3 names; no job reaches it.
package ranking;

public class WeightedEntry {
    public int weight;
}
