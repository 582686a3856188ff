// Declaration only: Google Mobile Ads internal (message helpers) that the library copies EnumEntriesList and PriorityMapping name; no job reaches it.
package com.google.android.gms.internal.ads;

public class Or {
    public static String j(int value, String prefix) {
        return prefix + value;
    }

    public static String k(int first, String prefix, int second, String middle) {
        return prefix + first + middle + second;
    }
}
