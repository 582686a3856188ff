package gestures;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands every touch to the wrapped listener and returns its answer.
 */
public final class ForwardingTouchListener implements View.OnTouchListener {
    public final View.OnTouchListener listener;

    public ForwardingTouchListener(View.OnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return listener.onTouch(view, motionEvent);
    }
}
