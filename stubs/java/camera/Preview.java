// Stand-in for CameraX's Preview use case: keeps its config, its surface executor and the preview view
// it shows in (no frames are drawn).
package camera;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.view.PreviewView;

import util.PreviewConfig;

import java.util.concurrent.Executor;

public final class Preview extends UseCase {
    public static final Executor defaultExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
    public final PreviewConfig config;
    public Executor surfaceExecutor;
    public PreviewView surfaceProvider;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    public void setSurfaceProvider(PreviewView surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
