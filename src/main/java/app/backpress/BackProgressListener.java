package app.backpress;

import android.window.BackEvent;

/**
 * Predictive-back gesture progress (kind 0 started, kind 1 progressed). The holders have no
 * progress handling, so the press is only acted on when the gesture is invoked.
 */
public final class BackProgressListener {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackProgressListener(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    public final void onBackEvent(BackEvent backEvent) {
    }
}
