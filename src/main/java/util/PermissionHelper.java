package util;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.clicklisteners.ScreenHolder;
import permission.PermissionResultHandler;

import java.util.ArrayList;

public final class PermissionHelper {
    /**
     * Calls holder.onGranted() at once when every permission is held; otherwise asks for the
     * missing ones and leaves the answer to PermissionResultHandler.
     */
    public static void requestPermissions(Activity activity, String[] permissions, ScreenHolder holder) {
        ArrayList missing = new ArrayList();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            holder.onGranted();
            return;
        }
        int requestCode = PermissionResultHandler.register(holder);
        activity.requestPermissions((String[]) missing.toArray(new String[0]), requestCode);
    }
}
