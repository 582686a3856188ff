package com.galnobex.mansportsbikephotoeditor.pUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button of the app's layouts (the move toggles).
 */
public class PressableImageView extends ImageView {
    public PressableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
