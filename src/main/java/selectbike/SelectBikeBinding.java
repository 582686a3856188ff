/*
 * Holds the screen's root and the views it reaches directly, all final so they cannot be
 * reassigned after construction.
 */
package selectbike;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of SelectBikeScreen (layout 0x7f0c0085).
 */
public final class SelectBikeBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final RelativeLayout adLayout;
    public final ImageView imgBack;
    public final ViewPager viewPager;

    /**
     * The caller looks up each view and passes it in; this class does no lookup of its own.
     */
    public SelectBikeBinding(RelativeLayout root, FrameLayout adContainer, RelativeLayout adLayout, ImageView imgBack,
                             ViewPager viewPager) {
        this.root = root;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.imgBack = imgBack;
        this.viewPager = viewPager;
    }
}
