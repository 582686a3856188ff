/*
 * Builds a MessageDialog in two steps: the setters record button texts and listeners in the one
 * AlertParams object and return the builder so the calls chain, and create copies what is recorded
 * onto a new dialog. Setters called after create change only dialogs created afterwards.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import base.AlertParams;
import base.MessageDialog;

/**
 * Collects a message and buttons in params, then creates a MessageDialog from them.
 */
public final class DialogBuilder {
    public final Context context;
    public final int theme;
    public final AlertParams params = new AlertParams();

    public DialogBuilder(Context context) {
        // The one-argument form passes theme 0 on to MessageDialog as it is.
        this(context, 0);
    }

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /**
     * Each button has one text and listener slot, so calling a setter again replaces the earlier
     * pair.
     */
    public final DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.positiveText = text;
        this.params.positiveListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.negativeText = text;
        this.params.negativeListener = listener;
        return this;
    }

    public final DialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.neutralText = text;
        this.params.neutralListener = listener;
        return this;
    }

    public final MessageDialog create() {
        AlertParams p = this.params;
        MessageDialog dialog = new MessageDialog(this.context, this.theme);
        dialog.setMessage(p.message);
        // A button whose text is still null is left off the dialog, and its listener is ignored;
        // with no setter called, the dialog shows only the message.
        if (p.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        }
        if (p.neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralText, p.neutralListener);
        }
        // Whether the dialog can be cancelled comes from params as it stands at create time.
        dialog.setCancelable(p.cancelable);
        return dialog;
    }
}
