/*
 * Asks the vendor runtime which API version it supports, sending the base version string. The
 * reply is kept only when it parses and has the same major number as the base; otherwise
 * getVersion returns null. The vendor object is created once and shared through a static field.
 */
package app.version;

import androidx.camera.extensions.impl.ExtensionVersionImpl;

import com.google.android.gms.internal.mlkit_vision_face_bundled.w6;

public final class VendorExtenderVersion extends ExtenderVersionProvider {

    public static ExtensionVersionImpl vendorImpl;
    public Version version;

    public VendorExtenderVersion() {
        if (vendorImpl == null) {
            vendorImpl = new ExtensionVersionImpl();
        }

        final var checkedApiVersion = vendorImpl.checkApiVersion(VendorVersionCheck.INSTANCE.baseVersion.toString());
        final Version versionParse = Version.parse(checkedApiVersion);
        if (versionParse != null && VendorVersionCheck.INSTANCE.baseVersion.major == versionParse.major) {
            this.version = versionParse;
        }
        w6.a("ExtenderVersion", "Selected vendor runtime: " + this.version);
    }

    @Override
    public final Version getVersion() {
        return this.version;
    }
}
