// Stand-in for CameraX's Preview use case: keeps its config, its surface executor and the preview view
// it shows in (no frames are drawn).
package camera;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.view.PreviewView;

import util.SurfaceConfig;

import java.util.concurrent.Executor;

public final class PreviewBuilder extends UseCase {
    public static final Executor defaultExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
    public final SurfaceConfig config;
    public Executor surfaceExecutor;
    public PreviewView surfaceProvider;

    public PreviewBuilder(SurfaceConfig config) {
        this.config = config;
    }

    public void setSurfaceProvider(PreviewView surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
