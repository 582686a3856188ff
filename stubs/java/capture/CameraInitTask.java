// Stand-in for the resolver in CameraX's ProcessCameraProvider.getInstance: kind 5 initialises CameraX
// at once (no camera hardware), hands it to the provider and completes the provider future.
package capture;

import cameracore.CameraInfoHolder;
import camera.CameraXState;
import completer.Completer;
import completer.Resolver;
import provider.CameraProvider;

public final class CameraInitTask implements Resolver {
    public final CameraProvider provider;
    public final int kind;
    public final CameraXState cameraX;

    public CameraInitTask(CameraProvider provider, int kind, CameraXState cameraX) {
        this.provider = provider;
        this.kind = kind;
        this.cameraX = cameraX;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        cameraX.cameraInfo = new CameraInfoHolder();
        provider.cameraX = cameraX;
        completer.set(null);
        return "ProcessCameraProvider-initializeCameraX";
    }
}
