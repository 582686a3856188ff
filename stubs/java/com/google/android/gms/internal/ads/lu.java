// Declaration only: Google Mobile Ads internal (service task wrapper) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

public class lu {
    public lu(Hn connection, E_2 task, int kind) {
    }
}
