/*
 * One object serves four DecorateScreen callbacks: color picking, activity results, and the
 * success or failure of a task that yields a list of DetectedFace. kind matters only in onResult.
 * Kind 2 installs CropPhotoScreen.sourceBitmap as the background and reapplies the photo view's
 * stored transform. Other kinds load a picked image, correct its rotation, halve oversized images,
 * pass the result to CropPhotoScreen through its static sourceBitmap and launch that screen. The
 * face callbacks copy landmark values into screen fields, or hide the loading view and show a
 * toast.
 */
package app.clicklisteners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.galnobex.mansportsbikephotoeditor.CropPhotoScreen;
import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.R;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import colorpicker.ColorPickListener;
import facedetect.DetectedFace;
import results.ResultCallback;
import activityresult.ActivityResult;

import java.util.HashMap;
import java.util.List;

public final class FaceDetectCallback implements OnFailureListener, ColorPickListener, ResultCallback, OnSuccessListener {
    public final DecorateScreen screen;
    public final int kind;

    public FaceDetectCallback(DecorateScreen decorateScreen, int kind) {
        this.kind = kind;
        this.screen = decorateScreen;
    }

    /**
     * hexColor is applied to the view while barPosition is stored under "color". The map is looked
     * up by view id, so ids must equal positions in textItems.
     */
    public void onColorPicked(int barPosition, int hexColor) {
        DecorateScreen decorateScreen = this.screen;
        // decorateScreen.selectedTextView must be non-null. An id outside textItems' range makes
        // get throw IndexOutOfBoundsException.
        HashMap hashMap = (HashMap) decorateScreen.textItems.get(decorateScreen.selectedTextView.getId());
        decorateScreen.selectedTextView.setColorText(hexColor);
        hashMap.put("color", Integer.valueOf(barPosition));
        decorateScreen.textItems.set(decorateScreen.selectedTextView.getId(), hashMap);
    }

    @Override
    public void onResult(Object obj) {
        DecorateScreen decorateScreen = this.screen;
        ActivityResult result = (ActivityResult) obj;
        switch (kind) {
            case 2: {
                // Any result other than RESULT_OK leaves the screen as it was.
                if (result.resultCode == Activity.RESULT_OK) {
                    decorateScreen.binding.backgroundContainer.setBackgroundColor(decorateScreen.getResources().getColor(R.color.white));
                    DecorateScreen.backgroundBitmap = CropPhotoScreen.sourceBitmap;
                    // Tag "-1" is written to backgroundView before the adapter refresh below.
                    decorateScreen.binding.backgroundView.setTag("-1");
                    decorateScreen.backgroundAdapter.notifyDataSetChanged();
                    decorateScreen.binding.photoView.setImageBitmap(DecorateScreen.backgroundBitmap);
                    // Restores pivot, scale, translation and rotation from values stored on the
                    // screen, so the new background keeps the previous transform.
                    decorateScreen.binding.photoView.setPivotX(decorateScreen.pivotX);
                    decorateScreen.binding.photoView.setPivotY(decorateScreen.pivotY);
                    decorateScreen.binding.photoView.setScaleX(decorateScreen.scaleX);
                    decorateScreen.binding.photoView.setScaleY(decorateScreen.scaleY);
                    decorateScreen.binding.photoView.setTranslationX(decorateScreen.translationX);
                    decorateScreen.binding.photoView.setTranslationY(decorateScreen.translationY);
                    decorateScreen.binding.photoView.setRotation(decorateScreen.rotation);
                    decorateScreen.binding.photoView.setRotationX(decorateScreen.rotationX);
                    decorateScreen.binding.photoView.setRotationY(decorateScreen.rotationY);
                    decorateScreen.binding.photoView.invalidate();
                    return;
                }
                return;
            }
            default: {
                if (result.resultCode == Activity.RESULT_OK) {
                    // result.data must be a non-null Intent carrying the picked image's Uri.
                    Uri data = result.data.getData();
                    try {
                        int imageOrientation = decorateScreen.getImageOrientation(decorateScreen.getApplicationContext(), data);
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(decorateScreen.getContentResolver(), data);
                        // A positive orientation rotates the bitmap by that many degrees. If the
                        // rotation throws, bitmap becomes null and the toast below is shown.
                        if (imageOrientation > 0) {
                            try {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(imageOrientation);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                            } catch (Exception e) {
                                bitmap = null;
                            }
                        }
                        if (bitmap == null) {
                            Toast.makeText(decorateScreen, "Image not supported, select another image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A single halving is applied. 3000x2000 becomes 1500x1000, but 6000x4000
                        // becomes 3000x2000, still above 2500.
                        if (bitmap.getWidth() > 2500 || bitmap.getHeight() > 2500) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
                        }
                        // The bitmap travels through the static field, and the Intent carries only
                        // the frame size under "wd" and "ht".
                        CropPhotoScreen.sourceBitmap = bitmap;
                        Intent intent = new Intent(decorateScreen, CropPhotoScreen.class);
                        intent.putExtra("wd", decorateScreen.frameWidth);
                        intent.putExtra("ht", decorateScreen.frameHeight);
                        decorateScreen.imagePickLauncher.launch(intent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(decorateScreen, "Image not supported, select another image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        DecorateScreen decorateScreen = this.screen;
        decorateScreen.progressDialog.dismiss();
        // Failure clears imageSaved, dismisses the progress dialog and hides the loading view
        // before the toast.
        decorateScreen.imageSaved = false;
        decorateScreen.binding.loadingView.setVisibility(View.GONE);
        AppUtils.showToast(decorateScreen, "Face Not Detected");
    }

    @Override
    public void onSuccess(Object obj) {
        List<DetectedFace> list = (List) obj;
        DecorateScreen decorateScreen = this.screen;
        // Each face overwrites the same screen fields, so with several faces the last one's values
        // remain. An exception for one face shows a toast and the loop moves on to the next.
        if (list.size() > 0) {
            decorateScreen.imageSaved = true;
            for (DetectedFace detectedFace : list) {
                try {
                    decorateScreen.detectedFace = detectedFace;
                    decorateScreen.hairColorOption = detectedFace.landmark(4);
                    decorateScreen.beardColorOption = detectedFace.landmark(10);
                    decorateScreen.mustacheColorOption = detectedFace.landmark(5);
                    detectedFace.landmark(0);
                    decorateScreen.capColorOption = detectedFace.landmark(11);
                    detectedFace.landmark(3);
                    detectedFace.landmark(9);
                    Rect rect = detectedFace.bounds;
                    Math.max((int) (rect.width() * 0.5f), 150);
                    float left = detectedFace.left * 1.0f;
                    decorateScreen.lastTouchY = left;
                    // lastTouchY receives the face's left value and lastTouchX receives left plus
                    // the bounds width. Example: left 100 and width 200 give 100 and 300.
                    decorateScreen.lastTouchX = left + (rect.width() * 1.0f);
                    rect.height();
                } catch (Exception e) {
                    AppUtils.showToast(decorateScreen, "Face Not Detected");
                }
            }
        } else {
            decorateScreen.imageSaved = false;
            decorateScreen.binding.loadingView.setVisibility(View.GONE);
            AppUtils.showToast(decorateScreen, "Face Not Detected");
        }
        // Runs whether or not faces were found. DecorateRunnable kind 1 is posted 200 ms later on
        // the Handler created here, which is bound to the calling thread's Looper.
        new Handler().postDelayed(new DecorateRunnable(decorateScreen, 1), 200L);
    }
}
