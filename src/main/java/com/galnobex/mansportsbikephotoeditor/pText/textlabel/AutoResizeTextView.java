package com.galnobex.mansportsbikephotoeditor.pText.textlabel;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.HashMap;

/**
 * A text sticker's label. The size set through setTextSize is the largest allowed; the text is
 * shown at the largest size up to it whose wrapped lines fit the view. With the size cache on, a
 * size found for one text and box is kept for the next time.
 */
public class AutoResizeTextView extends EditText {
    public float maxTextSize;
    public boolean enableSizeCache;
    public HashMap<String, Float> sizeCache;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSizeCache(boolean enable) {
        this.enableSizeCache = enable;
        this.sizeCache = new HashMap<>();
    }

    @Override
    public void setTextSize(int unit, float size) {
        this.maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    // Until a size is set and the view is laid out (the TextView constructor also sets text)
    // there is nothing to fit.
    public final void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (this.maxTextSize <= 0 || width <= 0 || height <= 0) {
            return;
        }
        String text = getText().toString();
        String key = text + "|" + width + "x" + height + "|" + this.maxTextSize;
        Float size = this.enableSizeCache ? this.sizeCache.get(key) : null;
        if (size == null) {
            TextPaint paint = new TextPaint(getPaint());
            float low = 1.0f;
            float high = this.maxTextSize;
            // Binary search down to half a pixel for the largest size whose layout fits.
            while (high - low > 0.5f) {
                float mid = (low + high) / 2.0f;
                paint.setTextSize(mid);
                StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                        .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).setIncludePad(getIncludeFontPadding()).build();
                if (layout.getHeight() <= height) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            size = low;
            if (this.enableSizeCache) {
                this.sizeCache.put(key, size);
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
