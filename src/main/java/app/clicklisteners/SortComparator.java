package app.clicklisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.WeakHashMap;

/**
 * Raw comparator whose mode picks the key. Callers must pass elements of the matching type, or the
 * cast throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 gives a case-insensitive string order, which is how image paths are
                // sorted.
                return ((String) obj).compareToIgnoreCase((String) obj2);
            case 1:
                View firstView = (View) obj;
                View secondView = (View) obj2;
                // Mode 1 orders views top to bottom by their top edge.
                return firstView.getTop() - secondView.getTop();
            case 2:
                recycler.PrefetchTask task = (recycler.PrefetchTask) obj;
                recycler.PrefetchTask otherTask = (recycler.PrefetchTask) obj2;
                RecyclerView recyclerView = task.recyclerView;
                // Tasks with a view first, then urgent ones, then by velocity and distance
                if ((recyclerView == null) != (otherTask.recyclerView == null)) {
                    return recyclerView != null ? -1 : 1;
                }
                boolean urgent = task.urgent;
                if (urgent == otherTask.urgent) {
                    // The operands are reversed so higher velocity sorts first. For example,
                    // velocities 5 and 3 give 3 − 5 = −2, which puts the 5 task first. Distance
                    // then sorts ascending.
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
                return urgent ? -1 : 1;
            case 3:
                ranking.WeightedEntry entry = (ranking.WeightedEntry) obj;
                ranking.WeightedEntry otherEntry = (ranking.WeightedEntry) obj2;
                return entry.weight - otherEntry.weight;
            case 4:
                View lhs = (View) obj;
                View rhs = (View) obj2;
                WeakHashMap views = viewsupport.ViewRegistry.views;
                float lhsZ = androidx.core.view.ViewCompat.getZ(lhs);
                float rhsZ = androidx.core.view.ViewCompat.getZ(rhs);
                // Mode 4 puts the higher Z first, so raised views come before lower ones. Equal Z
                // returns 0.
                if (lhsZ > rhsZ) {
                    return -1;
                }
                return lhsZ < rhsZ ? 1 : 0;
            case 5:
                return ((ordering.OrderedEntry) obj).order - ((ordering.OrderedEntry) obj2).order;
            default:
                // The default mode uses natural order, so elements must be Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
