/*
 * Handles the two v4_2 callbacks, a(int) and b(Typeface, boolean), in one of two ways chosen by
 * kind. With kind 0 the target is a Chip: b re-applies its text and requests layout and a redraw,
 * while a does nothing. With any other kind the target is a TextHelper: both callbacks mark its
 * width dirty and, when delegateReference.get() returns a delegate, call u() on it as a
 * ChipDrawable and invalidate it. b skips that work when fromCache is true.
 */
package app.chip;

import app.text.TextDelegate;
import app.text.TextHelper;

import android.graphics.Typeface;

import com.google.android.gms.internal.mlkit_vision_face_bundled.v4_2;
import com.google.android.material.chip.Chip;

public final class ChipCallback extends v4_2 {
    public final Object target;

    public ChipCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;

    @Override
    public final void a(int reason) {
        switch (kind) {

            case 0:
                {
                    break;
                }

            default:
                {
                    TextHelper holder = ((TextHelper) target);
                    holder.widthDirty = true;
                    TextDelegate delegate = holder.delegateReference.get();
                    if (delegate != null) {
                        // The delegate is taken to be a ChipDrawable, so any other TextDelegate
                        // makes this cast throw ClassCastException.
                        final ChipDrawable chipDrawable = ((ChipDrawable) delegate);
                        chipDrawable.u();
                        chipDrawable.invalidateSelf();
                    }
                    break;
                }
        }
    }

    @Override
    public final void b(Typeface tf, boolean fromCache) {

        final Chip chip;
        switch (kind) {
            case 0:
                {
                    chip = ((Chip) target);
                    ChipDrawable chipDrawable = chip.e;
                    // When u1 is set, the drawable's w0 becomes the text; otherwise the chip's
                    // current text is set again.
                    chip.setText(chipDrawable.u1 ? chipDrawable.w0 : chip.getText());
                    chip.requestLayout();
                    chip.invalidate();

                    break;
                }

            default:
                {
                    if (!fromCache) {

                        var holder = ((TextHelper) target);
                        holder.widthDirty = true;
                        TextDelegate delegate = holder.delegateReference.get();
                        if (delegate != null) {
                            final ChipDrawable chipDrawable = ((ChipDrawable) delegate);
                            chipDrawable.u();
                            chipDrawable.invalidateSelf();
                        }
                    }

                    break;
                }
        }

    }

    private void resetState(int value) {
    }
}
