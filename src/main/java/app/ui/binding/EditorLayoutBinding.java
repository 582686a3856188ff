package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.mansportsbikephotoeditor.R;
import com.galnobex.mansportsbikephotoeditor.pUtils.MyTextView;
import com.galnobex.mansportsbikephotoeditor.pUtils.PressableImageView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Views of DecorateScreen's layout 0x7f0c007e. The files that use it name one view differently, so
 * each view carries every name its callers use (the first name on a line is the view's role, the
 * id is in the comment). The four panels are colorLayout (backgrounds), optionLayout (decor),
 * glowLayout (filters) and textLayout, as the back handler closes them.
 */
public final class EditorLayoutBinding {
    public final FrameLayout adFrame; // 0x7f090050
    public final RelativeLayout adContainer; // 0x7f090054
    public final ImageView beardButton, colorTool; // 0x7f090077
    public final ImageView capButton, editTool; // 0x7f090078
    public final ImageView goggleButton, duplicateTool; // 0x7f09007a
    public final ImageView hairButton, scaleTool; // 0x7f09007b
    public final ImageView helmetButton, flipTool; // 0x7f09007c
    public final ImageView mustacheButton, rotateTool; // 0x7f09007d
    public final ImageView stickersButton, stickerButton; // 0x7f09007e
    // Holds the background, photo, sticker and text layers: measured, snapshot on save, painted white
    // under a chosen background.
    public final FrameLayout editorFrame, photoEditorView, editorContainer, backgroundContainer, selectedFrame; // 0x7f0900ec
    public final LinearLayout adjustPanel, backgroundPanel, bottomPanel, colorLayout, menuPanel; // 0x7f09010c
    public final ImageView adjustCloseButton, undoButton; // 0x7f090116
    public final ImageView decorCloseButton, closeButton; // 0x7f090117
    public final ImageView filterCloseButton, resetButton; // 0x7f09011b
    public final ImageView textCloseButton, addTextButton, textDoneButton; // 0x7f09011d, the text panel's tick
    public final ImageView deleteButton; // 0x7f090124
    public final ImageView backButton; // 0x7f090139
    public final ImageView adjustButton, colorButton; // 0x7f09013a
    public final ImageView decorButton, fontButton, toolIcon, optionButton; // 0x7f09013b
    public final PressableImageView photoMoveButton, flipButton; // 0x7f09013c
    public final ImageView doneButton; // 0x7f090148, opens the add-text dialog
    // The composite from the editor; its tag holds the applied filter's index.
    public final ImageView photoLayer, imageFrame, effectView; // 0x7f09014a
    public final ImageView galleryButton, redoButton; // 0x7f09014c
    public final PressableImageView stickerMoveButton, alignButton; // 0x7f09014e
    public final ImageView processButton, saveButton; // 0x7f09015c
    public final ImageView textButton; // 0x7f090160
    // The background picture; its tag holds the chosen background's index ("-1" for a gallery one).
    public final ImageView backgroundView, previewImage, backgroundFrame, photoView; // 0x7f090161
    public final LinearLayout decorPanel, itemPanel, controlPanel, optionLayout, adjustLayout; // 0x7f09017a
    public final LinearLayout decorContent, editPanel, optionOverlay, toolsLayout; // 0x7f09017d
    public final FrameLayout filterPanel, glowLayout; // 0x7f09017e
    public final LinearLayout textPanel, textLayout, subMenuPanel; // 0x7f090181
    // Font list and colour bar inside the text panel, shown once a text exists (the font rows read
    // the selected text). Nothing of its own hides at "Face Not Detected", so loadingView is this
    // still hidden view.
    public final LinearLayout textOptionsLayout, fontPanel, optionsPanel, loadingView; // 0x7f090182
    // Opens the filter panel; not among the 40 views the screen looks up (layout id filter_button).
    public final ImageView glowButton;
    public final RecyclerView backgroundList; // 0x7f090205
    public final RecyclerView effectsRecycler; // 0x7f090206
    public final RecyclerView fontList, fontSelector; // 0x7f090207
    public final RecyclerView itemList; // 0x7f090208
    public final RelativeLayout stickerContainer, stickerLayer, editorArea, foregroundLayer; // 0x7f090211
    public final RelativeLayout textContainer, textLayer, backgroundLayer; // 0x7f090212
    public final ColorSeekBar colorSeekBar; // 0x7f09021c
    public final MyTextView categoryTitle; // 0x7f090294

