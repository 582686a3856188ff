package editor;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Kind 1: a sticker's controller, holding the screen that owns the sticker. Kind 9: the ad
 * request builder the ad requests are made from. The (root, imgLogo) constructor: the splash
 * screen's binding.
 */
public final class EditorCallback {
    public final int kind;
    public Object owner;
    public RelativeLayout root;
    public ImageView imgLogo;

    public EditorCallback(int kind) {
        this.kind = kind;
    }

    public EditorCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public EditorCallback(RelativeLayout root, ImageView imgLogo) {
        this.kind = 0;
        this.root = root;
        this.imgLogo = imgLogo;
    }
}
