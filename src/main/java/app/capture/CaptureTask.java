/*
 * Runs one small action chosen by taskId, casting its target and argument to the types that case
 * expects. The actions include capture-pipeline callbacks that move a PendingCapture's result to
 * its request's executor, GL surface setup for single and dual processors, and editor-screen
 * follow-ups that wait on a Future and then post to the main thread. Several actions create
 * further CaptureTasks: 1 leads to 6, 3 leads to 5, and 12 posts 14. A result therefore often
 * passes through two tasks running on different executors.
 */
package app.capture;

import core.DeferrableSurface;
import core.ObserverWrapper;
import core.ReleasableSurface;
import core.ValueHolder;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.C_2;

import app.clicklisteners.BitmapTask;
import app.clicklisteners.CropTask;
import app.clicklisteners.EraseView;

import camera.OutputFileResults;
import camera.CaptureException;
import camera.ImageProxy;
import camera.SurfaceOutputEvent;
import camera.SurfaceRequest;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import com.galnobex.mansportsbikephotoeditor.HomeScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.B4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.E_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.X5;
import com.google.android.gms.internal.mlkit_vision_face_bundled.w6;

import completer.Completer;
import completer.CompleterFuture;

import control.CaptureSession;
import control.SequenceResolver;

import display.SurfaceViewHolder;

import dualprocessing.DualRenderer;
import dualprocessing.DualSurfaceProcessor;
import dualprocessing.TextureReleaseCallback;

import executors.SerialExecutor;

import androidx.core.content.res.ResourcesCompat;

import futures.FutureUtil;

import gl.GlChecks;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import listeners.SurfaceCloseListener;

import preview.PreviewBridge;

import processing.GlRenderer;
import processing.GlSurfaceProcessor;
import processing.InputSurfaceReleaseCallback;
import processing.SnapshotRequest;
import processing.SurfaceOutput;

import render.RenderExecutor;

import tasks.ProcessTask;
import tasks.TaskExecutor;

import androidx.core.util.Consumer;

