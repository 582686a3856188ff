/*
 * Sets up a screen with a back icon and a pager of bike choices. It inflates the layout and checks
 * four child views before building a SelectBikeBinding. It shows a banner only when a network is
 * available. It then publishes itself in a static field, registers a back-press callback, gives
 * the back icon an ActionClickListener and fills the ViewPager from a BikePagerAdapter before
 * selecting the first page.
 */
package com.galnobex.mansportsbikephotoeditor;

import editor.EditorCallback;

import app.clicklisteners.CallbackHolder;
import app.clicklisteners.ActionClickListener;
import app.clicklisteners.EmptyCallback;

import clicklisteners.BikePagerAdapter;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.mlkit_vision_face_bundled.NetworkUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import base.ScreenHost;

import selectbike.SelectBikeBinding;

public class SelectBikeScreen extends ScreenHost {
    public SelectBikeBinding viewBinding;
    public long lastClickTime = 0;
    public AdView adView;
    public boolean adLoaded = false;
    /**
     * Holds the most recently created instance of this screen; onCreate assigns it after the
     * content view and ad area are set up.
     */
    public static SelectBikeScreen instance;
    /**
     * Added to the back-press dispatcher in onCreate, after instance has been set.
     */
    public final CallbackHolder backCallback = new CallbackHolder(this, 9);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492997, null, false);
        // Each required view is looked up in turn; the first missing one is reported below
        int missingId = 2131296336;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296336);
        if (adContainer != null) {
            missingId = 2131296340;
            RelativeLayout adLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296340);
            if (adLayout != null) {
                missingId = 2131296569;
                ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, 2131296569);
                if (imgBack != null) {
                    missingId = 2131296925;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131296925);
                    if (viewPager != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        // Unlike the preview screen, this binding also receives the root view
                        // through its constructor.
                        viewBinding = new SelectBikeBinding(root, adContainer, adLayout, imgBack, viewPager);
                        setContentView(root);
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            viewBinding.adLayout.setVisibility(View.VISIBLE);
                            adView = new AdView(this);
                            adView.setAdUnitId(getString(2131755040));
                            viewBinding.adContainer.addView(adView);
                            AdRequest adRequest = new AdRequest(new EditorCallback(9));
                            // Adaptive banner width in dp
                            Display display = getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);
                            float widthPixels = outMetrics.widthPixels;
                            float density = outMetrics.density;
                            // For example, 1440 pixels at density 3.5 gives 411.4, which is
                            // truncated to 411.
                            int adWidth = (int) (widthPixels / density);

                            AdSize adSize = AdSize.a(this, adWidth);
                            adView.setAdSize(adSize);

                            adView.a(adRequest);
                        } else {
                            viewBinding.adLayout.setVisibility(View.GONE);
                        }

                        // Assigned only when every required view was found; if a view is missing,
                        // onCreate throws first and instance keeps its earlier value.
                        instance = this;

                        getOnBackPressedDispatcher().addCallback(backCallback);

                        viewBinding.imgBack.setOnClickListener(new ActionClickListener(0, this));

                        // The adapter is built with this screen as its argument.
                        viewBinding.viewPager.setAdapter(new BikePagerAdapter(this));

                        // Registers the page change listener on the pager's listener list
                        viewBinding.viewPager.addOnPageChangeListener(new EmptyCallback());
                        // ViewPager ignores setCurrentItem while it has no adapter or the adapter
                        // has no pages, so this call must come after setAdapter.
                        viewBinding.viewPager.setCurrentItem(0);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId names the first view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
