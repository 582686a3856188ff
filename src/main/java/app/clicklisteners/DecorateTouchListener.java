/*
 * Handles touches for the decorate screen, with the mode fixed at construction. In mode 0, a press
 * on the editor area or either frame ends all editing, and the event is never consumed. Any other
 * mode consumes touches only on the four panels.
 */
package app.clicklisteners;

import android.view.MotionEvent;
import android.view.View;

import app.ui.binding.EditorLayoutBinding;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;

public final class DecorateTouchListener implements View.OnTouchListener {
    public final DecorateScreen screen;
    public final int mode;

    public DecorateTouchListener(DecorateScreen decorateScreen, int mode) {
        this.mode = mode;
        screen = decorateScreen;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                EditorLayoutBinding binding = screen.binding;
                // A press on the editor area or either frame ends all editing.
                if ((view == binding.editorArea || view == binding.imageFrame || view == binding.backgroundFrame) && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // When the text panel is visible, a back press is dispatched before editing is
                    // ended.
                    if (binding.textPanel.getVisibility() == View.VISIBLE) {
                        screen.getOnBackPressedDispatcher().onBackPressed();
                    }
                    screen.deselectTextViews();
                    screen.finishOverlayEditing();
                    screen.finishTextEditing();
                }
                // Returning false lets the touched view's own handling still run.
                return false;
            }
            default: {
                // Touches on the panels are consumed
                EditorLayoutBinding binding = screen.binding;
                // Returning true keeps touches on a panel from passing to views underneath it.
                return view == binding.bottomPanel || view == binding.textPanel || view == binding.optionsPanel || view == binding.controlPanel;
            }
        }

    }
}
