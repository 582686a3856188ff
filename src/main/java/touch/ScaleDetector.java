package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the first two fingers in the parent's coordinates and tells its listener, on each move,
 * how far their span grew, their line turned and their midpoint moved.
 */
public final class ScaleDetector {
    public final ScaleListener listener;
    public boolean inProgress;
    public float prevSpan;
    public float prevAngle;
    public float prevMidX;
    public float prevMidY;

    public ScaleDetector(ScaleListener listener) {
        this.listener = listener;
    }

    /** Pointer index of the event, mapped through the view's transform into its parent. */
    public static float[] parentPoint(View view, MotionEvent event, int index) {
        float[] p = {event.getX(index), event.getY(index)};
        view.getMatrix().mapPoints(p);
        p[0] += view.getLeft();
        p[1] += view.getTop();
        return p;
    }

    public final void onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            inProgress = false;
            return;
        }
        float[] a = parentPoint(view, event, 0);
        float[] b = parentPoint(view, event, 1);
        float span = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
        float angle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
        float midX = (a[0] + b[0]) / 2.0f;
        float midY = (a[1] + b[1]) / 2.0f;
        if (inProgress && action == MotionEvent.ACTION_MOVE && prevSpan > 10.0f) {
            listener.onScale(view, span / prevSpan, angle - prevAngle, midX - prevMidX, midY - prevMidY);
        }
        inProgress = true;
        prevSpan = span;
        prevAngle = angle;
        prevMidX = midX;
        prevMidY = midY;
    }
}
