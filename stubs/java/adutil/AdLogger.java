// Stand-in for Google Mobile Ads' client logger (writes to logcat).
package adutil;

import android.util.Log;

public class AdLogger {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }
}
