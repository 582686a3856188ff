package app.clicklisteners;

import android.view.View;

import app.recycler.BaseHolder;
import app.ui.binding.PhotoCardBinding;

/**
 * Row holder whose binding is assigned after construction, not by the constructor.
 */
public final class OverlayHolder extends BaseHolder {
    public PhotoCardBinding binding;

    public OverlayHolder(View view) {
        super(view);
    }
}
