/*
 * Mutable holder of what goes into a dialog: its message, whether it can be cancelled (true unless
 * changed), and three button labels, each with its click listener.
 */
package base;

import android.content.DialogInterface;

/**
 * What a DialogBuilder puts into the dialog it creates.
 */
public final class AlertParams {
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
}
