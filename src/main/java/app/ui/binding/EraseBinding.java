package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.galnobex.mansportsbikephotoeditor.pUtils.MyTextView;

/**
 * Views of the erase screen's layout (0x7f0c0080), one field a view (ids in the comments).
 */
public final class EraseBinding {
    public final RelativeLayout root;
    public final FrameLayout canvasFrame; // 0x7f0900ee, holds the EraseView
    public final ImageView brushSizeButton; // 0x7f090115, closes the auto panel
    public final ImageView seekCloseButton; // 0x7f09011a, closes the magic panel
    public final ImageView panelCloseButton; // 0x7f09011e, closes the erase/restore panel
    public final ImageView fillButton; // 0x7f090135, auto tool
    public final ImageView backButton; // 0x7f090139
    public final ImageView eraseButton; // 0x7f090147
    public final ImageView saveButton; // 0x7f090148
    public final ImageView wandButton; // 0x7f09014f, magic flood fill
    public final ImageView redoButton; // 0x7f090154
    public final ImageView resetButton; // 0x7f090155
    public final ImageView restoreButton; // 0x7f090156
    public final ImageView undoButton; // 0x7f090162
    public final ImageView brushButton; // 0x7f090163, move/zoom
    public final LinearLayout sizeLabel; // 0x7f090175, auto panel
    public final LinearLayout settingsPanel; // 0x7f09017c, erase/restore panel
    public final LinearLayout seekPanel; // 0x7f09017f, magic panel
    public final SeekBar indicatorSizeSeek; // 0x7f090219, auto radius
    public final SeekBar eraserOffsetSeek; // 0x7f09021d, magic offset
    public final SeekBar indicatorOffsetSeek; // 0x7f09021e, auto offset
    public final SeekBar offsetSeek; // 0x7f09021f, erase/restore offset
    public final SeekBar brushSizeSeek; // 0x7f090221
    public final MyTextView titleText; // 0x7f090292, "Erase" / "Restore"

    public EraseBinding(RelativeLayout root, FrameLayout canvasFrame, ImageView brushSizeButton, ImageView seekCloseButton,
            ImageView panelCloseButton, ImageView fillButton, ImageView backButton, ImageView eraseButton,
            ImageView saveButton, ImageView wandButton, ImageView redoButton, ImageView resetButton,
            ImageView restoreButton, ImageView undoButton, ImageView brushButton, LinearLayout sizeLabel,
            LinearLayout settingsPanel, LinearLayout seekPanel, SeekBar indicatorSizeSeek, SeekBar eraserOffsetSeek,
            SeekBar indicatorOffsetSeek, SeekBar offsetSeek, SeekBar brushSizeSeek, MyTextView titleText) {
        this.root = root;
        this.canvasFrame = canvasFrame;
        this.brushSizeButton = brushSizeButton;
        this.seekCloseButton = seekCloseButton;
        this.panelCloseButton = panelCloseButton;
        this.fillButton = fillButton;
        this.backButton = backButton;
        this.eraseButton = eraseButton;
        this.saveButton = saveButton;
        this.wandButton = wandButton;
        this.redoButton = redoButton;
        this.resetButton = resetButton;
        this.restoreButton = restoreButton;
        this.undoButton = undoButton;
        this.brushButton = brushButton;
        this.sizeLabel = sizeLabel;
        this.settingsPanel = settingsPanel;
        this.seekPanel = seekPanel;
        this.indicatorSizeSeek = indicatorSizeSeek;
        this.eraserOffsetSeek = eraserOffsetSeek;
        this.indicatorOffsetSeek = indicatorOffsetSeek;
        this.offsetSeek = offsetSeek;
        this.brushSizeSeek = brushSizeSeek;
        this.titleText = titleText;
    }
}
