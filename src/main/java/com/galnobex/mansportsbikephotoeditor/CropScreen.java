/*
 * Runs the photo crop screen in two stages. onCreate binds ten required views, registers the back
 * callback and a result helper, and sizes the crop container to the static sourceBitmap's pixel
 * size. It also shows that bitmap in the preview, keeps an immutable copy, resets four static
 * CropSettings values, schedules a CropTask after 300 ms and sets click listeners. setupCropView
 * reads laid-out view sizes, fits the preview size to the photo's aspect, and adds a fresh
 * CropView to the container. A failure in either stage shows a toast and finishes the screen.
 */
package com.galnobex.mansportsbikephotoeditor;

import app.capture.FontItemBinding;

import app.clicklisteners.CallbackHolder;
import app.clicklisteners.CropClickListener;
import app.clicklisteners.CropTask;
import app.clicklisteners.MessageHandler;

import binding.CropBinding;

import contracts.ActivityResultContract;

import crop.CropSettings;
import crop.CropView;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import base.ScreenHost;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropScreen extends ScreenHost {
    /**
     * Static and read in onCreate; if it is null, getHeight throws inside the try, and the screen
     * shows a toast and finishes.
     */
    public static Bitmap sourceBitmap;
    public CropBinding binding;
    public FontItemBinding resultHelper;
    public RelativeLayout cropContainer;
    public CropView cropView;
    public Bitmap maskBitmap;
    public Bitmap croppedBitmap;
    /**
     * A single worker thread, so any tasks submitted run one at a time in submission order.
     */
    public final ExecutorService executor;
    public ProgressDialog progressDialog;
    public Bitmap tempBitmap;

    /**
     * An immutable copy of sourceBitmap taken in onCreate, kept apart from the displayed bitmap.
     */
    public Bitmap originalBitmap;
    /**
     * The source bitmap's pixel size, also used as the crop container's layout size and as the
     * size of the snapshot in setupCropView.
     */
    public int imageHeight;
    public int imageWidth;

    public int screenHeight;
    public int screenWidth;
    public int selectedIndex;
    /**
     * Start at 0. setupCropView first sets them to the preview view's size, then reduces one of
     * them to match the photo's aspect.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * Size of the crop container's parent, recorded in setupCropView.
     */
    public int frameHeight;
    public int frameWidth;

    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public final float zoomScale = 0.8f;
    /**
     * After onCreate's postScale on this new matrix, it scales both axes to 80%, so a 1000 px span
     * maps to 800 px.
     */
    public final Matrix scaleMatrix = new Matrix();
    public long lastClickTime = 0;

    public boolean isSegmenting = false;
    public boolean processing = false;
    public final CallbackHolder backCallback;

    public CropScreen() {
        this.viewHeight = 0;
        this.viewWidth = 0;
        this.selectedIndex = 0;
        this.executor = Executors.newSingleThreadExecutor();
        // Kind 1, unlike the kind 0 that CropPhotoScreen passes.
        backCallback = new CallbackHolder( this,1);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
                // The cast at setContentView requires the layout's root to be a RelativeLayout.
                View rootView = layoutInflater.inflate(2131492988, null, false);
                // missingId always holds the id being looked up, so the exception at the end names
                // the first view that was missing.
                int missingId = R.id.cropView;
                // The id names differ from the locals: R.id.cropView is the crop container,
                // R.id.mainLayout the hint overlay, R.id.point1 to R.id.point4 the preview, zoom,
                // back and flip images, and so on. The locals are named in the order they are
                // passed to CropBinding.
                RelativeLayout cropContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cropView);
                if (cropContainer != null) {
                    missingId = R.id.mainLayout;
                    RelativeLayout hintOverlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainLayout);
                    if (hintOverlay != null) {
                        missingId = R.id.point1;
                        ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.point1);
                        if (previewImage != null) {
                            missingId = R.id.point2;
                            ImageView zoomImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.point2);
                            if (zoomImage != null) {
                                missingId = R.id.point3;
                                ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.point3);
                                if (backButton != null) {
                                    missingId = R.id.point4;
                                    ImageView flipButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.point4);
                                    if (flipButton != null) {
                                        missingId = R.id.save_icon;
                                        ImageView doneButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.save_icon);
                                        if (doneButton != null) {
                                            missingId = R.id.share_icon;
                                            ImageView rotateButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.share_icon);
                                            if (rotateButton != null) {
                                                missingId = R.id.show_photo;
                                                ImageView autoCropButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.show_photo);
                                                if (autoCropButton != null) {
                                                    missingId = R.id.whiteBlack;
                                                    ImageView manualCropButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.whiteBlack);
                                                    if (manualCropButton != null) {
                                                        this.binding = new CropBinding((RelativeLayout) rootView, cropContainer, hintOverlay, previewImage, zoomImage, backButton, flipButton, doneButton, rotateButton, autoCropButton, manualCropButton);
                                                        setContentView((RelativeLayout) rootView);
                                                        // The outer try covers the steps up to the
                                                        // CropSettings reset; the inner try covers the
                                                        // bitmap copy and listener setup. Both handle a
                                                        // failure the same way.
                                                        try {
                                                            getOnBackPressedDispatcher().addCallback(this.backCallback);
                                                            this.resultHelper = new FontItemBinding(this,new ActivityResultContract(2));
                                                            this.imageHeight = sourceBitmap.getHeight();
                                                            this.imageWidth = sourceBitmap.getWidth();
                                                            this.binding.previewImage.setImageBitmap(sourceBitmap);
                                                            // The container takes the bitmap's exact pixel size;
                                                            // for example, a 1200x1600 photo gives a 1200x1600
                                                            // px container.
                                                            this.binding.cropContainer.setLayoutParams(new LinearLayout.LayoutParams(this.imageWidth, this.imageHeight));
                                                            this.scaleMatrix.postScale(this.zoomScale, this.zoomScale);
                                                            DisplayMetrics displayMetrics = new DisplayMetrics();
                                                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                                            this.screenHeight = displayMetrics.heightPixels;
                                                            this.screenWidth = displayMetrics.widthPixels;
                                                            // These fields are static and outlive this screen,
                                                            // so they are cleared each time the screen is
                                                            // created so that values from an earlier crop do not
                                                            // carry over.
                                                            CropSettings.fourth = 0;
                                                            CropSettings.fifth = 0;
                                                            CropSettings.sixth = 0;
                                                            CropSettings.seventh = 0;
                                                            try {
                                                                // The false argument makes the copy immutable.
                                                                this.originalBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), false);
                                                                new MessageHandler(this, this);
                                                                // Posted to this thread's looper, so the task runs
                                                                // at least 300 ms later and after onCreate has
                                                                // returned, by which time the views can have been
                                                                // laid out.
                                                                new Handler().postDelayed(new CropTask(this,0), 300L);
                                                                // binding.hintOverlay gets listener kind 0. The six
                                                                // remaining views all get kind 1.
                                                                this.binding.hintOverlay.setOnClickListener(new CropClickListener(this,0));
                                                                this.binding.flipButton.setOnClickListener(new CropClickListener(this,1));
                                                                this.binding.rotateButton.setOnClickListener(new CropClickListener(this,1));
                                                                this.binding.manualCropButton.setOnClickListener(new CropClickListener(this,1));
                                                                this.binding.doneButton.setOnClickListener(new CropClickListener(this,1));
                                                                this.binding.backButton.setOnClickListener(new CropClickListener(this,1));
                                                                this.binding.autoCropButton.setOnClickListener(new CropClickListener(this,1));
                                                            } catch (Exception unused) {
                                                                AppUtils.showToast(this, "Something is wrong , Pick another photo");
                                                                finish();
                                                            }
                                                        } catch (Exception unused2) {
                                                            AppUtils.showToast(this, "Something is wrong , Pick another photo");
                                                            finish();
                                                        }
                                                        // Reached after either success or a handled failure;
                                                        // only a missing view falls through to the exception
                                                        // below.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must run after layout: view widths and heights read here are 0 before then, which would
     * leave viewWidth and viewHeight at 0. Any exception, including a bad bitmap size, shows a
     * toast and finishes the screen.
     */
    public final void setupCropView() {
        try {
            // The frame is the area the crop container may fill; rotate fits the photo into it.
            View frame = (View) this.binding.cropContainer.getParent();
            this.frameWidth = frame.getWidth();
            this.frameHeight = frame.getHeight();
            // Start from the preview view's measured size; one side is then recomputed below.
            this.viewHeight = this.binding.previewImage.getHeight();
            this.viewWidth = this.binding.previewImage.getWidth();

            // Calculate dimensions
            View mainContent = this.binding.cropContainer;
            // Bitmap.createBitmap throws IllegalArgumentException if imageWidth or imageHeight is
            // 0, which the catch turns into a toast and finish.
            Bitmap bgBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bgBitmap);
            // Renders the container's current content into the snapshot, which is only used for
            // its proportions.
            mainContent.draw(canvas);
            Drawable background = new BitmapDrawable(bgBitmap);

            // Set dimensions based on aspect ratio
            if (background.getIntrinsicHeight() > background.getIntrinsicWidth()) {
                this.viewWidth = (this.viewHeight * background.getIntrinsicWidth()) / background.getIntrinsicHeight();
            } else {
                this.viewHeight = (this.viewWidth * background.getIntrinsicHeight()) / background.getIntrinsicWidth();
            }

            // Set image view scale type
            this.binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Set up crop container
            this.cropContainer = this.binding.cropContainer;

            // Initialize and setup crop view
            this.cropView = new CropView(getApplicationContext());
            // The crop view is given the zoom image and the crop container before being added.
            this.cropView.setZoom(this.binding.zoomImage);
            this.cropView.setMain(this.binding.cropContainer);

            // Add crop view to container
            this.cropContainer.removeView(this.cropView);
            this.cropContainer.addView(this.cropView);

        } catch (Exception e) {
            AppUtils.showToast(this, "Something went wrong, Try again");
            finish();
        }
    }
}
