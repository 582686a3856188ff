// Declaration only: stands for PreviewStreamStateObserver's waitForCaptureResult resolver that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.camera;

import java.util.ArrayList;

import app.core.PreviewController;
import completer.Completer;
import completer.Resolver;

public final class CameraResolver implements Resolver {
    public CameraResolver(PreviewController observer, CameraHandle camera, ArrayList callbacks, int kind) {
    }

    @Override
    public Object attachCompleter(Completer completer) {
        throw new UnsupportedOperationException();
    }
}
