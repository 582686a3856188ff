/*
 * Runs one of three steps on a CropScreen, chosen by action. Action 0 prepares the crop view and
 * then detaches cropView from its container. Action 1 scans tempBitmap from all four sides for the
 * first non-transparent pixels and trims to that box. It then either shows the bitmap in the
 * preview or shows a failure toast, and it dismisses the progress dialog in every outcome. Any
 * other action opens EraseScreen through resultHelper, unless isSegmenting is set.
 */
package app.clicklisteners;

import android.content.Intent;
import android.graphics.Bitmap;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;

public final class CropTask implements Runnable {
    /**
     * Values 0 and 1 pick their own branches; every other value takes the EraseScreen branch.
     */
    public final int action;
    public final CropScreen screen;

    public CropTask(CropScreen cropScreen, int action) {
        this.action = action;
        this.screen = cropScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CropScreen cropScreen = this.screen;
        switch (this.action) {
            case 0:
                cropScreen.setupCropView();
                try {
                    // setupCropView runs first. Removing cropView afterwards is guarded, so a
                    // failure there is only printed and the task still returns.
                    cropScreen.cropContainer.removeView(cropScreen.cropView);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // A null tempBitmap throws here and reaches the catch, which shows the same
                    // toast as a fully transparent image.
                    Bitmap temp = cropScreen.tempBitmap;
                    int height = temp.getHeight();
                    int width = temp.getWidth();
                    // Find the bounding box of the non-transparent pixels
                    int bottom = -1;
                    int right = -1;
                    int left = -1;
                    // -1 means "not found", so each scan continues only while its edge is still
                    // -1. A pixel value of 0 is fully transparent black.
                    for (int x = 0; left < 0 && x < width; x++) {
                        int y = 0;
                        while (y < height) {
                            if (temp.getPixel(x, y) != 0) {
                                left = x;
                                // Setting y to height ends the inner loop. The outer loop then
                                // stops because left is found.
                                y = height;
                            }
                            y++;
                        }
                    }
                    // Mirrors the left scan from the right edge inward, so left and right together
                    // bracket the opaque columns.
                    for (int x = width - 1; right < 0 && x >= 0; x--) {
                        int y = 0;
                        while (y < height) {
                            if (temp.getPixel(x, y) != 0) {
                                right = x;
                                y = height;
                            }
                            y++;
                        }
                    }
                    int top = -1;
                    // Rows are scanned top-down, each from x 0 until the first opaque pixel.
                    for (int y = 0; top < 0 && y < height; y++) {
                        int x = 0;
                        while (x < width) {
                            if (temp.getPixel(x, y) != 0) {
                                top = y;
                                x = width;
                            }
                            x++;
                        }
                    }
                    int row = height - 1;
                    // Walks rows upward from the last one. If the image is fully transparent, row
                    // ends at -1 and bottom stays -1.
                    while (bottom < 0 && row >= 0) {
                        int x = 0;
                        while (x < width) {
                            if (temp.getPixel(x, row) != 0) {
                                x = width;
                                bottom = row;
                            }
                            x++;
                        }
                        row--;
                    }
                    // The box includes both edges: left 10 and right 109 give 100. If nothing is
                    // found, left is -1, createBitmap throws, and the catch shows the failure
                    // message.
                    Bitmap cropped = Bitmap.createBitmap(temp, left, top, right - left + 1, bottom - top + 1);
                    // Both trimmed sides must exceed 50 pixels. Opaque pixels spanning x 10 to 109
                    // and y 5 to 54 give a 100x50 box, which fails on height and shows the toast.
                    if (cropped.getWidth() > 50 && cropped.getHeight() > 50) {
                        Bitmap result = cropScreen.tempBitmap;
                        // croppedBitmap and the preview are both set from tempBitmap.
                        cropScreen.croppedBitmap = result;
                        cropScreen.binding.previewImage.setImageBitmap(result);
                        cropScreen.progressDialog.dismiss();
                        return;
                    }
                    AppUtils.showToast(cropScreen, "Failed to crop, try another photo");
                    cropScreen.progressDialog.dismiss();
                    return;
                } catch (Exception e) {
                    AppUtils.showToast(cropScreen, "Failed to crop, try another photo");
                    cropScreen.progressDialog.dismiss();
                    return;
                }
            default:
                // The progress dialog is dismissed only when selectedIndex is not 0.
                if (cropScreen.selectedIndex != 0) {
                    cropScreen.progressDialog.dismiss();
                }
                // isSegmenting is BitmapTask 0's "trim failed" flag: then the erase screen is not
                // opened and the user is asked to retry.
                if (cropScreen.isSegmenting) {
                    AppUtils.showToast(cropScreen, "Photo is not properly cropped, Try again");
                    return;
                } else {
                    // The erase screen's result is delivered to a CropResultListener built with
                    // mode 0.
                    cropScreen.resultHelper.launch(new Intent(cropScreen, EraseScreen.class), new CropResultListener(cropScreen, 0));
                    return;
                }
        }
    }
}
