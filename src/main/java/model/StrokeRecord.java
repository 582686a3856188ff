package model;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished erase stroke of the editor canvas: its path, the inverse image matrix it was drawn
 * with, and a copy of the paint.
 */
public final class StrokeRecord {
    public Path path;
    public Matrix matrix;
    public Paint paint;
}
