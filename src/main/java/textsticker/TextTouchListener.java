package textsticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import stickers.StickerListener;

/**
 * Touches on a text sticker's label: a press selects the sticker, a second press within 300 ms
 * asks to edit its text, and a drag moves it by its margins in the parent.
 */
public final class TextTouchListener implements View.OnTouchListener {
    public final TextStickerView sticker;
    public final StickerListener listener;
    public long lastDownTime;

    public TextTouchListener(TextStickerView sticker, StickerListener listener) {
        this.sticker = sticker;
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.sticker.getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.listener.onSelect(this.sticker);
                if (event.getEventTime() - this.lastDownTime < 300) {
                    this.listener.onDoubleTap(this.sticker);
                }
                this.lastDownTime = event.getEventTime();
                this.sticker.moveX = event.getRawX() - params.leftMargin;
                this.sticker.moveY = event.getRawY() - params.topMargin;
                return true;
            case MotionEvent.ACTION_MOVE:
                params.leftMargin = (int) (event.getRawX() - this.sticker.moveX);
                params.topMargin = (int) (event.getRawY() - this.sticker.moveY);
                // Negative far margins keep the fixed-size sticker from being squeezed at an edge.
                params.rightMargin = -1000;
                params.bottomMargin = -1000;
                this.sticker.setLayoutParams(params);
                return true;
            default:
                return true;
        }
    }
}
