package app.clicklisteners;

import android.view.MotionEvent;
import android.view.View;

import app.ui.binding.EditorLayoutBinding;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;

public final class DecorateTouchListener implements View.OnTouchListener {
    public final DecorateScreen screen;
    public final int mode;

    public DecorateTouchListener(DecorateScreen decorateScreen, int i) {
        mode = i;
        screen = decorateScreen;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                DecorateScreen decorateScreen = screen;
                EditorLayoutBinding editorLayoutBinding = decorateScreen.binding;
                // Action 0 is ACTION_DOWN, and visibility 0 is VISIBLE. A press on the editor area
                // or either frame ends all editing.
                if ((view == editorLayoutBinding.editorArea || view == editorLayoutBinding.imageFrame || view == editorLayoutBinding.backgroundFrame) && motionEvent.getAction() == 0) {
                    if (decorateScreen.binding.textPanel.getVisibility() == 0) {
                        decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                    }
                    decorateScreen.deselectTextViews();
                    decorateScreen.finishOverlayEditing();
                    decorateScreen.finishTextEditing();
                }
                // Returning false leaves the touch to the view's normal handling.
                return false;
            default:
                // Touches on the panels are consumed
                EditorLayoutBinding editorLayoutBinding2 = screen.binding;
                // Any other view returns false, so its touch is not consumed.
                return view == editorLayoutBinding2.bottomPanel || view == editorLayoutBinding2.textPanel || view == editorLayoutBinding2.optionsPanel || view == editorLayoutBinding2.controlPanel;
        }

    }
}
