package app.backpress;

import app.clicklisteners.CallbackHolder;

/**
 * Takes one holder out of its dispatcher again.
 */
public final class OnBackPressedCancellable {
    public final OnBackPressedDispatcher dispatcher;
    public final CallbackHolder holder;

    public OnBackPressedCancellable(OnBackPressedDispatcher dispatcher, CallbackHolder holder) {
        this.dispatcher = dispatcher;
        this.holder = holder;
    }

    public final void cancel() {
        this.dispatcher.callbacks.remove(this.holder);
        if (this.dispatcher.currentCallback == this.holder) {
            this.dispatcher.currentCallback = null;
        }
        this.holder.observers.remove(this);
        EnabledChangedHandler handler = this.holder.handler;
        if (handler != null) {
            handler.onEnabledChanged();
        }
        this.holder.handler = null;
    }
}
