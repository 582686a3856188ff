/*
 * Runs a photo screen that loads the photos of one category folder, shows one over a camera
 * preview or on an editing canvas, and shows ads when a network is available. onCreate builds the
 * view binding, reads and sorts the folder's file paths, shows the one at the intent's position
 * and attaches listeners to every control. showCaptureMode switches the layout to the preview and
 * calls initCameraProvider, which creates the shared provider future once and chains a transform
 * and a main-thread task onto it. bindCamera unbinds all use cases and binds preview, analysis and
 * capture to this screen's lifecycle. showEditorMode swaps in a new PaintCanvasView over
 * originalBitmap, and some UI state lives in view tags.
 */
package com.galnobex.mansportsbikephotoeditor;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import editor.EditorCallback;
import async.FutureCallbacks;
import async.ListenableFutureHolder;
import app.ui.binding.EditorScreenBinding;
import camera.CameraSelector;
import camera.ImageAnalysis;
import camera.CameraXState;
import camera.Preview;
import camera.UseCase;
import camera.ImageCapture;
import cameracore.CameraInfoHolder;
import app.capture.AdLoadedListener;
import capture.CameraInitTask;
import app.capture.FontItemBinding;
import app.clicklisteners.AdLoadListener;
import app.clicklisteners.GlobalLayoutTask;
import app.clicklisteners.CallbackHolder;
import app.clicklisteners.EditorTask;
import app.clicklisteners.PaintCanvasView;
import app.clicklisteners.PhotoListAdapter;
import app.clicklisteners.ScreenClickListener;
import app.clicklisteners.SeekBarListener;
import app.clicklisteners.TouchListener;
import contracts.ActivityResultContract;
import androidx.core.content.ContextCompat;
import config.PreviewBuilder;
import Q2.a_2;
import functions.TaskExecutor;
import futures.ProviderFuture;
import imagecapture.ImageAnalysisBuilder;
import listeners.PreviewClickListener;
import provider.CameraProvider;
import provider.CameraProviderListener;
import usecase.ImageCaptureBuilder;
import base.ScreenHost;
import util.ImageOutputConfig;
import util.CaptureOptions;
import util.FileNameComparator;
import util.ImageAnalysisConfig;
import util.LensFacingFilter;
import util.OptionsBundle;
import util.PreviewConfig;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.mansportsbikephotoeditor.pUtils.MyTextView;
import com.galnobex.mansportsbikephotoeditor.pUtils.PressableImageView;
import com.google.android.gms.internal.mlkit_vision_face_bundled.B4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.E_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.X5;
import com.google.android.gms.internal.mlkit_vision_face_bundled.k5;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BitmapUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.NetworkUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Touch listeners are set on plain layouts in onCreate, and this annotation silences the lint
 * warning that comes with that.
 */
@SuppressLint("ClickableViewAccessibility")
public class EditorScreen extends ScreenHost {
    /**
     * Static handle to the screen; onCreate sets it to the newest instance, and showEditorMode
     * passes it to PaintCanvasView next to this.
     */
    public static EditorScreen instance;
    /**
     * Created in onCreate with an ActivityResultContract, so it is registered while the screen is
     * being created.
     */
    public FontItemBinding resultHelper;
    /**
     * Replaced on each initCameraProvider call with the transformed provider future.
     */
    public ListenableFutureHolder bindingFuture;
    public AdView adView;
    /**
     * Not created in onCreate; it stays null when no network is found there.
     */
    public a_2 interstitialAd;
    public File photoFile;
    public ProgressDialog progressDialog;
    public EditorScreenBinding binding;
    /**
     * screenHeight and screenWidth are raw display pixels, read once in onCreate.
     */
    public int screenHeight;
    public int screenWidth;
    public int frameHeight;
    public int frameWidth;
    /**
     * The bitmap that showEditorMode hands to each new PaintCanvasView.
     */
    public Bitmap originalBitmap;
    public Bitmap editedBitmap;
    public PaintCanvasView editorView;
    /**
     * File paths of the category folder, sorted in onCreate; the intent's "pos" value indexes this
     * list.
     */
    public ArrayList photoPaths;
    public final ArrayList undoHistory = new ArrayList<>();
    public final ArrayList redoHistory = new ArrayList<>();
    public long lastEventTime = 0;
    public boolean cameraReady = false;
    /**
     * A single-thread executor runs submitted tasks one at a time in submission order.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public final String adPlacement = "Full_ads";
    /**
     * Passed to LensFacingFilter in bindCamera; the value -1 is paired there with an invalid-lens
     * message.
     */
    public int lensFacing = 0;
    public final ExecutorService imageExecutor = Executors.newSingleThreadExecutor();
    /**
     * Registered with the back dispatcher in onCreate, so back presses, including those sent by
     * showEditorMode, reach it.
     */
    public final CallbackHolder backCallback = new CallbackHolder(this, 3);

