// Stand-in for CameraX's ImageCapture use case: takePicture writes one JPEG frame to the output file
// and hands the result to the app's callback through app.capture.CaptureTask kind 6 (kind 5 on error)
// on the given executor. The frame is the image file named by the system property camera.frame when
// set, else a plain grey frame the size of the bound preview view.
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.capture.CaptureRequest;
import app.capture.CaptureTask;
import util.OptionsBundle;

import tasks.TaskExecutor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public final OptionsBundle config;

    public ImageCapture(OptionsBundle config) {
        this.config = config;
    }

    public void takePicture(OutputFileOptions options, Executor executor, TaskExecutor callback) {
        CaptureRequest request = new CaptureRequest(executor, callback);
        try {
            Bitmap frame = frame();
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            executor.execute(new CaptureTask(request, 6, new OutputFileResults(Uri.fromFile(options.file))));
        } catch (IOException | IllegalStateException e) {
            executor.execute(new CaptureTask(request, 5, new CaptureException("Failed to write the picture", e)));
        }
    }

    private Bitmap frame() throws IOException {
        if (camera == null) {
            throw new IllegalStateException("Not bound to a valid Camera [" + this + "]");
        }
        String path = System.getProperty("camera.frame");
        if (path != null) {
            Bitmap bitmap;
            try (FileInputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode camera.frame image " + path);
            }
            return bitmap;
        }
        int width = 1;
        int height = 1;
        for (UseCase useCase : camera.lifecycleRepository.useCases) {
            if (useCase instanceof Preview && ((Preview) useCase).surfaceProvider != null) {
                width = Math.max(1, ((Preview) useCase).surfaceProvider.getWidth());
                height = Math.max(1, ((Preview) useCase).surfaceProvider.getHeight());
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF808080);
        return bitmap;
    }
}
