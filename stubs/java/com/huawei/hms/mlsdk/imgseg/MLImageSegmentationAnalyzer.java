// Stand-in for Huawei ML Kit's image-segmentation analyzer (on the device, no network). The background
// is flood-filled in from the image's border: a pixel joins it when it is transparent, or when each of
// its channels is within TOLERANCE of the average colour of the opaque border pixels. Every other pixel
// is foreground and keeps its colour; the background turns transparent. A frame without a bitmap fails.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public final class MLImageSegmentationAnalyzer {
    private static final int TOLERANCE = 40;
    public final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        if (frame.bitmap == null) {
            return new Task<>(null, new IllegalArgumentException("The frame has no bitmap"));
        }
        return new Task<>(new MLImageSegmentation(foreground(frame.bitmap)), null);
    }

    private static Bitmap foreground(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && px[i] >>> 24 == 0xFF) {
                r += (px[i] >> 16) & 0xFF;
                g += (px[i] >> 8) & 0xFF;
                b += px[i] & 0xFF;
                n++;
            }
        }
        n = Math.max(n, 1);
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        boolean[] background = new boolean[w * h];
        int[] stack = new int[w * h];
        int top = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && near(px[i], br, bg, bb)) {
                background[i] = true;
                stack[top++] = i;
            }
        }
        while (top > 0) {
            int i = stack[--top];
            int x = i % w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int j : next) {
                if (j >= 0 && j < w * h && !background[j] && near(px[j], br, bg, bb)) {
                    background[j] = true;
                    stack[top++] = j;
                }
            }
        }
        for (int i = 0; i < w * h; i++) {
            if (background[i]) px[i] = 0;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static boolean near(int c, int r, int g, int b) {
        return c >>> 24 == 0 || Math.abs(((c >> 16) & 0xFF) - r) <= TOLERANCE && Math.abs(((c >> 8) & 0xFF) - g) <= TOLERANCE
                && Math.abs((c & 0xFF) - b) <= TOLERANCE;
    }
}
