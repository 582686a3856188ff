/*
 * Handles the results of activities launched from the editor screen, picking its steps by the
 * request code fixed at construction. Codes 0 and 1 run the same steps on an image URI: read its
 * orientation, decode it, turn it upright, shrink it to fit the editor frame, reset the three
 * adjustment bars and switch the screen to editing mode. Any other code takes the bitmap left in
 * CropScreen's static field and rebuilds the painting canvas around it. All state it changes lives
 * on the EditorScreen, which it writes directly.
 */
package app.clicklisteners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import activityresult.ActivityResult;
import results.ResultCallback;
import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BitmapUtils;

public final class ActivityResultHandler implements ResultCallback {
    /**
     * Selects the branch in onResult: 0 and 1 load an image from a URI, and anything else treats
     * the result as a finished crop.
     */
    public final int requestCode;
    public final EditorScreen screen;

    public ActivityResultHandler(EditorScreen screen, int requestCode) {
        this.requestCode = requestCode;
        this.screen = screen;
    }

    @Override
    public final void onResult(Object object) {
        // The result object is cast without a check, so anything but an ActivityResult throws
        // ClassCastException here.
        ActivityResult result = (ActivityResult)object;
        switch (requestCode) {
            case 0: {
                // A cancelled result leaves the editor unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent intent = result.data;
                    Uri uri = intent.getData();
                    try {
                        // Orientation is read before decoding so that rotateBitmap can turn the
                        // decoded image upright. Both calls read the same URI.
                        int orientation = screen.getImageOrientation(screen.getApplicationContext(), uri);
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(screen.getContentResolver(), uri);
                        Bitmap rotated = EditorScreen.rotateBitmap(bitmap, orientation);
                        // A null from rotateBitmap gets the toast, and the break leaves the switch
                        // with the editor unchanged.
                        if (rotated == null) {
                            Toast.makeText(screen, "Image not supported, select another image", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Images over 2500 pixels on either side are halved once, without
                        // filtering. So 4000 by 3000 becomes 2000 by 1500, while 6000 by 1000
                        // becomes 3000 by 500 and is still over the limit when it reaches the fit
                        // step.
                        if (rotated.getWidth() > 2500 || rotated.getHeight() > 2500) {
                            rotated = Bitmap.createScaledBitmap(rotated, rotated.getWidth() / 2, rotated.getHeight() / 2, false);
                        }
                        screen.originalBitmap = rotated;
                        // The container sizes are 0 until mainFrame has been laid out.
                        screen.originalBitmap = BitmapUtils.scaleToFit(rotated, screen.binding.mainFrame.getWidth(), screen.binding.mainFrame.getHeight());
                        // These are the starting values. EditorTask turns them into a brightness
                        // factor of 1.0, an opacity factor of 0.9 and a saturation of 1.0.
                        screen.binding.brightnessSeek.setProgress(100);
                        screen.binding.contrastSeek.setProgress(100);
                        screen.binding.opacitySeek.setProgress(50);
                        screen.showEditorMode();
                        break;
                    }
                    catch (Exception exception) {
                        // Any exception from reading, decoding, rotating or scaling ends here and
                        // shows the same toast as a null rotation.
                        Toast.makeText(screen, "Image not supported, select another image", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                break;
            }
            // Request code 1 repeats code 0 step for step, so a change to image loading has to be
            // made in both branches.
            case 1: {
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent intent = result.data;
                    Uri uri = intent.getData();
                    try {
                        int orientation = screen.getImageOrientation(screen.getApplicationContext(), uri);
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(screen.getContentResolver(), uri);
                        Bitmap rotated = EditorScreen.rotateBitmap(bitmap, orientation);
                        if (rotated == null) {
                            Toast.makeText(screen, "Image not supported, select another image", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (rotated.getWidth() > 2500 || rotated.getHeight() > 2500) {
                            rotated = Bitmap.createScaledBitmap(rotated, rotated.getWidth() / 2, rotated.getHeight() / 2, false);
                        }
                        screen.originalBitmap = rotated;
                        screen.originalBitmap = BitmapUtils.scaleToFit(rotated, screen.binding.mainFrame.getWidth(), screen.binding.mainFrame.getHeight());
                        screen.binding.brightnessSeek.setProgress(100);
                        screen.binding.contrastSeek.setProgress(100);
                        screen.binding.opacitySeek.setProgress(50);
                        screen.showEditorMode();
                        break;
                    }
                    catch (Exception exception) {
                        Toast.makeText(screen, "Image not supported, select another image", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                break;
            }
            default: {
                if (result.resultCode == Activity.RESULT_OK) {
                    screen.binding.brightnessSeek.setProgress(100);
                    screen.binding.contrastSeek.setProgress(100);
                    screen.binding.opacitySeek.setProgress(50);
                    // The crop screen leaves its output in a static field, and the editor adopts
                    // that same bitmap object as its new original.
                    screen.originalBitmap = CropScreen.sourceBitmap;
                    // The old canvas view is removed and a new PaintCanvasView is built around the
                    // cropped bitmap, so the canvas is not reused.
                    screen.binding.canvasFrame.removeAllViews();
                    screen.editorView = new PaintCanvasView(screen, EditorScreen.instance, screen.originalBitmap);
                    screen.binding.canvasFrame.addView(screen.editorView);
                    PaintCanvasView paintCanvasView = screen.editorView;
                    // Drawing is switched off on the new view. The erase toggle's tag is reset to
                    // "0", its icon is reset and the eraser panel is hidden, so the controls start
                    // over with the new canvas.
                    paintCanvasView.isDrawing = false;
                    paintCanvasView.invalidate();
                    screen.binding.eraseToggle.setTag("0");
                    screen.binding.eraseToggle.setImageResource(2131230910);
                    screen.binding.eraserPanel.setVisibility(View.GONE);
                }
            }
        }
    }
}
