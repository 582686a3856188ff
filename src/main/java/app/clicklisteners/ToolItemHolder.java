/*
 * Recycler row holder whose DialogBinding field is assigned after construction.
 */
package app.clicklisteners;

import android.view.View;

import bindings.DialogBinding;
import recyclerview.RecyclerViewHolder;

public final class ToolItemHolder extends RecyclerViewHolder {
    public DialogBinding binding;

    public ToolItemHolder(View view) {
        super(view);
    }
}
