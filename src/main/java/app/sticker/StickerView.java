/*
 * A sticker built as a RelativeLayout that inflates its own image and control buttons into itself
 * and starts as a 300 by 300 box. The constructor attaches StickerTouchListener in mode 0 to the
 * image, mode 1 to the scale button and mode 2 to the rotate button, and these listeners read and
 * write the public gesture fields below. The controls start hidden, and showControls and
 * hideControls switch the delete, flip, rotate and scale buttons and the border together.
 */
package app.sticker;

import editor.EditorCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.clicklisteners.ActionClickListener;

public final class StickerView extends RelativeLayout {
    /**
     * The drag listener checks these on touch down to decide which tool on the screen to open.
     */
    public boolean isColorSelected, isEditSelected, isDuplicateSelected, isRotateSelected, isScaleSelected, isFlipSelected;
    public RelativeLayout parentLayout;
    /**
     * This is always this view; the touch listeners reach the sticker through it.
     */
    public final StickerView selfView;
    public int stickerAlpha = 255, stickerColor = 0;
    public final EditorCallback controller;
    public final ImageView
            deleteButton, borderImage, rotateButton,
            scaleButton, stickerImage, flipButton;
    /**
     * Gesture state written and read by StickerTouchListener. The scale handle uses the initial
     * size and margin fields, the rotate handle uses the rotation and pivot fields, and
     * touchOffsetX and touchOffsetY mean something different in each mode.
     */
    public float initialLeftMargin, initialTopMargin, initialRotation;
    public float initialViewWidth, initialViewHeight;
    public int pivotX, pivotY;
    public int touchOffsetX, touchOffsetY;
    public int initialWidth, initialHeight;

    public StickerView(Context context, EditorCallback controller) {
        super(context);
        this.controller = controller;
        this.selfView = this;
        this.touchOffsetX = 0;
        this.touchOffsetY = 0;
        this.pivotX = 0;
        this.pivotY = 0;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                2131492925, this, true);
        // Margins in these params place the sticker within its parent, and the drag and resize
        // handlers change them in place.
        setLayoutParams(new RelativeLayout.LayoutParams(300, 300));
        stickerImage = this.findViewById(2131296550);
        deleteButton = this.findViewById(2131296532);
        flipButton = this.findViewById(2131296543);
        rotateButton = this.findViewById(2131296549);
        scaleButton = this.findViewById(2131296551);
        borderImage = this.findViewById(2131296547);
        stickerImage.setOnTouchListener(new StickerTouchListener(this, 0));
        scaleButton.setOnTouchListener(new StickerTouchListener(this, 1));
        rotateButton.setOnTouchListener(new StickerTouchListener(this, 2));
        deleteButton.setOnClickListener(new ActionClickListener(2, this));
        flipButton.setOnClickListener(new ActionClickListener(2, this));
        hideControls();
    }

    public final void hideControls() {
        this.deleteButton.setVisibility(GONE);
        this.flipButton.setVisibility(GONE);
        this.rotateButton.setVisibility(GONE);
        this.scaleButton.setVisibility(GONE);
        this.borderImage.setVisibility(GONE);
    }

    public final void showControls() {
        this.deleteButton.setVisibility(VISIBLE);
        this.flipButton.setVisibility(VISIBLE);
        this.rotateButton.setVisibility(VISIBLE);
        this.scaleButton.setVisibility(VISIBLE);
        this.borderImage.setVisibility(VISIBLE);
    }

    public final int getStickerAlpha() {
        return stickerAlpha;
    }

    public int getStickerColor() {
        return stickerColor;
    }

    public void setAlphaValue(int alphaVal) {
        stickerImage.setAlpha(alphaVal);
    }

    public final void setImageBitmap(Bitmap bitmap) {
        stickerImage.setImageBitmap(bitmap);
    }

    /**
     * The value is recorded for getStickerAlpha and also applied to the image as a 0 to 255 alpha,
     * where 255 is fully opaque.
     */
    public void setStickerAlpha(int stickerAlpha) {
        this.stickerAlpha = stickerAlpha;
        setAlphaValue(stickerAlpha);
    }

    public void setStickerColor(int stickerColor) {
        this.stickerColor = stickerColor;
    }

}
