/*
 * Pager adapter with one page per entry of CATEGORIES. Each page is a fresh fragment whose view is
 * created, added to the container and returned as the page's key, then removed when the pager
 * destroys it.
 */
package clicklisteners;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.clicklisteners.ImageListFragment;
import com.galnobex.mansportsbikephotoeditor.SelectBikeScreen;

/**
 * One page per bike category folder of files/Bike; each page is an ImageListFragment's grid.
 */
public final class BikePagerAdapter extends PagerAdapter {
    /**
     * Order sets page positions, e.g. position 1 shows Racing; the length is the page count.
     */
    public static final String[] CATEGORIES = {"Sports", "Racing", "Classic"};
    public final SelectBikeScreen screen;

    public BikePagerAdapter(SelectBikeScreen screen) {
        this.screen = screen;
    }

    @Override
    public int getCount() {
        return CATEGORIES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageListFragment fragment = new ImageListFragment();
        fragment.categoryName = CATEGORIES[position];
        View page = fragment.createView(screen, container);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
