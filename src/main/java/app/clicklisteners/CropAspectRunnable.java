/*
 * Runnable that sets the stored ratio on the screen's crop view and then switches that view to a
 * fixed aspect ratio.
 */
package app.clicklisteners;

import com.galnobex.mansportsbikephotoeditor.CropPhotoScreen;
import com.galnobex.mansportsbikephotoeditor.pCrop.CropPhoto;

public final class CropAspectRunnable implements Runnable {
    public final CropPhotoScreen screen;
    public final float ratio;

    public CropAspectRunnable(CropPhotoScreen cropPhotoScreen, float ratio) {
        this.screen = cropPhotoScreen;
        this.ratio = ratio;
    }

    /**
     * Both calls cast binding.contentView to CropPhoto, so run throws ClassCastException if the
     * screen holds another view there.
     */
    @Override // java.lang.Runnable
    public final void run() {
        ((CropPhoto) this.screen.binding.contentView).applyAspectRatio(this.ratio);
        ((CropPhoto) this.screen.binding.contentView).setFixedAspectRatio(true);
    }
}
