/*
 * Routes a click on a sticker's top button by kind: a delete goes to the StickerListener, which
 * removes the sticker from its container, and a flip changes only the label.
 */
package textsticker;

import android.view.View;

import stickers.StickerListener;

/**
 * A text sticker's top buttons: kind 0 deletes the sticker, any other kind mirrors its label.
 */
public final class CornerClickListener implements View.OnClickListener {
    public final TextStickerView sticker;
    public final StickerListener listener;
    public final int kind;

    public CornerClickListener(TextStickerView sticker, StickerListener listener, int kind) {
        this.sticker = sticker;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.listener.onDelete(this.sticker);
                return;
            default:
                // Negating scaleX mirrors the label, and a second click undoes it: 1 becomes -1,
                // then 1 again.
                this.sticker.textView.setScaleX(-this.sticker.textView.getScaleX());
        }
    }
}
