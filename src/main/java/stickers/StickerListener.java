package stickers;

import android.view.View;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;

import java.util.HashMap;

import textsticker.TextStickerView;

/**
 * What a text sticker asks of its screen (kind 4: DecorateScreen): select it, edit its text,
 * delete it.
 */
public final class StickerListener {
    public final int kind;
    public final Object target;

    public StickerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Ends any other editing, shows this sticker's handles and opens the text panel with its font
    // and colour, as the text button does.
    public final void onSelect(TextStickerView sticker) {
        DecorateScreen screen = (DecorateScreen) this.target;
        screen.deselectTextViews();
        screen.finishOverlayEditing();
        screen.finishTextEditing();
        screen.selectedTextView = sticker;
        sticker.showControls();
        sticker.bringToFront();
        HashMap item = (HashMap) screen.textItems.get(sticker.getId());
        screen.binding.colorSeekBar.setColorBarPosition((Integer) item.get("color"));
        screen.textFontAdapter.notifyDataSetChanged();
        if (screen.binding.adjustPanel.getVisibility() == View.VISIBLE || screen.binding.decorPanel.getVisibility() == View.VISIBLE || screen.binding.filterPanel.getVisibility() == View.VISIBLE) {
            screen.getOnBackPressedDispatcher().onBackPressed();
        }
        screen.binding.textButton.setImageResource(2131230903);
        screen.binding.textPanel.setVisibility(View.VISIBLE);
        screen.binding.textOptionsLayout.setVisibility(View.VISIBLE);
    }

    public final void onDoubleTap(TextStickerView sticker) {
        DecorateScreen screen = (DecorateScreen) this.target;
        screen.selectedTextView = sticker;
        screen.showTextDialog(false);
    }

    // Its textItems entry stays, so the other stickers' ids still index the list.
    public final void onDelete(TextStickerView sticker) {
        DecorateScreen screen = (DecorateScreen) this.target;
        screen.binding.textContainer.removeView(sticker);
        screen.binding.textOptionsLayout.setVisibility(View.GONE);
    }
}
