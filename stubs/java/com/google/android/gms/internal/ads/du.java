// Declaration only: Google Mobile Ads internal (overlay show request) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

public class du {
    public String b;
}
