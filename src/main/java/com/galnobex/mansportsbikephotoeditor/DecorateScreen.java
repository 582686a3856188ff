/*
 * A photo-decorating screen. onCreate builds the editor layout, shows a banner ad when a network
 * is available, and fills one path list per decoration folder under BitmapUtils.bikeFolder,
 * sorting each list before it is handed to horizontal RecyclerViews. It then wires click and touch
 * listeners that pass this screen and a mode number to helper classes, and puts compositeBitmap in
 * the photo layer. Finally it builds a face detector client from the ComponentRegistry and posts
 * tasks that run after onCreate returns. Stickers and text stickers sit in two containers that the
 * finish, deselect and remove methods walk; showTextDialog adds or edits text stickers.
 */
package com.galnobex.mansportsbikephotoeditor;

import app.capture.FontItemBinding;

import editor.EditorCallback;

import util.FileNameComparator;

import app.clicklisteners.DecorateAdapter;
import app.clicklisteners.AddTextClickListener;
import app.clicklisteners.CallbackHolder;
import app.clicklisteners.DecorateRunnable;
import app.clicklisteners.DecorateTouchListener;
import app.clicklisteners.DismissClickListener;
import app.clicklisteners.FaceDetectCallback;
import app.clicklisteners.GlobalLayoutTask;
import app.clicklisteners.KeyboardVisibilityListener;
import app.clicklisteners.ScreenClickListener;
import app.clicklisteners.SelectionAdapter;

import face.FaceLandmark;
import face.DetectorOptions;
import face.FaceData;

import detection.DetectorClient;
import detection.DetectorEngine;
import detection.DetectorFactory;

import app.ui.binding.EditorLayoutBinding;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import contracts.ActivityResultContract;

import app.sticker.StickerView;

import textsticker.TextStickerView;

import gestures.ForwardingTouchListener;

import registry.ComponentRegistry;

import results.ResultLauncher;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.mansportsbikephotoeditor.pText.textlabel.AutoResizeTextView;
import com.galnobex.mansportsbikephotoeditor.pUtils.MyEditText;
import com.galnobex.mansportsbikephotoeditor.pUtils.MyTextView;
import com.galnobex.mansportsbikephotoeditor.pUtils.PressableImageView;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BitmapUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.NetworkUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import base.ScreenHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import tasks.TaskExecutor;

/**
 * Suppresses lint warnings with the "RecyclerView" id for the whole class, which covers the
 * adapters and lists set up in onCreate.
 */
@SuppressLint({"RecyclerView"})
public class DecorateScreen extends ScreenHost {
    // Static, so one bitmap is shared by every instance and outlives any single screen. onCreate
    // puts it into photoLayer. If it is null at that point, photoLayer shows no image.
    public static Bitmap compositeBitmap = null;
    // Static like compositeBitmap, so it is shared across instances rather than owned by one
    // screen.
    public static Bitmap backgroundBitmap = null;
    // Absolute-or-relative paths of the files in the "sticker" folder, filled and sorted by
    // FileNameComparator(1) in onCreate. The list stays empty when the folder does not exist.
    public ArrayList stickerPaths;
    // Adapter for the background list, built in mode 0. It is created only after backgroundPaths
    // has been filled and sorted.
    public DecorateAdapter backgroundAdapter;
    // The text sticker being edited. showTextDialog(false) reads its label without a null check,
    // so this must be set before an update dialog is opened.
    public TextStickerView selectedTextView;
    // Created empty in onCreate, before any listener that may add to it can run.
    public ArrayList textItems;
    // Unlike the other lists, this one is not created in onCreate, so it keeps its null default
    // until something assigns it.
    public ArrayList effectItems;
    // Adapter for the font list, built in mode 2 after fontPaths has been filled and sorted.
    public DecorateAdapter textFontAdapter;
    // pivotX through rotationY hold a snapshot of backgroundView's transform, taken in onCreate
    // right after the layout is bound and before any touch listener can move the view. They keep
    // the values the view had as inflated.
    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public float rotation;
    public float rotationX;
    public float rotationY;
    // Built in onCreate from the DetectorFactory in the ComponentRegistry. It is assigned before
    // the delayed DecorateRunnable mode 2 is posted.
    public DetectorClient faceDetector;
    public FaceData detectedFace;
    public FaceLandmark beardColorOption;
    public FaceLandmark capColorOption;
    public FaceLandmark hairColorOption;
    public FaceLandmark mustacheColorOption;
    public int stickerFrameWidth;
    public int stickerFrameHeight;
    public float lastTouchX;
    public float lastTouchY;
    // Both finishOverlayEditing and finishTextEditing set this back to null after hiding the
    // controls of their container's children.
    public StickerView selectedOverlay;
    public int frameWidth;
    // Created and shown in onCreate as a non-cancelable "Please wait..." dialog. onCreate does not
    // dismiss it.
    public ProgressDialog progressDialog;
    public int frameHeight;
    public AdView adView;
    public Bitmap outputBitmap;
    // Each of these category lists is created empty in onCreate, then filled from its own folder
    // under BitmapUtils.bikeFolder and sorted with FileNameComparator(1). A missing folder leaves
    // the list empty but still sorted.
    public ArrayList backgroundPaths;
    public ArrayList capPaths;
    public ArrayList fontPaths;
    public ArrayList gogglePaths;
    public ArrayList helmetPaths;
    public ArrayList hairPaths;
    public ArrayList beardPaths;
    public ArrayList mustachePaths;
    // Starts at 0, so the first tap compared against it always looks far apart from the one
    // before.
    public long lastTapTime = 0;
    // These flags all start false and onCreate sets none of them.
    public boolean backgroundSelected = false;
    public boolean imageSaved = false;
    public boolean hairAdded = false;
    public boolean helmetAdded = false;
    public boolean capAdded = false;
    public boolean mustacheAdded = false;
    public boolean beardAdded = false;
    public boolean goggleAdded = false;
    // Each index starts at -1, a value no RecyclerView position takes, so it cannot match any item
    // in the lists.
    public int hairIndex = -1;
    public int helmetIndex = -1;
    public int capIndex = -1;
    public int mustacheIndex = -1;
    public int beardIndex = -1;
    public int goggleIndex = -1;
    // Starts at 1, but onCreate sets it to 2 when it opens the helmet list. The same 2 is passed
    // to that list's SelectionAdapter.
    public int stickerCategory = 1;
    // Assigned only on the success path of onCreate, after every view lookup has passed. Any code
    // that reads binding needs onCreate to have finished.
    public EditorLayoutBinding binding;
    // Both launchers are registered as field initializers, so registration happens when the
    // instance is built, ahead of onCreate. The two launchers share the same contract and the same
    // callback class, told apart only by mode 2 and mode 3.
    public final ResultLauncher imagePickLauncher = registerForResult(new ActivityResultContract(2), new FaceDetectCallback(this, 2));
    public final ResultLauncher imageCropLauncher = registerForResult(new ActivityResultContract(2), new FaceDetectCallback(this, 3));
    // Added to the OnBackPressedDispatcher in onCreate, so back presses reach this holder, built
    // in mode 2, rather than the default handling.
    public final CallbackHolder backCallback = new CallbackHolder(this, 2);

