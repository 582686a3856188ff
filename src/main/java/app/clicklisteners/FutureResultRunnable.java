package app.clicklisteners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;

import app.callbacks.UiResultRunnable;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * future.get() blocks until the task ends, so this must run off the UI thread. Mode 0 expects a
 * File; any other mode expects a Bitmap.
 */
public final class FutureResultRunnable implements Runnable {

    public final DecorateScreen activity;
    public final ProgressDialog dialog;
    public final Future future;
    public final int mode;

    public FutureResultRunnable(DecorateScreen activity, Future future, ProgressDialog progressDialog, int i) {
        mode = i;
        this.activity = activity;
        this.future = future;
        dialog = progressDialog;
    }

    @Override
    public final void run() {
        int i = mode;
        final Activity activity = this.activity;
        final ProgressDialog dialog = this.dialog;
        final Future future = this.future;
        switch (i) {
            case 0:
                Bitmap sourceBitmap = DecorateScreen.compositeBitmap;
                try {
                    final File file = (File) future.get();
                    // The result is passed back through runOnUiThread because the dialog and views
                    // may only be touched there.
                    activity.runOnUiThread(new UiResultRunnable(activity, dialog, file, 2));
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // A failed task still closes the progress dialog.
                    activity.runOnUiThread(dialog::dismiss);
                    return;
                }
            default:
                Bitmap sourceBitmap2 = DecorateScreen.compositeBitmap;
                try {
                    final Bitmap bitmap = (Bitmap) future.get();
                    activity.runOnUiThread(new UiResultRunnable(activity, dialog, bitmap, 3));
                    return;
                } catch (ExecutionException | InterruptedException e2) {
                    e2.printStackTrace();
                    activity.runOnUiThread(dialog::dismiss);
                    return;
                }
        }
    }
}
