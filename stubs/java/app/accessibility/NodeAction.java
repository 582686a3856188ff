// Declaration only: stands for androidx AccessibilityNodeInfoCompat.AccessibilityActionCompat that app/chip/ChipAccessibilityHelper names; no job reaches it.
package app.accessibility;

public class NodeAction {
    public static NodeAction CLICK;
}
