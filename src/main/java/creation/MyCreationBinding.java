/*
 * Holds references to one screen's views in final fields, so code reaches each view directly. The
 * views are the root, an ad area, the toolbar icons, the selection bar, a list and a text view.
 */
package creation;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of MyCreationScreen (layout 0x7f0c0082). imgShare enters selection mode; selectionLayout
 * is the selection bar.
 */
public final class MyCreationBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final RelativeLayout adLayout;
    public final ImageView imgBack;
    public final ImageView imgDelete;
    public final ImageView imgShare;
    public final ImageView imgSelectAll;
    public final LinearLayout selectionLayout;
    public final RecyclerView recyclerView;
    public final TextView textView;

    /**
     * Arguments are stored as given with no checks; keep the parameter order, since four are
     * ImageViews and a swap would still compile.
     */
    public MyCreationBinding(RelativeLayout root, FrameLayout adContainer, RelativeLayout adLayout, ImageView imgBack,
                             ImageView imgDelete, ImageView imgShare, ImageView imgSelectAll, LinearLayout selectionLayout,
                             RecyclerView recyclerView, TextView textView) {
        this.root = root;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.imgBack = imgBack;
        this.imgDelete = imgDelete;
        this.imgShare = imgShare;
        this.imgSelectAll = imgSelectAll;
        this.selectionLayout = selectionLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
