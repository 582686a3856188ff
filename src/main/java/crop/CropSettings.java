package crop;

/**
 * Four crop values the crop screen zeroes when it opens, so nothing from an earlier screen is
 * left in them.
 */
public final class CropSettings {
    public static int fourth;
    public static int fifth;
    public static int sixth;
    public static int seventh;
}
