package app.backpress;

/**
 * Kind 1: a holder's enabled flag changed, so the dispatcher rescans its callbacks.
 */
public final class DispatcherUpdater implements EnabledChangedHandler {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public DispatcherUpdater(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void onEnabledChanged() {
        this.dispatcher.updateEnabledCallbacks();
    }
}
