/*
 * Reacts to seek bar changes on the editor screen (kind 0) or the erase screen (any other kind),
 * identifying the bar by comparing it with the binding's fields. Size and offset bars write
 * straight into the brush or eraser view and invalidate it so it redraws. On the editor, the
 * brightness, contrast and opacity bars instead start an EditorTask on a new thread, which posts
 * the image rebuild back to the UI thread. Starting and stopping a drag does nothing.
 */
package app.clicklisteners;

import android.widget.SeekBar;

import app.ui.binding.EditorScreenBinding;
import app.ui.binding.EraseBinding;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import base.ScreenHost;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ScreenHost owner;
    public final int kind;

    public SeekBarListener(ScreenHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void bindSeekBar(SeekBar seekBar) {
    }

    private void releaseSeekBar(SeekBar seekBar) {
    }

    private void resetSeekBar(SeekBar seekBar) {
    }

    private void refreshSeekBar(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            // Any kind other than 0 is treated as the erase screen. Java matches labels by value,
            // so this label coming first changes nothing.
            default: {
                EraseScreen eraseScreen = (EraseScreen)owner;
                EraseBinding eraseBinding = eraseScreen.binding;
                if (seekBar == eraseBinding.brushSizeSeek) {
                    EraseView eraseView = eraseScreen.eraseTool;
                    if (eraseView != null) {
                        // Sizes of 25 or less keep the previous stroke width. Above that the width
                        // is the progress and the radius is half of it, so 40 gives width 40 and
                        // radius 20.
                        if (progress > 25) {
                            eraseView.strokePaint.setStrokeWidth(progress);
                            eraseView.eraserRadius = progress / 2.0f;
                        }
                        eraseView.invalidate();
                    }
                } else if (seekBar == eraseBinding.offsetSeek) {
                    EraseView eraseView = eraseScreen.eraseTool;
                    if (eraseView != null) {
                        // The finger offset is twice the progress, so 30 gives 60.
                        eraseView.fingerOffset = progress * 2;
                        eraseView.invalidate();
                    }
                } else if (seekBar == eraseBinding.indicatorSizeSeek) {
                    // The indicator radius is the progress plus 5, so 0 still gives 5. This branch
                    // reads the bar again instead of using the progress argument, which holds the
                    // same value.
                    eraseScreen.eraseTool.indicatorRadius = eraseBinding.indicatorSizeSeek.getProgress() + 5;
                    eraseScreen.eraseTool.invalidate();
                } else if (seekBar == eraseBinding.indicatorOffsetSeek) {
                    // Both offsets are twice the progress.
                    eraseScreen.eraseTool.indicatorOffset = eraseBinding.indicatorOffsetSeek.getProgress() * 2;
                    eraseScreen.eraseTool.invalidate();
                } else if (seekBar == eraseBinding.eraserOffsetSeek) {
                    eraseScreen.eraseTool.eraserOffset = eraseBinding.eraserOffsetSeek.getProgress() * 2;
                    eraseScreen.eraseTool.invalidate();
                }
                break;
            }
            case 0: {
                EditorScreen editorScreen = (EditorScreen)this.owner;
                EditorScreenBinding editorScreenBinding = editorScreen.binding;
                if (seekBar == editorScreenBinding.brushSizeSeek) {
                    PaintCanvasView paintCanvasView = editorScreen.editorView;
                    if (paintCanvasView != null) {
                        // Same rule as the eraser: at 25 or less the width is kept, but the canvas
                        // is still invalidated.
                        if (progress > 25) {
                            paintCanvasView.strokePaint.setStrokeWidth(progress);
                            paintCanvasView.brushRadius = progress / 2.0f;
                        }
                        paintCanvasView.invalidate();
                    }
                } else if (seekBar == editorScreenBinding.offsetSeek) {
                    PaintCanvasView paintCanvasView = editorScreen.editorView;
                    if (paintCanvasView != null) {
                        // offsetY is twice the progress, so 30 gives 60.
                        paintCanvasView.offsetY = progress * 2;
                        paintCanvasView.invalidate();
                    }
                } else if (seekBar == editorScreenBinding.brightnessSeek || seekBar == editorScreenBinding.contrastSeek || seekBar == editorScreenBinding.opacitySeek) {
                    // Each change to any of the three bars starts its own thread and a full
                    // rebuild. fromUser is not checked, so setProgress calls from code that change
                    // the value also trigger a rebuild.
                    new Thread(new EditorTask(editorScreen, 1)).start();
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            default: {
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            default: {
            }
        }
    }
}
