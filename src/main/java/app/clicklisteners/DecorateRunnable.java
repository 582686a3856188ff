/*
 * Runs one of several jobs against a DecorateScreen, picked by the mode fixed at construction.
 * Mode 0 snapshots the photo editor view into the screen's outputBitmap, and mode 1 dismisses its
 * progress dialog. Mode 2 submits the shared compositeBitmap for detection and sends the outcome
 * to FaceDetectCallback on the main thread. Any other mode rebuilds the effect items and their
 * horizontal list.
 */
package app.clicklisteners;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.X_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class DecorateRunnable implements Runnable {
    public final DecorateScreen screen;
    /**
     * Values other than 0, 1 and 2 all fall into the default branch.
     */
    public final int mode;

    public DecorateRunnable(DecorateScreen decorateScreen, int mode) {
        this.mode = mode;
        screen = decorateScreen;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Capture the edited canvas as a bitmap
                DecorateScreen decorateScreen = screen;
                // All editing is ended first and the placeholders it puts into empty labels are
                // then removed, so the snapshot shows the finished layout without them.
                decorateScreen.deselectTextViews();
                decorateScreen.removeEmptyTextViews();
                // Overlay and text editing are closed after the empty labels are removed and
                // before the drawing cache is built.
                decorateScreen.finishOverlayEditing();
                decorateScreen.finishTextEditing();
                View photoEditorView = decorateScreen.binding.photoEditorView;
                photoEditorView.postInvalidate();
                photoEditorView.setDrawingCacheEnabled(true);
                photoEditorView.buildDrawingCache();
                Bitmap snapshot = Bitmap.createBitmap(photoEditorView.getDrawingCache());
                // The bitmap is created from the cache before destroyDrawingCache releases it;
                // swapping these two steps would read a released cache.
                photoEditorView.destroyDrawingCache();
                decorateScreen.outputBitmap = snapshot;
                return;
            }
            case 1:
                screen.progressDialog.dismiss();
                return;
            case 2: {
                // Run the detector on the source bitmap
                DecorateScreen decorateScreen = screen;
                // compositeBitmap is static, so this is the same bitmap that EffectCallable
                // copies, shared by every DecorateScreen.
                Bitmap source = DecorateScreen.compositeBitmap;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                z4.a_2 image = new z4.a_2(source);
                z4.a_2.a(-1, 1, elapsedRealtime, source.getHeight(), source.getWidth(), source.getAllocationByteCount());
                A4.b_2 faceDetectorHolder = decorateScreen.faceDetector;
                Task detectTask;
                // Any other code that synchronizes on the same holder cannot run between the check
                // of a and the submission.
                synchronized (faceDetectorHolder) {
                    if (faceDetectorHolder.a.get()) {
                        detectTask = Tasks.forException(new t4.a_2("This detector is already closed!", 14));
                    } else if (image.c < 32 || image.d < 32) {
                        detectTask = Tasks.forException(new t4.a_2("InputImage width and height should be at least 32!", 3));
                    } else {
                        detectTask = faceDetectorHolder.b.a(faceDetectorHolder.d, new A4.e_2(faceDetectorHolder, 0, image), faceDetectorHolder.c.getToken());
                    }
                }
                FaceDetectCallback faceDetectCallback = new FaceDetectCallback(decorateScreen, 4);
                Executor executor = TaskExecutors.MAIN_THREAD;
                // Both listeners run on the main thread. A task that already failed above, through
                // the closed flag or the size check, still reaches the mode 0 callback.
                detectTask.addOnSuccessListener(executor, faceDetectCallback);
                detectTask.addOnFailureListener(executor, new FaceDetectCallback(decorateScreen, 0));
                return;
            }
            default: {
                // Build the effect items and show them in the list
                DecorateScreen decorateScreen = screen;
                try {
                    Bitmap source = DecorateScreen.compositeBitmap;
                    // Both static lists are replaced on each run, so items from a previous run are
                    // dropped instead of being added to.
                    M1.b_2.a = new ArrayList<>();
                    M1.b_2.b = new ArrayList<>();
                    // One item is made for each entry from X_2.a(), and each item pairs the same
                    // source bitmap with its entry.
                    for (K1.a_2 effectInfo : (ArrayList<K1.a_2>) X_2.a()) {
                        M1.a_2 effectItem = new M1.a_2();
                        effectItem.a = source;
                        effectItem.b = effectInfo;
                        M1.b_2.a.add(effectItem);
                    }
                    // EffectCallable looks up entries of effectItems by index, so this list must
                    // be set before such a callable runs.
                    decorateScreen.effectItems = M1.b_2.a(decorateScreen);
                    decorateScreen.binding.effectsRecycler.setLayoutManager(new LinearLayoutManager(decorateScreen, LinearLayoutManager.HORIZONTAL, false));
                    decorateScreen.binding.effectsRecycler.setAdapter(new DecorateAdapter(decorateScreen, 1));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }

    }
}
