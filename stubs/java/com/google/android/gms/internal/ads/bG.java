// Declaration only: Google Mobile Ads internal (queued codec input parameters) that MessageHandler's dead kind 1 names; no job reaches it.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public class bG {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c;
    public long d;
    public int e;
}
