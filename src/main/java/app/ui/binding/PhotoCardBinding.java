/*
 * Holds three views of a photo card. Two constructors accept them in different orders; the second
 * takes five arguments, adding a CardView, so the overloads differ by count.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

public final class PhotoCardBinding
{
    public final FrameLayout container;
    public final ImageView leftImage;
    public final ImageView rightImage;

    public PhotoCardBinding(LinearLayout root, ImageView leftImage, ImageView rightImage, FrameLayout container)
    {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
    }

    /**
     * Here container comes before the two images, the reverse of the first constructor, so each
     * call must match the overload it uses.
     */
    public PhotoCardBinding(LinearLayout root, CardView beforeAfterSlider, FrameLayout container, ImageView leftImage, ImageView rightImage)
    {
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
