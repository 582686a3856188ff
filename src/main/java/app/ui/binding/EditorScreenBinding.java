/*
 * Holds typed references to the views of one editor screen, so code can reach them as fields
 * instead of looking each one up. The constructor receives every view and stores each in its own
 * final field. Nothing is built, inflated or checked here, so whoever creates the views must pass
 * them in the constructor's order.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.mansportsbikephotoeditor.pUtils.MyTextView;
import com.galnobex.mansportsbikephotoeditor.pUtils.PressableImageView;

/**
 * Final fields fix the view set once the binding is built: an instance can be shared but never
 * pointed at new views, so a rebuilt screen needs a new binding. No argument is checked for null,
 * so a missing view is stored as null and fails only where it is first used.
 */
public final class EditorScreenBinding
{
    /**
     * Fields are grouped by widget type rather than by position in the constructor, so their order
     * here says nothing about argument order.
     */
    public final ConstraintLayout captureLayout;
    public final FrameLayout adContainer;
    public final FrameLayout canvasFrame;
    public final FrameLayout mainFrame;
    public final LinearLayout toolsRow;
    public final LinearLayout editorBar;
    public final LinearLayout eraserPanel;
    public final LinearLayout adjustPanel;
    /**
     * Typed as the CameraX PreviewView, so callers can attach a camera preview to it without a
     * cast.
     */
    public final PreviewView cameraPreview;
    public final RecyclerView bikeList;
    public final SeekBar brightnessSeek;
    public final SeekBar contrastSeek;
    public final SeekBar offsetSeek;
    public final SeekBar opacitySeek;
    public final SeekBar brushSizeSeek;
    /**
     * The three PressableImageView fields keep that subtype so its own methods are reachable
     * directly; declaring them as ImageView would force a cast at each use.
     */
    public final PressableImageView flipPhotoButton;
    public final RelativeLayout adLayout;
    public final ImageView closeToolsButton;
    public final ImageView closeAdjustButton;
    public final ImageView eraseToggle;

    public final ImageView brushButton;

    public final ImageView backButton;

    public final ImageView changePhotoButton;

    public final ImageView closeEraserButton;

    public final PressableImageView switchCameraButton;

    public final ImageView captureButton;

    public final ImageView cropButton;

    public final ImageView nextButton;

    public final ImageView galleryButton;

    public final PressableImageView moveButton;

    public final ImageView bikeImage;

    public final ImageView eraseRedoButton;

    public final ImageView opacityButton;

    public final ImageView opacityPlate;

    public final ImageView eraseUndoButton;

    /**
     * Typed as the app's MyTextView rather than TextView, for the same reason as the pressable
     * image fields.
     */
    public final MyTextView titleText;

    /**
     * Parameter order differs from the field declaration order above, so callers must follow this
     * list, not the fields. Sixteen parameters are plain ImageView and five are SeekBar, many side
     * by side. Passing two of them in swapped positions compiles but binds the wrong view to the
     * field. switchCameraButton, moveButton and flipPhotoButton are PressableImageView, so those three slots
     * need that type.
     */
    public EditorScreenBinding(
            RelativeLayout root,
            FrameLayout adContainer,
            RelativeLayout adLayout,
            FrameLayout canvasFrame,
            FrameLayout mainFrame,
            ImageView closeToolsButton,
            ImageView closeAdjustButton,
            ImageView eraseToggle,
            ImageView brushButton,
            ImageView backButton,
            ImageView changePhotoButton,
            ImageView closeEraserButton,
            PressableImageView switchCameraButton,
            ImageView captureButton,
            ImageView cropButton,
            ImageView nextButton,
            ImageView galleryButton,
            PressableImageView moveButton,
            ImageView bikeImage,
            ImageView eraseRedoButton,
            ImageView opacityButton,
            ImageView opacityPlate,
            ImageView eraseUndoButton,
            PressableImageView flipPhotoButton,
            LinearLayout toolsRow,
            ConstraintLayout captureLayout,
            LinearLayout editorBar,
            LinearLayout eraserPanel,
            LinearLayout adjustPanel,
            PreviewView cameraPreview,
            RecyclerView bikeList,
            SeekBar brightnessSeek,
            SeekBar contrastSeek,
            SeekBar offsetSeek,
            SeekBar opacitySeek,
            SeekBar brushSizeSeek,
            MyTextView titleText)
    {
        // Assignments follow the parameter order. Dropping one fails compilation, because every
        // final field must be set exactly once, but assigning a same-typed parameter to the wrong
        // field compiles silently.
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.canvasFrame = canvasFrame;
        this.mainFrame = mainFrame;
        this.closeToolsButton = closeToolsButton;
        this.closeAdjustButton = closeAdjustButton;
        this.eraseToggle = eraseToggle;
        this.brushButton = brushButton;
        this.backButton = backButton;
        this.changePhotoButton = changePhotoButton;
        this.closeEraserButton = closeEraserButton;
        this.switchCameraButton = switchCameraButton;
        this.captureButton = captureButton;
        this.cropButton = cropButton;
        this.nextButton = nextButton;
        this.galleryButton = galleryButton;
        this.moveButton = moveButton;
        this.bikeImage = bikeImage;
        this.eraseRedoButton = eraseRedoButton;
        this.opacityButton = opacityButton;
        this.opacityPlate = opacityPlate;
        this.eraseUndoButton = eraseUndoButton;
        this.flipPhotoButton = flipPhotoButton;
        this.toolsRow = toolsRow;
        this.captureLayout = captureLayout;
        this.editorBar = editorBar;
        this.eraserPanel = eraserPanel;
        this.adjustPanel = adjustPanel;
        this.cameraPreview = cameraPreview;
        this.bikeList = bikeList;
        // The seek bars arrive in the order brightness, contrast, offset, opacity, brush size, and
        // callers must pass them that way.
        this.brightnessSeek = brightnessSeek;
        this.contrastSeek = contrastSeek;
        this.offsetSeek = offsetSeek;
        this.opacitySeek = opacitySeek;
        this.brushSizeSeek = brushSizeSeek;
        this.titleText = titleText;
    }
}
