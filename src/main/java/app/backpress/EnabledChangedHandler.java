package app.backpress;

/**
 * What a callback holder keeps to tell its dispatcher of an enabled-flag change (no screen changes
 * the flag).
 */
public interface EnabledChangedHandler {
}
