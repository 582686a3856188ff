/*
 * Drives the crop screen's buttons by changing shared CropScreen state: the static sourceBitmap,
 * the per-screen originalBitmap and croppedBitmap, the selected mode and the manual crop view.
 * Back, flip and rotate act directly on the UI thread. Flip and rotate transform every stored
 * bitmap and rebuild the crop view when manual mode is active. Done hands work to the screen's
 * executor and chains a follow-up task on the resulting Future. Auto crop starts an asynchronous
 * segmentation whose result returns through CropResultListener, while manual crop either asks
 * whether to keep the auto crop result or switches to the original image with a fresh crop view.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BitmapUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.util.concurrent.ExecutorService;

import base.AlertParams;
import app.capture.CaptureTask;
import binding.CropBinding;
import crop.CropOverlayView;
import crop.CropTouchState;
import dialogs.DialogBuilder;

/**
 * Click handler for the crop screen. Action 0 only hides the hint overlay. Any other action routes
 * by which button was clicked. Within these branches, selectedIndex 1 is auto crop and 2 is manual
 * crop.
 */
public final class CropClickListener implements View.OnClickListener {

    public final int action;
    public final CropScreen cropScreen;

    public CropClickListener(CropScreen cropScreen, int action) {
        this.action = action;
        this.cropScreen = cropScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                cropScreen.binding.hintOverlay.setVisibility(View.GONE);
                break;
            default:
                // Ignore clicks within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - cropScreen.lastClickTime >= 500 || !cropScreen.processing) {
                    // Once processing is true, a second click must wait 500 ms. For example, after
                    // a click at 2000 ms, a click at 2400 ms gives 400 and is dropped, while one
                    // at 2500 ms gives exactly 500 and passes. The back button is throttled the
                    // same way.
                    cropScreen.lastClickTime = SystemClock.elapsedRealtime();
                    cropScreen.processing = true;
                    CropBinding binding = cropScreen.binding;
                    if (view == binding.backButton) {
                        cropScreen.getOnBackPressedDispatcher().onBackPressed();
                    } else {
                        if (view == binding.flipButton) {
                            // In manual mode, the existing crop view is cleared before the pixels
                            // change under it.
                            if (cropScreen.selectedIndex == 2) {
                                cropScreen.cropView.clear();
                            }
                            // The same call is applied to the working, original and auto-crop
                            // bitmaps so all three stay aligned. A null croppedBitmap is skipped.
                            Bitmap flipped = BitmapUtils.flipHorizontal(CropScreen.sourceBitmap);
                            CropScreen.sourceBitmap = flipped;
                            cropScreen.originalBitmap = BitmapUtils.flipHorizontal(cropScreen.originalBitmap);
                            Bitmap cropped = cropScreen.croppedBitmap;
                            if (cropped != null) {
                                cropScreen.croppedBitmap = BitmapUtils.flipHorizontal(cropped);
                            }
                            // Auto mode previews the flipped cutout. Manual mode and mode 0
                            // preview the flipped source.
                            if (cropScreen.selectedIndex == 1) {
                                cropScreen.binding.previewImage.setImageBitmap(cropScreen.croppedBitmap);
                            } else {
                                cropScreen.binding.previewImage.setImageBitmap(flipped);
                            }
                            // The old crop view is removed and the shared touch offsets are zeroed
                            // before setupCropView, so the new view starts with no leftover offset
                            // from earlier dragging.
                            if (cropScreen.selectedIndex == 2) {
                                cropScreen.binding.cropContainer.removeView(cropScreen.cropView);
                                CropTouchState.offsetX = 0;
                                CropTouchState.offsetY = 0;
                                cropScreen.setupCropView();
                            }
                        } else {
                            if (view == binding.rotateButton) {
                                if (cropScreen.selectedIndex == 2) {
                                    cropScreen.cropView.clear();
                                }

                                // Each press turns the source by another 90 degrees, so four
                                // presses bring it back to its starting orientation.
                                Bitmap rotatedBitmap = BitmapUtils.rotate(CropScreen.sourceBitmap, 90.0f);
                                CropScreen.sourceBitmap = rotatedBitmap;
                                // The container takes the width and height of scaleToFit's result
                                // for frameWidth by frameHeight, so its box follows the new
                                // orientation. The fitted bitmap itself is not kept; only its
                                // dimensions are used.
                                Bitmap fittedSource = BitmapUtils.scaleToFit(rotatedBitmap, cropScreen.frameWidth, cropScreen.frameHeight);
                                cropScreen.imageHeight = fittedSource.getHeight();
                                int width = fittedSource.getWidth();
                                cropScreen.imageWidth = width;
                                cropScreen.binding.cropContainer.getLayoutParams().width = width;
                                cropScreen.binding.cropContainer.getLayoutParams().height = cropScreen.imageHeight;
                                // originalBitmap and any croppedBitmap are turned by the same
                                // angle, so switching modes later shows a matching orientation.
                                cropScreen.originalBitmap = BitmapUtils.rotate(cropScreen.originalBitmap, 90.0f);
                                Bitmap cropped = cropScreen.croppedBitmap;
                                if (cropped != null) {
                                    cropScreen.croppedBitmap = BitmapUtils.rotate(cropped, 90.0f);
                                }
                                // The preview choice matches the flip branch: the cutout in auto
                                // mode, otherwise the rotated source.
                                if (cropScreen.selectedIndex == 1) {
                                    cropScreen.binding.previewImage.setImageBitmap(cropScreen.croppedBitmap);
                                } else {
                                    cropScreen.binding.previewImage.setImageBitmap(CropScreen.sourceBitmap);
                                }
                                // The crop view is rebuilt as in the flip branch, now sized to the
                                // resized container.
                                if (cropScreen.selectedIndex == 2) {
                                    cropScreen.binding.cropContainer.removeView(cropScreen.cropView);
                                    CropTouchState.offsetX = 0;
                                    CropTouchState.offsetY = 0;
                                    cropScreen.setupCropView();
                                }
                            } else {
                                if (view == binding.doneButton) {
                                    // Mode 2 crops along the drawn path with its own dialog and
                                    // Matrix. Modes 0 and 1 go through BitmapTask and CaptureTask
                                    // instead.
                                    int mode = cropScreen.selectedIndex;
                                    ExecutorService executor = cropScreen.executor;
                                    if (mode == 2) {
                                        Matrix matrix = new Matrix();
                                        // This dialog stays local and cannot be cancelled. It is
                                        // passed to TaskRunnable, which dismisses it on failure
                                        // and otherwise hands it to ProcessTask.
                                        ProgressDialog progressDialog = new ProgressDialog(cropScreen, 2131820838);
                                        progressDialog.setMessage("Please wait...");
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                        // Painting with a transparent colour hides the crop
                                        // outline, and invalidate redraws the view at once so the
                                        // change shows before the crop task runs.
                                        CropOverlayView.paint.setColor(Color.TRANSPARENT);
                                        cropScreen.cropView.invalidate();
                                        // CropBitmapTask is submitted first. Its Future goes to a
                                        // TaskRunnable with action 0, which is submitted to the
                                        // same executor and blocks on that Future. The same Matrix
                                        // instance is passed to both tasks.
                                        executor.submit(new TaskRunnable(cropScreen, executor.submit(new CropBitmapTask(cropScreen, matrix)), progressDialog, matrix, 0));
                                    } else {
                                        // Mode 0 shows no progress dialog. In mode 1, the dialog
                                        // is kept in cropScreen.progressDialog rather than passed
                                        // along.
                                        if (mode != 0) {
                                            ProgressDialog waitDialog = new ProgressDialog(cropScreen, 2131820838);
                                            cropScreen.progressDialog = waitDialog;
                                            waitDialog.setMessage("Please wait...");
                                            cropScreen.progressDialog.setCancelable(false);
                                            cropScreen.progressDialog.show();
                                        }
                                        // BitmapTask action 0 is submitted first, and its Future
                                        // is given to CaptureTask with value 10, which runs as a
                                        // second job on the executor.
                                        executor.submit(new CaptureTask(cropScreen, 10, executor.submit(new BitmapTask(0, cropScreen))));
                                    }
                                } else {
                                    if (view == binding.autoCropButton) {
                                        // Pressing auto crop while already in auto mode returns at
                                        // once and skips the rest of the handler.
                                        if (cropScreen.selectedIndex == 1) {
                                            return;
                                        }
                                        cropScreen.selectedIndex = 1;
                                        // The two button images swap to mark auto as selected, and
                                        // the manual crop view is taken off the container.
                                        binding.autoCropButton.setImageResource(2131230847);
                                        cropScreen.binding.manualCropButton.setImageResource(2131230965);
                                        cropScreen.binding.cropContainer.removeView(cropScreen.cropView);
                                        Bitmap cropped = cropScreen.croppedBitmap;
                                        // Segmentation runs only while no croppedBitmap exists.
                                        // Otherwise the stored result is shown directly.
                                        if (cropped == null) {
                                            ProgressDialog removingDialog = new ProgressDialog(cropScreen, 2131820838);
                                            cropScreen.progressDialog = removingDialog;
                                            removingDialog.setMessage("Removing background...");
                                            cropScreen.progressDialog.setCancelable(false);
                                            cropScreen.progressDialog.show();
                                            // Connectivity is checked before segmentation starts.
                                            // The loop marks wifi or mobile as connected if any
                                            // matching entry reports a connection, and an empty
                                            // array leaves both flags false.
                                            ConnectivityManager connectivityManager = (ConnectivityManager) cropScreen.getSystemService(Context.CONNECTIVITY_SERVICE);
                                            NetworkInfo[] networkInfoArr = connectivityManager.getAllNetworkInfo();

                                            boolean wifiConnected = false;
                                            boolean mobileConnected = false;
                                            for (NetworkInfo networkInfo : networkInfoArr) {
                                                if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                                                    wifiConnected = true;
                                                }
                                                if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                                                    mobileConnected = true;
                                                }
                                            }
                                            // With neither network type connected, the dialog is
                                            // dismissed and a toast is shown instead of starting
                                            // the analysis.
                                            if (!wifiConnected && !mobileConnected) {
                                                cropScreen.progressDialog.dismiss();
                                                AppUtils.showToast(cropScreen, "Turn on internet to auto crop photo");
                                            } else {
                                                try {
                                                    // Segmentation runs on originalBitmap, and the
                                                    // result arrives in CropResultListener.onSuccess; a
                                                    // failed analysis only dismisses the dialog. An
                                                    // exception while setting up dismisses it here.
                                                    MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setExact(true).setAnalyzerType(0).setScene(2).create();
                                                    // The analyzer is kept on the screen while the
                                                    // asynchronous analysis runs.
                                                    cropScreen.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
                                                    MLFrame frame = new MLFrame.Creator().setBitmap(cropScreen.originalBitmap).create();
                                                    // CropResultListener is built with action 2, but its
                                                    // onSuccess does not read the action value.
                                                    cropScreen.segmentationAnalyzer.asyncAnalyseFrame(frame).addOnSuccessListener(new CropResultListener(cropScreen, 2)).addOnFailureListener(e -> cropScreen.progressDialog.dismiss());
                                                } catch (Exception exception) {
                                                    AppUtils.showToast(cropScreen, "Failed to crop, try another photo");
                                                    cropScreen.progressDialog.dismiss();
                                                }
                                            }
                                        } else {
                                            // A cutout from an earlier auto crop is reused, so
                                            // segmentation runs only once per cutout. Flip and
                                            // rotate keep that cutout aligned with the other
                                            // bitmaps.
                                            cropScreen.binding.previewImage.setImageBitmap(cropped);
                                        }
                                    } else {
                                        if (view == binding.manualCropButton) {
                                            // Pressing manual crop while already in manual mode
                                            // returns at once.
                                            if (cropScreen.selectedIndex == 2) {
                                                return;
                                            }
                                            SharedPreferences sharedPreferences = cropScreen.getPreferences(Context.MODE_PRIVATE);
                                            // The stored flag makes the hint overlay appear only
                                            // on the first manual crop. commit writes the flag
                                            // synchronously before the overlay is shown.
                                            boolean hintShown = sharedPreferences.getBoolean("hahahaha", false);
                                            if (!hintShown) {
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                editor.putBoolean("hahahaha", true);
                                                editor.commit();
                                            }
                                            if (!hintShown) {
                                                cropScreen.binding.hintOverlay.setVisibility(View.VISIBLE);
                                            }
                                            // When an auto crop cutout exists, the user is asked
                                            // whether to keep it. CropDialogListener action 0
                                            // answers Yes and action 1 answers No. This branch
                                            // itself does not change the mode.
                                            if (cropScreen.croppedBitmap != null) {
                                                DialogBuilder builder = new DialogBuilder(cropScreen);
                                                ((AlertParams) builder.params).message = "Do you want to keep auto crop photo?";
                                                builder.setPositiveButton("Yes", new CropDialogListener(cropScreen, 0));
                                                builder.setNegativeButton("No", new CropDialogListener(cropScreen, 1));
                                                Dialog dialog = builder.create();
                                                dialog.show();
                                                Window window = dialog.getWindow();
                                                if (window != null) {
                                                    // A dim amount of 0.98 on the 0 to 1 scale nearly
                                                    // blacks out the screen behind the dialog.
                                                    window.setDimAmount(0.98f);
                                                }
                                            } else {
                                                Bitmap original = cropScreen.originalBitmap;
                                                // Without a cutout, the working source becomes an
                                                // immutable copy of originalBitmap, so the two
                                                // bitmaps never share pixels.
                                                CropScreen.sourceBitmap = original.copy(original.getConfig(), false);
                                                cropScreen.selectedIndex = 2;
                                                // The touch offsets are reset before setupCropView,
                                                // as in the flip and rotate branches, so the new
                                                // crop view starts from zero.
                                                CropTouchState.offsetX = 0;
                                                CropTouchState.offsetY = 0;
                                                cropScreen.binding.autoCropButton.setImageResource(2131230848);
                                                cropScreen.binding.manualCropButton.setImageResource(2131230964);
                                                cropScreen.binding.previewImage.setImageBitmap(CropScreen.sourceBitmap);
                                                cropScreen.setupCropView();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
