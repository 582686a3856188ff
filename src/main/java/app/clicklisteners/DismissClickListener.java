/*
 * Holds a dialog and a kind number, and on any view click closes that dialog with dismiss().
 */
package app.clicklisteners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;

/**
 * Closes the dialog on click. Both kinds do the same; kind 0 reads
 * DecorateScreen.compositeBitmap first.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Only 0 takes the first case. Any other value takes default.
     */
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Bitmap unusedBitmap = DecorateScreen.compositeBitmap;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
