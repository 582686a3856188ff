/*
 * An immutable major.minor.patch version with an optional description, parsed from text such as
 * 1.4.0 or 1.4.0-beta. Ordering and equality both use only the three numbers, so versions that
 * differ only in description are equal and compare as 0.
 */
package app.version;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Version implements Comparable {

    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    /**
     * All three numeric parts are required, so text such as 1.4 does not match and parse returns
     * null.
     */
    public static final Pattern VERSION_PATTERN = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:\\-(.+))?");

    public Version(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }

    // Packs major, minor and patch into one number, 32 bits each, for ordering.
    public static BigInteger toBigInteger(Version version) {
        // Example: 1.4.0 becomes 2^64 + 4·2^32. BigInteger holds the major part, which is shifted
        // past the 64 bits a long could hold.
        return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32).or(BigInteger.valueOf(version.patch));
    }

    public static Version parse(String text) {
        if (TextUtils.isEmpty(text)) return null;

        Matcher matcher = VERSION_PATTERN.matcher(text);
        if (!matcher.matches()) return null;

        // A part too large for an int makes parseInt throw NumberFormatException instead of parse
        // returning null.
        var major = Integer.parseInt(matcher.group(1));
        var minor = Integer.parseInt(matcher.group(2));
        var patch = Integer.parseInt(matcher.group(3));
        String stringGroup = matcher.group(4);

        // A missing suffix becomes an empty description, which toString leaves out, so 1.4.0-beta
        // prints back as 1.4.0-beta and 1.4.0 as 1.4.0.
        return new Version(major, minor, patch, stringGroup != null ? stringGroup : "");
    }

    @Override
    public final int compareTo(Object object) {
        return toBigInteger(this).compareTo(toBigInteger(((Version) object)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        return Integer.valueOf(this.major).equals(version.major) && Integer.valueOf(this.minor).equals(version.minor) && Integer.valueOf(this.patch).equals(version.patch);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.major, this.minor, this.patch);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.major + "." + this.minor + "." + this.patch);
        if (!TextUtils.isEmpty(this.description)) {
            sb.append("-" + this.description);
        }
        return sb.toString();
    }

    public static final Version VERSION_1_3_0 = new Version(1, 3, 0, "");
    public static final Version VERSION_1_4_0 = new Version(1, 4, 0, "");

    static {
        new Version(1, 0, 0, "");
        new Version(1, 1, 0, "");
        new Version(1, 2, 0, "");
    }

}
