/*
 * Hosts the erase editor screen: onCreate inflates its layout, looks up each required view, packs
 * them into an EraseBinding, then routes every button, panel touch and seek bar to shared listener
 * objects built with this screen. The bitmaps, the erase tool and the undo and redo stacks are
 * public fields, so those listeners can read and change them. Undo and redo start disabled, and
 * canvas setup waits for a global layout pass of the canvas frame. onDestroy clears the files left
 * in the "step" folder under internal storage.
 */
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

public class EraseScreen extends ScreenHost {
    /**
     * Static, so one bitmap is shared by all instances and outlives any single activity; nothing
     * in this class assigns it.
     */
    public static Bitmap sourceBitmap;
    public EraseBinding binding;
    public Bitmap editedBitmap;
    public EraseView eraseTool;
    /**
     * Both stacks are final and start empty, so code may clear or refill them but never replace
     * them; their empty start is why undo and redo begin disabled.
     */
    public final ArrayList<EraseStep> undoStack = new ArrayList<>();
    public final ArrayList<EraseStep> redoStack = new ArrayList<>();
    public boolean isDrawing = false;
    public long lastTouchTime = 0;
    public boolean isSaved = false;
    public final CallbackHolder backCallback = new CallbackHolder(this, 4);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131492992, null, false);
        // Reassigned just before each lookup, so after a break it still holds the ID of the view
        // that was not found, and the throw after the block turns that ID into a resource name.
        int missingId;
        // Every view of the layout is required; the first one missing is reported after this block.
        views: {
            missingId = 2131296494;
            FrameLayout canvasFrame = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (canvasFrame == null) break views;
            missingId = 2131296533;
            ImageView brushSizeButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (brushSizeButton == null) break views;
            missingId = 2131296538;
            ImageView seekCloseButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (seekCloseButton == null) break views;
            missingId = 2131296542;
            ImageView panelCloseButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (panelCloseButton == null) break views;
            missingId = 2131296565;
            ImageView fillButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (fillButton == null) break views;
            missingId = 2131296569;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (backButton == null) break views;
            missingId = 2131296583;
            ImageView eraseButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (eraseButton == null) break views;
            missingId = 2131296584;
            ImageView saveButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (saveButton == null) break views;
            missingId = 2131296591;
            ImageView wandButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (wandButton == null) break views;
            missingId = 2131296596;
            ImageView redoButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (redoButton == null) break views;
            missingId = 2131296597;
            ImageView resetButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (resetButton == null) break views;
            missingId = 2131296598;
            ImageView restoreButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (restoreButton == null) break views;
            missingId = 2131296610;
            ImageView undoButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (undoButton == null) break views;
            missingId = 2131296611;
            ImageView brushButton = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (brushButton == null) break views;
            missingId = 2131296629;
            LinearLayout sizeLabel = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (sizeLabel == null) break views;
            missingId = 2131296636;
            LinearLayout settingsPanel = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (settingsPanel == null) break views;
            missingId = 2131296639;
            LinearLayout seekPanel = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (seekPanel == null) break views;
            missingId = 2131296793;
            SeekBar indicatorSizeSeek = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (indicatorSizeSeek == null) break views;
            missingId = 2131296797;
            SeekBar eraserOffsetSeek = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (eraserOffsetSeek == null) break views;
            missingId = 2131296798;
            SeekBar indicatorOffsetSeek = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (indicatorOffsetSeek == null) break views;
            missingId = 2131296799;
            SeekBar offsetSeek = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (offsetSeek == null) break views;
            missingId = 2131296801;
            SeekBar brushSizeSeek = (SeekBar) ViewBindings.findChildViewById(root, missingId);
            if (brushSizeSeek == null) break views;
            missingId = 2131296914;
            MyTextView titleText = (MyTextView) ViewBindings.findChildViewById(root, missingId);
            if (titleText == null) break views;

            // The inflated root must be a RelativeLayout; any other root type fails here with a
            // ClassCastException even when every view exists.
            RelativeLayout rootLayout = (RelativeLayout) root;
            binding = new EraseBinding(rootLayout, canvasFrame, brushSizeButton, seekCloseButton, panelCloseButton, fillButton,
                    backButton, eraseButton, saveButton, wandButton, redoButton, resetButton, restoreButton,
                    undoButton, brushButton, sizeLabel, settingsPanel, seekPanel, indicatorSizeSeek, eraserOffsetSeek,
                    indicatorOffsetSeek, offsetSeek, brushSizeSeek, titleText);
            setContentView(rootLayout);
            // Back presses are dispatched to backCallback, built with this screen and code 4,
            // instead of going to the default handling while it is enabled.
            getOnBackPressedDispatcher().addCallback(backCallback);
            // Each button gets its own ScreenClickListener, but every one is built from the same
            // code 3 and this screen, so any per-button behaviour must come from the clicked view
            // passed to it.
            binding.backButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.undoButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.redoButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.saveButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.brushButton.setOnClickListener(new ScreenClickListener(3, this));
            binding.eraseButton.setOnClickListener(new ScreenClickListener(3, this));
            // The three panels get touch listeners rather than click listeners, all built with
            // code 1 and this screen.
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
            // All five seek bars share one listener kind, SeekBarListener with this screen and
            // code 1, so changes can only be told apart by the seek bar passed to its callbacks.
            binding.brushSizeSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            binding.offsetSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            binding.indicatorSizeSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            binding.indicatorOffsetSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            binding.eraserOffsetSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            // Both stacks are empty here, so undo and redo are disabled and tinted with purple_200
            // through SRC_IN, which paints every opaque pixel of the icon in that colour.
            binding.undoButton.setEnabled(false);
            binding.undoButton.setColorFilter(getResources().getColor(R.color.purple_200), PorterDuff.Mode.SRC_IN);
            binding.redoButton.setEnabled(false);
            binding.redoButton.setColorFilter(getResources().getColor(R.color.purple_200), PorterDuff.Mode.SRC_IN);
            // The frame has no size until layout has run, so work that needs its width and height
            // is left to GlobalLayoutTask code 2, which the view tree calls after a global layout
            // pass.
            binding.canvasFrame.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, 2));
            return;
        }
        // getResourceName turns the numeric ID into a readable name; a layout lacking any required
        // view ends onCreate here rather than leaving null fields behind.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only entries directly inside "step" are deleted and the folder itself stays; a nested
        // folder that is not empty is not removed. The results of delete are ignored, so leftovers
        // raise no error.
        File stepDir = new File(getFilesDir(), "step");
        if (stepDir.exists() && stepDir.isDirectory()) {
            for (String name : stepDir.list()) {
                new File(stepDir, name).delete();
            }
        }
    }
}
