// Stand-in for the photo-filter library's Filter: a named filter made of pixel operations
// (NativeImageProcessor), applied in the order brightness, contrast, saturation, colour overlay, tone
// curve; neutral values (0, 1, 1, amount 0, no curve) are skipped. b is processFilter.
package K1;

import android.graphics.Bitmap;

public final class a_2 {
    public final String name;
    public final int brightness;
    public final float contrast;
    public final float saturation;
    public final int overlayColor;
    public final float overlayAmount;
    public final int[] curve;

    public a_2(String name, int brightness, float contrast, float saturation, int overlayColor, float overlayAmount, int[] curve) {
        this.name = name;
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.overlayColor = overlayColor;
        this.overlayAmount = overlayAmount;
        this.curve = curve;
    }

    public Bitmap b(Bitmap bitmap) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        if (brightness != 0) NativeImageProcessor.brightness(pixels, brightness);
        if (contrast != 1f) NativeImageProcessor.contrast(pixels, contrast);
        if (saturation != 1f) NativeImageProcessor.saturation(pixels, saturation);
        if (overlayAmount != 0f) NativeImageProcessor.colorOverlay(pixels, overlayColor, overlayAmount);
        if (curve != null) NativeImageProcessor.toneCurve(pixels, curve);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
