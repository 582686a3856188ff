/*
 * Adds nothing to EditText; its one constructor passes the context and attributes straight
 * through.
 */
package com.galnobex.mansportsbikephotoeditor.pUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text dialog's edit field.
 */
public class MyEditText extends EditText {
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
