// Declaration only: stands for androidx AccessibilityNodeInfoCompat that app/chip/ChipAccessibilityHelper names; no job reaches it.
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public AccessibilityNodeInfo info;

    public void addAction(NodeAction action) {
    }
}
