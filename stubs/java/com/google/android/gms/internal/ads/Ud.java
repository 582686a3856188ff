// Declaration only: Google Mobile Ads internal (ad client executors) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class Ud {
    public static Executor f;
}
