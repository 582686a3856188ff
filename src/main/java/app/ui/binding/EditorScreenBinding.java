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
 * Fixed set of editor screen views, each assigned once in the constructor. Arguments are stored as
 * given, with no null checks.
 */
public final class EditorScreenBinding
{
    public final ConstraintLayout editorRoot;
    public final FrameLayout topContainer;
    public final FrameLayout overlayContainer;
    public final FrameLayout bottomContainer;
    public final LinearLayout toolsRow;
    public final LinearLayout filterRow;
    public final LinearLayout stickerRow;
    public final LinearLayout textRow;
    public final PreviewView cameraPreview;
    public final RecyclerView thumbList;
    public final SeekBar brightnessSeek;
    public final SeekBar contrastSeek;
    public final SeekBar saturationSeek;
    public final SeekBar opacitySeek;
    public final SeekBar blurSeek;
    public final PressableImageView doneButton;
    public final RelativeLayout rootLayout;
    public final ImageView toolbarIcon;
    public final ImageView cropIcon;
    public final ImageView rotateIcon;

    public final ImageView flipIcon;

    public final ImageView zoomIcon;

    public final ImageView brightnessIcon;

    public final ImageView contrastIcon;

    public final PressableImageView undoButton;

    public final ImageView redoButton;

    public final ImageView saveIcon;

    public final ImageView shareIcon;

    public final ImageView closeIcon;

    public final PressableImageView applyButton;

    public final ImageView filterIcon;

    public final ImageView stickerIcon;

    public final ImageView textIcon;

    public final ImageView frameIcon;

    public final ImageView effectIcon;

    public final MyTextView titleText;

    /**
     * Parameter order differs from the field declaration order above, so callers must follow this
     * list, not the fields. Sixteen parameters are plain ImageView and five are SeekBar, many side
     * by side. Passing two of them in swapped positions compiles but binds the wrong view to the
     * field. undoButton, applyButton and doneButton are PressableImageView, so those three slots
     * need that type.
     */
    public EditorScreenBinding(
            RelativeLayout root,
            FrameLayout topContainer,
            RelativeLayout rootLayout,
            FrameLayout overlayContainer,
            FrameLayout bottomContainer,
            ImageView toolbarIcon,
            ImageView cropIcon,
            ImageView rotateIcon,
            ImageView flipIcon,
            ImageView zoomIcon,
            ImageView brightnessIcon,
            ImageView contrastIcon,
            PressableImageView undoButton,
            ImageView redoButton,
            ImageView saveIcon,
            ImageView shareIcon,
            ImageView closeIcon,
            PressableImageView applyButton,
            ImageView filterIcon,
            ImageView stickerIcon,
            ImageView textIcon,
            ImageView frameIcon,
            ImageView effectIcon,
            PressableImageView doneButton,
            LinearLayout toolsRow,
            ConstraintLayout editorRoot,
            LinearLayout filterRow,
            LinearLayout stickerRow,
            LinearLayout textRow,
            PreviewView cameraPreview,
            RecyclerView thumbList,
            SeekBar brightnessSeek,
            SeekBar contrastSeek,
            SeekBar saturationSeek,
            SeekBar opacitySeek,
            SeekBar blurSeek,
            MyTextView titleText)
    {
        this.topContainer = topContainer;
        this.rootLayout = rootLayout;
        this.overlayContainer = overlayContainer;
        this.bottomContainer = bottomContainer;
        this.toolbarIcon = toolbarIcon;
        this.cropIcon = cropIcon;
        this.rotateIcon = rotateIcon;
        this.flipIcon = flipIcon;
        this.zoomIcon = zoomIcon;
        this.brightnessIcon = brightnessIcon;
        this.contrastIcon = contrastIcon;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.saveIcon = saveIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.applyButton = applyButton;
        this.filterIcon = filterIcon;
        this.stickerIcon = stickerIcon;
        this.textIcon = textIcon;
        this.frameIcon = frameIcon;
        this.effectIcon = effectIcon;
        this.doneButton = doneButton;
        this.toolsRow = toolsRow;
        this.editorRoot = editorRoot;
        this.filterRow = filterRow;
        this.stickerRow = stickerRow;
        this.textRow = textRow;
        this.cameraPreview = cameraPreview;
        this.thumbList = thumbList;
        // The seek bars arrive in the order brightness, contrast, saturation, opacity, blur, and
        // callers must pass them that way.
        this.brightnessSeek = brightnessSeek;
        this.contrastSeek = contrastSeek;
        this.saturationSeek = saturationSeek;
        this.opacitySeek = opacitySeek;
        this.blurSeek = blurSeek;
        this.titleText = titleText;
    }
}
