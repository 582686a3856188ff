/*
 * View holder carrying a HomeScreenBinding in item, left null by the constructor.
 */
package app.clicklisteners;

import android.view.View;

import app.capture.HomeScreenBinding;

public final class ThumbnailViewHolder extends recyclerview.RecyclerViewHolder {
    public HomeScreenBinding item;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
