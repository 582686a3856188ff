package app.backpress;

/**
 * Told when a callback holder's enabled flag changes.
 */
public interface EnabledChangedHandler {
    void onEnabledChanged();
}
