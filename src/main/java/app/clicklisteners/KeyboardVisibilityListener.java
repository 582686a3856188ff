/*
 * Decides on each layout pass whether the soft keyboard is open by comparing the root view's
 * height with the height of the window's visible frame, and stores the answer in keyboardOpen.
 */
package app.clicklisteners;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchorView;
    public final Rect visibleFrame;
    public boolean keyboardOpen;

    public KeyboardVisibilityListener(View view) {
        anchorView = view;
        visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        // At least 148dp hidden below the visible frame counts as an open keyboard
        DisplayMetrics displayMetrics = anchorView.getResources().getDisplayMetrics();
        // At density 2.0 the threshold is 296 px.
        int threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 148.0f, displayMetrics);
        anchorView.getWindowVisibleDisplayFrame(visibleFrame);
        // Example: a root view 2000 px tall with a 1600 px visible frame hides 400 px, which is at
        // least 296 px, so open is true.
        boolean open = anchorView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top) >= threshold;
        if (open != keyboardOpen) {
            keyboardOpen = open;
        }
    }
}