    public EditorLayoutBinding(RelativeLayout root, FrameLayout adFrame, RelativeLayout adContainer, ImageView beardButton, ImageView capButton, ImageView goggleButton, ImageView hairButton, ImageView helmetButton, ImageView mustacheButton, ImageView stickerButton, FrameLayout editorFrame, LinearLayout adjustPanel, ImageView adjustCloseButton, ImageView decorCloseButton, ImageView filterCloseButton, ImageView textCloseButton, ImageView deleteButton, ImageView backButton, ImageView adjustButton, ImageView decorButton, PressableImageView photoMoveButton, ImageView doneButton, ImageView photoLayer, ImageView galleryButton, PressableImageView stickerMoveButton, ImageView processButton, ImageView textButton, ImageView backgroundView, LinearLayout decorPanel, LinearLayout decorContent, FrameLayout filterPanel, LinearLayout textPanel, LinearLayout textOptionsLayout, RecyclerView backgroundList, RecyclerView effectsRecycler, RecyclerView fontList, RecyclerView itemList, RelativeLayout stickerContainer, RelativeLayout textContainer, ColorSeekBar colorSeekBar, MyTextView categoryTitle) {
        this.adFrame = adFrame;
        this.adContainer = adContainer;
        this.beardButton = this.colorTool = beardButton;
        this.capButton = this.editTool = capButton;
        this.goggleButton = this.duplicateTool = goggleButton;
        this.hairButton = this.scaleTool = hairButton;
        this.helmetButton = this.flipTool = helmetButton;
        this.mustacheButton = this.rotateTool = mustacheButton;
        this.stickersButton = this.stickerButton = stickerButton;
        this.editorFrame = this.photoEditorView = this.editorContainer = this.backgroundContainer = this.selectedFrame = editorFrame;
        this.adjustPanel = this.backgroundPanel = this.bottomPanel = this.colorLayout = this.menuPanel = adjustPanel;
        this.adjustCloseButton = this.undoButton = adjustCloseButton;
        this.decorCloseButton = this.closeButton = decorCloseButton;
        this.filterCloseButton = this.resetButton = filterCloseButton;
        this.textCloseButton = this.addTextButton = this.textDoneButton = textCloseButton;
        this.deleteButton = deleteButton;
        this.backButton = backButton;
        this.adjustButton = this.colorButton = adjustButton;
        this.decorButton = this.fontButton = this.toolIcon = this.optionButton = decorButton;
        this.photoMoveButton = this.flipButton = photoMoveButton;
        this.doneButton = doneButton;
        this.photoLayer = this.imageFrame = this.effectView = photoLayer;
        this.galleryButton = this.redoButton = galleryButton;
        this.stickerMoveButton = this.alignButton = stickerMoveButton;
        this.processButton = this.saveButton = processButton;
        this.textButton = textButton;
        this.backgroundView = this.previewImage = this.backgroundFrame = this.photoView = backgroundView;
        this.decorPanel = this.itemPanel = this.controlPanel = this.optionLayout = this.adjustLayout = decorPanel;
        this.decorContent = this.editPanel = this.optionOverlay = this.toolsLayout = decorContent;
        this.filterPanel = this.glowLayout = filterPanel;
        this.textPanel = this.textLayout = this.subMenuPanel = textPanel;
        this.textOptionsLayout = this.fontPanel = this.optionsPanel = this.loadingView = textOptionsLayout;
        this.glowButton = root.findViewById(R.id.filter_button);
        this.backgroundList = backgroundList;
        this.effectsRecycler = effectsRecycler;
        this.fontList = this.fontSelector = fontList;
        this.itemList = itemList;
        this.stickerContainer = this.stickerLayer = this.editorArea = this.foregroundLayer = stickerContainer;
        this.textContainer = this.textLayer = this.backgroundLayer = textContainer;
        this.colorSeekBar = colorSeekBar;
        this.categoryTitle = categoryTitle;
    }
}
