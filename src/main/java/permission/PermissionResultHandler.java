package permission;

import android.content.pm.PackageManager;

import app.clicklisteners.ScreenHolder;

import java.util.HashMap;

/**
 * Holds the waiting ScreenHolder of each permission request until its answer comes.
 */
public final class PermissionResultHandler {
    public static final HashMap pending = new HashMap();
    public static int nextRequestCode = 100;

    public static int register(ScreenHolder holder) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, holder);
        return requestCode;
    }

    /**
     * onGranted when every asked permission was granted, else onDenied with the first refused
     * one. An unknown request code (or an empty answer after a cancelled request) is dropped.
     */
    public static void handle(int requestCode, String[] permissions, int[] grantResults) {
        ScreenHolder holder = (ScreenHolder) pending.remove(requestCode);
        if (holder == null || grantResults.length == 0) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                holder.onDenied(permissions[i]);
                return;
            }
        }
        holder.onGranted();
    }
}