    static {
        // Runs once, when the class is first initialized and before any instance exists. If the
        // native library cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError and the
        // class fails to initialize.
        System.loadLibrary("NativeImageProcessor");
    }

    // The work runs in a fixed order. Views are looked up first, and the whole method aborts if
    // any is missing. Then the binding and content view are set, the ad is added, lists are
    // created, backgroundView's transform is recorded, the progress dialog is shown, listeners are
    // wired, folders are scanned into adapters, and the detector and posted tasks are started
    // last.
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the root is free to be passed to
        // setContentView. The root is later cast to RelativeLayout, so the layout's top element
        // must be one.
        View view = getLayoutInflater().inflate(2131492990, null, false);
        // missingId always holds the id of the view about to be looked up. When any lookup returns
        // null, control falls out of the nested blocks to the throw at the end, which then names
        // exactly that id. Keep every "missingId = ..." assignment paired with its own lookup when
        // views are added, removed or reordered.
        int missingId = 2131296336;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131296336);
        if (adFrame != null) {
            missingId = 2131296340;
            RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296340);
            if (adContainer != null) {
                missingId = 2131296375;
                ImageView beardButton = (ImageView) ViewBindings.findChildViewById(view, 2131296375);
                if (beardButton != null) {
                    missingId = 2131296376;
                    ImageView capButton = (ImageView) ViewBindings.findChildViewById(view, 2131296376);
                    if (capButton != null) {
                        missingId = 2131296378;
                        ImageView goggleButton = (ImageView) ViewBindings.findChildViewById(view, 2131296378);
                        if (goggleButton != null) {
                            missingId = 2131296379;
                            ImageView hairButton = (ImageView) ViewBindings.findChildViewById(view, 2131296379);
                            if (hairButton != null) {
                                missingId = 2131296380;
                                ImageView helmetButton = (ImageView) ViewBindings.findChildViewById(view, 2131296380);
                                if (helmetButton != null) {
                                    missingId = 2131296381;
                                    ImageView mustacheButton = (ImageView) ViewBindings.findChildViewById(view, 2131296381);
                                    if (mustacheButton != null) {
                                        missingId = 2131296382;
                                        ImageView stickerButton = (ImageView) ViewBindings.findChildViewById(view, 2131296382);
                                        if (stickerButton != null) {
                                            missingId = 2131296492;
                                            FrameLayout editorFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131296492);
                                            if (editorFrame != null) {
                                                missingId = 2131296524;
                                                LinearLayout adjustPanel = (LinearLayout) ViewBindings.findChildViewById(view, 2131296524);
                                                if (adjustPanel != null) {
                                                    missingId = 2131296534;
                                                    ImageView adjustCloseButton = (ImageView) ViewBindings.findChildViewById(view, 2131296534);
                                                    if (adjustCloseButton != null) {
                                                        missingId = 2131296535;
                                                        ImageView decorCloseButton = (ImageView) ViewBindings.findChildViewById(view, 2131296535);
                                                        if (decorCloseButton != null) {
                                                            missingId = 2131296539;
                                                            ImageView filterCloseButton = (ImageView) ViewBindings.findChildViewById(view, 2131296539);
                                                            if (filterCloseButton != null) {
                                                                missingId = 2131296541;
                                                                ImageView textCloseButton = (ImageView) ViewBindings.findChildViewById(view, 2131296541);
                                                                if (textCloseButton != null) {
                                                                    missingId = 2131296548;
                                                                    ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(view, 2131296548);
                                                                    if (deleteButton != null) {
                                                                        missingId = 2131296569;
                                                                        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131296569);
                                                                        if (backButton != null) {
                                                                            missingId = 2131296570;
                                                                            ImageView adjustButton = (ImageView) ViewBindings.findChildViewById(view, 2131296570);
                                                                            if (adjustButton != null) {
                                                                                missingId = 2131296571;
                                                                                ImageView decorButton = (ImageView) ViewBindings.findChildViewById(view, 2131296571);
                                                                                if (decorButton != null) {
                                                                                    missingId = 2131296572;
                                                                                    PressableImageView photoMoveButton = (PressableImageView) ViewBindings.findChildViewById(view, 2131296572);
                                                                                    if (photoMoveButton != null) {
                                                                                        missingId = 2131296584;
                                                                                        ImageView doneButton = (ImageView) ViewBindings.findChildViewById(view, 2131296584);
                                                                                        if (doneButton != null) {
                                                                                            missingId = 2131296586;
                                                                                            ImageView photoLayer = (ImageView) ViewBindings.findChildViewById(view, 2131296586);
                                                                                            if (photoLayer != null) {
                                                                                                missingId = 2131296588;
                                                                                                ImageView galleryButton = (ImageView) ViewBindings.findChildViewById(view, 2131296588);
                                                                                                if (galleryButton != null) {
                                                                                                    missingId = 2131296590;
                                                                                                    PressableImageView stickerMoveButton = (PressableImageView) ViewBindings.findChildViewById(view, 2131296590);
                                                                                                    if (stickerMoveButton != null) {
                                                                                                        missingId = 2131296604;
                                                                                                        ImageView processButton = (ImageView) ViewBindings.findChildViewById(view, 2131296604);
                                                                                                        if (processButton != null) {
                                                                                                            missingId = 2131296608;
                                                                                                            ImageView textButton = (ImageView) ViewBindings.findChildViewById(view, 2131296608);
                                                                                                            if (textButton != null) {
                                                                                                                missingId = 2131296609;
                                                                                                                ImageView backgroundView = (ImageView) ViewBindings.findChildViewById(view, 2131296609);
                                                                                                                if (backgroundView != null) {
                                                                                                                    missingId = 2131296634;
                                                                                                                    LinearLayout decorPanel = (LinearLayout) ViewBindings.findChildViewById(view, 2131296634);
                                                                                                                    if (decorPanel != null) {
                                                                                                                        missingId = 2131296637;
                                                                                                                        LinearLayout decorContent = (LinearLayout) ViewBindings.findChildViewById(view, 2131296637);
                                                                                                                        if (decorContent != null) {
                                                                                                                            missingId = 2131296638;
                                                                                                                            FrameLayout filterPanel = (FrameLayout) ViewBindings.findChildViewById(view, 2131296638);
                                                                                                                            if (filterPanel != null) {
                                                                                                                                missingId = 2131296641;
                                                                                                                                LinearLayout textPanel = (LinearLayout) ViewBindings.findChildViewById(view, 2131296641);
                                                                                                                                if (textPanel != null) {
                                                                                                                                    missingId = 2131296642;
                                                                                                                                    LinearLayout textOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296642);
                                                                                                                                    if (textOptionsLayout != null) {
                                                                                                                                        missingId = 2131296773;
                                                                                                                                        RecyclerView backgroundList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296773);
                                                                                                                                        if (backgroundList != null) {
                                                                                                                                            missingId = 2131296774;
                                                                                                                                            RecyclerView effectsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131296774);
                                                                                                                                            if (effectsRecycler != null) {
                                                                                                                                                missingId = 2131296775;
                                                                                                                                                RecyclerView fontList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296775);
                                                                                                                                                if (fontList != null) {
                                                                                                                                                    missingId = 2131296776;
                                                                                                                                                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296776);
                                                                                                                                                    if (itemList != null) {
                                                                                                                                                        missingId = 2131296785;
                                                                                                                                                        RelativeLayout stickerContainer = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296785);
                                                                                                                                                        if (stickerContainer != null) {
                                                                                                                                                            missingId = 2131296786;
                                                                                                                                                            RelativeLayout textContainer = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296786);
                                                                                                                                                            if (textContainer != null) {
                                                                                                                                                                missingId = 2131296796;
                                                                                                                                                                ColorSeekBar colorSeekBar = (ColorSeekBar) ViewBindings.findChildViewById(view, 2131296796);
                                                                                                                                                                if (colorSeekBar != null) {
                                                                                                                                                                    missingId = 2131296916;
                                                                                                                                                                    MyTextView categoryTitle = (MyTextView) ViewBindings.findChildViewById(view, 2131296916);
                                                                                                                                                                    if (categoryTitle != null) {
                                                                                                                                                                        // The binding is built only once every lookup has
                                                                                                                                                                        // returned non-null, so no field of binding is null
                                                                                                                                                                        // after this point. The root view passed first is
                                                                                                                                                                        // the same view later handed to setContentView.
                                                                                                                                                                        this.binding = new EditorLayoutBinding((RelativeLayout) view, adFrame, adContainer, beardButton, capButton, goggleButton, hairButton, helmetButton, mustacheButton, stickerButton, editorFrame, adjustPanel, adjustCloseButton, decorCloseButton, filterCloseButton, textCloseButton, deleteButton, backButton, adjustButton, decorButton, photoMoveButton, doneButton, photoLayer, galleryButton, stickerMoveButton, processButton, textButton, backgroundView, decorPanel, decorContent, filterPanel, textPanel, textOptionsLayout, backgroundList, effectsRecycler, fontList, itemList, stickerContainer, textContainer, colorSeekBar, categoryTitle);
                                                                                                                                                                        // The content view is set after the binding exists
                                                                                                                                                                        // and before any listener is attached, so the views
                                                                                                                                                                        // the listeners receive are the ones on screen.
                                                                                                                                                                        setContentView((RelativeLayout) view);
                                                                                                                                                                        // When NetworkUtils.isNetworkAvailable(this) is false, the ad container is
                                                                                                                                                                        // hidden and adView is never assigned. It then stays
                                                                                                                                                                        // null for the life of the screen, so any later use
                                                                                                                                                                        // of adView has to allow for null.
                                                                                                                                                                        if (NetworkUtils.isNetworkAvailable(this)) {
                                                                                                                                                                            // The container is made visible only on this branch.
                                                                                                                                                                            // The else branch hides it with GONE, which also
                                                                                                                                                                            // frees its layout space.
                                                                                                                                                                            this.binding.adContainer.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                                                                                                                                                        this.adView = new AdView(this);
                                                                                                                                                                                                                                                                                                                                                        // The ad unit id comes from a string resource and
                                                                                                                                                                                                                                                                                                                                                        // must be set before the ad is loaded.
                                                                                                                                                                                                                                                                                                                                                        this.adView.setAdUnitId(getString(2131755040));
                                                                                                                                                                            // The AdView goes into adFrame, which sits inside
                                                                                                                                                                            // the adContainer made visible above.
                                                                                                                                                                            this.binding.adFrame.addView(this.adView);
                                                                                                                                                                            AdRequest bannerRequest = new AdRequest(new EditorCallback(9));
                                                                                                                                                                            Display defaultDisplay = getWindowManager().getDefaultDisplay();
                                                                                                                                                                            DisplayMetrics displayMetrics = new DisplayMetrics();
                                                                                                                                                                            defaultDisplay.getMetrics(displayMetrics);
                                                                                                                                                                            // The banner width is the screen width in
                                                                                                                                                                            // density-independent pixels. For example, 1080 px
                                                                                                                                                                            // at a density of 2.625 gives 411.43, and the int
                                                                                                                                                                            // cast truncates that to 411.
                                                                                                                                                                            this.adView.setAdSize(AdSize.forWidth(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density)));
                                                                                                                                                                            // The request is sent only after the unit id, parent
                                                                                                                                                                            // view and size are all in place.
                                                                                                                                                                            this.adView.loadRequest(bannerRequest);
                                                                                                                                                                        } else {
                                                                                                                                                                            this.binding.adContainer.setVisibility(View.GONE);
                                                                                                                                                                        }
                                                                                                                                                                        // The new FontItemBinding is not stored in any
                                                                                                                                                                        // field; only what its constructor does with this
                                                                                                                                                                        // screen and the contract has any effect.
                                                                                                                                                                        new FontItemBinding(this, new ActivityResultContract(2));
                                                                                                                                                                        // The lists are created before the folder scans
                                                                                                                                                                        // below fill them and before any adapter or listener
                                                                                                                                                                        // is given this screen.
                                                                                                                                                                        this.textItems = new ArrayList();
                                                                                                                                                                        this.fontPaths = new ArrayList();
                                                                                                                                                                        this.backgroundPaths = new ArrayList();
                                                                                                                                                                        this.hairPaths = new ArrayList();
                                                                                                                                                                        this.helmetPaths = new ArrayList();
                                                                                                                                                                        this.capPaths = new ArrayList();
                                                                                                                                                                        this.mustachePaths = new ArrayList();
                                                                                                                                                                        this.beardPaths = new ArrayList();
                                                                                                                                                                        this.gogglePaths = new ArrayList();
                                                                                                                                                                        this.stickerPaths = new ArrayList();
                                                                                                                                                                        // The snapshot is read before any touch listener is
                                                                                                                                                                        // attached, so it reflects the inflated view and no
                                                                                                                                                                        // user gesture.
                                                                                                                                                                        this.pivotX = this.binding.backgroundView.getPivotX();
                                                                                                                                                                        this.pivotY = this.binding.backgroundView.getPivotY();
                                                                                                                                                                        this.scaleX = this.binding.backgroundView.getScaleX();
                                                                                                                                                                        this.scaleY = this.binding.backgroundView.getScaleY();
                                                                                                                                                                        this.translationX = this.binding.backgroundView.getTranslationX();
                                                                                                                                                                        this.translationY = this.binding.backgroundView.getTranslationY();
                                                                                                                                                                        this.rotation = this.binding.backgroundView.getRotation();
                                                                                                                                                                        this.rotationX = this.binding.backgroundView.getRotationX();
                                                                                                                                                                        this.rotationY = this.binding.backgroundView.getRotationY();
                                                                                                                                                                        // Built with a theme resource. Turning off both
                                                                                                                                                                        // cancel paths means neither back nor an outside tap
                                                                                                                                                                        // can close it. It is shown before the folder scans,
                                                                                                                                                                        // so it is already up while they run.
                                                                                                                                                                        this.progressDialog = new ProgressDialog(this, 2131820838);
                                                                                                                                                                        this.progressDialog.setCancelable(false);
                                                                                                                                                                        this.progressDialog.setCanceledOnTouchOutside(false);
                                                                                                                                                                        this.progressDialog.setMessage("Please wait...");
                                                                                                                                                                        this.progressDialog.show();
                                                                                                                                                                        // The callback is registered here rather than at
                                                                                                                                                                        // field initialization, once the screen has its
                                                                                                                                                                        // content and is being set up.
                                                                                                                                                                        getOnBackPressedDispatcher().addCallback(this.backCallback);
                                                                                                                                                                        // Every button in this block gets its own
                                                                                                                                                                        // ScreenClickListener built with the same mode 1 and
                                                                                                                                                                        // this screen.
                                                                                                                                                                        this.binding.helmetButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.hairButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.mustacheButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.goggleButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.capButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.beardButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.stickerButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.doneButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.colorButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.redoButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.undoButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.addTextButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        // Panels get DecorateTouchListener in mode 1. The
                                                                                                                                                                        // photo and background surfaces below get
                                                                                                                                                                        // mode 0, so panels and editing surfaces are handled
                                                                                                                                                                        // in different modes.
                                                                                                                                                                        this.binding.backgroundPanel.setOnTouchListener(new DecorateTouchListener(this, 1));
                                                                                                                                                                        this.binding.fontButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.backButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.fontPanel.setOnTouchListener(new DecorateTouchListener(this, 1));
                                                                                                                                                                        this.binding.closeButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.deleteButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.resetButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.textPanel.setOnTouchListener(new DecorateTouchListener(this, 1));
                                                                                                                                                                        this.binding.textButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.glowButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.flipButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.itemPanel.setOnTouchListener(new DecorateTouchListener(this, 1));
                                                                                                                                                                        this.binding.alignButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        this.binding.saveButton.setOnClickListener(new ScreenClickListener(1, this));
                                                                                                                                                                        // photoLayer uses mode 0, like backgroundView, the
                                                                                                                                                                        // surface whose starting transform was recorded
                                                                                                                                                                        // above.
                                                                                                                                                                        this.binding.photoLayer.setOnTouchListener(new DecorateTouchListener(this, 0));
                                                                                                                                                                        // Touches on stickerContainer pass through
                                                                                                                                                                        // ForwardingTouchListener before reaching the mode-0
                                                                                                                                                                        // listener. photoLayer and backgroundView get that
                                                                                                                                                                        // listener directly instead.
                                                                                                                                                                        this.binding.stickerContainer.setOnTouchListener(new ForwardingTouchListener(new DecorateTouchListener(this, 0)));
                                                                                                                                                                        this.binding.backgroundView.setOnTouchListener(new DecorateTouchListener(this, 0));
                                                                                                                                                                        // The image is set after all listeners are in place.
                                                                                                                                                                        this.binding.photoLayer.setImageBitmap(compositeBitmap);
                                                                                                                                                                        // If "font" exists but is not a directory, list()
                                                                                                                                                                        // returns null, and Objects.requireNonNull throws a
                                                                                                                                                                        // NullPointerException that ends onCreate. A missing
                                                                                                                                                                        // folder is skipped by the exists() check instead.
                                                                                                                                                                        File fontDir = new File(BitmapUtils.bikeFolder + "/font");
                                                                                                                                                                        if (fontDir.exists()) {
                                                                                                                                                                            for (String fontName : Objects.requireNonNull(fontDir.list())) {
                                                                                                                                                                                // Font entries are stored as absolute paths. The
                                                                                                                                                                                // other categories below store getPath(), which is
                                                                                                                                                                                // absolute only when BitmapUtils.bikeFolder is.
                                                                                                                                                                                this.fontPaths.add(new File(fontDir.getPath() + "/" + fontName).getAbsolutePath());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        // The sort runs even when the folder was missing. In
                                                                                                                                                                        // that case it sorts an empty list, so the adapter
                                                                                                                                                                        // below always gets a sorted list.
                                                                                                                                                                        Collections.sort(this.fontPaths, new FileNameComparator(1));
                                                                                                                                                                        // Horizontal and not reversed, so item 0 of the
                                                                                                                                                                        // sorted list appears at the start edge.
                                                                                                                                                                        this.binding.fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                                                                                                                                                        // Created after fontPaths is sorted, so the font
                                                                                                                                                                        // adapter starts from the ordered list.
                                                                                                                                                                        this.textFontAdapter = new DecorateAdapter(this, 2);
                                                                                                                                                                        this.binding.fontList.setAdapter(this.textFontAdapter);
                                                                                                                                                                        // Takes the first child of the view found under a
                                                                                                                                                                        // framework id and listens to its global layouts.
                                                                                                                                                                        // KeyboardVisibilityListener is given that view so
                                                                                                                                                                        // it can check it on each layout pass.
                                                                                                                                                                        View content = ((ViewGroup) findViewById(16908290)).getChildAt(0);
                                                                                                                                                                        content.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(content));
                                                                                                                                                                        // The color seek bar uses the same callback class as
                                                                                                                                                                        // the two result launchers, in mode 1.
                                                                                                                                                                        this.binding.colorSeekBar.setOnColorChangeListener(new FaceDetectCallback(this, 1));
                                                                                                                                                                        // Like the font folder, this and each folder below
                                                                                                                                                                        // must be a directory when it exists, or list()
                                                                                                                                                                        // returns null and requireNonNull throws.
                                                                                                                                                                        File backgroundDir = new File(BitmapUtils.bikeFolder + "/bg");
                                                                                                                                                                        if (backgroundDir.exists()) {
                                                                                                                                                                            for (String backgroundName : Objects.requireNonNull(backgroundDir.list())) {
                                                                                                                                                                                this.backgroundPaths.add(new File(backgroundDir.getPath() + "/" + backgroundName).getPath());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        Collections.sort(this.backgroundPaths, new FileNameComparator(1));
                                                                                                                                                                        this.binding.backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                                                                                                                                                        // The background adapter is built in mode 0, after
                                                                                                                                                                        // backgroundPaths is sorted.
                                                                                                                                                                        this.backgroundAdapter = new DecorateAdapter(this, 0);
                                                                                                                                                                        this.binding.backgroundList.setAdapter(this.backgroundAdapter);
                                                                                                                                                                        File hairDir = new File(BitmapUtils.bikeFolder + "/hair");
                                                                                                                                                                        if (hairDir.exists()) {
                                                                                                                                                                            for (String hairName : Objects.requireNonNull(hairDir.list())) {
                                                                                                                                                                                this.hairPaths.add(new File(hairDir.getPath() + "/" + hairName).getPath());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        Collections.sort(this.hairPaths, new FileNameComparator(1));
                                                                                                                                                                        // itemList gets its layout manager once, here. All
                                                                                                                                                                        // accessory categories share this list, and only its
                                                                                                                                                                        // adapter changes.
                                                                                                                                                                        this.binding.itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                                                                                                                                                        File helmetDir = new File(BitmapUtils.bikeFolder + "/helmet");
                                                                                                                                                                        if (helmetDir.exists()) {
                                                                                                                                                                            for (String helmetName : Objects.requireNonNull(helmetDir.list())) {
                                                                                                                                                                                this.helmetPaths.add(new File(helmetDir.getPath() + "/" + helmetName).getPath());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        Collections.sort(this.helmetPaths, new FileNameComparator(1));
                                                                                                                                                                        File capDir = new File(BitmapUtils.bikeFolder + "/cap");
                                                                                                                                                                        if (capDir.exists()) {
                                                                                                                                                                            for (String capName : Objects.requireNonNull(capDir.list())) {
                                                                                                                                                                                this.capPaths.add(new File(capDir.getPath() + "/" + capName).getPath());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        Collections.sort(this.capPaths, new FileNameComparator(1));
                                                                                                                                                                        File mustacheDir = new File(BitmapUtils.bikeFolder + "/mustache");
                                                                                                                                                                        if (mustacheDir.exists()) {
                                                                                                                                                                            for (String mustacheName : Objects.requireNonNull(mustacheDir.list())) {
                                                                                                                                                                                this.mustachePaths.add(new File(mustacheDir.getPath() + "/" + mustacheName).getPath());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        Collections.sort(this.mustachePaths, new FileNameComparator(1));
                                                                                                                                                                        File beardDir = new File(BitmapUtils.bikeFolder + "/beard");
                                                                                                                                                                        if (beardDir.exists()) {
                                                                                                                                                                            for (String beardName : Objects.requireNonNull(beardDir.list())) {
                                                                                                                                                                                this.beardPaths.add(new File(beardDir.getPath() + "/" + beardName).getPath());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        Collections.sort(this.beardPaths, new FileNameComparator(1));
                                                                                                                                                                        File goggleDir = new File(BitmapUtils.bikeFolder + "/goggle");
                                                                                                                                                                        if (goggleDir.exists()) {
                                                                                                                                                                            for (String goggleName : Objects.requireNonNull(goggleDir.list())) {
                                                                                                                                                                                this.gogglePaths.add(new File(goggleDir.getPath() + "/" + goggleName).getPath());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        Collections.sort(this.gogglePaths, new FileNameComparator(1));
                                                                                                                                                                        File stickerDir = new File(BitmapUtils.bikeFolder + "/sticker");
                                                                                                                                                                        if (stickerDir.exists()) {
                                                                                                                                                                            for (String stickerName : Objects.requireNonNull(stickerDir.list())) {
                                                                                                                                                                                this.stickerPaths.add(new File(stickerDir.getPath() + "/" + stickerName).getPath());
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        // The sticker list is the last one filled, so every
                                                                                                                                                                        // category list is complete before the helmet
                                                                                                                                                                        // adapter is attached.
                                                                                                                                                                        Collections.sort(this.stickerPaths, new FileNameComparator(1));
                                                                                                                                                                        // The helmet category is the one opened first. Its
                                                                                                                                                                        // button image, stickerCategory 2, the "Helmet"
                                                                                                                                                                        // title and an adapter over helmetPaths in mode 2
                                                                                                                                                                        // are all set together, and they must stay in step.
                                                                                                                                                                        this.binding.helmetButton.setImageResource(2131230926);
                                                                                                                                                                        this.stickerCategory = 2;
                                                                                                                                                                        this.binding.categoryTitle.setText("Helmet");
                                                                                                                                                                        this.binding.itemList.setAdapter(new SelectionAdapter(this, this.helmetPaths, 2));
                                                                                                                                                                        // A Handler made with no arguments uses the current
                                                                                                                                                                        // thread's looper, here the main thread. The mode-3
                                                                                                                                                                        // task therefore runs only after onCreate returns
                                                                                                                                                                        // and the current message finishes.
                                                                                                                                                                        new Handler().post(new DecorateRunnable(this, 3));
                                                                                                                                                                        // The editorFrame listener fires on layout passes,
                                                                                                                                                                        // after the frame has been measured and has real
                                                                                                                                                                        // sizes.
                                                                                                                                                                        this.binding.editorFrame.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this , 0));
                                                                                                                                                                        DetectorOptions detectorOptions = new DetectorOptions();
                                                                                                                                                                        // The factory is fetched from the ComponentRegistry
                                                                                                                                                                        // singleton and cast. If nothing is registered under
                                                                                                                                                                        // DetectorFactory.class, the field access on the
                                                                                                                                                                        // next statement fails.
                                                                                                                                                                        DetectorFactory detectorFactory = (DetectorFactory) ComponentRegistry.getInstance().get(DetectorFactory.class);
                                                                                                                                                                        // The detector client is built from the factory kept
                                                                                                                                                                        // in ComponentRegistry, using its engine provider
                                                                                                                                                                        // and executor with the same options object. It is
                                                                                                                                                                        // stored in faceDetector before any posted task can run.
                                                                                                                                                                        this.faceDetector = new DetectorClient((DetectorEngine) detectorFactory.engineProvider.get(detectorOptions), detectorFactory.executor, detectorOptions);
                                                                                                                                                                        // DecorateRunnable mode 2 runs no sooner than 200 ms
                                                                                                                                                                        // from here. By then faceDetector has already been
                                                                                                                                                                        // assigned on the line above.
                                                                                                                                                                        new Handler().postDelayed(new DecorateRunnable(this, 2), 200);
                                                                                                                                                                        // Returning here skips the throw below. That throw
                                                                                                                                                                        // is reached only when some lookup failed.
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
        // Reached only when one of the lookups above returned null, because the success path
        // returns early. getResourceName(missingId) turns the id left in missingId into a readable
        // resource name. A layout missing any required view fails here, before anything else runs,
        // instead of later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // When isNewText is true the dialog starts empty for new text. When isNewText is false it
    // edits selectedTextView, which then must not be null: the field is filled with that view's
    // current label and the second text view reads "Update Text".
    public final void showTextDialog(boolean isNewText) {
        // The dialog is built fresh on every call. Tapping outside is turned off, so it closes
        // only through the close or done buttons.
        Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(false);
        // Requesting a window feature must come before setContentView, which is why this precedes
        // the content being set below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, like the onCreate layout. The root is cast to RelativeLayout
        // when the views are bundled.
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // Same pattern as in onCreate: missingId holds the id being looked up, so the throw at the
        // end can name the missing view.
        int missingId = 2131296472;
        MyEditText myEditText = (MyEditText) ViewBindings.findChildViewById(view, 2131296472);
        if (myEditText != null) {
            missingId = 2131296577;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131296577);
            if (closeButton != null) {
                missingId = 2131296594;
                MyTextView doneButton = (MyTextView) ViewBindings.findChildViewById(view, 2131296594);
                if (doneButton != null) {
                    missingId = 2131296913;
                    MyTextView titleText = (MyTextView) ViewBindings.findChildViewById(view, 2131296913);
                    if (titleText != null) {
                        // The four dialog views are bundled here and handed to
                        // AddTextClickListener along with isNewText and the dialog, so the listener
                        // knows whether to add or update.
                        TaskExecutor dialogViews = new TaskExecutor((RelativeLayout) view, myEditText, closeButton, doneButton, titleText);
                        // The content is set only after all four views have been found, so the
                        // dialog never shows a partial layout.
                        dialog.setContentView(view);
                        // The window background comes from a framework resource and is set after
                        // the content.
                        dialog.getWindow().setBackgroundDrawableResource(17170445);
                        // For an update, the field is pre-filled before focus is requested, so the
                        // keyboard opens over the existing text.
                        if (!isNewText) {
                            myEditText.setText(this.selectedTextView.textView.getText());
                            // Putting the selection at the text length places the cursor after the
                            // last character. For example, "Ride" has length 4, so the cursor sits
                            // after "e".
                            myEditText.setSelection(myEditText.getText().length());
                            titleText.setText("Update Text");
                        }
                        myEditText.requestFocus();
                        // The soft input mode is set on the dialog window so the keyboard is
                        // forced open along with the dialog.
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        // Done gets a new AddTextClickListener holding this screen, the bundled
                        // views, the add-or-update flag and the dialog, so each dialog's button
                        // acts only on its own views.
                        doneButton.setOnClickListener(new AddTextClickListener(this,dialogViews,isNewText,dialog));
                        // Close gets a DismissClickListener in mode 0 that holds only the dialog,
                        // so it does not touch any text sticker.
                        closeButton.setOnClickListener(new DismissClickListener(dialog, 0));
                        dialog.show();
                        // The attributes are read and written back after show(). A dimAmount of
                        // 0.98 darkens nearly all of what lies behind the dialog, on a scale where
                        // 1 is fully dark.
                        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                        attributes.dimAmount = 0.98f;
                        dialog.getWindow().setAttributes(attributes);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the dialog's lookups returned null; the message names the id
        // held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // Removes every text sticker whose label is still the "Double Tap To Write Text" placeholder,
    // which is the text deselectTextViews puts into empty ones. After each removal it calls
    // itself, so the scan restarts against the shrunken child list.
    public final void removeEmptyTextViews() {
        // The count is read once. For example, with three children where the one at index 1 is
        // removed, the recursive call rescans the two that remain. Back in this loop,
        // getChildAt(2) then returns null, fails the instanceof test, and is skipped.
        int childCount = this.binding.textContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (this.binding.textContainer.getChildAt(i) instanceof TextStickerView) {
                // findViewById searches from the window root and returns the first view with the
                // given id. For it to return this same child, text stickers need ids that are
                // unique across the whole screen.
                TextStickerView textView = (TextStickerView) findViewById(this.binding.textContainer.getChildAt(i).getId());
                // The match is exact and case-sensitive, so a label edited even slightly from the
                // placeholder is kept.
                if (Objects.requireNonNull(textView.textView.getText()).toString().equals("Double Tap To Write Text")) {
                    this.binding.textContainer.removeView(textView);
                    removeEmptyTextViews();
                }
            }
        }
    }

    // Hides the controls of every child of stickerContainer, then clears the overlay selection.
    public final void finishOverlayEditing() {
        // The child count is read on every pass, and nothing is removed here, so each child is
        // visited once.
        for (int i = 0; i < this.binding.stickerContainer.getChildCount(); i++) {
            try {
                ((StickerView) this.binding.stickerContainer.getChildAt(i)).hideControls();
            } catch (Exception e) {
                // A failure on one child, such as a child that is not a StickerView failing the
                // cast, is printed and the loop moves on to the next child.
                e.printStackTrace();
            }
        }
        // Cleared even when some children threw above, so the selection never outlives this call.
        this.selectedOverlay = null;
    }

    // Works like finishOverlayEditing but over textContainer. Each child is cast to StickerView,
    // and a child that fails the cast is printed and skipped.
    public final void finishTextEditing() {
        for (int i = 0; i < this.binding.textContainer.getChildCount(); i++) {
            try {
                ((StickerView) this.binding.textContainer.getChildAt(i)).hideControls();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // It clears selectedOverlay, the same field finishOverlayEditing clears; selectedTextView
        // is left unchanged.
        this.selectedOverlay = null;
    }

    // Takes every text sticker out of edit mode: it hides the keyboard, hides the sticker's image
    // and corner buttons, and makes the label non-interactive. Any label left empty gets the
    // placeholder back, which makes it a target for removeEmptyTextViews.
    public final void deselectTextViews() {
        for (int i = 0; i < this.binding.textContainer.getChildCount(); i++) {
            if (this.binding.textContainer.getChildAt(i) instanceof TextStickerView) {
                // The keyboard is hidden through whatever view holds focus. With no focused view,
                // this step is skipped and the rest still runs.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // This uses the same id lookup as removeEmptyTextViews, so it relies on the same
                // screen-wide unique ids.
                TextStickerView textView = (TextStickerView) findViewById(this.binding.textContainer.getChildAt(i).getId());
                // INVISIBLE keeps the views' layout space, so hiding the image and the four corner
                // buttons does not shift or resize the sticker's label.
                textView.contentImage.setVisibility(View.INVISIBLE);
                textView.topLeftButton.setVisibility(View.INVISIBLE);
                textView.topRightButton.setVisibility(View.INVISIBLE);
                textView.bottomLeftButton.setVisibility(View.INVISIBLE);
                textView.bottomRightButton.setVisibility(View.INVISIBLE);
                AutoResizeTextView autoResizeTextView = textView.textView;
                // Turning off focus, click, selection and cursor leaves the label as display-only
                // until something turns these back on.
                autoResizeTextView.setFocusable(false);
                autoResizeTextView.setFocusableInTouchMode(false);
                autoResizeTextView.setClickable(false);
                autoResizeTextView.setSelected(false);
                autoResizeTextView.setCursorVisible(false);
                // Only a label that is completely empty gets the placeholder. A label holding just
                // spaces is not empty and is left as it is.
                if (Objects.requireNonNull(autoResizeTextView.getText()).toString().isEmpty()) {
                    textView.setstring("Double Tap To Write Text");
                }
            }
        }
        // The text button image and the text panel are reset after the loop, so they change even
        // when no text stickers exist.
        this.binding.textButton.setImageResource(2131231080);
        this.binding.textPanel.setVisibility(View.GONE);
    }

    // Reads the "orientation" column for the image; -1 when it is missing or the query fails.
    public final int getImageOrientation(Context context, Uri uri) {
        // The query asks for the single "orientation" column, with no selection, arguments or sort
        // order. The try-with-resources closes the cursor on every exit path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"orientation"}, null, null, null)) {
            // Exactly one row is required. For example, a cursor with 0 or 2 rows returns -1
            // without reading any value.
            if (cursor != null && cursor.getCount() != 1) {
                cursor.close();
                return -1;
            }
            // A null cursor means the provider returned nothing, and a failed moveToFirst means
            // there is no row to read. Both return -1.
            if (cursor == null || !cursor.moveToFirst()) {
                return -1;
            }
            // Column 0 is the one projected column, "orientation". Its value is returned as it
            // stands, with no range check.
            int orientation = cursor.getInt(0);
            cursor.close();
            return orientation;
        } catch (Exception unused) {
            // Any exception from the query or the reads, for example a provider that rejects the
            // column, is turned into the same -1 as a missing value.
            return -1;
        }
    }
}
