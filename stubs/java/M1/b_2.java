// Stand-in for the photo-filter library's ThumbnailsManager: a = the items to process, b = the processed
// ones; a(Context) (processThumbs) scales each source to a 72 dp square and filters it.
package M1;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public final class b_2 {
    public static ArrayList a = new ArrayList<>();
    public static ArrayList b = new ArrayList<>();

    public static ArrayList a(Context context) {
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        for (Object o : a) {
            a_2 item = (a_2) o;
            item.bitmap = item.b.b(Bitmap.createScaledBitmap(item.a, size, size, false));
            b.add(item);
        }
        return b;
    }
}
