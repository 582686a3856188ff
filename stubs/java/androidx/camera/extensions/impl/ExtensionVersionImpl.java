// Declaration only: stands for camera-extensions' vendor ExtensionVersionImpl that app/version/VendorExtenderVersion names; no job reaches it.
package androidx.camera.extensions.impl;

public class ExtensionVersionImpl {
    public String checkApiVersion(String version) {
        return null;
    }
}
