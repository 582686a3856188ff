// Stand-in for the photo-filter library's FilterPack.getFilterPack: the named filters (K1.a_2), the first
// one leaving the photo as it is.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import K1.a_2;

import java.util.ArrayList;

public final class X_2 {
    public static ArrayList a() {
        ArrayList<a_2> filters = new ArrayList<>();
        filters.add(new a_2("Original", 0, 1f, 1f, 0, 0f, null));
        filters.add(new a_2("Bright", 30, 1.1f, 1f, 0, 0f, null));
        filters.add(new a_2("Punch", 0, 1.4f, 1.3f, 0, 0f, null));
        filters.add(new a_2("Mono", 0, 1.1f, 0f, 0, 0f, null));
        filters.add(new a_2("Warm", 10, 1f, 1.1f, 0xFFFF9933, 0.2f, null));
        filters.add(new a_2("Cool", 0, 1f, 1f, 0xFF3399FF, 0.2f, null));
        filters.add(new a_2("Fade", 0, 1f, 0.8f, 0, 0f, curve(40, 225)));
        filters.add(new a_2("Vintage", 0, 1.1f, 0.5f, 0xFFAA7744, 0.25f, curve(25, 235)));
        return filters;
    }

    // A straight tone curve from low (at 0) to high (at 255).
    private static int[] curve(int low, int high) {
        int[] curve = new int[256];
        for (int i = 0; i < 256; i++) curve[i] = low + (high - low) * i / 255;
        return curve;
    }
}
