/*
 * Lets the user pick a rectangle of a bitmap on screen. layoutImage places the fitted bitmap in
 * imageRect whenever the bitmap or view size changes, and resetCropWindow then rebuilds cropRect
 * inside it. Changing the ratio or the fixed flag resets the window too, so any earlier drag is
 * lost. Touches choose a mode on ACTION_DOWN, and each move edits cropRect while keeping it inside
 * imageRect. Both rectangles are in view pixels, and getCroppedImage scales them back to bitmap
 * pixels.
 */
package com.galnobex.mansportsbikephotoeditor.pCrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted inside the view with a crop window over it. Dragging inside the window
 * moves it; dragging a corner resizes it, keeping the aspect ratio (height over width) while it is
 * fixed. getCroppedImage cuts the window's part out of the bitmap at the bitmap's own scale.
 */
public class CropPhoto extends View {
    /**
     * A touch within this many view pixels of a corner grabs that corner; corners are tested
     * before the window's inside.
     */
    public static final float HANDLE_RADIUS = 48.0f;
    /**
     * Smallest width and height a corner drag leaves, applied before a fixed ratio recomputes the
     * height.
     */
    public static final float MIN_SIZE = 60.0f;
    public Bitmap bitmap;
    public final RectF imageRect = new RectF();
    public final RectF cropRect = new RectF();
    /**
     * Height divided by width, read only while fixedAspectRatio is true.
     */
    public float aspectRatio = 1.0f;
    public boolean fixedAspectRatio;
    // -1 none, 0 move, 1..4 the corner left-top, right-top, right-bottom, left-bottom.
    public int touchMode = -1;
    /**
     * Previous touch position, set on down and on every move; a move shifts the window by the
     * difference from it.
     */
    public float lastX;
    public float lastY;
    public final Paint shadePaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint handlePaint = new Paint();

