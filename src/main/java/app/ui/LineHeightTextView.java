/*
 * Text view that, after applying a text appearance, may also apply a line height read from that
 * style. setTextAppearance only does this when the t4_2.b check on the context passes.
 * getFirstDimensionPixelSize supplies the value in pixels, or -1 when none is set.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.res.styleables.ThemeStyleables;

import com.google.android.gms.internal.mlkit_vision_face_bundled.t4_2;

import widget.BaseTextView;

public final class LineHeightTextView extends BaseTextView {
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * attrIds are indexes into typedArray, not attribute ids, and are tried in order until one
     * gives a size of 0 or more. For example, with indexes {1, 2}, if index 1 is unset (-1) and
     * index 2 is a ?attr reference to 20dp, the theme resolves it to 55 px at density 2.75 and the
     * loop stops. A size of 0 also stops the loop.
     */
    public static int getFirstDimensionPixelSize(Context context, TypedArray typedArray, int... attrIds) {
        int value = -1;

        for (int i = 0; i < attrIds.length && value < 0; ++i) {
            int attrId = attrIds[i];
            TypedValue typedValue = new TypedValue();
            // An attribute reference is resolved through the theme
            if (!typedArray.getValue(attrId, typedValue) || typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
                value = typedArray.getDimensionPixelSize(attrId, -1);
            } else {
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                value = themeArray.getDimensionPixelSize(0, -1);
                // The themed array is recycled right after use; only the int value is kept.
                themeArray.recycle();
            }
        }

        return value;
    }

    @Override
    public final void setTextAppearance(Context context, int style) {
        super.setTextAppearance(context, style);
        if (t4_2.b(context, 2130969737, true)) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(style, ThemeStyleables.attrsRating);
            int lineHeight = getFirstDimensionPixelSize(this.getContext(), typedArray, 1, 2);
            typedArray.recycle();
            // -1 means no index held a size, so the line height from the base appearance stays
            // unchanged.
            if (lineHeight >= 0) {
                this.setLineHeight(lineHeight);
            }
        }
    }
}
