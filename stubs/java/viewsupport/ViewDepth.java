// Declaration only: stands for ViewCompat.getZ that app/clicklisteners/SortComparator's dead mode 4 names; no job reaches it.
package viewsupport;

import android.view.View;

public final class ViewDepth {
    public static float getZ(View view) {
        return 0f;
    }
}
