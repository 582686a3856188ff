/*
 * One class that serves several callback interfaces, with mode choosing what notifyListener and
 * apply do. onSurfaceNeeded builds an offscreen surface sized to the requested resolution and
 * provides it together with a SurfaceCleanup that holds the surface and its texture. onResult only
 * casts its argument. The PreviewView constructor ignores the view and fixes mode 3.
 */
package app.clicklisteners;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.camera.view.PreviewView;

import com.galnobex.mansportsbikephotoeditor.HomeScreen;

import java.util.List;

public final class TaskDispatcher implements results.ResultCallback, camera.SurfaceSupplier, flow.Step, transitions.ListenerNotifier, androidx.arch.core.util.Function {
    public final int mode;

    public TaskDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public void onResult(Object obj) {
        activityresult.ActivityResult record = (activityresult.ActivityResult) obj;
        boolean skipAd = HomeScreen.skipNextOpenAd;
        record.getClass();
    }

    @Override
    public void onSurfaceNeeded(camera.SurfaceDemand request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The default buffer matches the request, so a 1280x720 request yields a 1280x720 buffer.
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.provide(surface, com.google.android.gms.internal.mlkit_vision_face_bundled.I_2.a(), new cleanup.SurfaceCleanup(surface, 0, surfaceTexture));
    }

    @Override
    public void notifyListener(transitions.PhaseListener listener, transitions.SceneChange event) {
        // Modes 5 to 8 map to start, end, cancel and pause. Every other mode resumes, including 3
        // from the PreviewView constructor.
        switch (mode) {
            case 8:
                listener.onPause();
                return;
            case 7:
                listener.onCancel(event);
                return;
            case 6:
                listener.onEnd(event);
                return;
            case 5:
                listener.onStart(event);
                return;
            default:
                listener.onResume();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Results by mode: 10 gives TRUE, 15 and 16 give FALSE, 13 tests the list, and 11, 21 and
        // all others give null. Each case first casts its argument, which throws
        // ClassCastException for the wrong type.
        switch (mode) {
            case 10:
                Void unused = (Void) obj;
                return Boolean.TRUE;
            case 11:
                TotalCaptureResult captureResult = (TotalCaptureResult) obj;
                return null;
            case 13:
                // [FALSE, TRUE] gives TRUE, and an empty list gives FALSE.
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            case 15:
                TotalCaptureResult precaptureResult = (TotalCaptureResult) obj;
                int precaptureState = session.PrecaptureCheck.state;
                return Boolean.FALSE;
            case 16:
                TotalCaptureResult checkedResult = (TotalCaptureResult) obj;
                int captureState = session.CaptureCheck.state;
                return Boolean.FALSE;
            case 21:
                List list = (List) obj;
                return null;
            default:
                List items = (List) obj;
                camera.CameraOption option = camera.CameraOptions.defaultOption;
                return null;
        }
    }

    public TaskDispatcher(PreviewView previewView) {
        this.mode = 3;
    }
}
