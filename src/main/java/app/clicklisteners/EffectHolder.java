/*
 * Row holder for effect items; DecorateAdapter assigns binding right after construction, not the
 * constructor.
 */
package app.clicklisteners;

import android.view.View;

import recyclerview.RecyclerViewHolder;
import app.ui.binding.PhotoCardBinding;

public final class EffectHolder extends RecyclerViewHolder {
    public PhotoCardBinding binding;

    public EffectHolder(View view) {
        super(view);
    }
}
