/*
 * Shows one saved image full-screen, with back, delete and share icons. The image is read from a
 * file path passed in the "imagePath" intent extra. The layout's six child views are checked one
 * by one and copied field by field into a PreviewBinding. When a network is available, the screen
 * first requests a full-screen ad through a_2.a with an AdLoadListener and then sets up an
 * adaptive banner; otherwise the ad area is hidden. A back-press callback and a shared kind of
 * click listener handle navigation and actions.
 */
package com.galnobex.mansportsbikephotoeditor;

import editor.EditorCallback;

import app.clicklisteners.AdLoadListener;
import app.clicklisteners.ScreenClickListener;
import app.clicklisteners.CallbackHolder;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import Q2.a_2;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.mlkit_vision_face_bundled.NetworkUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import base.ScreenHost;

import preview.PreviewBinding;

public class PreviewScreen extends ScreenHost {
    public String imagePath;
    public final String adPlacement = "Full_ads";
    public a_2 interstitialAd;
    public AdView adView;
    public PreviewBinding viewBinding;
    public static final int INITIAL_INDEX = 0;
    /**
     * Registered with the back-press dispatcher in onCreate, after the layout and ads are set up.
     */
    public final CallbackHolder backCallback = new CallbackHolder(this, 8);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492996, null, false);
        // Each required view is looked up in turn; the first missing one is reported below
        int missingId = 2131296336;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296336);
        if (adContainer != null) {
            missingId = 2131296340;
            RelativeLayout adLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296340);
            if (adLayout != null) {
                // The lookups differ from the list screen's from this point: a preview image and
                // differently numbered delete and share icons.
                missingId = 2131296561;
                ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(view, 2131296561);
                if (imgPreview != null) {
                    missingId = 2131296569;
                    ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, 2131296569);
                    if (imgBack != null) {
                        missingId = 2131296581;
                        ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(view, 2131296581);
                        if (imgDelete != null) {
                            missingId = 2131296602;
                            ImageView imgShare = (ImageView) ViewBindings.findChildViewById(view, 2131296602);
                            if (imgShare != null) {
                                RelativeLayout root = (RelativeLayout) view;
                                // The binding is filled field by field, and the root view is not
                                // assigned to it here.
                                PreviewBinding binding = new PreviewBinding();
                                binding.adContainer = adContainer;
                                binding.adLayout = adLayout;
                                binding.imgPreview = imgPreview;
                                binding.imgBack = imgBack;
                                binding.imgDelete = imgDelete;
                                binding.imgShare = imgShare;
                                viewBinding = binding;
                                setContentView(root);
                                if (NetworkUtils.isNetworkAvailable(this)) {
                                    viewBinding.adLayout.setVisibility(View.VISIBLE);
                                    AdRequest interstitialRequest = new AdRequest(new EditorCallback(9));
                                    // The interstitial load is requested before the banner is set
                                    // up. Both happen only when NetworkUtils.isNetworkAvailable(this) is true.
                                    a_2.a(this, getString(2131755086), interstitialRequest, new AdLoadListener(this, 1));
                                    // The banner reuses the same ad unit string resource as the
                                    // other screens; it is given its own AdRequest, separate from
                                    // the full-screen request.
                                    adView = new AdView(this);
                                    adView.setAdUnitId(getString(2131755040));
                                    viewBinding.adContainer.addView(adView);
                                    AdRequest bannerRequest = new AdRequest(new EditorCallback(9));
                                    // Adaptive banner width in dp
                                    Display display = getWindowManager().getDefaultDisplay();
                                    DisplayMetrics outMetrics = new DisplayMetrics();
                                    display.getMetrics(outMetrics);
                                    float widthPixels = outMetrics.widthPixels;
                                    float density = outMetrics.density;
                                    // For example, 720 pixels at density 2.0 gives exactly 360;
                                    // fractional results are truncated toward zero.
                                    int adWidth = (int) (widthPixels / density);

                                    AdSize adSize = AdSize.a(this, adWidth);
                                    adView.setAdSize(adSize);
                                    adView.a(bannerRequest);
                                } else {
                                    // The full-screen ad is not requested on this path either, so
                                    // interstitialAd is not set by this method when no network is
                                    // found.
                                    viewBinding.adLayout.setVisibility(View.GONE);
                                }

                                // Replaces the process-wide VM policy with one built from an empty
                                // builder, so no VM policy checks are enabled from here on.
                                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                                getOnBackPressedDispatcher().addCallback(backCallback);

                                // getStringExtra returns null when the extra is absent.
                                imagePath = getIntent().getStringExtra("imagePath");

                                // decodeFile returns null when the file cannot be decoded, and
                                // setImageBitmap(null) then leaves the preview empty.
                                viewBinding.imgPreview.setImageBitmap(BitmapFactory.decodeFile(imagePath));

                                // All three icons get separate listener instances built with the
                                // same arguments (7 and this screen).
                                viewBinding.imgBack.setOnClickListener(new ScreenClickListener(7, this));

                                viewBinding.imgDelete.setOnClickListener(new ScreenClickListener(7, this));

                                viewBinding.imgShare.setOnClickListener(new ScreenClickListener(7, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
