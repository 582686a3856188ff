/*
 * Comparator whose ordering depends on mode. It orders strings ignoring case, views by top edge or
 * by elevation, prefetch tasks, weighted entries and ordered entries, and uses natural order for
 * any other mode. Each mode casts both arguments to its own type, so a sorted list must hold only
 * that type.
 */
package app.clicklisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // "apple" against "Banana" is negative, so apple sorts first; "A" and "a" tie.
                return ((String) first).compareToIgnoreCase((String) second);
            case 1:
                View firstView = (View) first;
                View secondView = (View) second;
                // Ascending top edge: a view at top 40 comes before one at top 120.
                return firstView.getTop() - secondView.getTop();
            case 2:
                recycler.PrefetchTask task = (recycler.PrefetchTask) first;
                recycler.PrefetchTask otherTask = (recycler.PrefetchTask) second;
                RecyclerView recyclerView = task.recyclerView;
                // Tasks with a view first, then urgent ones, then by velocity and distance
                if ((recyclerView == null) != (otherTask.recyclerView == null)) {
                    return recyclerView != null ? -1 : 1;
                }
                boolean urgent = task.urgent;
                if (urgent == otherTask.urgent) {
                    // The faster task comes first: velocities 8 and 3 give 3 - 8 = -5 when the
                    // faster one is first, so it leads. With equal velocities, the smaller
                    // distance leads.
                    int velocityDiff = otherTask.velocity - task.velocity;
                    if (velocityDiff == 0) {
                        int distanceDiff = task.distance - otherTask.distance;
                        if (distanceDiff == 0) {
                            return 0;
                        }
                        return distanceDiff;
                    }
                    return velocityDiff;
                }
                // Here the two urgency flags differ, and the urgent task sorts first.
                return urgent ? -1 : 1;
            case 3:
                ranking.WeightedEntry entry = (ranking.WeightedEntry) first;
                ranking.WeightedEntry otherEntry = (ranking.WeightedEntry) second;
                // Lighter entries come first: weights 2 and 7 give -5.
                return entry.weight - otherEntry.weight;
            case 4:
                View lhs = (View) first;
                View rhs = (View) second;
                WeakHashMap views = viewsupport.ViewRegistry.views;
                float lhsZ = androidx.core.view.ViewCompat.getZ(lhs);
                float rhsZ = androidx.core.view.ViewCompat.getZ(rhs);
                // Descending Z: a view at Z 8 sorts before one at Z 2, and equal Z values tie.
                if (lhsZ > rhsZ) {
                    return -1;
                }
                return lhsZ < rhsZ ? 1 : 0;
            case 5:
                return ((ordering.OrderedEntry) first).order - ((ordering.OrderedEntry) second).order;
            default:
                // Natural ordering; both arguments must be Comparable with each other.
                return ((Comparable) first).compareTo((Comparable) second);
        }
    }
}
