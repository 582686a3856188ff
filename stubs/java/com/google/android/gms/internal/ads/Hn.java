// Declaration only: Google Mobile Ads internal (Play Store service connection) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

public class Hn {
    public void d(lu task) {
    }
}
