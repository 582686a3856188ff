/*
 * Row holder with a PhotoCardBinding that whoever creates the holder assigns after construction;
 * the constructor only passes the root view up.
 */
package app.clicklisteners;

import android.view.View;

import recyclerview.RecyclerViewHolder;
import app.ui.binding.PhotoCardBinding;

public final class OverlayHolder extends RecyclerViewHolder {
    public PhotoCardBinding binding;

    public OverlayHolder(View view) {
        super(view);
    }
}
