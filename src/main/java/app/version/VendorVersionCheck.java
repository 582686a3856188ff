/*
 * Holds the base version 1.4.0 and tells whether a version is at or below it, comparing major and
 * then minor and ignoring the patch. So 1.4.9 and 1.3.0 pass, while 1.5.0 does not.
 */
package app.version;

public final class VendorVersionCheck {


    public final Version baseVersion = Version.parse("1.4.0");
    public static final VendorVersionCheck INSTANCE = new VendorVersionCheck();

    public static boolean isAtMostBaseVersion(Version version) {
        var baseVersion = INSTANCE.baseVersion;
        int major = version.major;
        int baseMajor = baseVersion.major;
        final var comparison = baseMajor == major ? Integer.compare(baseVersion.minor, version.minor) : Integer.compare(baseMajor, major);
        return comparison >= 0;
    }
}
