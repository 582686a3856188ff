// Declaration only: Google Mobile Ads internal (codec error sink) that MessageHandler's dead kind 1 names; no job reaches it.
package com.google.android.gms.internal.ads;

public class Xs {
    public static void h(Object errorHolder, RuntimeException error) {
    }
}
