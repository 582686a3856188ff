/*
 * All three page-change callbacks have empty bodies, so page scrolls, selections and scroll-state
 * changes cause no side effects.
 */
package app.clicklisteners;

import androidx.viewpager.widget.ViewPager;

/**
 * SelectBikeScreen's page-change listener; it reacts to nothing.
 */
public final class EmptyCallback implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
