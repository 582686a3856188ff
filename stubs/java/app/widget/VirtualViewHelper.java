// Declaration only: stands for androidx ExploreByTouchHelper that app/chip/ChipAccessibilityHelper names; no job reaches it.
package app.widget;

import android.view.View;

import java.util.ArrayList;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class VirtualViewHelper {
    public VirtualViewHelper(View host) {
    }

    public abstract void getVisibleViews(ArrayList list);

    public abstract void populateNode(int virtualViewId, AccessibilityNodeInfoCompat node);
}
