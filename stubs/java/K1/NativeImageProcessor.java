// Stand-in for the photo-filter library's NativeImageProcessor: pixel operations in C
// (stubs/native/NativeImageProcessor.c, libNativeImageProcessor.so, loaded by EditorScreen and
// DecorateScreen) over an ARGB int array, changed in place; alpha is kept.
package K1;

public final class NativeImageProcessor {
    // Adds amount (-255..255) to red, green and blue.
    public static native void brightness(int[] pixels, int amount);

    // Scales each channel's distance from mid-grey 128 by factor.
    public static native void contrast(int[] pixels, float factor);

    // Moves each channel away from (level > 1) or toward (level < 1) the pixel's luminance.
    public static native void saturation(int[] pixels, float level);

    // Mixes color's red, green and blue into each pixel by amount (0..1).
    public static native void colorOverlay(int[] pixels, int color, float amount);

    // Maps red, green and blue through curve (256 entries).
    public static native void toneCurve(int[] pixels, int[] curve);
}
