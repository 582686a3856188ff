package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;

/**
 * The unpacked Bike folder (set by HomeScreen) and bitmap fit, mirror and rotate.
 */
public final class BitmapUtils {
    public static File bikeFolder;

    /**
     * Scales bitmap to the largest size inside width x height that keeps its aspect ratio; a
     * bound of 0 or less (a view not laid out yet) returns it unchanged.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        float ratio = bitmap.getWidth() / (float) bitmap.getHeight();
        int targetWidth = width;
        int targetHeight = height;
        if (width / (float) height > ratio) {
            targetWidth = (int) (height * ratio);
        } else {
            targetHeight = (int) (width / ratio);
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(targetWidth, 1), Math.max(targetHeight, 1), true);
    }

    /**
     * Mirrors bitmap left to right.
     */
    public static Bitmap flipHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Rotates bitmap clockwise by degrees.
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
