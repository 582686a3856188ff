package crop;

import android.graphics.Paint;

/**
 * The lasso line's paint, shared by every CropView. The crop screen sets its colour to 0 while it
 * snapshots the photo, then back to LINE_COLOR.
 */
public final class CropOverlayView {
    public static final int LINE_COLOR = 0xFFFF1744;
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6.0f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(LINE_COLOR);
    }
}
