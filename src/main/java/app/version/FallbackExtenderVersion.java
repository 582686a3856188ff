/*
 * The provider used when no vendor runtime loads; it never reports a version.
 */
package app.version;

public final class FallbackExtenderVersion extends ExtenderVersionProvider {

    @Override
    public final Version getVersion() {
        return null;
    }
}
