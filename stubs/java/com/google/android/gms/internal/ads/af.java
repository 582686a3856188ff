// Declaration only: Google Mobile Ads internal (ad web view) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public class af extends View {
    public af(Context context) {
        super(context);
    }
}
