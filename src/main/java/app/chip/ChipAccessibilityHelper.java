/*
 * Exposes a chip to accessibility services as virtual views: id 0 is always listed, and id 1 is
 * listed only when the checks in getVisibleViews pass. getVisibleViews reports the ids and
 * populateNode fills the node for a given id. Only id 1 gets a description, bounds from Chip.a, a
 * click action and the chip's enabled state.
 */
package app.chip;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import app.widget.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {

    public final Chip chip;

    /**
     * chip supplies the state that both overrides read, while view becomes the host passed to
     * VirtualViewHelper.
     */
    public ChipAccessibilityHelper(Chip chip, Chip view) {
        super(view);
        this.chip = chip;
    }

    @Override
    public final void getVisibleViews(ArrayList arrayList) {
        arrayList.add(Integer.valueOf(0));
        final Chip chip = this.chip;
        if (chip.c()) {
            final ChipDrawable chipDrawable = chip.e;
            if (chipDrawable != null && chipDrawable.C0 && chip.h != null) {
                arrayList.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void populateNode(int virtualViewId, AccessibilityNodeInfoCompat node) {
        final AccessibilityNodeInfo accessibilityNodeInfo = node.unwrap();
        if (virtualViewId == 1) {
            final Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                final CharSequence text = chip.getText();
                // A null or empty chip text becomes an empty string argument to the format
                // resource, and trim() then strips outer whitespace from the formatted result.
                final String format = chip.getContext().getString(2131755146, !TextUtils.isEmpty(text) ? text : "");
                final String trim = format.trim();
                accessibilityNodeInfo.setContentDescription(trim);
            }

            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            final AccessibilityNodeInfoCompat.AccessibilityActionCompat clickAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;
            node.addAction(clickAction);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
        } else {
            // Any id other than 1, including id 0, gets an empty description and the bounds held
            // in Chip.r0.
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.r0);
        }
    }
}
