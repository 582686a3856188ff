// Declaration only: Google Mobile Ads internal (overlay service holder) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

public class Ss {
    public Object b;

    public Ss(int kind, Object service) {
        this.b = service;
    }
}
