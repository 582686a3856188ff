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

/**
 * Shows the static sourceBitmap in a crop view with a fixed aspect ratio. sourceBitmap must be set
 * before onCreate, and onCreate replaces it with the bitmap derived from it and the screen size.
 */
public class CropPhotoScreen extends ScreenHost {
    public static Bitmap sourceBitmap;
    public HomeScreenBinding binding;
    public final CallbackHolder backCallback = new CallbackHolder(this, 0);
    public int screenWidth;
    public int screenHeight;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View contentView = this.getLayoutInflater().inflate(2131492989, null, false);
        // viewId always holds the id being looked up, so the exception at the end names the first
        // view that was missing.
        int viewId = 2131296421;
        CropPhoto cropPhoto = (CropPhoto) ViewBindings.findChildViewById(contentView, 2131296421);

        if (cropPhoto != null) {
            viewId = 2131296569;
            ImageView rightBtn = (ImageView) ViewBindings.findChildViewById(contentView, 2131296569);

            if (rightBtn != null) {
                viewId = 2131296584;
                ImageView leftBtn = (ImageView) ViewBindings.findChildViewById(contentView, 2131296584);

                if (leftBtn != null) {
                    viewId = 2131296585;
                    ImageView saveBtn = (ImageView) ViewBindings.findChildViewById(contentView, 2131296585);

                    if (saveBtn != null) {
                        viewId = 2131296599;
                        ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(contentView, 2131296599);

                        if (shareBtn != null) {
                            RelativeLayout root = (RelativeLayout) contentView;
                            this.binding = new HomeScreenBinding(root, cropPhoto, rightBtn, leftBtn, saveBtn, shareBtn, 6);
                            this.setContentView(root);

                            this.getOnBackPressedDispatcher().addCallback(this.backCallback);

                            // Get screen dimensions
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            this.screenWidth = displayMetrics.widthPixels;
                            int height = displayMetrics.heightPixels;
                            boolean hasPermanentMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
                            boolean hasBackButton = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                            // With neither a permanent menu key nor a back key, the navigation
                            // bar's size is added to the reported height.
                            boolean hasSoftkeys = !hasPermanentMenuKey && !hasBackButton;

                            if (hasSoftkeys) {
                                Resources resources = this.getResources();
                                Configuration configuration = resources.getConfiguration();
                                int orientation = configuration.orientation;
                                boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
                                int suffix = isPortrait ? 1 : 0;
                                // Portrait reads navigation_bar_height and landscape reads
                                // navigation_bar_width. A missing resource adds 0. For example,
                                // 1920 px plus a 126 px bar gives 2046.
                                String resName = suffix != 0 ? "navigation_bar_height" : "navigation_bar_width";
                                int resourceId = resources.getIdentifier(resName, "dimen", "android");
                                int navBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
                                height += navBarHeight;
                            }

                            this.screenHeight = height;
                            // On API 28 and later the status bar height is also added. If that
                            // dimen is missing, 24 dp rounded up is used, e.g. 63 px at density
                            // 2.625.
                            boolean isAboveMarshmallow = Build.VERSION.SDK_INT >= 28;
                            if (isAboveMarshmallow) {
                                Resources resources = this.getResources();
                                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                                int heightInfo = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : (int) Math.ceil(24 * resources.getDisplayMetrics().density);
                                this.screenHeight += heightInfo;
                            }

                            Bitmap scaledPhoto = sourceBitmap;
                            Bitmap cropBitmap = BitmapUtils.scaleToFit(scaledPhoto, this.screenWidth, this.screenHeight);
                            sourceBitmap = cropBitmap;
                            CropPhoto cropPhotoView = (CropPhoto) this.binding.contentView;
                            cropPhotoView.setImageBitmap(cropBitmap);
                            int intCropWd = this.getIntent().getIntExtra("wd", this.screenWidth);
                            int intCropHt = this.getIntent().getIntExtra("ht", this.screenHeight);
                            // The ratio is height over width, taken from the "wd" and "ht" extras
                            // and defaulting to the screen size. For example, 1080 and 1350 give
                            // 1.25. A wd of 0 gives Infinity, or NaN when ht is also 0.
                            float cropRatio = (float) intCropHt / (float) intCropWd;
                            CropPhoto cropPhotoAgain = (CropPhoto) this.binding.contentView;
                            cropPhotoAgain.applyAspectRatio(cropRatio);

                            CropPhoto cropPhoto2 = (CropPhoto) this.binding.contentView;
                            cropPhoto2.setFixedAspectRatio(true);

                            // The ratio is also handed to CropAspectRunnable, which runs 10 ms
                            // later on this thread's message queue.
                            Handler handler = new Handler();
                            CropAspectRunnable cropAspectRunnable = new CropAspectRunnable(this, cropRatio);
                            handler.postDelayed(cropAspectRunnable, 10L);

                            // Set click listeners
                            ImageView saveBtn2 = (ImageView) this.binding.actionButton;
                            // Each button gets its own listener instance built with the same kind
                            // 0 and this screen.
                            saveBtn2.setOnClickListener(new ScreenClickListener(0, this));

                            ImageView backBtn = (ImageView) this.binding.backButton;
                            backBtn.setOnClickListener(new ScreenClickListener(0, this));

                            ImageView shareBtn2 = (ImageView) this.binding.secondaryButton;
                            shareBtn2.setOnClickListener(new ScreenClickListener(0, this));

                            ImageView colorPickerBtn = (ImageView) this.binding.primaryButton;
                            colorPickerBtn.setOnClickListener(new ScreenClickListener(0, this));
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; viewId then holds that view's id.
        String missingId = contentView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
