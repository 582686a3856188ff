package base;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The dialog a DialogBuilder creates: a platform alert with the given theme.
 */
public final class MessageDialog extends AlertDialog {
    public MessageDialog(Context context, int theme) {
        super(context, theme);
    }
}
