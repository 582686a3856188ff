package app.clicklisteners;

import android.view.MotionEvent;
import android.view.View;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;

/**
 * Hears the touches of a moved DecorateScreen layer (kind 0): a press ends text and sticker
 * editing, as a press on the editor does.
 */
public final class TouchCallback {
    public final DecorateScreen screen;
    public final int kind;

    public TouchCallback(DecorateScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    public final void onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.screen.deselectTextViews();
            this.screen.finishOverlayEditing();
            this.screen.finishTextEditing();
        }
    }
}
