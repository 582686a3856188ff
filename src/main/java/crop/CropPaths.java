package crop;

import android.graphics.Path;
import android.graphics.RectF;
import android.util.Pair;

import java.util.ArrayList;

/**
 * The closed lasso paths (first = the path) and the box around all of them, in the crop
 * container's pixels. With no path the box is empty (left > right).
 */
public final class CropPaths {
    public static final ArrayList<Pair> paths = new ArrayList<>();
    public static int left = Integer.MAX_VALUE;
    public static int top = Integer.MAX_VALUE;
    public static int right = 0;
    public static int bottom = 0;

    public static void clear() {
        paths.clear();
        left = Integer.MAX_VALUE;
        top = Integer.MAX_VALUE;
        right = 0;
        bottom = 0;
    }

    public static void add(Path path) {
        RectF box = new RectF();
        path.computeBounds(box, true);
        paths.add(new Pair<>(path, null));
        left = Math.min(left, (int) Math.floor(box.left));
        top = Math.min(top, (int) Math.floor(box.top));
        right = Math.max(right, (int) Math.ceil(box.right));
        bottom = Math.max(bottom, (int) Math.ceil(box.bottom));
    }
}
