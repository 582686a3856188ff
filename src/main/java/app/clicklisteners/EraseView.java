/*
 * A custom view that shows an editable photo bitmap under a pan and zoom matrix and lets the user
 * erase it in three ways: freehand strokes drawn with a clearing paint, a scanline flood fill from
 * a tapped point, and a fill limited to a brush circle whose color tolerance narrows toward its
 * edge. onSizeChanged calls setPhoto, which builds screen.editedBitmap and maskCanvas; onDraw and
 * onTouchEvent depend on both existing. onTouchEvent routes each gesture by whichever button in
 * screen.binding is activated. The two fills run on single-thread executors. Each finished stroke
 * or fill pushes an EraseStep onto screen.undoStack and starts a CaptureTask.
 */
package app.clicklisteners;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.galnobex.mansportsbikephotoeditor.EraseScreen;

import model.EraseStep;
import tasks.ProcessTask;
import app.capture.AdLoadedListener;
import app.capture.CaptureTask;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class EraseView extends View {
    /**
     * Value of touchMode when no gesture is active; onTouchEvent uses 1 for a one-finger drag and
     * 2 for a pinch.
     */
    public static final int NONE = 0;
    public int blueInset;
    public int blueOuterInset;
    public Point brushCenter;
    public int brushRadius;
    public int brushRadiusSquared;
    /**
     * Filled by setBrushColor with 20 divided by 1 through 10, truncated; nothing shown here reads
     * it.
     */
    public final int[] brushDivisors = new int[10];
    /**
     * Filled by setBrushColor with the square of each tenth of brushRadius, from 1 tenth to 10
     * tenths.
     */
    public final int[] brushSquaredOffsets = new int[10];
    public float eraserRadius;
    public final ExecutorService executor;
    /**
     * Vertical distance the erase working point sits above the finger; onDraw and onTouchEvent
     * both subtract it, so the indicator and the drawn path coincide.
     */
    public int fingerOffset;
    public int greenInset;
    public int greenOuterInset;
    public float initialSpacing;
    public float[] pointerCoords;
    public final Bitmap sourceBitmap;
    public final EraseScreen screen;
    public Bitmap scaledPhoto;
    public File imageFile;
    public boolean isBrushFilling;
    public final Path strokePath;
    public final Paint strokePaint;
    public float touchX;
    public float touchY;
    /**
     * Snapshot of editedBitmap taken on ACTION_DOWN in fill mode, read with viewWidth as the row
     * stride.
     */
    public int[] savedPixels;
    public int viewWidth;
    public int viewHeight;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public float lastSpacing;
    public int indicatorOffset;
    public int indicatorRadius;
    public final ExecutorService wandExecutor;
    public int eraserOffset;
    public Point seedPoint;
    public float lastX;
    public float lastY;
    public final Paint fillPaint;
    public BitmapShader photoShader;
    /**
     * Taken from imageMatrix inside setPhoto and used to map view-space stroke paths onto
     * maskCanvas.
     */
    public Matrix inverseMatrix;
    public int maxGreenBound;
    public int maxBlueBound;
    /**
     * 0 for none, 1 while dragging, 2 while pinching in brush mode.
     */
    public int touchMode;
    public final PointF touchStart;
    public final PointF pinchCenter;
    public int minRedBound;
    public int redInset;
    public int redOuterInset;
    public int maxRedBound;
    public int minGreenBound;
    public int minBlueBound;
    public int minRed;
    public int maxRed;
    public int minGreen;
    public int maxGreen;
    public int minBlue;
    public int maxBlue;
    public float indicatorX;
    public final EraseScreen eraseScreen;
    /**
     * Maps editedBitmap into view space; it is changed only by the brush-mode drag and pinch.
     */
    public final Matrix imageMatrix;
    /**
     * Copy of imageMatrix at the start of a drag or pinch, so every move reapplies its offset or
     * scale to the same base rather than compounding it.
     */
    public final Matrix savedMatrix;
    /**
     * Blocks a second wand flood fill from being queued while one is pending.
     */
    public boolean isFloodFillQueued = false;
    public boolean isBrushFillQueued = false;


    public EraseView(EraseScreen screen, EraseScreen eraseScreen, Context context, Bitmap bitmap) {
        super(context);
        imageMatrix = new Matrix();
        savedMatrix = new Matrix();
        touchMode = NONE;
        touchStart = new PointF();
        pinchCenter = new PointF();
        initialSpacing = 1f;
        pointerCoords = null;
        fingerOffset = 140;
        eraserRadius = 25;
        // Separate single-thread executors keep wand flood fills and brush fills each in their own
        // queue, one task at a time.
        this.executor = Executors.newSingleThreadExecutor();
        this.wandExecutor = Executors.newSingleThreadExecutor();
        this.screen = screen;
        this.eraseScreen = eraseScreen;
        sourceBitmap = bitmap;
        // Starting indicator position, used until the first touch replaces it.
        touchX = 60.0f;
        touchY = 150.0f;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(context.getResources().getColor(2131099682));
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // A stroke width of twice the radius, 50 pixels by default, makes the stroke as wide as
        // the indicator circle.
        strokePaint.setStrokeWidth(eraserRadius * 2);
        // CLEAR mode makes every pixel the path covers transparent in the target bitmap.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(5.0f);
        fillPaint.setColor(context.getResources().getColor(2131099682));
        strokePath = new Path();
    }


    /** Stores per-channel bounds within 20 of the given color for {@link #colorMatchDistance}. */
    public final void setTargetColor(int color) {
        // Red and green bounds stay shifted into their channel position, so colorMatchDistance can
        // compare masked colors without shifting them back. For color 0x0A80F0: red 10 gives
        // minRed 0 and maxRed 30 << 16; green 128 gives 108 << 8 and 148 << 8; blue 240 gives 220
        // and 255.
        int red = (color & 0xFF0000) >> 16;
        minRed = red - 20;
        if (minRed < 0) {
            minRed = 0;
        } else {
            minRed <<= 16;
        }
        maxRed = red + 20;
        if (maxRed > 255) {
            // Clamping to the full channel mask keeps the upper bound at channel value 255.
            maxRed = 0xFF0000;
        } else {
            maxRed <<= 16;
        }
        int green = (color & 0xFF00) >> 8;
        minGreen = green - 20;
        if (minGreen < 0) {
            minGreen = 0;
        } else {
            minGreen <<= 8;
        }
        maxGreen = green + 20;
        if (maxGreen > 255) {
            maxGreen = 0xFF00;
        } else {
            maxGreen <<= 8;
        }
        int blue = color & 0xFF;
        minBlue = blue - 20;
        if (minBlue < 0) {
            // Blue already sits in the low byte, so it needs no shift.
            minBlue = 0;
        }
        maxBlue = blue + 20;
        if (maxBlue > 255) {
            maxBlue = 255;
        }
    }

    /** Stores per-channel bounds and the insets that narrow them towards the brush edge. */
    public final void setBrushColor(int color) {
        // Each inset is how far a bound may move toward the seed value at the brush edge. It is
        // normally 20, but when the bound clamps it is the room that was left. For red 10,
        // minRedBound is 0 and redInset is 10, so at full narrowing the lower bound reaches 10 <<
        // 16, exactly the seed red.
        int red = (color & 0xFF0000) >> 16;
        minRedBound = red - 20;
        // Using <= here gives the same result as < for red 20: either way the bound is 0 and the
        // inset is 20.
        if (minRedBound <= 0) {
            redInset = red;
            minRedBound = 0;
        } else {
            redInset = 20;
            minRedBound <<= 16;
        }
        maxRedBound = red + 20;
        if (maxRedBound > 255) {
            // 275 - (value + 20) equals 255 - value; for red 250 the outer inset is 5, so 255 - 5
            // lands on 250, the seed value.
            redOuterInset = 275 - maxRedBound;
            maxRedBound = 0xFF0000;
        } else {
            redOuterInset = 20;
            maxRedBound <<= 16;
        }
        int green = (color & 0xFF00) >> 8;
        minGreenBound = green - 20;
        if (minGreenBound < 0) {
            greenInset = green;
            minGreenBound = 0;
        } else {
            greenInset = 20;
            minGreenBound <<= 8;
        }
        maxGreenBound = green + 20;
        if (maxGreenBound > 255) {
            greenOuterInset = 275 - maxGreenBound;
            maxGreenBound = 0xFF00;
        } else {
            greenOuterInset = 20;
            maxGreenBound <<= 8;
        }
        int blue = color & 0xFF;
        minBlueBound = blue - 20;
        if (minBlueBound < 0) {
            blueInset = blue;
            minBlueBound = 0;
        } else {
            blueInset = 20;
        }
        maxBlueBound = blue + 20;
        if (maxBlueBound > 255) {
            blueOuterInset = 275 - maxBlueBound;
            maxBlueBound = 255;
        } else {
            blueOuterInset = 20;
        }
        // The divisors come out as 20, 10, 6, 5, 4, 3, 2, 2, 2, 2. With brushRadius 50 the offsets
        // are 5, 10, up to 50, stored squared, using brushRadius as it stands when this runs.
        for (int i = 1; i <= 10; i++) {
            brushDivisors[i - 1] = (int) (20.0f / i);
            int offset = (int) ((brushRadius * 0.1d) * i);
            brushSquaredOffsets[i - 1] = offset * offset;
        }
    }

    /** Returns the squared distance to the seed point, or -1 if the color is outside the target range. */
    public final int colorMatchDistance(int color, int x, int y) {
        // The distance is computed before the color test but returned only on a match; callers
        // treat any value >= 0, including 0 at the seed itself, as a match.
        int dx = x - seedPoint.x;
        int dy = y - seedPoint.y;
        int distance = (dx * dx) + (dy * dy);
        int red = color & 0xFF0000;
        int green = color & 0x00FF00;
        int blue = color & 0x0000FF;
        // Each channel is masked in place and compared with the shifted bounds from
        // setTargetColor.
        return (red < minRed || red > maxRed || green < minGreen ||
                green > maxGreen || blue < minBlue || blue > maxBlue) ? -1 : distance;
    }

    /** Scanline fill that clears every connected pixel whose color matches the target range. */
    public final void floodFill(Bitmap bitmap, Point start, int color) {
        try {
            setTargetColor(color);
            // seedPoint must be set before the first colorMatchDistance call, which reads it.
            seedPoint = new Point();
            seedPoint.x = start.x;
            seedPoint.y = start.y;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int totalPixels = width * height;
            // visited marks only pixels already queued as seeds, so each row segment is queued at
            // most once from a given neighbor.
            boolean[] visited = new boolean[totalPixels];
            for (int i = 0; i < totalPixels; i++) {
                visited[i] = false;
            }
            visited[(start.y * width) + start.x] = true;
            int[] pixels = new int[totalPixels];
            // All reads and writes go to this array; the bitmap is written back only once the
            // queue is empty.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            LinkedList<Point> queue = new LinkedList<>();
            do {
                int x = start.x;
                int y = start.y;
                // Step left to the first matching pixel of the run, so the sweep below covers the
                // whole segment.
                while (x > 0 && colorMatchDistance(pixels[(y * width) + (x - 1)], x - 1, y) >= 0) {
                    x--;
                }
                int rowOffset = y * width;
                int distance = colorMatchDistance(pixels[rowOffset + x], x, y);
                while (x < width && distance >= 0) {
                    int current = pixels[rowOffset + x];
                    // Zero is a fully transparent pixel.
                    pixels[rowOffset + x] = 0;
                    // The index is computed for every row but read only when y > 0, so the top row
                    // never touches a negative index.
                    int aboveRow = ((y - 1) * width) + x;
                    if (y > 0) {
                        int dist = colorMatchDistance(pixels[aboveRow], x, y - 1);
                        if (dist >= 0 && !visited[aboveRow]) {
                            visited[aboveRow] = true;
                            queue.add(new Point(x, y - 1));
                        }
                    }

                    int belowRow = ((y + 1) * width) + x;
                    if (y < height - 1) {
                        int dist = colorMatchDistance(pixels[belowRow], x, y + 1);
                        if (dist >= 0 && !visited[belowRow]) {
                            visited[belowRow] = true;
                            queue.add(new Point(x, y + 1));
                        }
                    }
                    x++;
                    if (x < width) {
                        distance = colorMatchDistance(pixels[rowOffset + x], x, y);
                    }
                }
                // poll returns null on an empty queue, which ends the loop.
                start = queue.poll();
            } while (start != null);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** Clears connected pixels inside the brush radius whose color stays close to the start pixel. */
    public final void brushFill(int[] pixels, Bitmap bitmap, Point start, int radius) {
        // Re-entry guard: a call made while another fill is running returns at once and does
        // nothing.
        if (isBrushFilling) {
            return;
        }
        isBrushFilling = true;
        try {
            // The reference color is read from the snapshot with viewWidth as the row stride.
            int targetColor = pixels[(start.y * viewWidth) + start.x];
            // Called before brushRadius is updated, so its offset table uses the previous radius.
            setBrushColor(targetColor);
            brushCenter = new Point();
            brushRadius = radius;
            brushCenter.x = start.x;
            brushCenter.y = start.y;
            brushRadiusSquared = radius * radius;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int totalPixels = width * height;
            boolean[] visited = new boolean[totalPixels];
            for (int i = 0; i < totalPixels; i++) {
                visited[i] = false;
            }
            visited[(start.y * width) + start.x] = true;
            // Colors are tested against the untouched pixels argument while zeros are written into
            // this copy, so cleared pixels never change which neighbors match.
            int[] newPixels = new int[totalPixels];
            bitmap.getPixels(newPixels, 0, width, 0, 0, width, height);
            LinkedList<Point> queue = new LinkedList<>();
            while (true) {
                int x = start.x;
                int y = start.y;
                while (x > 0 && isInsideBrush(pixels[(y * width) + (x - 1)], x - 1, y)) {
                    x--;
                }
                while (true) {
                    if (x >= width) {
                        break;
                    }
                    int index = (y * width) + x;
                    if (!isInsideBrush(pixels[index], x, y)) {
                        break;
                    }

                    // Clears the pixel in the copy only; the bitmap is updated in one setPixels
                    // call when the queue empties.
                    newPixels[index] = 0;

                    int aboveIndex = ((y - 1) * width) + x;
                    if (y > 0 && isInsideBrush(pixels[aboveIndex], x, y - 1) && !visited[aboveIndex]) {
                        visited[aboveIndex] = true;
                        queue.add(new Point(x, y - 1));
                    }

                    int belowIndex = ((y + 1) * width) + x;
                    if (y < height - 1 && isInsideBrush(pixels[belowIndex], x, y + 1) && !visited[belowIndex]) {
                        visited[belowIndex] = true;
                        queue.add(new Point(x, y + 1));
                    }
                    x++;
                }

                start = queue.poll();
                if (start == null) {
                    // Normal completion writes the result and drops the guard before returning.
                    bitmap.setPixels(newPixels, 0, width, 0, 0, width, height);
                    isBrushFilling = false;
                    return;
                }
            }
        } catch (Exception e) {
        }
        // Reached only after an exception; the bitmap is left as it was and the guard is released
        // so later fills can run.
        isBrushFilling = false;
    }


    /**
     * Accepts a pixel only if it lies inside the brush circle and its color is within the
     * tolerance for its distance from the center.
     */
    public final boolean isInsideBrush(int color, int x, int y) {
        int dx = x - brushCenter.x;
        int dy = y - brushCenter.y;
        int distance = (dx * dx) + (dy * dy);
        if (distance > brushRadiusSquared) {
            return false;
        }
        int red = color & 0xFF0000;
        int green = color & 0x00FF00;
        int blue = color & 0x0000FF;
        // The tolerance shrinks the farther the pixel is from the brush center. Red and green
        // insets are shifted into their channel's place, as their bounds are.
        float ratio = (float) Math.max(Math.abs(dx), Math.abs(dy)) / brushRadius;
        int redInset = ((int) (this.redInset * ratio)) << 16;
        int greenInset = ((int) (this.greenInset * ratio)) << 8;
        int blueInset = (int) (this.blueInset * ratio);
        int redOuterInset = ((int) (this.redOuterInset * ratio)) << 16;
        int greenOuterInset = ((int) (this.greenOuterInset * ratio)) << 8;
        int blueOuterInset = (int) (this.blueOuterInset * ratio);
        return red >= minRedBound + redInset && red <= maxRedBound - redOuterInset && green >= minGreenBound + greenInset && green <= maxGreenBound - greenOuterInset && blue >= minBlueBound + blueInset && blue <= maxBlueBound - blueOuterInset;
    }


    public float indicatorY;


    /**
     * Returns the distance between the first two pointers and caches it in lastSpacing.
     */
    public final float pointerDistance(MotionEvent event) {
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            float distSq = (x * x) + (y * y);
            lastSpacing = (float) Math.sqrt(distSq);
            return (float) Math.sqrt(distSq);
        } catch (Exception e) {
            // If reading the second pointer throws, the last cached spacing stands in so the pinch
            // scale does not jump.
            return lastSpacing;
        }
    }


    /** Reloads the last saved step, or redraws the photo when there is nothing to restore. */
    public final void redrawHistory() {
        // With saved steps, the newest step's id is handed to ProcessTask on a background thread,
        // which takes over the redraw.
        if (screen.undoStack.size() > 0) {
            String stepId = screen.undoStack.get(screen.undoStack.size() - 1).id;
            AdLoadedListener listener = new AdLoadedListener(1, this);
            new Thread(new ProcessTask(this, stepId, listener, 6)).start();
            return;
        }
        // The identity matrix puts the photo at the bitmap's origin regardless of the current pan
        // and zoom.
        maskCanvas.setMatrix(new Matrix());
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // scaledPhoto holds the full-frame centered copy made in setPhoto, so drawing it at 0,0
        // restores the original layout.
        maskCanvas.drawBitmap(scaledPhoto, 0.0f, 0.0f, null);
        Iterator<EraseStep> it = this.eraseScreen.undoStack.iterator();
        while (it.hasNext()) {
            EraseStep step = it.next();
            maskCanvas.setMatrix(null);
            maskCanvas.drawPath(null, null);
        }
    }


    public final void setPhoto(Bitmap photo) {
        this.scaledPhoto = photo;
        // The working bitmap takes the canvasFrame's size, not the photo's, so the photo gets a
        // transparent margin around it.
        this.screen.editedBitmap = Bitmap.createBitmap(this.screen.binding.canvasFrame.getWidth(), this.screen.binding.canvasFrame.getHeight(), Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.screen.editedBitmap);
        // Centers the photo in the frame; a 1080x1920 frame with a 1080x1440 photo gives x 0 and y
        // 240.
        int x = (this.maskCanvas.getWidth() - photo.getWidth()) / 2;
        int y = (this.maskCanvas.getHeight() - photo.getHeight()) / 2;
        this.inverseMatrix = new Matrix();
        // Captures the inverse of imageMatrix as it is now; later pan and zoom do not update it
        // here.
        this.imageMatrix.invert(this.inverseMatrix);
        this.maskCanvas.drawBitmap(photo, x, y, null);
        this.photoShader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.photoShader.setLocalMatrix(new Matrix(this.imageMatrix));

        // A new photo invalidates the eraseScreen history.
        this.eraseScreen.undoStack.clear();

        this.eraseScreen.redoStack.clear();

        // Replaces the source with an immutable copy of the composed frame, which redrawHistory
        // draws back to start over.
        this.scaledPhoto = this.screen.editedBitmap.copy(Bitmap.Config.ARGB_8888, false);
        invalidate();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.screen.editedBitmap != null) {
            // The edited bitmap is shown through imageMatrix, so pan and zoom affect only the
            // display, not the stored pixels.
            canvas.drawBitmap(this.screen.editedBitmap, this.imageMatrix, null);
            this.indicatorX = this.touchX;
            if (this.screen.binding.eraseButton.isActivated() || this.screen.binding.restoreButton.isActivated()) {
                // Matches the working point onTouchEvent computes, so the circle marks where the
                // erase lands.
                this.indicatorY = this.touchY - this.fingerOffset;
                Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                indicatorPaint.setStyle(Paint.Style.FILL);
                indicatorPaint.setStrokeWidth(5.0f);
                indicatorPaint.setColor(this.screen.getResources().getColor(2131099767));
                canvas.drawCircle(this.indicatorX, this.indicatorY, this.eraserRadius, indicatorPaint);
                // The finger dot's radius uses integer division: a 1080-pixel-wide view gives 27.
                canvas.drawCircle(this.touchX, this.touchY, this.viewWidth / 40, this.fillPaint);
                // The pending stroke path is cleared into editedBitmap on every draw, so a stroke
                // takes effect as it is drawn, not only when the finger lifts.
                this.maskCanvas.setMatrix(this.inverseMatrix);
                this.maskCanvas.drawPath(this.strokePath, this.strokePaint);
            } else if (this.screen.binding.fillButton.isActivated()) {
                // Fill and wand use their own offsets, which onTouchEvent applies the same way.
                this.indicatorY = this.touchY - this.indicatorOffset;
                Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                indicatorPaint.setStrokeWidth(4.0f);
                indicatorPaint.setColor(this.screen.getResources().getColor(2131099767));
                indicatorPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(this.indicatorX, this.indicatorY, this.indicatorRadius, indicatorPaint);
                indicatorPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.indicatorX, this.indicatorY, 5.0f, indicatorPaint);
                canvas.drawCircle(this.touchX, this.touchY, 25.0f, this.fillPaint);
            } else if (this.screen.binding.wandButton.isActivated()) {
                this.indicatorY = this.touchY - this.eraserOffset;
                Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                indicatorPaint.setStrokeWidth(4.0f);
                indicatorPaint.setColor(this.screen.getResources().getColor(2131099767));
                indicatorPaint.setStyle(Paint.Style.STROKE);
                // A fixed 80-pixel ring marks the wand target.
                canvas.drawCircle(this.indicatorX, this.indicatorY, 80.0f, indicatorPaint);
                indicatorPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.indicatorX, this.indicatorY, 5.0f, indicatorPaint);
                canvas.drawCircle(this.touchX, this.touchY, 25.0f, this.fillPaint);
                return;
            } else {
                return;
            }
        } else {
            // The fill paint draws plainly; the stroke paint's CLEAR mode would punch the text out.
            this.fillPaint.setTextSize(50.0f);
            canvas.drawText("No photo", this.viewWidth / 4, this.viewHeight / 2, this.fillPaint);
        }
    }


    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        // Each size change rebuilds the working bitmap from the source photo and clears the
        // eraseScreen history.
        setPhoto(this.sourceBitmap);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        this.touchX = event.getX();
        this.touchY = event.getY();
        float x = this.touchX;
        // The working point sits above the finger so it stays visible.
        float y = this.touchY - this.fingerOffset;
        // The working point's offset depends on the mode so it matches the indicator onDraw draws.
        if (this.screen.binding.fillButton.isActivated()) {
            y = this.touchY - this.indicatorOffset;
        } else if (this.screen.binding.wandButton.isActivated()) {
            y = this.touchY - this.eraserOffset;
        }
        // Masking strips the pointer index.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (this.screen.binding.brushButton.isActivated()) {
                    // In brush mode a first finger only starts a drag: the current matrix and
                    // start point are saved for ACTION_MOVE.
                    this.savedMatrix.set(this.imageMatrix);
                    this.touchStart.set(event.getX(), event.getY());
                    this.touchMode = 1;
                    break;
                } else {
                    // Any new edit discards the redo history.
                    if (!this.eraseScreen.redoStack.isEmpty()) {
                        this.eraseScreen.redoStack.clear();
                    }
                    if (this.screen.binding.eraseButton.isActivated() || this.screen.binding.restoreButton.isActivated()) {
                        this.strokePath.reset();
                        this.strokePath.moveTo(x, y);
                        this.lastX = x;
                        this.lastY = y;
                    } else if (this.screen.binding.fillButton.isActivated()) {
                        // Fill mode snapshots the pixels before any brush fill starts.
                        this.savedPixels = new int[this.viewWidth * this.viewHeight];
                        this.screen.editedBitmap.getPixels(this.savedPixels, 0, this.viewWidth, 0, 0, this.viewWidth, this.viewHeight);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.screen.binding.eraseButton.isActivated() || this.screen.binding.restoreButton.isActivated()) {
                    this.strokePath.lineTo(this.lastX, this.lastY);
                    // The path is reset below before the next onDraw, so its last segment is drawn
                    // here, before the step snapshot is taken.
                    this.maskCanvas.setMatrix(this.inverseMatrix);
                    this.maskCanvas.drawPath(this.strokePath, this.strokePaint);
                    EraseStep step = new EraseStep();
                    // The id is the stack size before the push: "0" for the first step, "1" for
                    // the next, and so on.
                    step.id = this.screen.undoStack.size() + "";
                    this.screen.undoStack.add(step);
                    new Thread(new CaptureTask(this, 13, step.id)).start();
                    // Undo is enabled only while steps exist, and each button's tint follows its
                    // own stack's state.
                    this.screen.binding.undoButton.setEnabled(!this.screen.undoStack.isEmpty());
                    this.screen.binding.redoButton.setEnabled(!this.screen.redoStack.isEmpty());
                    this.screen.binding.undoButton.setColorFilter(getResources().getColor(this.screen.undoStack.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                    this.screen.binding.redoButton.setColorFilter(getResources().getColor(this.screen.redoStack.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                    this.strokePath.reset();
                } else if (this.screen.binding.fillButton.isActivated()) {
                    EraseStep step = new EraseStep();
                    step.id = this.screen.undoStack.size() + "";
                    this.screen.undoStack.add(step);
                    new Thread(new CaptureTask(this, 13, step.id)).start();
                    this.screen.binding.undoButton.setEnabled(!this.screen.undoStack.isEmpty());
                    this.screen.binding.redoButton.setEnabled(!this.screen.redoStack.isEmpty());
                    this.screen.binding.undoButton.setColorFilter(getResources().getColor(this.screen.undoStack.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                    this.screen.binding.redoButton.setColorFilter(getResources().getColor(this.screen.redoStack.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                } else if (this.screen.binding.wandButton.isActivated() && !this.isFloodFillQueued) {
                    // Android's Matrix keeps scale X, translate X, scale Y and translate Y at
                    // indices 0, 2, 4 and 5. The touch point is mapped back as (x - transX) /
                    // scaleX, ignoring rotation and skew: x 500, transX 100 and scaleX 2 give
                    // image x 200.
                    float[] matrixValues = new float[9];
                    this.imageMatrix.getValues(matrixValues);
                    float transX = matrixValues[2];
                    float transY = matrixValues[5];
                    float scaleX = matrixValues[0];
                    float scaleY = matrixValues[4];
                    // Clamping keeps the seed inside the scaled view area before it is divided
                    // back to bitmap pixels.
                    int clampedX = (int) Math.min(Math.max((int) (x - transX), 0), (this.viewWidth - 1) * scaleX);
                    int clampedY = (int) Math.min(Math.max((int) (y - transY), 0), (this.viewHeight - 1) * scaleY);
                    int imageX = (int) (clampedX / scaleX);
                    int imageY = (int) (clampedY / scaleY);
                    if (!this.isFloodFillQueued) {
                        // The flag is set before submitting, so a second tap cannot queue another
                        // fill; the progress dialog cannot be dismissed and blocks input
                        // meanwhile.
                        this.isFloodFillQueued = true;
                        ProgressDialog progressDialog = new ProgressDialog(this.screen, 2131820838);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        this.executor.submit(new FloodFillTask(this, imageX, imageY, progressDialog));
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.screen.binding.brushButton.isActivated()) {
                    // When a pinch drops to one finger, the drag restarts from the current point
                    // and matrix so the image does not jump.
                    if (this.touchMode == 2 && event.getPointerCount() == 1) {
                        this.savedMatrix.set(this.imageMatrix);
                        this.touchStart.set(event.getX(), event.getY());
                        this.touchMode = 1;
                    }
                    if (this.touchMode != 2) {
                        this.imageMatrix.set(this.savedMatrix);
                        this.imageMatrix.postTranslate(event.getX() - this.touchStart.x,
                                event.getY() - this.touchStart.y);
                    } else {
                        float spacing = pointerDistance(event);
                        // Spacings of 10 pixels or less are ignored, so the scale ratio is never
                        // taken from near-coincident fingers.
                        if (spacing > 10.0f) {
                            this.imageMatrix.set(this.savedMatrix);
                            // The scale is relative to the spacing when the pinch began and is
                            // applied about the pinch's initial midpoint, on top of savedMatrix.
                            float scale = spacing / this.initialSpacing;
                            this.imageMatrix.postScale(scale, scale, this.pinchCenter.x, this.pinchCenter.y);
                        }
                        if (this.pointerCoords == null) {
                            this.imageMatrix.set(this.savedMatrix);
                            this.imageMatrix.postTranslate(event.getX() - this.touchStart.x,
                                    event.getY() - this.touchStart.y);
                        }
                    }
                    break;
                } else if (this.screen.binding.eraseButton.isActivated() || this.screen.binding.restoreButton.isActivated()) {
                    float dx = Math.abs(x - this.lastX);
                    float dy = Math.abs(y - this.lastY);
                    // A segment is added only after moving at least 4 pixels on either axis, which
                    // cuts down tiny segments.
                    if (dx >= 4.0f || dy >= 4.0f) {
                        // The last point is the control point and the midpoint is the end point,
                        // which smooths the curve. From last 100,100 to 110,104, the control is
                        // 100,100 and the end is 105,102.
                        this.strokePath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f, (y + this.lastY) / 2.0f);
                        this.lastX = x;
                        this.lastY = y;
                        break;
                    }
                } else if (this.screen.binding.fillButton.isActivated() && !this.isBrushFillQueued) {
                    float[] matrixValues = new float[9];
                    this.imageMatrix.getValues(matrixValues);
                    float transX = matrixValues[2];
                    float transY = matrixValues[5];
                    float scaleX = matrixValues[0];
                    float scaleY = matrixValues[4];
                    // This clamp uses the full scaled width and height, while the wand clamp
                    // subtracts one pixel first.
                    int clampedX = (int) Math.min(Math.max((int) (x - transX), 0), this.viewWidth * scaleX);
                    int clampedY = (int) Math.min(Math.max((int) (y - transY), 0), this.viewHeight * scaleY);
                    int imageX = (int) (clampedX / scaleX);
                    int imageY = (int) (clampedY / scaleY);
                    if (!this.isBrushFillQueued) {
                        this.isBrushFillQueued = true;
                        // maskBitmap is a fresh copy of editedBitmap taken just before the brush
                        // fill is queued.
                        this.maskBitmap = Bitmap.createBitmap(this.screen.editedBitmap.getWidth(), this.screen.editedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        new Canvas(this.maskBitmap).drawBitmap(this.screen.editedBitmap, 0.0f, 0.0f, null);
                        Future<?> future = this.wandExecutor.submit(new ScaleCallable(this, imageX, imageY));
                        // On a single-thread executor tasks run in submission order, so this
                        // CaptureTask starts only after the ScaleCallable has finished.
                        this.wandExecutor.submit(new CaptureTask(this, 12, future));
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (this.screen.binding.brushButton.isActivated()) {
                    // A second finger starts a pinch only when the fingers are more than 10 pixels
                    // apart, which also keeps initialSpacing away from zero in the scale division.
                    this.initialSpacing = pointerDistance(event);
                    if (this.initialSpacing > 10.0f) {
                        this.savedMatrix.set(this.imageMatrix);
                        this.pinchCenter.set((event.getX(0) + event.getX(1)) / 2.0f,
                                (event.getY(0) + event.getY(1)) / 2.0f);
                        this.touchMode = 2;
                    }
                    this.pointerCoords = new float[4];
                    this.pointerCoords[0] = event.getX(0);
                    this.pointerCoords[1] = event.getX(1);
                    this.pointerCoords[2] = event.getY(0);
                    this.pointerCoords[3] = event.getY(1);
                }
                break;
        }
        // Every event triggers a redraw; returning true consumes the gesture, so Android keeps
        // sending its later events here.
        invalidate();
        return true;
    }
}
