package crop;

/**
 * Where the finger is on the lasso view (the magnifier's centre); zeroed before a new view.
 */
public final class CropTouchState {
    public static int offsetX;
    public static int offsetY;
}
