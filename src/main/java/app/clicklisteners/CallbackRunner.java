/*
 * When run, calls onLoaded(null) on the stored AdLoadedListener whatever value index holds, so the
 * listener receives no loaded object; it can be posted to any Handler or executor.
 */
package app.clicklisteners;

import app.capture.AdLoadedListener;

public final class CallbackRunner implements Runnable {

    public final int index;
    public final AdLoadedListener callback;

    public CallbackRunner(AdLoadedListener callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                callback.onLoaded(null);
                return;
            default:
                callback.onLoaded(null);
                return;
        }
    }
}
