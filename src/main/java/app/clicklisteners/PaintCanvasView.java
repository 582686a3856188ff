/*
 * Displays editor.editedBitmap through imageMatrix and, depending on isDrawing, either erases it
 * with a finger or pans, zooms and rotates it. loadImage runs on every size change; it rebuilds
 * editedBitmap with the source centered, keeps a baseline copy and empties both histories. While
 * erasing, onTouchEvent builds a path offset above the finger and onDraw applies it to
 * editedBitmap through maskCanvas with the CLEAR paint. ACTION_UP then saves the path as a
 * StrokeRecord in undoHistory, which redrawMask replays over the baseline.
 */
package app.clicklisteners;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.galnobex.mansportsbikephotoeditor.EditorScreen;

import java.util.ArrayList;

import model.StrokeRecord;

public final class PaintCanvasView extends View {
   public static final int DEFAULT_MODE = 0;
   public final EditorScreen editor;
   /**
    * True routes touches to erasing and makes onDraw show the brush preview; false routes them to
    * pan, zoom and rotate.
    */
   public boolean isDrawing = true;
   public final Bitmap sourceBitmap;
   public final Matrix imageMatrix = new Matrix();
   /**
    * Inverse of imageMatrix as it stood when loadImage ran; it maps screen paths onto editedBitmap
    * and is copied into each StrokeRecord.
    */
   public Matrix inverseMatrix;
   /**
    * Copy of editedBitmap taken right after loadImage draws the source and before any stroke;
    * redrawMask restarts from it.
    */
   public Bitmap maskBitmap;
   public Canvas maskCanvas;
   /**
    * imageMatrix at gesture start; each move rebuilds from it, so scale and translation are
    * measured from the start instead of compounding per event.
    */
   public final Matrix savedMatrix = new Matrix();
   public int touchMode;
   public final PointF startPoint = new PointF();
   public final PointF midPoint = new PointF();
   public float oldSpacing = 1.0F;
   public float[] startPoints = null;
   public float oldRotation = 0.0F;
   public final Paint strokePaint;
   public final Paint fillPaint;
   public float touchX;
   public float touchY;
   /**
    * Pixels between the finger and the erased point, so the finger does not cover the brush.
    */
   public int offsetY = 140;
   public final Path path;
   public float pointerSpacing;
   public float rotationDegrees;
   public int viewWidth;
   public int viewHeight;
   public float lastX;
   public float lastY;
   public float circleX;
   public float circleY;
   public float brushRadius = 25.0F;

   public PaintCanvasView(EditorScreen editor, EditorScreen context, Bitmap sourceBitmap) {
      super(context);
      this.touchMode = DEFAULT_MODE;
      this.editor = editor;
      this.sourceBitmap = sourceBitmap;
      this.touchX = 60.0F;
      this.touchY = 150.0F;
      this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setColor(context.getResources().getColor(2131099707));
      this.strokePaint.setDither(true);
      this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
      // Stroke width equals the brush diameter, so the preview circle matches the erased band:
      // radius 25 gives 50.
      this.strokePaint.setStrokeWidth(2.0F * this.brushRadius);
      // strokes erase the mask instead of painting on it
      this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setStrokeWidth(5.0F);
      this.fillPaint.setColor(context.getResources().getColor(2131099682));
      this.path = new Path();
   }

   /**
    * Distance between pointers 0 and 1, cached in pointerSpacing: (0,0) and (30,40) give 50. If
    * reading a pointer throws, the cached value is returned.
    */
   public final float getPointerSpacing(MotionEvent event) {
      double spacing;
      try {
         float dx = event.getX(0) - event.getX(1);
         float dy = event.getY(0) - event.getY(1);
         double squared = dy * dy + dx * dx;
         this.pointerSpacing = (float)Math.sqrt(squared);
         spacing = Math.sqrt(squared);
      } catch (Exception e) {
         return this.pointerSpacing;
      }

      return (float)spacing;
   }

   /**
    * Angle in degrees, between -180 and 180, of the line from pointer 1 to pointer 0, cached in
    * rotationDegrees; dx 10 and dy 10 give 45.
    */
   public final float getPointerRotation(MotionEvent event) {
      double degrees;
      try {
         this.rotationDegrees = (float)Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
         degrees = Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
      } catch (Exception e) {
         return this.rotationDegrees;
      }

      return (float)degrees;
   }

