// Declaration only: stands for a library's ordered entry that app/clicklisteners/SortComparator's dead mode 5 names; no job reaches it.
package ordering;

public class OrderedEntry {
    public int order;
}
