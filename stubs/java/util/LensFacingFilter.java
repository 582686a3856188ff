// Stand-in for CameraX's LensFacingCameraFilter (0 = front, 1 = back).
package util;

public final class LensFacingFilter {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
