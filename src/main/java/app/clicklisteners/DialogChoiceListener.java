/*
 * Runs the choice confirmed in the editor's dialog. Kind 0 launches the system image picker, and
 * any other kind switches the editor to camera capture mode. The which argument is ignored.
 */
package app.clicklisteners;

import android.content.DialogInterface;
import android.content.Intent;

import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.HomeScreen;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final EditorScreen screen;
    public final int kind;

    public DialogChoiceListener(EditorScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                // The static flag is set before leaving for the picker. The picker's result goes
                // to ActivityResultHandler with request code 0, which loads the picked image.
                HomeScreen.skipNextResumeAd = true;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                screen.resultHelper.launch(intent, new ActivityResultHandler(screen, 0));
                break;
            }
            default: {
                screen.showCaptureMode();
                break;
            }
        }
    }
}
