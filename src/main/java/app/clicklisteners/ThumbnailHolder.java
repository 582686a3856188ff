package app.clicklisteners;

import android.view.View;

import app.recycler.BaseHolder;
import app.ui.binding.PhotoCardBinding;

/**
 * binding stays null until the adapter sets it after construction.
 */
public final class ThumbnailHolder extends BaseHolder {
    public PhotoCardBinding binding;

    public ThumbnailHolder(View view) {
        super(view);
    }
}