   /**
    * Restores the baseline and replays each StrokeRecord in undoHistory in list order with its own
    * matrix and paint, so a record removed from the list vanishes from the image.
    */
   public final void redrawMask() {
      // Identity first, so the clear and the baseline draw are not transformed by the last
      // stroke's matrix.
      this.maskCanvas.setMatrix(new Matrix());
      this.maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
      this.maskCanvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, null);
      for (StrokeRecord record : (ArrayList<StrokeRecord>)this.editor.undoHistory) {
         this.maskCanvas.setMatrix(record.matrix);
         this.maskCanvas.drawPath(record.path, record.paint);
      }

   }

   /**
    * Starts a new session: a fresh editedBitmap of the editor's frame size, the source centered, a
    * new inverseMatrix, empty histories and a new baseline copy.
    */
   public final void loadImage(Bitmap bitmap) {
      // createBitmap takes frameWidth as the width and frameHeight as the height, so both must be
      // positive.
      editor.editedBitmap = Bitmap.createBitmap(editor.frameWidth, editor.frameHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(editor.editedBitmap);
      this.maskCanvas = canvas;
      // center the bitmap on the mask canvas
      int left = (canvas.getWidth() - bitmap.getWidth()) / 2;
      int top = (this.maskCanvas.getHeight() - bitmap.getHeight()) / 2;
      Matrix matrix = new Matrix();
      this.inverseMatrix = matrix;
      this.imageMatrix.invert(matrix);
      this.maskCanvas.drawBitmap(bitmap, left, top, null);
      BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      shader.setLocalMatrix(new Matrix(this.imageMatrix));
      editor.undoHistory.clear();
      editor.redoHistory.clear();
      Bitmap edited = editor.editedBitmap;
      this.maskBitmap = edited.copy(edited.getConfig(), false);
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      Bitmap edited = this.editor.editedBitmap;
      if (edited != null) {
         canvas.drawBitmap(edited, this.imageMatrix, null);
         if (this.isDrawing) {
            // brush preview is drawn above the finger
            this.circleX = this.touchX;
            this.circleY = this.touchY - this.offsetY;
            Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setStrokeWidth(5.0F);
            circlePaint.setColor(this.editor.getResources().getColor(2131099767));
            canvas.drawCircle(this.circleX, this.circleY, this.brushRadius, circlePaint);
            // Finger marker radius follows view width: 1080 pixels gives 27.
            canvas.drawCircle(this.touchX, this.touchY, (float)(this.viewWidth / 40), this.fillPaint);
            // The CLEAR path is drawn into editedBitmap on every frame, after that bitmap was
            // shown, so erasing appears on the next redraw; clearing already cleared pixels
            // changes nothing.
            this.maskCanvas.setMatrix(this.inverseMatrix);
            this.maskCanvas.drawPath(this.path, this.strokePaint);
         }
      } else {
         // The fill paint draws plainly; the stroke paint's CLEAR mode would punch the text out.
         this.fillPaint.setTextSize(50.0F);
         canvas.drawText("No photo", (float)(this.viewWidth / 4), (float)(this.viewHeight / 2), this.fillPaint);
      }

   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.viewWidth = width;
      this.viewHeight = height;
      // Every size change reloads, which also empties both histories and drops all strokes.
      this.loadImage(this.sourceBitmap);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      this.touchX = event.getX();
      float y = event.getY();
      this.touchY = y;
      float x = this.touchX;
      // Erasing uses the point offsetY above the finger; touchX and touchY keep the real finger
      // position for onDraw.
      y -= this.offsetY;
      int action = event.getAction() & MotionEvent.ACTION_MASK;
      if (action != MotionEvent.ACTION_DOWN) {
         if (action != MotionEvent.ACTION_UP) {
            if (action != MotionEvent.ACTION_MOVE) {
               // second finger down: start pinch zoom and rotation
               if (action == MotionEvent.ACTION_POINTER_DOWN && !this.isDrawing) {
                  this.oldSpacing = this.getPointerSpacing(event);
                  // Spacing over 10 pixels keeps the zoom ratio from dividing by a near-zero start
                  // distance.
                  if (this.oldSpacing > 10.0F) {
                     savedMatrix.set(imageMatrix);
                     midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
                     this.touchMode = 2;
                  }

                  // Set whether or not zoom began; its presence later selects rotation.
                  this.startPoints = new float[4];
                  this.startPoints[0] = event.getX(0);
                  this.startPoints[1] = event.getX(1);
                  this.startPoints[2] = event.getY(0);
                  this.startPoints[3] = event.getY(1);
                  this.oldRotation = this.getPointerRotation(event);
               }
            } else if (!this.isDrawing) {
               // One finger left after a pinch: switch to dragging from the current matrix and
               // finger, so the image does not jump.
               if (this.touchMode == 2 && event.getPointerCount() == 1) {
                  savedMatrix.set(imageMatrix);
                  startPoint.set(event.getX(), event.getY());
                  this.touchMode = 1;
               }

               if (this.touchMode == 2) {
                  this.pointerSpacing = this.getPointerSpacing(event);
                  if (this.pointerSpacing > 10.0F) {
                     imageMatrix.set(savedMatrix);
                     // Ratio to the start spacing, e.g. 150 over 100 gives 1.5, applied around the
                     // fingers' starting midpoint.
                     float scale = this.pointerSpacing / this.oldSpacing;
                     imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                  }

                  if (this.startPoints != null) {
                     this.rotationDegrees = this.getPointerRotation(event);
                     // Change in finger angle since the second finger went down, applied about the
                     // view center on top of the scale.
                     imageMatrix.postRotate(this.rotationDegrees - this.oldRotation, (float)(this.getMeasuredWidth() / 2), (float)(this.getMeasuredHeight() / 2));
                  } else {
                     imageMatrix.set(savedMatrix);
                     imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                  }
               } else {
                  imageMatrix.set(savedMatrix);
                  imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
               }
            } else {
               // Moves under 4 pixels on both axes are skipped, which thins points and smooths the
               // path.
               float deltaX = Math.abs(x - this.lastX);
               float deltaY = Math.abs(y - this.lastY);
               if (deltaX >= 4.0F || deltaY >= 4.0F) {
                  // The last point is the control and the midpoint is the end: last (100,200) and
                  // new (110,200) give quadTo(100,200,105,200).
                  path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0F, (y + this.lastY) / 2.0F);
                  this.lastX = x;
                  this.lastY = y;
               }
            }
         } else if (this.isDrawing) {
            // Ends the curve at the last accepted point, since quadTo stopped at a midpoint.
            path.lineTo(this.lastX, this.lastY);
            ArrayList undoHistory = editor.undoHistory;
            StrokeRecord record = new StrokeRecord();
            // Copies, so resetting the live path and later changes do not alter the stored stroke.
            record.path = new Path(path);
            record.matrix = new Matrix(this.inverseMatrix);
            record.paint = new Paint(this.strokePaint);
            undoHistory.add(record);
            path.reset();
            ImageView undoButton = editor.binding.eraseUndoButton;
            undoButton.setEnabled(!undoHistory.isEmpty());
            ImageView redoButton = editor.binding.eraseRedoButton;
            ArrayList redoHistory = editor.redoHistory;
            redoButton.setEnabled(!redoHistory.isEmpty());
            int undoColor;
            if (!undoHistory.isEmpty()) {
               undoColor = this.getResources().getColor(2131100458);
            } else {
               undoColor = this.getResources().getColor(2131099699);
            }

            undoButton.setColorFilter(undoColor, PorterDuff.Mode.SRC_IN);
            redoButton.setColorFilter(this.getResources().getColor(!redoHistory.isEmpty() ? 2131100458 : 2131099699), PorterDuff.Mode.SRC_IN);
         }
      } else if (!this.isDrawing) {
         savedMatrix.set(imageMatrix);
         startPoint.set(event.getX(), event.getY());
         this.touchMode = 1;
      } else {
         // A new stroke discards everything that could be redone.
         if (!editor.redoHistory.isEmpty()) {
            editor.redoHistory.clear();
         }

         path.reset();
         path.moveTo(x, y);
         this.lastX = x;
         this.lastY = y;
      }

      this.invalidate();
      return true;
   }
}