    static {
        // Runs once when the class loads, before any instance exists; if the native library is
        // missing, loading throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Only positive angles rotate: 0 or a negative value returns the same bitmap, and a failed
     * rotation returns null, so callers must handle null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees > 0) {
            try {
                Matrix matrix = new Matrix();
                matrix.postRotate((float) degrees);
                // A 90-degree turn of a 400x300 bitmap yields a new 300x400 bitmap; the final
                // false turns off bilinear filtering.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            } catch (Exception e) {
                return null;
            }
        }
        return bitmap;
    }

    /**
     * Builds a new bitmap with each RGB channel multiplied by value plus an offset of 1 on the 0
     * to 255 scale, while alpha passes through unchanged.
     */
    public static Bitmap adjustBrightness(Bitmap src, float value) {
        // With value 1.2 a red of 100 becomes 100*1.2+1 = 121; results above 255 clamp to 255, and
        // value 1 leaves colours almost unchanged.
        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        value, 0, 0, 0, 1, // Red
                        0, value, 0, 0, 1, // Green
                        0, 0, value, 0, 1, // Blue
                        0, 0, 0, 1, 0
                });

        // The output has the source's size and config, and the source bitmap is only read.
        Bitmap ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // Drawing through the colour filter applies the matrix to every pixel of the copy.
        canvas.drawBitmap(src, 0, 0, paint);

        return ret;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass must finish its creation steps before the content view and listeners are
        // set up.
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the root is this layout's own RelativeLayout, set as the
        // content view below.
        View view = getLayoutInflater().inflate(2131492991, null, false);
        // Required views are looked up in order; the first missing one is reported after the block
        int id;
        lookup:
        {
            id = 2131296336;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (adContainer == null) break lookup;
            id = 2131296340;
            RelativeLayout adLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (adLayout == null) break lookup;
            id = 2131296491;
            FrameLayout canvasFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (canvasFrame == null) break lookup;
            id = 2131296493;
            FrameLayout mainFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (mainFrame == null) break lookup;
            id = 2131296536;
            ImageView closeToolsButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeToolsButton == null) break lookup;
            id = 2131296537;
            ImageView closeAdjustButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeAdjustButton == null) break lookup;
            id = 2131296540;
            ImageView eraseToggle = (ImageView) ViewBindings.findChildViewById(view, id);
            if (eraseToggle == null) break lookup;
            id = 2131296566;
            ImageView brushButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (brushButton == null) break lookup;
            id = 2131296569;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) break lookup;
            id = 2131296573;
            ImageView changePhotoButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (changePhotoButton == null) break lookup;
            id = 2131296574;
            ImageView closeEraserButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeEraserButton == null) break lookup;
            id = 2131296575;
            PressableImageView switchCameraButton = (PressableImageView) ViewBindings.findChildViewById(view, id);
            if (switchCameraButton == null) break lookup;
            id = 2131296578;
            ImageView captureButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (captureButton == null) break lookup;
            id = 2131296580;
            ImageView cropButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cropButton == null) break lookup;
            id = 2131296584;
            ImageView nextButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (nextButton == null) break lookup;
            id = 2131296588;
            ImageView galleryButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (galleryButton == null) break lookup;
            id = 2131296590;
            PressableImageView moveButton = (PressableImageView) ViewBindings.findChildViewById(view, id);
            if (moveButton == null) break lookup;
            id = 2131296595;
            ImageView bikeImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bikeImage == null) break lookup;
            id = 2131296596;
            ImageView eraseRedoButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (eraseRedoButton == null) break lookup;
            id = 2131296605;
            ImageView opacityButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (opacityButton == null) break lookup;
            id = 2131296606;
            ImageView opacityPlate = (ImageView) ViewBindings.findChildViewById(view, id);
            if (opacityPlate == null) break lookup;
            id = 2131296610;
            ImageView eraseUndoButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (eraseUndoButton == null) break lookup;
            id = 2131296612;
            PressableImageView flipPhotoButton = (PressableImageView) ViewBindings.findChildViewById(view, id);
            if (flipPhotoButton == null) break lookup;
            id = 2131296630;
            LinearLayout toolsRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (toolsRow == null) break lookup;
            id = 2131296632;
            ConstraintLayout captureLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (captureLayout == null) break lookup;
            id = 2131296633;
            LinearLayout editorBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (editorBar == null) break lookup;
            id = 2131296635;
            LinearLayout eraserPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (eraserPanel == null) break lookup;
            id = 2131296643;
            LinearLayout adjustPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (adjustPanel == null) break lookup;
            id = 2131296764;
            PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(view, id);
            if (cameraPreview == null) break lookup;
            id = 2131296777;
            RecyclerView bikeList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (bikeList == null) break lookup;
            id = 2131296794;
            SeekBar brightnessSeek = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (brightnessSeek == null) break lookup;
            id = 2131296795;
            SeekBar contrastSeek = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (contrastSeek == null) break lookup;
            id = 2131296799;
            SeekBar offsetSeek = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (offsetSeek == null) break lookup;
            id = 2131296800;
            SeekBar opacitySeek = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (opacitySeek == null) break lookup;
            id = 2131296801;
            SeekBar brushSizeSeek = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (brushSizeSeek == null) break lookup;
            id = 2131296912;
            MyTextView titleText = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break lookup;

            // The cast assumes the layout's root is a RelativeLayout; otherwise a
            // ClassCastException ends creation.
            RelativeLayout root = (RelativeLayout) view;
            binding = new EditorScreenBinding(root,
                    adContainer, adLayout, canvasFrame, mainFrame,
                    closeToolsButton, closeAdjustButton, eraseToggle, brushButton, backButton,
                    changePhotoButton, closeEraserButton, switchCameraButton, captureButton, cropButton,
                    nextButton, galleryButton, moveButton, bikeImage, eraseRedoButton,
                    opacityButton, opacityPlate, eraseUndoButton, flipPhotoButton, toolsRow,
                    captureLayout, editorBar, eraserPanel, adjustPanel,
                    cameraPreview, bikeList, brightnessSeek, contrastSeek, offsetSeek, opacitySeek,
                    brushSizeSeek, titleText);
            // Content is set only after every required view was found, so no partial layout is
            // ever shown.
            setContentView(root);

            // When NetworkUtils.isNetworkAvailable(this) is true, the ad bar is shown and both a full-screen ad and a banner
            // are requested; otherwise the bar is hidden and no ad objects are created, so adView
            // and interstitialAd stay null.
            if (NetworkUtils.isNetworkAvailable(this)) {
                binding.adLayout.setVisibility(View.VISIBLE);
                // Each request gets its own EditorCallback(9), and the banner further down builds
                // a second one.
                AdRequest adRequest = new AdRequest(new EditorCallback(9));
                a_2.a(this,
                        getString(R.string.native_ad_id),
                        adRequest,
                        new AdLoadListener(this, 0));

                // The banner view is created in code and added to the container, so it exists only
                // in this branch.
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.banner_ad_id));
                binding.adContainer.addView(adView);

                AdRequest adRequestBanner = new AdRequest(new EditorCallback(9));

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Converts pixels to dp for the adaptive size: 1080 px at density 2.75 gives
                // 392.7, truncated to 392.
                int adWidth = (int) (widthPixels / density);

                AdSize adSize = AdSize.getAdaptiveSize(this, adWidth);
                adView.setAdSize(adSize);

                adView.loadAd(adRequestBanner);
            } else binding.adLayout.setVisibility(View.GONE);


            // Set after the ad setup and before the listeners, so listeners created here can
            // already reach the static handle.
            instance = this;
            getOnBackPressedDispatcher().addCallback(backCallback);

            // Built during onCreate, which activity-result registration requires.
            resultHelper = new FontItemBinding(this, new ActivityResultContract(2));

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
            // bikeImage is given the full screen width and half the screen height, for example
            // 1080x1170 on a 1080x2340 display.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight / 2);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            binding.bikeImage.setLayoutParams(layoutParams);

            binding.titleText.setText("Capture Photo");
            Intent intent = getIntent();
            // Missing extras default the position to 0; a missing catName turns into the text
            // "null" in the folder path.
            int pos = intent.getIntExtra("pos", 0);
            String catName = getIntent().getStringExtra("catName");

            photoPaths = new ArrayList();
            // The folder path is BitmapUtils.bikeFolder followed by the category name.
            File categoryDir = new File(BitmapUtils.bikeFolder + "/" + catName);

            if (categoryDir.exists()) {
                // File.list returns null for a path that is not a directory or cannot be read, and
                // requireNonNull then throws instead of looping.
                for (String name : Objects.requireNonNull(categoryDir.list())) {
                    File file = new File(categoryDir.getPath() + "/" + name);
                    photoPaths.add(file.getPath());
                }
            }

            // An empty or missing folder shows a toast and finishes, so the screen never runs
            // without photos.
            if (photoPaths.size() > 0) {
                // Sorting before indexing makes pos refer to the comparator's order, not the file
                // system's order.
                Collections.sort(photoPaths, new FileNameComparator(1));
                // A pos at or beyond the list size throws IndexOutOfBoundsException, and an
                // undecodable file yields null, which clears the image.
                Bitmap bitmap = BitmapFactory.decodeFile((String) photoPaths.get(pos));
                // The selected position is kept as a string tag on the list for later lookups.
                binding.bikeList.setTag("" + pos);
                binding.bikeImage.setImageBitmap(bitmap);
                binding.bikeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                binding.bikeList.setAdapter(new PhotoListAdapter(0, this));
                // Scrolls so the preselected photo is visible.
                binding.bikeList.scrollToPosition(pos);
            } else {
                AppUtils.showToast(this, "Something went wrong try again");
                finish();
            }

            // Every button gets its own ScreenClickListener built with the same arguments.
            binding.backButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.nextButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.eraseUndoButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.eraseRedoButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.moveButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.switchCameraButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.flipPhotoButton.setOnClickListener(new ScreenClickListener(2, this));
            // The three panels get touch listeners, so touches on them go to TouchListener before
            // the views behind them.
            binding.adjustPanel.setOnTouchListener(new TouchListener(0, this));
            binding.eraseToggle.setOnClickListener(new ScreenClickListener(2, this));
            binding.opacityButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.opacityPlate.setOnClickListener(new ScreenClickListener(2, this));
            binding.galleryButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.closeEraserButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.cropButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.eraserPanel.setOnTouchListener(new TouchListener(0, this));
            binding.changePhotoButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.closeToolsButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.toolsRow.setOnTouchListener(new TouchListener(0, this));
            binding.brushButton.setOnClickListener(new ScreenClickListener(2, this));
            binding.closeAdjustButton.setOnClickListener(new ScreenClickListener(2, this));

            // All five seek bars share the same kind of listener built with the same arguments.
            binding.brushSizeSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
            binding.offsetSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
            binding.brightnessSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
            binding.contrastSeek.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
            binding.opacitySeek.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

            // The undo and redo buttons start disabled and tinted with white_cs_25 using
            // SRC_IN, which replaces their visible colour with the tint.
            binding.eraseUndoButton.setEnabled(false);
            binding.eraseUndoButton.setColorFilter(getResources().getColor(R.color.white_cs_25), PorterDuff.Mode.SRC_IN);
            binding.eraseRedoButton.setEnabled(false);
            binding.eraseRedoButton.setColorFilter(getResources().getColor(R.color.white_cs_25), PorterDuff.Mode.SRC_IN);

            // The listener runs after layout passes, when the photo frame has real measured sizes.
            binding.mainFrame
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new GlobalLayoutTask(this, 1));
            // Returning here skips the missing-view error below, which is reached only through
            // break.
            return;
        }
        // id still holds the last id assigned, which is the one whose lookup failed, so the
        // message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binding clears all previous use cases first, so calling it again, for example after changing
     * lensFacing, replaces the old binding.
     */
    public final void bindCamera(CameraProvider cameraProvider) {
        int operatingMode = 0;
        // Each camera step is wrapped in a trace section, and finally closes the section even if
        // the step throws.
        Trace.beginSection(k5.d("CX:unbindAll"));
        try {
            E_2.a();
            // The operating mode is set to 0 for the unbind and later to 1 just before binding.
            CameraProvider.setOperatingMode(cameraProvider, 0);
            cameraProvider.lifecycleRepository.unbindAll();
        } finally {
            Trace.endSection();
        }

        PreviewBuilder configHolder = new PreviewBuilder(2);

        // The builder's options are copied into a config bundle and validated before the Preview
        // is built.
        PreviewConfig surfaceConfig = new PreviewConfig(OptionsBundle.from(configHolder.config));
        ImageOutputConfig.validate(surfaceConfig);
        Preview preview = new Preview(surfaceConfig);

        // Surface requests will run on the preview's default executor.
        preview.surfaceExecutor = Preview.defaultExecutor;

        LinkedHashSet lensFilters = new LinkedHashSet();
        // lensFacing must not be -1 when the camera selector is built.
        X5.f("The specified lens facing is invalid.", lensFacing != -1);
        lensFilters.add(new LensFacingFilter(lensFacing));

        // The selector keeps only the cameras that pass the lens-facing filter.
        CameraSelector cameraSelector = new CameraSelector(lensFilters);

        ImageAnalysisBuilder captureConfigBuilder = new ImageAnalysisBuilder(1);

        ImageAnalysisConfig imageCaptureConfig = new ImageAnalysisConfig(OptionsBundle.from(captureConfigBuilder.config));
        ImageOutputConfig.validate(imageCaptureConfig);

        // An analysis use case is built from its own validated config and bound together with
        // preview and capture.
        ImageAnalysis imageCapture = new ImageAnalysis(imageCaptureConfig);

        ImageCaptureBuilder builder = new ImageCaptureBuilder(1);
        // Display rotation is one of the Surface ROTATION constants, 0 to 3, stored as the capture
        // use case's target rotation.
        int currentRotation = getWindowManager().getDefaultDisplay().getRotation();
        CaptureOptions rotationOption = ImageOutputConfig.targetRotation;
        Integer rotation = Integer.valueOf(currentRotation);
        builder.config.insertOption(rotationOption, rotation);
        // The capture use case is built after the rotation option is inserted, so it starts with
        // the display's current rotation.
        ImageCapture useCaseGroup = builder.build();

        // Attach the viewfinder's surface provider to preview use case
        preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());

        // Use cases are bound together in one call, which lets the camera set up all three streams
        // at once.
        UseCase[] useCases = {preview, imageCapture, useCaseGroup};
        Trace.beginSection(k5.d("CX:bindToLifecycle"));
        try {
            CameraXState cameraX = cameraProvider.cameraX;
            // A null cameraX leaves operatingMode at 0, so binding still proceeds; a cameraX with
            // no cameraInfo throws.
            if (cameraX != null) {
                CameraInfoHolder cameraInfo = cameraX.cameraInfo;
                if (cameraInfo == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                operatingMode = cameraInfo.coordinator.operatingMode;
            }
            // Mode 2 is rejected before anything is bound.
            if (operatingMode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            CameraProvider.setOperatingMode(cameraProvider, 1);
            // Arrays.copyOf with length 3 passes all three use cases as a new array.
            cameraProvider.bindToLifecycle(this, cameraSelector, Arrays.copyOf(useCases, 3));
        } finally {
            Trace.endSection();
        }

        // The capture button is given a new listener holding the capture use case created in this
        // call.
        binding.captureButton.setOnClickListener(new PreviewClickListener(this, useCaseGroup, 2));
    }

    public final int getImageOrientation(Context context, Uri uri) {
        try {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"orientation"}, null, null, null);

            try {
                if (!(cursor == null || cursor.getCount() == 1)) {
                    cursor.close();
                    return -1;
                }
                if (cursor != null && cursor.moveToFirst()) {
                    int orientation = cursor.getInt(0);
                    cursor.close();
                    return orientation;
                }
                if (cursor != null) {
                    cursor.close();
                }
                return -1;
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                }
                throw th;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * moveButton must carry a non-null tag, since its string form is compared. A tag of "1"
     * triggers one click on it before switching to capture mode.
     */
    public final void showCaptureMode(){
        // The existing method comment covers this tag check, done before the layout changes.
        if (binding.moveButton.getTag().toString().equals("1")) binding.moveButton.callOnClick();
        binding.titleText.setText("Capture Photo");
        binding.editorBar.setVisibility(View.GONE);
        binding.captureLayout.setVisibility(View.VISIBLE);
        binding.canvasFrame.setVisibility(View.GONE);
        binding.cameraPreview.setVisibility(View.VISIBLE);
        // The camera is started on every switch to capture mode, after the preview view is made
        // visible.
        initCameraProvider();
        binding.nextButton.setVisibility(View.GONE);
        binding.switchCameraButton.setVisibility(View.VISIBLE);
        binding.flipPhotoButton.setVisibility(View.GONE);
    }

    /**
     * Before rebuilding the canvas, each open panel must be closed, and moveButton is clicked when
     * its tag reads "1".
     */
    public final void showEditorMode(){
        // One back press is sent if any panel is visible, even when several are, and it goes
        // through the registered back callbacks.
        if (binding.adjustPanel.getVisibility() == View.VISIBLE || binding.toolsRow.getVisibility() == View.VISIBLE || binding.eraserPanel.getVisibility() == View.VISIBLE)
            getOnBackPressedDispatcher().onBackPressed();

        // moveButton must have a non-null tag here, or toString throws.
        if (binding.moveButton.getTag().toString().equals("1")) binding.moveButton.callOnClick();

        binding.titleText.setText("Editor");

        // Old children are removed first, so the frame only ever holds the newest PaintCanvasView.
        binding.canvasFrame.removeAllViews();
        // Each entry into editor mode creates a fresh canvas from originalBitmap, dropping drawing
        // state of the previous canvas.
        editorView = new PaintCanvasView(this, instance, originalBitmap);
        binding.canvasFrame.addView(editorView);
        // The new canvas starts with drawing turned off and is redrawn straight away.
        editorView.isDrawing = false;
        editorView.invalidate();

        binding.cameraPreview.setVisibility(View.GONE);
        binding.canvasFrame.setVisibility(View.VISIBLE);
        // The erase toggle's tag is reset to "0" along with its image, so the two stay in step.
        binding.eraseToggle.setTag("0");
        binding.eraseToggle.setImageResource(R.drawable.brightness_2);
        binding.captureLayout.setVisibility(View.GONE);
        binding.editorBar.setVisibility(View.VISIBLE);
        binding.eraserPanel.setVisibility(View.GONE);
        binding.flipPhotoButton.setVisibility(View.VISIBLE);
        binding.switchCameraButton.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.VISIBLE);
        binding.toolsRow.setVisibility(View.GONE);
    }

    /**
     * Only the first call creates the provider future; later calls reuse it and only attach new
     * follow-up work.
     */
    public final void initCameraProvider() {
        CameraProvider cameraProvider = CameraProvider.shared;
        ProviderFuture providerFuture;
        // The provider future is created once and shared
        synchronized (cameraProvider.lock) {
            providerFuture = cameraProvider.providerFuture;
            if (providerFuture == null) {
                CameraXState cameraXState = new CameraXState(this);
                // The setup task receives the provider and a new CameraXState bound to this
                // screen.
                providerFuture = B4_2.a(new CameraInitTask(cameraProvider, 5, cameraXState));
                cameraProvider.providerFuture = providerFuture;
            }
        }

        CameraProviderListener cameraProviderListener = new CameraProviderListener(0, this);
        // The transform runs a CameraProviderListener for this screen once the provider future
        // completes, and its result replaces bindingFuture.
        bindingFuture = FutureCallbacks.transform(providerFuture, new TaskExecutor(9, new AdLoadedListener(10, cameraProviderListener)), I_2.a());

        // EditorTask is run on the main thread after bindingFuture completes, so it can touch
        // views.
        bindingFuture.addListener(
                new EditorTask(this, 0),
                ContextCompat.getMainExecutor(this));
    }
}
