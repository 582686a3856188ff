// Stand-in for Google Mobile Ads' client flag (p() gives its default value).
package com.google.android.gms.internal.ads;

public class Q7 {
    public final Object value;

    public Q7(Object value) {
        this.value = value;
    }

    public Object p() {
        return value;
    }
}
