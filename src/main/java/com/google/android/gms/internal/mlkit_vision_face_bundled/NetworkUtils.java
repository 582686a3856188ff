/*
 * Asks ConnectivityManager for the active network and reports true only when one exists and is
 * connected; with no active network it gives false.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check that gates the ads.
 */
public final class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
