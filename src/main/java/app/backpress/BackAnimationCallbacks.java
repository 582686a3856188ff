/*
 * Wraps two BackProgressListeners and two Runnables in an OnBackAnimationCallback. Gesture start
 * and progress events go to the listeners, and invoke or cancel goes to the Runnables. INSTANCE is
 * a stateless singleton.
 */
package app.backpress;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

/**
 * Builds the API 34 platform callback with gesture progress.
 */
public final class BackAnimationCallbacks {
    public static final BackAnimationCallbacks INSTANCE = new BackAnimationCallbacks();

    public final OnBackInvokedCallback create(BackProgressListener onStarted, BackProgressListener onProgressed, Runnable onInvoked, Runnable onCancelled) {
        // An OnBackAnimationCallback is also an OnBackInvokedCallback, so the result registers
        // like the API 33 type, and each BackEvent is passed on unchanged.
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                onStarted.onBackEvent(backEvent);
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                onProgressed.onBackEvent(backEvent);
            }

            @Override
            public void onBackInvoked() {
                onInvoked.run();
            }

            @Override
            public void onBackCancelled() {
                onCancelled.run();
            }
        };
    }
}
