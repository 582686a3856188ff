// Declaration only: stands for Material's Chip that app/chip/ChipAccessibilityHelper and ChipCallback name; no job reaches it.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

import app.chip.ChipDrawable;

public class Chip extends TextView {
    public static Rect r0;
    public ChipDrawable e;
    public Object h;

    public Chip(Context context) {
        super(context);
    }

    public static Rect a(Chip chip) {
        throw new UnsupportedOperationException();
    }

    public boolean c() {
        return false;
    }

    public CharSequence getCloseIconContentDescription() {
        return null;
    }
}
