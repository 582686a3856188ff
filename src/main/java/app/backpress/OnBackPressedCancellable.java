package app.backpress;

import app.clicklisteners.CallbackHolder;

/**
 * Ties a holder to the dispatcher it was added to (kept in the holder's observers).
 */
public final class OnBackPressedCancellable {
    public final OnBackPressedDispatcher dispatcher;
    public final CallbackHolder holder;

    public OnBackPressedCancellable(OnBackPressedDispatcher dispatcher, CallbackHolder holder) {
        this.dispatcher = dispatcher;
        this.holder = holder;
    }
}
