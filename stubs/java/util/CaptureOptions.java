// Stand-in for CameraX's Config.Option: a config key named by its id.
package util;

public final class CaptureOptions {
    public final String id;

    public CaptureOptions(String id) {
        this.id = id;
    }
}
