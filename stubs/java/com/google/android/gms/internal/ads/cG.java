// Declaration only: Google Mobile Ads internal (async codec buffer enqueuer) that MessageHandler's dead kind 1 names; no job reaches it.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import java.util.ArrayDeque;

public class cG {
    public static final ArrayDeque g = new ArrayDeque();
    public static final Object h = new Object();
    public MediaCodec a;
    public Object d;
    public Condition e;

    public static class Condition {
        public void c() {
        }
    }
}
