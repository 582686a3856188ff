/*
 * Recycler row holder whose binding field stays null until it is assigned after construction.
 */
package app.clicklisteners;

import android.view.View;

import app.capture.FontItemBinding;
import recyclerview.RecyclerViewHolder;

public final class ImageItemHolder extends RecyclerViewHolder {
    public FontItemBinding binding;

    public ImageItemHolder(View view) {
        super(view);
    }
}
