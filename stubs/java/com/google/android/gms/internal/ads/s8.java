// Stand-in for Google Mobile Ads' flag holder (the background-load switch is off).
package com.google.android.gms.internal.ads;

public class s8 {
    public static final Q7 a = new Q7(Boolean.FALSE);
}
