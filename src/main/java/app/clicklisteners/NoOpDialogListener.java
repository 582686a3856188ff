/*
 * Dialog click listener whose only action is reading HomeScreen.skipNextOpenAd into a local,
 * leaving the dialog and screens unchanged.
 */
package app.clicklisteners;

import android.content.DialogInterface;

import com.galnobex.mansportsbikephotoeditor.HomeScreen;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        boolean skipAd = HomeScreen.skipNextOpenAd;
    }
}
