package app.clicklisteners;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.H_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.X_2;

import java.util.ArrayList;

/**
 * Dispatches on mode: 0 snapshots the editor canvas, 1 dismisses the progress dialog, 2 starts
 * face detection, and any other value builds the effect list.
 */
public final class DecorateRunnable implements Runnable {
    public final DecorateScreen screen;
    public final int mode;

    public DecorateRunnable(DecorateScreen decorateScreen, int i) {
        mode = i;
        screen = decorateScreen;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Capture the edited canvas as a bitmap
                Bitmap bitmap = DecorateScreen.compositeBitmap;
                DecorateScreen decorateScreen = screen;
                // All editing is ended first and the placeholders it puts into empty labels are
                // then removed, so the snapshot shows the finished layout without them.
                decorateScreen.deselectTextViews();
                decorateScreen.removeEmptyTextViews();
                decorateScreen.finishOverlayEditing();
                decorateScreen.finishTextEditing();
                View photoEditorView = decorateScreen.binding.photoEditorView;
                photoEditorView.postInvalidate();
                photoEditorView.setDrawingCacheEnabled(true);
                photoEditorView.buildDrawingCache();
                // A copy is taken because destroyDrawingCache on the next line releases the cache
                // bitmap.
                Bitmap createBitmap = Bitmap.createBitmap(photoEditorView.getDrawingCache());
                photoEditorView.destroyDrawingCache();
                decorateScreen.outputBitmap = createBitmap;
                return;
            case 1:
                screen.progressDialog.dismiss();
                return;
            case 2:
                // Run the detector on the source bitmap
                DecorateScreen decorateScreen2 = screen;
                Bitmap compositeBitmap = DecorateScreen.compositeBitmap;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Bitmap bitmap2 = compositeBitmap;
                z4.a_2 findFace = new z4.a_2(bitmap2);
                z4.a_2.a(-1, 1, elapsedRealtime, bitmap2.getHeight(), bitmap2.getWidth(), bitmap2.getAllocationByteCount());
                A4.b_2 faceDetectorHolder = decorateScreen2.faceDetector;
                C3.k_2 findFace2;
                // Under the holder's lock, a closed detector fails with code 14 and an image below
                // 32 on either checked side fails with code 3, both without running detection.
                synchronized (faceDetectorHolder) {
                    if (faceDetectorHolder.a.get()) {
                        findFace2 = H_2.a(new t4.a_2("This detector is already closed!", 14));
                    } else if (findFace.c < 32 || findFace.d < 32) {
                        findFace2 = H_2.a(new t4.a_2("InputImage width and height should be at least 32!", 3));
                    } else {
                        findFace2 = faceDetectorHolder.b.a(faceDetectorHolder.d, new A4.e_2(faceDetectorHolder, 0, findFace), (n1.l_2) faceDetectorHolder.c.b);
                    }
                }
                FaceDetectCallback faceDetectCallback = new FaceDetectCallback(decorateScreen2, 4);
                findFace2.getClass();
                C3.j_2 executor = C3.h.a;
                // Both listeners use the same executor and differ only in the mode passed to
                // FaceDetectCallback.
                findFace2.b(executor, faceDetectCallback);
                findFace2.a(executor, new FaceDetectCallback(decorateScreen2, 0));
                return;
            default:
                // Build the effect items and show them in the list
                Bitmap bitmap3 = DecorateScreen.compositeBitmap;
                DecorateScreen decorateScreen3 = screen;
                try {
                    Bitmap bitmap4 = DecorateScreen.compositeBitmap;
                    ArrayList arrayList = M1.b_2.a;
                    // The lists are replaced rather than cleared, so each run starts empty, and
                    // every item shares the same source bitmap.
                    M1.b_2.a = new ArrayList<>();
                    M1.b_2.b = new ArrayList<>();
                    decorateScreen3.getApplicationContext();
                    for (K1.a_2 effectInfo : (ArrayList<K1.a_2>) X_2.a()) {
                        M1.a_2 effectItem = new M1.a_2();
                        effectItem.a = null;
                        new ArrayList<>();
                        effectItem.a = bitmap4;
                        effectItem.b = effectInfo;
                        M1.b_2.a.add(effectItem);
                    }
                    decorateScreen3.effectItems = M1.b_2.a(decorateScreen3);
                    decorateScreen3.binding.effectsRecycler.setLayoutManager(new LinearLayoutManager(decorateScreen3, LinearLayoutManager.HORIZONTAL, false));
                    decorateScreen3.binding.effectsRecycler.setAdapter(new DecorateAdapter(decorateScreen3, 1));
                    return;
                } catch (Exception e) {
                    return;
                }

        }

    }
}
