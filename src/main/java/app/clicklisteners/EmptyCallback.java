package app.clicklisteners;

/**
 * Implements EntrySource with no members of its own, so it compiles only while that interface
 * declares no abstract methods.
 */
public final class EmptyCallback implements ordering.EntrySource {
}
