// Stand-in for ML Kit's face-detector task. run finds at most one face by a plain rule: the bounding box
// of the skin-coloured pixels (R>95, G>40, B>20, R>G, R>B, |R-G|>15, max-min>15) sampled on a grid of at
// most about 200x200 points; no face when fewer than 2% of the samples (or under 20) are skin.
package detection;

import android.graphics.Bitmap;
import android.graphics.Rect;

import facedetect.DetectedFace;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import z4.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class DetectorEngine {
    // callAfterLoad: runs the detection callable on executor; the task completes with its result.
    public Task a(Executor executor, Callable callable, CancellationToken token) {
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public List<DetectedFace> run(a_2 image) {
        Bitmap bitmap = image.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, Math.max(width, height) / 200);
        int samples = 0;
        int skin = 0;
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                samples++;
                int c = bitmap.getPixel(x, y);
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
                if ((c >>> 24) > 127 && r > 95 && g > 40 && b > 20 && r > g && r > b
                        && Math.abs(r - g) > 15 && max - min > 15) {
                    skin++;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        ArrayList<DetectedFace> faces = new ArrayList<>();
        if (skin >= 20 && skin * 50 >= samples) {
            faces.add(new DetectedFace(new Rect(left, top, Math.min(width, right + step), Math.min(height, bottom + step))));
        }
        return faces;
    }
}
