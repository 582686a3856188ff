/*
 * Packages one of several deferred jobs as a Runnable whose meaning is fixed by action, with
 * target and up to three arguments cast to the types that action expects. Action 0 waits on a
 * worker thread for a crop Future, then hands control back to the main thread. Action 1 releases a
 * preview surface and clears the listeners tied to it. Actions 2 to 4 relay capture-completed,
 * capture-progressed and capture-failed events to the callback held by a CaptureCallbackWrapper,
 * and any other value applies a session configuration with the given executor and task executor.
 * Action 0 blocks while it waits, so it must not be run on the main thread.
 */
package app.clicklisteners;

import android.app.ProgressDialog;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.w6;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import camera.ConfigApplier;
import camera.SurfaceStateListener;
import capturecallbacks.CaptureCallbackWrapper;
import tasks.TaskExecutor;
import preview.PreviewSurface;
import sessions.SessionConfig;
import surfaces.SurfaceListener;
import tasks.ProcessTask;
import tasks.SurfaceCallbackHandler;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the job in run; every value above 4 falls to the session configuration branch.
     */
    public final int action;
    public final Object target;
    /**
     * The three arguments change type with the action: for action 0 they are a Future, a
     * ProgressDialog and a Matrix, and for action 1 they are a Surface, a SurfaceListener and a
     * SurfaceStateListener.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunnable(Object target, Object arg1, Object arg2, Object arg3, int action) {
        this.action = action;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Future future = (Future) arg1;
                ProgressDialog progressDialog = (ProgressDialog) arg2;
                Matrix matrix = (Matrix) arg3;
                CropScreen cropScreen = (CropScreen) target;
                try {
                    // Blocks this worker until the crop Future completes. The follow-up is posted
                    // to the main looper because views may only be touched there. On failure or
                    // interrupt the trace is printed and the progress dialog is dismissed there.
                    future.get();
                    // ProcessTask with action 1 receives the same dialog and Matrix that the crop
                    // click created.
                    new Handler(Looper.getMainLooper()).post(new ProcessTask(cropScreen, progressDialog, matrix, 1));
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(progressDialog::dismiss);
                }
                break;
            case 1:
                PreviewSurface previewSurface = (PreviewSurface) target;
                w6.a("TextureViewImpl", "Safe to release surface.");
                // Any callback handler is released and dropped before the surface itself is
                // released.
                SurfaceCallbackHandler handler = previewSurface.surfaceCallbackHandler;
                if (handler != null) {
                    handler.release();
                    previewSurface.surfaceCallbackHandler = null;
                }
                ((Surface) arg1).release();
                // Each listener is cleared only if it is still the one captured with this job, so
                // a listener installed since then is left in place.
                if (previewSurface.surfaceListener == ((SurfaceListener) arg2)) {
                    previewSurface.surfaceListener = null;
                }
                if (previewSurface.surfaceStateListener == ((SurfaceStateListener) arg3)) {
                    previewSurface.surfaceStateListener = null;
                }
                break;
            case 2:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackWrapper) target).callback).onCaptureCompleted((CameraCaptureSession) arg1, (CaptureRequest) arg2, (TotalCaptureResult) arg3);
                break;
            case 3:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackWrapper) target).callback).onCaptureProgressed((CameraCaptureSession) arg1, (CaptureRequest) arg2, (CaptureResult) arg3);
                break;
            case 4:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackWrapper) target).callback).onCaptureFailed((CameraCaptureSession) arg1, (CaptureRequest) arg2, (CaptureFailure) arg3);
                break;
            default:
                SessionConfig sessionConfig = (SessionConfig) arg1;
                ((ConfigApplier) target).apply(sessionConfig, (ExecutorService) arg2, (TaskExecutor) arg3);
                break;
        }
    }
}
