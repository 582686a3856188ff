/*
 * Holds references to the crop screen's views in final fields, so code reaches each view directly
 * instead of looking it up. The views are the root and two inner layouts, the preview and
 * magnifier images, and the toolbar buttons.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of the crop screen's layout (0x7f0c007c).
 */
public final class CropBinding {
    public final RelativeLayout root;
    /** Holds the preview and the lasso view; sized to the photo. */
    public final RelativeLayout cropContainer;
    public final RelativeLayout hintOverlay;
    public final ImageView previewImage;
    /** The magnifier the lasso view draws into. */
    public final ImageView zoomImage;
    public final ImageView backButton;
    public final ImageView flipButton;
    public final ImageView doneButton;
    public final ImageView rotateButton;
    public final ImageView autoCropButton;
    public final ImageView manualCropButton;

    /**
     * The constructor stores its arguments as given and checks nothing; callers must keep the
     * parameter order, since eight arguments are ImageViews and a swap would still compile.
     */
    public CropBinding(RelativeLayout root, RelativeLayout cropContainer, RelativeLayout hintOverlay, ImageView previewImage,
            ImageView zoomImage, ImageView backButton, ImageView flipButton, ImageView doneButton, ImageView rotateButton,
            ImageView autoCropButton, ImageView manualCropButton) {
        this.root = root;
        this.cropContainer = cropContainer;
        this.hintOverlay = hintOverlay;
        this.previewImage = previewImage;
        this.zoomImage = zoomImage;
        this.backButton = backButton;
        this.flipButton = flipButton;
        this.doneButton = doneButton;
        this.rotateButton = rotateButton;
        this.autoCropButton = autoCropButton;
        this.manualCropButton = manualCropButton;
    }
}
