// Declaration only: Google Mobile Ads internal (overlay show task) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

public class E_2 {
    public E_2(ju service, du request, Object callback, int kind) {
    }
}