    public CropPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.shadePaint.setColor(0x99000000);
        this.borderPaint.setColor(0xFFFFFFFF);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(4.0f);
        this.handlePaint.setColor(0xFFFFFFFF);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void applyAspectRatio(float heightOverWidth) {
        this.aspectRatio = heightOverWidth;
        resetCropWindow();
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        resetCropWindow();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    // Fits the bitmap centred inside the view and starts a new crop window on it.
    public final void layoutImage() {
        // Before the first layout the size is 0; onSizeChanged calls this again once the size is
        // known.
        if (this.bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1000x800 view and a 2000x1000 bitmap give scale min(0.5, 0.8) = 0.5, a
        // 1000x500 picture and imageRect (0, 150, 1000, 650).
        float scale = Math.min((float) getWidth() / this.bitmap.getWidth(), (float) getHeight() / this.bitmap.getHeight());
        float w = this.bitmap.getWidth() * scale;
        float h = this.bitmap.getHeight() * scale;
        this.imageRect.set((getWidth() - w) / 2.0f, (getHeight() - h) / 2.0f, (getWidth() + w) / 2.0f, (getHeight() + h) / 2.0f);
        resetCropWindow();
    }

    // The largest window of the ratio that fits the picture, centred; the whole picture when the
    // ratio is free.
    public final void resetCropWindow() {
        if (this.imageRect.isEmpty()) {
            return;
        }
        float w = this.imageRect.width();
        float h = this.imageRect.height();
        if (this.fixedAspectRatio) {
            // Example: a 1000x500 picture with ratio 1 first gives h = 1000, which is too tall, so
            // h = 500 and w = 500, a centred square.
            h = w * this.aspectRatio;
            if (h > this.imageRect.height()) {
                h = this.imageRect.height();
                w = h / this.aspectRatio;
            }
        }
        float cx = this.imageRect.centerX();
        float cy = this.imageRect.centerY();
        this.cropRect.set(cx - w / 2.0f, cy - h / 2.0f, cx + w / 2.0f, cy + h / 2.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap == null) {
            return;
        }
        canvas.drawBitmap(this.bitmap, null, this.imageRect, null);
        RectF c = this.cropRect;
        // The top and bottom strips span the picture's width, while the side strips cover only the
        // window's height, so the four never overlap.
        canvas.drawRect(this.imageRect.left, this.imageRect.top, this.imageRect.right, c.top, this.shadePaint);
        canvas.drawRect(this.imageRect.left, c.bottom, this.imageRect.right, this.imageRect.bottom, this.shadePaint);
        canvas.drawRect(this.imageRect.left, c.top, c.left, c.bottom, this.shadePaint);
        canvas.drawRect(c.right, c.top, this.imageRect.right, c.bottom, this.shadePaint);
        canvas.drawRect(c, this.borderPaint);
        canvas.drawCircle(c.left, c.top, 12.0f, this.handlePaint);
        canvas.drawCircle(c.right, c.top, 12.0f, this.handlePaint);
        canvas.drawCircle(c.right, c.bottom, 12.0f, this.handlePaint);
        canvas.drawCircle(c.left, c.bottom, 12.0f, this.handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchMode = cornerAt(x, y);
                if (this.touchMode == -1 && this.cropRect.contains(x, y)) {
                    this.touchMode = 0;
                }
                this.lastX = x;
                this.lastY = y;
                // Returning false for a touch outside the window and its corners declines the
                // gesture, so the view gets no further events from it.
                return this.touchMode != -1;
            case MotionEvent.ACTION_MOVE:
                if (this.touchMode == 0) {
                    moveWindow(x - this.lastX, y - this.lastY);
                } else if (this.touchMode > 0) {
                    dragCorner(x, y);
                }
                this.lastX = x;
                this.lastY = y;
                invalidate();
                return true;
            default:
                this.touchMode = -1;
                return true;
        }
    }

    public final int cornerAt(float x, float y) {
        RectF c = this.cropRect;
        float[][] corners = {{c.left, c.top}, {c.right, c.top}, {c.right, c.bottom}, {c.left, c.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= HANDLE_RADIUS) {
                return i + 1;
            }
        }
        return -1;
    }

    // Moves the window by the drag, stopping at the picture's edges.
    public final void moveWindow(float dx, float dy) {
        // Clamps dx between the gaps to the picture's left and right edges. For example, with the
        // window 10 px from the left edge, a drag of -30 moves it only -10.
        dx = Math.max(this.imageRect.left - this.cropRect.left, Math.min(this.imageRect.right - this.cropRect.right, dx));
        dy = Math.max(this.imageRect.top - this.cropRect.top, Math.min(this.imageRect.bottom - this.cropRect.bottom, dy));
        this.cropRect.offset(dx, dy);
    }

    // The dragged corner follows the finger inside the picture while the opposite corner stays;
    // with a fixed ratio the height follows the width.
    public final void dragCorner(float x, float y) {
        RectF c = this.cropRect;
        // Modes 1 and 4 are the left corners, and 1 and 2 the top ones; the corner diagonally
        // opposite stays fixed as the anchor.
        boolean left = this.touchMode == 1 || this.touchMode == 4;
        boolean top = this.touchMode == 1 || this.touchMode == 2;
        float anchorX = left ? c.right : c.left;
        float anchorY = top ? c.bottom : c.top;
        float maxW = left ? anchorX - this.imageRect.left : this.imageRect.right - anchorX;
        float maxH = top ? anchorY - this.imageRect.top : this.imageRect.bottom - anchorY;
        // Size is the finger's distance from the anchor, so crossing past the anchor does not flip
        // the window; it grows back on the same side.
        float w = Math.max(MIN_SIZE, Math.min(maxW, Math.abs(x - anchorX)));
        float h = Math.max(MIN_SIZE, Math.min(maxH, Math.abs(y - anchorY)));
        if (this.fixedAspectRatio) {
            h = w * this.aspectRatio;
            // Example: ratio 2 and w = 300 give h = 600; if only 400 fits, h = 400 and w = 200.
            if (h > maxH) {
                h = maxH;
                w = h / this.aspectRatio;
            }
        }
        c.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }

    public Bitmap getCroppedImage() {
        // Bitmap pixels per view pixel. For example, a 2000 px bitmap shown 1000 wide gives 2, so
        // a window 100 view px from the picture's left starts at x = 200.
        float scale = this.bitmap.getWidth() / this.imageRect.width();
        int x = Math.max(0, Math.round((this.cropRect.left - this.imageRect.left) * scale));
        int y = Math.max(0, Math.round((this.cropRect.top - this.imageRect.top) * scale));
        // The min stops rounding from reaching past the bitmap's edge, and the max(1, ...) below
        // keeps createBitmap from getting a zero size.
        int w = Math.min(this.bitmap.getWidth() - x, Math.round(this.cropRect.width() * scale));
        int h = Math.min(this.bitmap.getHeight() - y, Math.round(this.cropRect.height() * scale));
        return Bitmap.createBitmap(this.bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }
}
