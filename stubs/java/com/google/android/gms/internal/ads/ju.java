// Declaration only: Google Mobile Ads internal (last-mile-delivery overlay service) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.List;

public class ju {
    public static Log c;
    public Hn a;

    public ju(Context context) {
    }

    public static boolean c(Object callback, String message, List<String> values) {
        return false;
    }

    public static class Log {
        public void a(String format, Object[] args) {
        }
    }
}