public final class CaptureTask
implements Runnable {
    /**
     * Selects the action in run(). Because target and argument are cast per case, they must match
     * that case's types, or run() throws ClassCastException.
     */
    public final int taskId;
    public final Object target;
    public final Object argument;

    public CaptureTask(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any id that is not listed, such as 29 or -1, takes the default branch, which treats
        // target as a CaptureSession and argument as a Completer. Id 4 has an empty case, so it
        // falls out of the switch to removePending.
        switch (this.taskId) {
            default: {
                CaptureSession session = (CaptureSession) this.target;
                long sequenceId = session.nextSequenceId();
                FutureUtil.propagate(true, B4_2.a(new SequenceResolver(session, sequenceId)), (Completer) this.argument, I_2.a());
                return;
            }
            case 28: {
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            }
            case 27: {
                this.runThenScheduleNext((SerialExecutor) this.target, (Runnable) this.argument);
                return;
            }
            case 26: {
                SurfaceViewHolder holder = (SurfaceViewHolder) this.target;
                SurfaceRequest current = holder.surfaceRequest;
                // Clears the holder's request and resolution only when the finished request is
                // still its current one. If a newer request has already replaced it, that newer
                // state is kept.
                if (current != null && current == (SurfaceRequest) this.argument) {
                    holder.surfaceRequest = null;
                    holder.resolution = null;
                }
                // Independently of that match, any pending surface is released and then dropped,
                // so this path releases it at most once.
                ReleasableSurface pending = holder.pendingRelease;
                if (pending != null) {
                    pending.release();
                    holder.pendingRelease = null;
                }
                return;
            }
            case 25: {
                ((PreviewView) ((PreviewBridge) this.target).previewView).z.c((SurfaceRequest) this.argument);
                return;
            }
            case 24: {
                this.attachDualOutput((DualSurfaceProcessor) this.target, (SurfaceOutput) this.argument);
                return;
            }
            case 23: {
                this.provideDualInputSurface((DualSurfaceProcessor) this.target, (SurfaceRequest) this.argument);
                return;
            }
            case 22: {
                this.sendOutputEvent((SurfaceOutput) this.target, (AtomicReference) this.argument);
                return;
            }
            case 21: {
                this.provideInputSurface((GlSurfaceProcessor) this.target, (SurfaceRequest) this.argument);
                return;
            }
            case 20: {
                this.attachOutput((GlSurfaceProcessor) this.target, (SurfaceOutput) this.argument);
                return;
            }
            case 19: {
                ((GlSurfaceProcessor) this.target).pendingSnapshots.add((SnapshotRequest) this.argument);
                return;
            }
            case 18: {
                this.completeAndCancel((Completer) this.target, (CompleterFuture) this.argument);
                return;
            }
            case 17: {
                this.notifyCreationsLoaded((MyCreationScreen) this.target, (Future) this.argument);
                return;
            }
            case 16: {
                this.cleanBikeFolder((HomeScreen) this.target, (Handler) this.argument);
                return;
            }
            case 15: {
                this.deliverBitmap((AdLoadedListener) this.target, (Bitmap) this.argument);
                return;
            }
            case 14: {
                this.applyErasedBitmap((EraseView) this.target, (Bitmap) this.argument);
                return;
            }
            case 13: {
                this.saveStep((EraseView) this.target, (String) this.argument);
                return;
            }
            case 12: {
                this.postErasedBitmap((EraseView) this.target, (Future) this.argument);
                return;
            }
            case 11: {
                this.showEditedBitmap((TaskExecutor) this.target, (Bitmap) this.argument);
                return;
            }
            case 10: {
                this.postCropResult((CropScreen) this.target, (Future) this.argument);
                return;
            }
            case 9: {
                ObserverWrapper wrapper = (ObserverWrapper) this.target;
                // The value is delivered only while the wrapper's active flag is set, so a wrapper
                // that became inactive after this task was posted drops the value.
                if (wrapper.active.get()) {
                    wrapper.observer.onNewData(((ValueHolder) this.argument).value);
                }
                return;
            }
            case 8: {
                ((C_2) ((FontItemBinding) this.target).liveData).g((ObserverWrapper) this.argument);
                return;
            }
            case 7: {
                String stackTrace = (String) this.argument;
                DeferrableSurface surface = (DeferrableSurface) this.target;
                try {
                    // Blocks until the surface's termination future finishes. A normal finish
                    // decrements the shared static total count by one and passes it, with the
                    // current used count, to logSurfaceCounts.
                    surface.terminationFuture.get();
                    surface.logSurfaceCounts(DeferrableSurface.totalCount.decrementAndGet(), DeferrableSurface.usedCount.get(), "Surface terminated");
                    return;
                }
                catch (Exception exception) {
                    w6.b("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    // Any failure of the termination future, including interruption, ends in an
                    // IllegalArgumentException. Its cause is the original exception, and its
                    // message carries the surface's closed flag and use count, read under the
                    // surface's lock.
                    synchronized (surface.lock) {
                        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{surface, surface.closed, surface.useCount});
                        throw new IllegalArgumentException(message, exception);
                    }
                }
            }
            case 6: {
                // Reached from onCaptureSaved on the request's executor, and the file results are
                // only null-checked. Two jobs go to the editor's imageExecutor: a BitmapTask of
                // kind 2, then a ProcessTask that receives the first job's Future and a
                // main-looper handler.
                TaskExecutor callback = ((CaptureRequest) this.target).callback;
                Objects.requireNonNull(callback);
                Objects.requireNonNull((OutputFileResults) this.argument);
                Handler handler = new Handler(Looper.getMainLooper());
                EditorScreen editorScreen = (EditorScreen) callback.target;
                Future future = editorScreen.imageExecutor.submit(new BitmapTask(2, callback));
                editorScreen.imageExecutor.submit(new ProcessTask(callback, future, handler, 4));
                return;
            }
            case 5: {
                // Reached from onCaptureError on the request's executor. It throws
                // IllegalStateException when the request has no callback; otherwise it prints the
                // capture exception's stack trace.
                if (((CaptureRequest) this.target).callback == null) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                ((CaptureException) this.argument).printStackTrace();
                return;
            }
            case 3: {
                this.onCaptureError((CaptureBundle) this.target, (CaptureException) this.argument);
                return;
            }
            case 1: {
                this.onCaptureSaved((CaptureBundle) this.target, (OutputFileResults) this.argument);
                return;
            }
            case 0: {
                this.onImageCaptured((CaptureBundle) this.target, (ImageProxy) this.argument);
                return;
            }
            case 2: {
                // If the capture was aborted, the bitmap is dropped. Otherwise it goes to the
                // request's executor inside a ResultDeliveryTask of kind 2. This path does not
                // call completeOnce.
                PendingCapture pendingCapture = ((CaptureBundle) this.target).pipeline;
                E_2.a();
                if (pendingCapture.aborted) return;
                CaptureRequest request = pendingCapture.request;
                request.executor.execute(new ResultDeliveryTask(request, (Bitmap) this.argument, 2));
                return;
            }
            case 4:
        }
        this.removePending((CaptureManager) this.target, (PendingCapture) this.argument);
    }

    /**
     * The end point of case 4: drops the pending capture from the manager's collection.
     */
    private void removePending(CaptureManager captureManager, PendingCapture pendingCapture) {
        captureManager.pendingCaptures.remove(pendingCapture);
    }

    /**
     * If the capture was aborted, the image is still closed so it is not left open; nothing else
     * happens. Otherwise completeOnce sets the request completer, and the image goes to the
     * request's executor inside a ResultDeliveryTask of kind 1. The aborted check comes first, so
     * an aborted capture never completes the request from here.
     */
    private void onImageCaptured(CaptureBundle captureBundle, ImageProxy eraseTask) {
        PendingCapture pendingCapture = captureBundle.pipeline;
        E_2.a();
        if (pendingCapture.aborted) {
            eraseTask.close();
            return;
        }
        X5.f("onImageCaptured() must be called before onFinalResult()", pendingCapture.captureFuture.delegate.isDone());
        pendingCapture.completeOnce();
        CaptureRequest request = pendingCapture.request;
        request.executor.execute(new ResultDeliveryTask(request, eraseTask, 1));
    }

    private void deliverBitmap(AdLoadedListener adLoadedListener, Bitmap bitmap) {
        adLoadedListener.onBitmapLoaded(bitmap);
    }

    /**
     * Sets the completer with a null result first, then cancels the given future with interruption
     * allowed.
     */
    private void completeAndCancel(Completer completer, CompleterFuture future) {
        completer.set(null);
        future.cancel(true);
    }

    /**
     * Runs on the main thread after case 12 posts it. The erased bitmap becomes the screen's
     * edited bitmap, and the mask canvas draws into it from now on. The erase tool then redraws,
     * and the queued brush-fill flag is cleared.
     */
    private void applyErasedBitmap(EraseView eraseView, Bitmap bitmap) {
        EraseScreen eraseScreen = eraseView.eraseScreen;
        eraseScreen.editedBitmap = bitmap;
        eraseView.maskCanvas.setBitmap(bitmap);
        eraseScreen.eraseTool.invalidate();
        eraseView.isBrushFillQueued = false;
    }

    /**
     * Writes editedBitmap to filesDir/step/IMG_<step>.png. For example, step "3" gives
     * step/IMG_3.png, replacing any earlier file with that name.
     */
    private void saveStep(EraseView eraseView, String step) {
        EraseScreen eraseScreen = eraseView.eraseScreen;
        eraseView.imageFile = new File(eraseScreen.getFilesDir(), "step");
        // The result of mkdir is not checked. If the folder is missing afterwards, createNewFile
        // throws and the catch below ends the method.
        if (!eraseView.imageFile.exists()) {
            eraseView.imageFile.mkdir();
        }
        eraseView.imageFile = new File(eraseView.imageFile, "IMG_" + step + ".png");
        // Removing an existing file first means createNewFile starts from an empty file.
        if (eraseView.imageFile.exists()) {
            eraseView.imageFile.delete();
        }
        try {
            eraseView.imageFile.createNewFile();
            // The stream is closed even when the write fails.
            try (FileOutputStream stream = new FileOutputStream(eraseView.imageFile)) {
                // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
                eraseScreen.editedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
            }
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Uses the same abort check and single completion as onImageCaptured, but an aborted save has
     * no image to close. The file results are handed to case 6 on the request's executor.
     */
    private void onCaptureSaved(CaptureBundle captureBundle, OutputFileResults brushOverlayView) {
        PendingCapture pendingCapture = captureBundle.pipeline;
        E_2.a();
        if (pendingCapture.aborted) {
            return;
        }
        X5.f("onImageCaptured() must be called before onFinalResult()", pendingCapture.captureFuture.delegate.isDone());
        pendingCapture.completeOnce();
        CaptureRequest request = pendingCapture.request;
        request.executor.execute(new CaptureTask(request, 6, brushOverlayView));
    }

    /**
     * The reference is read when the task runs, not when it was built, so whichever consumer it
     * holds at that moment gets the event.
     */
    private void sendOutputEvent(SurfaceOutput surfaceOutput, AtomicReference atomicReference) {
        ((Consumer) atomicReference.get()).accept(new SurfaceOutputEvent(surfaceOutput));
    }

    /**
     * Blocks the calling thread on the future, so it belongs off the main thread. CropTask kind 2
     * is posted to the main looper only after the future succeeds. On failure the stack trace is
     * printed and nothing is posted.
     */
    private void postCropResult(CropScreen cropScreen, Future future) {
        try {
            future.get();
            new Handler(Looper.getMainLooper()).post(new CropTask(cropScreen, 2));
            return;
        }
        catch (ExecutionException executionException) {
            executionException.printStackTrace();
            return;
        }
        catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
            return;
        }
    }

    /**
     * Follows the same pattern as postCropResult: wait for the future, then run MainThreadFollowUp
     * kind 5 on the UI thread. A failure prints its stack trace and skips the follow-up.
     */
    private void notifyCreationsLoaded(MyCreationScreen myCreationScreen, Future future) {
        try {
            future.get();
            myCreationScreen.runOnUiThread(new MainThreadFollowUp(5, myCreationScreen));
            return;
        }
        catch (ExecutionException executionException) {
            executionException.printStackTrace();
            return;
        }
        catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
            return;
        }
    }

    /**
     * Deletes filesDir/Bike recursively and then extracts the bike zip again. The leading slash in
     * "/Bike" still resolves inside filesDir. If the delete throws, the extraction is skipped.
     */
    private void cleanBikeFolder(HomeScreen homeScreen, Handler handler) {
        try {
            HomeScreen.deleteRecursively(new File(homeScreen.getFilesDir(), "/Bike"));
            homeScreen.extractBikeZip();
        }
        catch (Exception exception) {
            // failures are ignored; the follow-up still runs
        }
        handler.post(new MainThreadFollowUp(4, homeScreen));
    }

    /**
     * Waits for the future, then posts case 14 with its Bitmap to the main looper. A result that
     * is not a Bitmap throws ClassCastException, which these catch blocks do not handle.
     */
    private void postErasedBitmap(EraseView eraseView, Future future) {
        try {
            Bitmap bitmap = (Bitmap) future.get();
            new Handler(Looper.getMainLooper()).post(new CaptureTask(eraseView, 14, bitmap));
            return;
        }
        catch (ExecutionException executionException) {
            executionException.printStackTrace();
            return;
        }
        catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
            return;
        }
    }

    /**
     * Dismisses the progress dialog and resets the brightness, contrast and opacity sliders to
     * 100, 100 and 50. It then stores the bitmap as the original and switches to editor mode, so
     * each new image starts from those slider values.
     */
    private void showEditedBitmap(TaskExecutor taskExecutor, Bitmap bitmap) {
        EditorScreen editorScreen = (EditorScreen) taskExecutor.target;
        editorScreen.progressDialog.dismiss();
        editorScreen.binding.brightnessSeek.setProgress(100);
        editorScreen.binding.contrastSeek.setProgress(100);
        editorScreen.binding.opacitySeek.setProgress(50);
        editorScreen.originalBitmap = bitmap;
        editorScreen.showEditorMode();
    }

    /**
     * Because of the finally block, the serial executor moves on to its next task even when the
     * runnable throws. Without it, one failing task would stall the queue. The exception still
     * propagates after scheduleNext.
     */
    private void runThenScheduleNext(SerialExecutor serialExecutor, Runnable runnable) {
        try {
            runnable.run();
        }
        finally {
            serialExecutor.scheduleNext();
        }
    }

    /**
     * Gets the output's Surface with a kind-1 close listener that runs on the processor's
     * executor. The surface is registered with the renderer and then recorded in outputSurfaces
     * under its SurfaceOutput. Case 24 does the same for the dual processor with kind 2.
     */
    private void attachOutput(GlSurfaceProcessor processor, SurfaceOutput surfaceOutput) {
        RenderExecutor executor = processor.executor;
        Surface surface = surfaceOutput.getSurface(executor, new SurfaceCloseListener(processor, 1, surfaceOutput));
        processor.renderer.registerOutputSurface(surface);
        processor.outputSurfaces.put(surfaceOutput, surface);
    }

    /**
     * Uses the same abort check and single completion as onCaptureSaved, then hands the exception
     * to case 5 on the request's executor.
     */
    private void onCaptureError(CaptureBundle captureBundle, CaptureException captureException) {
        PendingCapture pendingCapture = captureBundle.pipeline;
        E_2.a();
        if (pendingCapture.aborted) {
            return;
        }
        X5.f("onImageCaptured() must be called before onFinalResult()", pendingCapture.captureFuture.delegate.isDone());
        pendingCapture.completeOnce();
        E_2.a();
        CaptureRequest request = pendingCapture.request;
        request.executor.execute(new CaptureTask(request, 5, captureException));
    }

    private void attachDualOutput(DualSurfaceProcessor processor, SurfaceOutput surfaceOutput) {
        RenderExecutor executor = processor.executor;
        Surface surface = surfaceOutput.getSurface(executor, new SurfaceCloseListener(processor, 2, surfaceOutput));
        processor.renderer.registerOutputSurface(surface);
        processor.outputSurfaces.put(surfaceOutput, surface);
    }

    /**
     * Checks the renderer's initialized flag and GL thread, then builds a SurfaceTexture on the
     * secondary or primary texture id according to the request's flag. The default buffer size
     * copies the requested resolution; for example, a 1920x1080 request gives a 1920x1080 buffer.
     */
    private void provideDualInputSurface(DualSurfaceProcessor processor, SurfaceRequest surfaceRequest) {
        processor.inputCount++;
        DualRenderer renderer = processor.renderer;
        GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
        GlChecks.checkGlThread((Thread) renderer.glThread);
        boolean secondary = surfaceRequest.secondary;
        int textureId = secondary ? renderer.secondaryTextureId : renderer.primaryTextureId;
        SurfaceTexture texture = new SurfaceTexture(textureId);
        Size size = surfaceRequest.resolution;
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(texture);
        TextureReleaseCallback releaseCallback = new TextureReleaseCallback(processor, texture, surface);
        surfaceRequest.provideSurface(surface, processor.executor, releaseCallback);
        // Only the primary texture gets the frame listener, so new frames arriving on the
        // secondary input do not call the processor through this listener.
        if (secondary) {
            processor.secondaryTexture = texture;
        } else {
            processor.primaryTexture = texture;
            texture.setOnFrameAvailableListener(processor, processor.glHandler);
        }
    }

    /**
     * Same set-up for the single-input processor on its one external texture id. Before the
     * surface is provided, an update listener of kind 2 is set. The release callback receives the
     * processor, request, texture and surface. The frame listener is attached last, on the
     * processor's glHandler.
     */
    private void provideInputSurface(GlSurfaceProcessor processor, SurfaceRequest surfaceRequest) {
        processor.inputCount++;
        GlRenderer renderer = processor.renderer;
        GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
        GlChecks.checkGlThread((Thread) renderer.glThread);
        SurfaceTexture texture = new SurfaceTexture(renderer.externalTextureId);
        Size size = surfaceRequest.resolution;
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(texture);
        SurfaceRequestListener listener = new SurfaceRequestListener(processor, 2, surfaceRequest);
        RenderExecutor executor = processor.executor;
        surfaceRequest.setUpdateListener(executor, listener);
        surfaceRequest.provideSurface(surface, executor, new InputSurfaceReleaseCallback(processor, surfaceRequest, texture, surface));
        texture.setOnFrameAvailableListener(processor, processor.glHandler);
    }
}
