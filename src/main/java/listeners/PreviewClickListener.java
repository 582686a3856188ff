package listeners;

import android.app.ProgressDialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import camera.OutputFileOptions;
import camera.ImageCapture;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import tasks.TaskExecutor;

import java.io.File;

/**
 * Kind 2, the editor's capture button: shows the progress dialog, names the photo file in the
 * cache folder and asks the bound capture use case for a picture; the screen's TaskExecutor
 * hears the result.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final EditorScreen screen;
    public final ImageCapture imageCapture;
    public final int kind;

    public PreviewClickListener(EditorScreen screen, ImageCapture imageCapture, int kind) {
        this.screen = screen;
        this.imageCapture = imageCapture;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        screen.progressDialog = new ProgressDialog(screen);
        screen.progressDialog.setMessage("Please wait...");
        screen.progressDialog.setCancelable(false);
        screen.progressDialog.show();
        screen.photoFile = new File(screen.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        imageCapture.takePicture(new OutputFileOptions(screen.photoFile), ContextCompat.getMainExecutor(screen), new TaskExecutor(screen));
    }
}
