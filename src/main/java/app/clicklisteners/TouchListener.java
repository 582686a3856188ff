/*
 * Handles touches in three ways chosen by kind. For kinds 0 and 1, touches on the editor or erase
 * screen's panels return true, so those panels consume them, while other views return false. Any
 * other kind passes finger lifts to a TapTracker and never consumes the event.
 */
package app.clicklisteners;

import android.view.MotionEvent;
import android.view.View;

import app.ui.binding.EditorScreenBinding;
import app.ui.binding.EraseBinding;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import gestures.TapTracker;

public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                EditorScreenBinding binding = ((EditorScreen) target).binding;
                return view == binding.adjustPanel || view == binding.eraserPanel || view == binding.toolsRow;
            }
            case 1: {
                EraseBinding binding = ((EraseScreen) target).binding;
                return view == binding.sizeLabel || view == binding.settingsPanel || view == binding.seekPanel;
            }
            default: {
                TapTracker tracker = (TapTracker)target;
                // Only finger lifts count.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - tracker.lastTapTime;
                    // A lift within 300 ms of the last one keeps quickTap true for handleTap. A
                    // longer gap, or a negative one from a clock change, clears it first. For
                    // example, lifts 200 ms apart reach handleTap with quickTap still true.
                    boolean outsideWindow = !(elapsed >= 0 && elapsed <= 300);
                    if (outsideWindow) {
                        tracker.quickTap = false;
                    }
                    tracker.handleTap();
                    // After each lift quickTap is set back to true and the time is stored, ready
                    // to measure the next lift.
                    tracker.quickTap = true;
                    tracker.lastTapTime = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
