package app.callbacks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.PreviewScreen;

import java.io.File;

/**
 * A background result brought back to the UI thread: kind 2 opens the saved file in PreviewScreen,
 * kind 3 shows the filtered composite. Either way the progress dialog closes first.
 */
public final class UiResultRunnable implements Runnable {
    public final Activity activity;
    public final ProgressDialog dialog;
    public final Object result;
    public final int kind;

    public UiResultRunnable(Activity activity, ProgressDialog dialog, Object result, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        switch (this.kind) {
            case 2:
                Intent intent = new Intent(this.activity, PreviewScreen.class);
                intent.putExtra("imagePath", ((File) this.result).getAbsolutePath());
                this.activity.startActivity(intent);
                return;
            default:
                ((DecorateScreen) this.activity).binding.photoLayer.setImageBitmap((Bitmap) this.result);
        }
    }
}
