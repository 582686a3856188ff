/*
 * A Callable whose kind picks one of four jobs, each casting target to a different type. Kind 0
 * trims a CropScreen bitmap to the bounds of its non-zero pixels and stores the result in the
 * static EraseScreen.sourceBitmap. Kind 1 writes DecorateScreen.outputBitmap as a PNG into a
 * folder named after the app and returns the File, or null on IOException. Kind 2 decodes an
 * EditorScreen photo, mirrors and rotates it, and scales it into the frame size. Any other kind
 * rebuilds MyCreationScreen's file lists from that same folder. Results are raw Objects that
 * callers cast.
 */
package app.clicklisteners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;
import com.galnobex.mansportsbikephotoeditor.R;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BitmapUtils;

import tasks.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BitmapTask implements Callable {
    public final Object target;
    /**
     * Values 0, 1 and 2 have their own cases. Every other value takes the default MyCreationScreen
     * case.
     */
    public final int kind;

    public BitmapTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CropScreen cropScreen = (CropScreen) target;
                try {
                    int selectedIndex = cropScreen.selectedIndex;
                    // Index 1 trims croppedBitmap itself. Any other index works on a copy of
                    // originalBitmap, so that bitmap object is not replaced.
                    if (selectedIndex == 1) {
                        EraseScreen.sourceBitmap = cropScreen.croppedBitmap;
                    } else {
                        Bitmap bitmap = cropScreen.originalBitmap;
                        EraseScreen.sourceBitmap = bitmap.copy(bitmap.getConfig(), false);
                    }
                    Bitmap source = EraseScreen.sourceBitmap;
                    int height = source.getHeight();
                    int width = source.getWidth();
                    // Find the bounds of the non-transparent content
                    int left = -1;
                    // Each of the four scans stops at the first column or row holding a pixel
                    // whose getPixel value is not 0. A side with no such pixel keeps -1.
                    for (int x = 0; x < width && left < 0; x++) {
                        for (int y = 0; y < height; y++) {
                            // getPixel returns a packed ARGB int, so only fully transparent black
                            // counts as empty. A pixel with alpha 0 but nonzero color bits counts
                            // as content.
                            if (source.getPixel(x, y) != 0) {
                                left = x;
                                break;
                            }
                        }
                    }
                    int right = -1;
                    for (int x = width - 1; x >= 0 && right < 0; x--) {
                        for (int y = 0; y < height; y++) {
                            if (source.getPixel(x, y) != 0) {
                                right = x;
                                break;
                            }
                        }
                    }
                    int top = -1;
                    for (int y = 0; y < height && top < 0; y++) {
                        for (int x = 0; x < width; x++) {
                            if (source.getPixel(x, y) != 0) {
                                top = y;
                                break;
                            }
                        }
                    }
                    int bottom = -1;
                    for (int y = height - 1; y >= 0 && bottom < 0; y--) {
                        for (int x = 0; x < width; x++) {
                            if (source.getPixel(x, y) != 0) {
                                bottom = y;
                                break;
                            }
                        }
                    }
                    // The box includes both edges, so content found in columns 10 to 89 gives a
                    // width of 80. With no content left is -1, createBitmap throws, and the catch
                    // below runs.
                    EraseScreen.sourceBitmap = Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
                    // isSegmenting ends false when trimming succeeds and true when any exception
                    // is caught.
                    cropScreen.isSegmenting = false;
                    return null;
                } catch (Exception e) {
                    cropScreen.isSegmenting = true;
                    return null;
                }
            }
            case 1: {
                DecorateScreen decorateScreen = (DecorateScreen) target;
                // The path is the first external media directory plus the app_name string. mkdir
                // creates only this last folder level.
                File folder = new File(decorateScreen.getExternalMediaDirs()[0] + "/" + decorateScreen.getString(R.string.app_name));
                if (!folder.exists()) {
                    folder.mkdir();
                }
                // The name uses the current time in milliseconds, so saves in different
                // milliseconds get different files.
                File imageFile = new File(folder, "IMG-" + System.currentTimeMillis() + ".png");
                try {
                    imageFile.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    decorateScreen.outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Asks the media scanner to index the new file so it appears in media queries.
                    // No completion callback is passed.
                    MediaScannerConnection.scanFile(decorateScreen, new String[]{imageFile.getAbsolutePath()}, new String[]{"image/*"}, null);
                    return imageFile;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            case 2: {
                // For kind 2, target is a TaskExecutor whose own target is the EditorScreen.
                EditorScreen editorScreen = (EditorScreen) ((TaskExecutor) target).target;
                String absolutePath = editorScreen.photoFile.getAbsolutePath();
                Bitmap decoded = BitmapFactory.decodeFile(absolutePath);
                int srcWidth = decoded.getWidth();
                int srcHeight = decoded.getHeight();
                Matrix matrix = new Matrix();
                if (editorScreen.lensFacing == 0) {
                    // lensFacing 0 flips the image horizontally about its center with an x scale
                    // of -1.
                    matrix.postScale(-1.0f, 1.0f, srcWidth / 2.0f, srcHeight / 2.0f);
                }
                // Landscape decodes pass 90 to BitmapUtils.rotate and portrait ones pass 0.
                Bitmap rotated = BitmapUtils.rotate(Bitmap.createBitmap(decoded, 0, 0, srcWidth, srcHeight, matrix, true), decoded.getWidth() > decoded.getHeight() ? 90 : 0);
                int targetWidth = editorScreen.frameWidth;
                int targetHeight = editorScreen.frameHeight;
                float boundWidth = targetWidth;
                float boundHeight = targetHeight;
                // Fit the image inside the target size, keeping its aspect ratio
                if (rotated.getWidth() / boundWidth <= rotated.getHeight() / boundHeight) {
                    targetHeight = (int) ((boundWidth / rotated.getWidth()) * rotated.getHeight());
                } else {
                    targetWidth = (int) ((boundHeight / rotated.getHeight()) * rotated.getWidth());
                }
                Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                float outWidth = targetWidth;
                float outHeight = targetHeight;
                float scaleX = outWidth / rotated.getWidth();
                float scaleY = outHeight / rotated.getHeight();
                // FILTER_BITMAP_FLAG filters the bitmap when it is scaled.
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                Matrix scaleMatrix = new Matrix();
                // The scale is centered on the output's middle, and the bitmap is drawn centered
                // at its native size. After scaling, it spans the whole output. The integer
                // halving of the bitmap's size shifts odd sizes by half a pixel.
                scaleMatrix.setScale(scaleX, scaleY, outWidth / 2.0f, outHeight / 2.0f);
                Canvas canvas = new Canvas(output);
                canvas.setMatrix(scaleMatrix);
                canvas.drawBitmap(rotated, (outWidth / 2.0f) - (rotated.getWidth() / 2), (outHeight / 2.0f) - (rotated.getHeight() / 2), paint);
                return output;
            }
            default: {
                MyCreationScreen myCreationScreen = (MyCreationScreen) target;
                String folderPath = myCreationScreen.getExternalMediaDirs()[0] + "/" + myCreationScreen.getResources().getString(R.string.app_name);
                // Both lists are replaced even when the folder is missing, which leaves them
                // empty. selectedItems stays index-parallel to items, with every entry false.
                myCreationScreen.items = new ArrayList<>();
                myCreationScreen.selectedItems = new ArrayList<>();
                File folder = new File(folderPath);
                if (folder.exists()) {
                    // File.list gives no defined order. endsWith matches the suffix
                    // case-sensitively and without a dot, so names like "x.JPG" or "x.jpeg" are
                    // skipped.
                    for (String name : folder.list()) {
                        File file = new File(folder.getPath() + "/" + name);
                        if (file.getName().endsWith("jpg") || file.getName().endsWith("png")) {
                            myCreationScreen.items.add(file.getPath());
                            myCreationScreen.selectedItems.add(false);
                        }
                    }
                }
                return true;
            }
        }
    }
}
