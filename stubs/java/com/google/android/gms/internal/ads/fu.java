// Declaration only: Google Mobile Ads internal (overlay request info) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

public class fu {
    public fu(String sessionToken, String appId) {
    }
}
