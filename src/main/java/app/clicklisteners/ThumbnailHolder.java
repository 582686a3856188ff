/*
 * Holder for background thumbnail rows; DecorateAdapter creates it and then assigns the binding
 * field.
 */
package app.clicklisteners;

import android.view.View;

import recyclerview.RecyclerViewHolder;
import app.ui.binding.PhotoCardBinding;

public final class ThumbnailHolder extends RecyclerViewHolder {
    public PhotoCardBinding binding;

    public ThumbnailHolder(View view) {
        super(view);
    }
}
