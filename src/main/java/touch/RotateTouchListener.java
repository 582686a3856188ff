/*
 * Moves the view by one tracked pointer: each move adds the pointer's change in parent coordinates
 * to the translation, and prevX and prevY hold the last point. The scale detector sees every event
 * before the drag does. While it reports a gesture in progress, the drag step is skipped, but prev
 * is not updated.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import app.clicklisteners.TouchCallback;

/**
 * Drags the touched view with one finger; with two fingers ScaleDetector pinches and turns it.
 * The callback, when set, hears every touch first.
 */
public final class RotateTouchListener implements View.OnTouchListener {
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public TouchCallback touchCallback;
    public ScaleDetector scaleDetector;
    public float prevX;
    public float prevY;

    public RotateTouchListener() {
        this.scaleDetector = new ScaleDetector(new ScaleListener(this));
    }

    public RotateTouchListener(TouchCallback touchCallback) {
        this();
        this.touchCallback = touchCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (touchCallback != null) touchCallback.onTouch(view, event);
        scaleDetector.onTouchEvent(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                setPrev(view, event, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex returns -1 when the tracked pointer is not in this event, and
                // the move is then skipped.
                int index = event.findPointerIndex(activePointerId);
                if (index != -1 && !scaleDetector.inProgress) {
                    float[] p = ScaleDetector.parentPoint(view, event, index);
                    // Example: a previous point of (100, 50) and a new point of (110, 45) move the
                    // view 10 right and 5 up.
                    view.setTranslationX(view.getTranslationX() + p[0] - prevX);
                    view.setTranslationY(view.getTranslationY() + p[1] - prevY);
                    prevX = p[0];
                    prevY = p[1];
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left behind carries the drag on from where it is.
                int up = event.getActionIndex();
                // Lifting index 0 hands tracking to index 1, and lifting any other index hands it
                // to index 0. Resetting prev avoids a jump by the distance between the fingers.
                int keep = up == 0 ? 1 : 0;
                activePointerId = event.getPointerId(keep);
                setPrev(view, event, keep);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No pointer is tracked until the next press.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        return true;
    }

    public final void setPrev(View view, MotionEvent event, int index) {
        float[] p = ScaleDetector.parentPoint(view, event, index);
        prevX = p[0];
        prevY = p[1];
    }
}
