/*
 * View holder carrying a PhotoCardBinding in item, left null by the constructor.
 */
package app.clicklisteners;

import android.view.View;

import app.ui.binding.PhotoCardBinding;

public final class FilterViewHolder extends recyclerview.RecyclerViewHolder {
    public PhotoCardBinding item;

    public FilterViewHolder(View view) {
        super(view);
    }
}
