package app.backpress;

/**
 * Kind 1: the handler the dispatcher gives each holder it adds.
 */
public final class DispatcherUpdater implements EnabledChangedHandler {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public DispatcherUpdater(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }
}
