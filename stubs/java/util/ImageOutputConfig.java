// Stand-in for CameraX's ImageOutputConfig: the target-rotation option and the config check (the
// rotation, when set, must be one of Surface.ROTATION_0..270).
package util;

public final class ImageOutputConfig {
    public static final CaptureOptions targetRotation = new CaptureOptions("camerax.core.imageOutput.targetRotation");

    public static void validate(PreviewConfig config) {
        Object rotation = config.options.options.get(targetRotation);
        if (rotation != null && ((Integer) rotation < 0 || (Integer) rotation > 3)) {
            throw new IllegalArgumentException("Invalid target rotation " + rotation);
        }
    }
}
