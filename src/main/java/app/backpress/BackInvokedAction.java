package app.backpress;

/**
 * Platform back callback actions: kind 0 (invoked, API 34+) and kind 2 (invoked, API 33) send the
 * press to the dispatcher; kind 1 (gesture cancelled) does nothing.
 */
public final class BackInvokedAction implements Runnable {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackInvokedAction(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 1) {
            this.dispatcher.onBackPressed();
        }
    }
}
