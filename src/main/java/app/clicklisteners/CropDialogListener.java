/*
 * Dialog button handler that switches CropScreen to manual cropping. Kind 0 starts from
 * croppedBitmap and every other kind starts from originalBitmap. Either way, an immutable copy
 * goes into the static CropScreen.sourceBitmap, selectedIndex becomes 2, the static CropTouchState
 * offsets are zeroed, the button icons swap, the preview shows the copy and setupCropView runs.
 * The button pressed does not change the outcome.
 */
package app.clicklisteners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.galnobex.mansportsbikephotoeditor.R;

import crop.CropTouchState;

public final class CropDialogListener implements DialogInterface.OnClickListener {
    public final CropScreen screen;
    public final int kind;

    public CropDialogListener(CropScreen cropScreen, int kind) {
        this.kind = kind;
        this.screen = cropScreen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                CropScreen cropScreen = this.screen;
                Bitmap bitmap = cropScreen.croppedBitmap;
                // Copying with isMutable false leaves croppedBitmap itself in place while the crop
                // view works on sourceBitmap.
                CropScreen.sourceBitmap = bitmap.copy(bitmap.getConfig(), false);
                cropScreen.selectedIndex = 2;
                // The static offsets are zeroed before setupCropView runs, so the crop view starts
                // at zero offset.
                CropTouchState.offsetX = 0;
                CropTouchState.offsetY = 0;
                cropScreen.binding.manualCropButton.setImageResource(R.drawable.crop_sel);
                cropScreen.binding.autoCropButton.setImageResource(R.drawable.erase_un_sel);
                cropScreen.binding.previewImage.setImageBitmap(CropScreen.sourceBitmap);
                cropScreen.setupCropView();
                break;
            }
            default: {
                CropScreen cropScreen = this.screen;
                Bitmap bitmap = cropScreen.originalBitmap;
                CropScreen.sourceBitmap = bitmap.copy(bitmap.getConfig(), false);
                cropScreen.selectedIndex = 2;
                CropTouchState.offsetX = 0;
                CropTouchState.offsetY = 0;
                cropScreen.binding.manualCropButton.setImageResource(R.drawable.crop_sel);
                cropScreen.binding.autoCropButton.setImageResource(R.drawable.erase_un_sel);
                cropScreen.binding.previewImage.setImageBitmap(CropScreen.sourceBitmap);
                cropScreen.setupCropView();
                break;
            }
        }
    }
}
