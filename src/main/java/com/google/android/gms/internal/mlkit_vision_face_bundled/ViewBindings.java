package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for bindings.
 */
public final class ViewBindings {
    /**
     * Finds the view with id among root's children and their descendants; null when absent.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
