/*
 * Stateless helpers over OnBackInvokedDispatcher. create turns a Runnable into a callback, and
 * register and unregister pass a priority and callback straight through. unregister needs the same
 * object that was registered.
 */
package app.backpress;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Builds, registers and unregisters the API 33 platform back callback.
 */
public final class BackInvokedCallbacks {
    public static final BackInvokedCallbacks INSTANCE = new BackInvokedCallbacks();

    public final OnBackInvokedCallback create(Runnable onInvoked) {
        // The method reference calls onInvoked.run on every invoke.
        return onInvoked::run;
    }

    public final void register(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public final void unregister(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
