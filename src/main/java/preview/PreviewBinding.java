package preview;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of PreviewScreen (layout 0x7f0c0084), filled in by the screen.
 */
public final class PreviewBinding {
    public FrameLayout adContainer;
    public RelativeLayout adLayout;
    public ImageView imgPreview;
    public ImageView imgBack;
    public ImageView imgDelete;
    public ImageView imgShare;
}
