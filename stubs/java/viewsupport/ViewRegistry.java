// Declaration only: stands for ViewCompat's view table that app/clicklisteners/SortComparator's dead mode 4 names; no job reaches it.
package viewsupport;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static WeakHashMap views;
}
