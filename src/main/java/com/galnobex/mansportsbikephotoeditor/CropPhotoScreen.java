/*
 * Builds the photo crop screen. onCreate inflates the layout and binds five required views,
 * throwing on the first one that is missing. It then works out the full display size, adding the
 * navigation bar and status bar, and scales the static sourceBitmap to that size. The scaled
 * bitmap replaces the stored one and is shown in the CropPhoto view, locked to an aspect ratio
 * taken from the "wd" and "ht" intent extras. Last, it posts a CropAspectRunnable and sets click
 * listeners on four buttons.
 */
package com.galnobex.mansportsbikephotoeditor;

import app.capture.HomeScreenBinding;

import app.clicklisteners.CallbackHolder;
import app.clicklisteners.CropAspectRunnable;
import app.clicklisteners.ScreenClickListener;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galnobex.mansportsbikephotoeditor.pCrop.CropPhoto;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BitmapUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import base.ScreenHost;

public class CropPhotoScreen extends ScreenHost {
    /**
     * Static, so whichever bitmap is stored here when onCreate runs is the one scaled and shown,
     * and the scaled copy then overwrites it.
     */
    public static Bitmap sourceBitmap;
    public HomeScreenBinding binding;
    public final CallbackHolder backCallback = new CallbackHolder(this, 0);
    /**
     * Full display width and height in pixels, filled in by onCreate and used both for scaling and
     * as the default crop size.
     */
    public int screenWidth;
    public int screenHeight;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent; the cast further down requires the layout's root to be a
        // RelativeLayout.
        View contentView = this.getLayoutInflater().inflate(2131492989, null, false);
        // missingId always holds the id being looked up, so the exception at the end names the
        // first view that was missing.
        int missingId = 2131296421;
        // Each lookup is nested inside the previous null check, so later ids are only searched
        // once the earlier views exist.
        CropPhoto cropPhoto = (CropPhoto) ViewBindings.findChildViewById(contentView, 2131296421);

        if (cropPhoto != null) {
            missingId = 2131296569;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(contentView, 2131296569);

            if (backButton != null) {
                missingId = 2131296584;
                ImageView doneButton = (ImageView) ViewBindings.findChildViewById(contentView, 2131296584);

                if (doneButton != null) {
                    missingId = 2131296585;
                    ImageView flipButton = (ImageView) ViewBindings.findChildViewById(contentView, 2131296585);

                    if (flipButton != null) {
                        missingId = 2131296599;
                        ImageView rotateButton = (ImageView) ViewBindings.findChildViewById(contentView, 2131296599);

                        if (rotateButton != null) {
                            RelativeLayout root = (RelativeLayout) contentView;
                            this.binding = new HomeScreenBinding(root, cropPhoto, backButton, doneButton, flipButton, rotateButton, 6);
                            this.setContentView(root);

                            // Back presses are routed to backCallback, which is built with this
                            // screen and kind 0.
                            this.getOnBackPressedDispatcher().addCallback(this.backCallback);

                            // Get screen dimensions
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            // These metrics may leave out system bars, which is why the bar sizes
                            // are added below.
                            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            this.screenWidth = displayMetrics.widthPixels;
                            int height = displayMetrics.heightPixels;
                            boolean hasPermanentMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
                            boolean hasBackButton = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                            // Soft keys are assumed only when the device reports neither a
                            // permanent menu key nor a hardware back key.
                            boolean hasSoftkeys = !hasPermanentMenuKey && !hasBackButton;

                            if (hasSoftkeys) {
                                Resources resources = this.getResources();
                                Configuration configuration = resources.getConfiguration();
                                int orientation = configuration.orientation;
                                boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
                                // Picks the bar dimension by orientation. A missing resource id
                                // (0) adds nothing. For example, heightPixels 2160 with a 126 px
                                // bar gives a height of 2286.
                                String resName = isPortrait ? "navigation_bar_height" : "navigation_bar_width";
                                int resourceId = resources.getIdentifier(resName, "dimen", "android");
                                int navBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
                                height += navBarHeight;
                            }

                            this.screenHeight = height;
                            // The status bar height is added only on API 28 and later.
                            boolean isPieOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
                            if (isPieOrLater) {
                                Resources resources = this.getResources();
                                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                                // The fallback is 24dp in pixels. At density 2.75 that is
                                // ceil(66.0) = 66.
                                int statusBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : (int) Math.ceil(24 * resources.getDisplayMetrics().density);
                                this.screenHeight += statusBarHeight;
                            }

                            // Scaled to the computed full-screen size; the result replaces the
                            // static field, so a later screen sees the scaled bitmap.
                            sourceBitmap = BitmapUtils.scaleToFit(sourceBitmap, this.screenWidth, this.screenHeight);
                            CropPhoto cropPhotoView = (CropPhoto) this.binding.contentView;
                            cropPhotoView.setImageBitmap(sourceBitmap);
                            // Both extras default to the screen size, so an intent without them
                            // crops to the screen's own aspect.
                            int cropWidth = this.getIntent().getIntExtra("wd", this.screenWidth);
                            int cropHeight = this.getIntent().getIntExtra("ht", this.screenHeight);
                            // Height over width. For example, wd 1080 and ht 1350 give a ratio of
                            // 1.25.
                            float cropRatio = (float) cropHeight / (float) cropWidth;
                            cropPhotoView.applyAspectRatio(cropRatio);

                            cropPhotoView.setFixedAspectRatio(true);

                            Handler handler = new Handler();
                            CropAspectRunnable cropAspectRunnable = new CropAspectRunnable(this, cropRatio);
                            // This Handler posts to the current thread's looper, so the runnable
                            // runs no sooner than 10 ms later and after onCreate has returned.
                            handler.postDelayed(cropAspectRunnable, 10L);

                            // Set click listeners
                            // Each button gets its own listener instance built with the same kind
                            // 0 and this screen.
                            this.binding.actionButton.setOnClickListener(new ScreenClickListener(0, this));

                            this.binding.backButton.setOnClickListener(new ScreenClickListener(0, this));

                            this.binding.secondaryButton.setOnClickListener(new ScreenClickListener(0, this));

                            this.binding.primaryButton.setOnClickListener(new ScreenClickListener(0, this));
                            // Returning here skips the missing-view exception below.
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
