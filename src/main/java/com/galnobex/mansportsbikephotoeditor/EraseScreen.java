package com.galnobex.mansportsbikephotoeditor;

import app.clicklisteners.CallbackHolder;
import app.clicklisteners.EraseView;
import app.clicklisteners.GlobalLayoutTask;
import app.clicklisteners.ScreenClickListener;
import app.clicklisteners.SeekBarListener;
import app.clicklisteners.TouchListener;

import app.ui.binding.EraseBinding;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.galnobex.mansportsbikephotoeditor.pUtils.MyTextView;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import base.ScreenHost;
import model.EraseStep;

import java.io.File;
import java.util.ArrayList;

/**
 * Editing screen for erasing. Every view in its layout must exist, or onCreate throws before any
 * listener is attached.
 */
public class EraseScreen extends ScreenHost {
    /**
     * Static, so it is shared by every instance and outlives any single screen.
     */
    public static Bitmap sourceBitmap;
    public EraseBinding binding;
    public Bitmap editedBitmap;
    public EraseView eraseTool;
    public final ArrayList<EraseStep> undoStack = new ArrayList<>();
    public final ArrayList<EraseStep> redoStack = new ArrayList<>();
    public boolean isDrawing = false;
    public long lastTouchTime = 0;
    public boolean isSaved = false;
    public final CallbackHolder layoutListener = new CallbackHolder(this, 4);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131492992, null, false);
        int missingId;
        // Every view of the layout is required; the first one missing is reported after this block.
        views: {
            missingId = 2131296494;
            FrameLayout canvasFrame = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (canvasFrame == null) break views;
            missingId = 2131296533;
            ImageView toolButton1 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton1 == null) break views;
            missingId = 2131296538;
            ImageView toolButton2 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton2 == null) break views;
            missingId = 2131296542;
            ImageView toolButton3 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton3 == null) break views;
            missingId = 2131296565;
            ImageView toolButton4 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton4 == null) break views;
            missingId = 2131296569;
            ImageView toolButton5 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton5 == null) break views;
            missingId = 2131296583;
            ImageView toolButton6 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton6 == null) break views;
            missingId = 2131296584;
            ImageView toolButton7 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton7 == null) break views;
            missingId = 2131296591;
            ImageView toolButton8 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton8 == null) break views;
            missingId = 2131296596;
            ImageView redoButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (redoButton == null) break views;
            missingId = 2131296597;
            ImageView toolButton9 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton9 == null) break views;
            missingId = 2131296598;
            ImageView toolButton10 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton10 == null) break views;
            missingId = 2131296610;
            ImageView undoButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (undoButton == null) break views;
            missingId = 2131296611;
            ImageView toolButton11 = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (toolButton11 == null) break views;
            missingId = 2131296629;
            LinearLayout optionPanel1 = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (optionPanel1 == null) break views;
            missingId = 2131296636;
            LinearLayout optionPanel2 = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (optionPanel2 == null) break views;
            missingId = 2131296639;
            LinearLayout optionPanel3 = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (optionPanel3 == null) break views;
            missingId = 2131296793;
            SeekBar seekBar1 = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (seekBar1 == null) break views;
            missingId = 2131296797;
            SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (seekBar2 == null) break views;
            missingId = 2131296798;
            SeekBar seekBar3 = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (seekBar3 == null) break views;
            missingId = 2131296799;
            SeekBar seekBar4 = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (seekBar4 == null) break views;
            missingId = 2131296801;
            SeekBar seekBar5 = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (seekBar5 == null) break views;
            missingId = 2131296914;
            MyTextView labelText = (MyTextView) ViewBindings.findChildViewById(root, missingId);
            if (labelText == null) break views;

            // This point is reached only after all 24 lookups return non-null.
            RelativeLayout rootLayout = (RelativeLayout) root;
            binding = new EraseBinding(rootLayout, canvasFrame, toolButton1, toolButton2, toolButton3, toolButton4,
                    toolButton5, toolButton6, toolButton7, toolButton8, redoButton, toolButton9, toolButton10,
                    undoButton, toolButton11, optionPanel1, optionPanel2, optionPanel3, seekBar1, seekBar2,
                    seekBar3, seekBar4, seekBar5, labelText);
            setContentView(rootLayout);
            // The back callback is registered only after setContentView, so it never exists for a
            // screen that failed to build.
            getOnBackPressedDispatcher().addCallback(layoutListener);
            // All tool buttons share the same listener kind (3) bound to this screen. Swapping the
            // number changes what every button does.
            binding.backButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.undoButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.redoButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.saveButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.brushButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.eraseButton.setOnClickListener(new ScreenClickListener(3, this));
            // The three option panels take touch events rather than clicks.
            binding.settingsPanel.setOnTouchListener(new TouchListener(1, this));
            binding.panelCloseButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.sizeLabel.setOnTouchListener(new TouchListener(1, this));
            binding.fillButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.brushSizeButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.seekPanel.setOnTouchListener(new TouchListener(1, this));
            binding.wandButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.seekCloseButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.resetButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.restoreButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.brushSizeSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            binding.offsetSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            binding.indicatorSizeSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            binding.indicatorOffsetSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            binding.eraserOffsetSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            // Undo and redo start disabled and tinted because both stacks are empty at creation.
            // Any code that pushes to a stack must re-enable and untint the matching button.
            binding.undoButton.setEnabled(false);
            binding.undoButton.setColorFilter(getResources().getColor(R.color.purple_200), PorterDuff.Mode.SRC_IN);
            binding.redoButton.setEnabled(false);
            binding.redoButton.setColorFilter(getResources().getColor(R.color.purple_200), PorterDuff.Mode.SRC_IN);
            // This runs after the canvas frame has been laid out, when its measured size is known.
            // Work that needs that size has to wait for this callback.
            binding.canvasFrame.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, 2));
            return;
        }
        // getResourceName turns the numeric ID into its resource name, so the error names the
        // layout entry that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Clears the files in the "step" directory when the screen is destroyed. The cleanup runs
     * after super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        File file = new File(getFilesDir(), "step");
        // The directory is checked before listing, so a missing or plain-file "step" is skipped.
        if (file.exists() && file.isDirectory()) {
            for (String str : file.list()) {
                // Only direct children are deleted. File.delete does not remove a non-empty
                // subdirectory, so such entries survive.
                new File(file, str).delete();
            }
        }
    }
}
