package textsticker;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galnobex.mansportsbikephotoeditor.pText.textlabel.AutoResizeTextView;

/**
 * A text sticker: layout text_item_holder inflated into it by the screen, which also sets the
 * fields below. The label sits inside a border image; the four corner buttons delete (top left),
 * flip (top right), rotate (bottom left) and resize (bottom right).
 */
public class TextStickerView extends RelativeLayout {
    public boolean isEditMode;
    public float scale;
    public int textColor;
    public int backgroundColor;
    public int backgroundAlpha;
    public int textPaddingX;
    public int textPaddingY;
    public float lastTouchX;
    public float lastTouchY;
    public float lastAngle;
    public Context ownerContext;
    public TextStickerView selfView;
    public float moveX;
    public float moveY;
    public int startWidth;
    public int startHeight;
    public AutoResizeTextView textView;
    public ImageView contentImage;
    public ImageView topLeftButton;
    public ImageView topRightButton;
    public ImageView bottomLeftButton;
    public ImageView bottomRightButton;

    public TextStickerView(Context context) {
        super(context);
    }

    public void setColorText(int color) {
        this.textColor = color;
        this.textView.setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        this.textView.setTypeface(typeface);
    }

    public void setstring(String text) {
        this.textView.setText(text);
    }

    /** Shows the border and the corner buttons. */
    public void showControls() {
        this.contentImage.setVisibility(VISIBLE);
        this.topLeftButton.setVisibility(VISIBLE);
        this.topRightButton.setVisibility(VISIBLE);
        this.bottomLeftButton.setVisibility(VISIBLE);
        this.bottomRightButton.setVisibility(VISIBLE);
    }
}
