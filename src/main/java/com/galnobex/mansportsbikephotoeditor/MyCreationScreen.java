/*
 * Sets up a screen with a list, a text view and icons for share, select-all, delete and back. It
 * inflates the layout and checks that nine child views exist, wrapping them in a
 * MyCreationBinding. It shows a banner only when a network is available. It then registers a
 * back-press callback and starts a blocking progress dialog while two tasks run in order on one
 * worker thread. updateSelectedState keeps the select-all icon and its tag in step with
 * selectedCount compared with the size of selectedItems.
 */
package com.galnobex.mansportsbikephotoeditor;

import app.capture.CaptureTask;

import editor.EditorCallback;

import app.clicklisteners.BitmapTask;
import app.clicklisteners.CallbackHolder;
import app.clicklisteners.ScreenClickListener;

import creation.MyCreationBinding;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.mansportsbikephotoeditor.pUtils.MyTextView;
import com.google.android.gms.internal.mlkit_vision_face_bundled.NetworkUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import base.ScreenHost;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MyCreationScreen extends ScreenHost {

    public MyCreationBinding viewBinding;
    public ProgressDialog progressDialog;
    public ArrayList items;
    /**
     * One flag per item; updateSelectedState compares this list's size with selectedCount, so any
     * code that changes the selection must update both together.
     */
    public ArrayList<Boolean> selectedItems;
    public int selectedCount = DEFAULT_INDEX;
    public long lastClickTime = 0;
    public static final int DEFAULT_INDEX = 0;
    public AdView adView;
    public boolean adLoaded = false;
    /**
     * Has a single worker thread, so submitted tasks run one at a time in the order they were
     * submitted; startLoading relies on this ordering.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Registered with the back-press dispatcher in onCreate, so back presses reach it while it is
     * enabled instead of taking the default action.
     */
    public final CallbackHolder backCallback = new CallbackHolder(this, 6);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, so the layout's root is not attached here and becomes the
        // content view through setContentView below.
        View view = getLayoutInflater().inflate(2131492994, null, false);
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
                    missingId = 2131296582;
                    ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(view, 2131296582);
                    if (imgDelete != null) {
                        missingId = 2131296600;
                        ImageView imgShare = (ImageView) ViewBindings.findChildViewById(view, 2131296600);
                        if (imgShare != null) {
                            missingId = 2131296601;
                            ImageView imgSelectAll = (ImageView) ViewBindings.findChildViewById(view, 2131296601);
                            if (imgSelectAll != null) {
                                missingId = 2131296640;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296640);
                                if (linearLayout != null) {
                                    missingId = 2131296772;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296772);
                                    if (recyclerView != null) {
                                        missingId = 2131296911;
                                        MyTextView textView = (MyTextView) ViewBindings.findChildViewById(view, 2131296911);
                                        if (textView != null) {
                                            // The inflated root itself must be a RelativeLayout,
                                            // or this cast throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) view;
                                            viewBinding = new MyCreationBinding(root, adContainer, adLayout, imgBack,
                                                    imgDelete, imgShare, imgSelectAll, linearLayout, recyclerView, textView);
                                            setContentView(root);
                                            // The banner is built only when NetworkUtils.isNetworkAvailable(this) is true.
                                            // Otherwise adLayout is set to GONE, so it takes no
                                            // space.
                                            if (NetworkUtils.isNetworkAvailable(this)) {
                                                viewBinding.adLayout.setVisibility(View.VISIBLE);
                                                adView = new AdView(this);
                                                adView.setAdUnitId(getString(2131755040));
                                                // The AdView is placed in its container before any
                                                // request is made, so the banner has a parent to lay
                                                // out in.
                                                viewBinding.adContainer.addView(adView);
                                                AdRequest adRequest = new AdRequest(new EditorCallback(9));
                                                // Adaptive banner width in dp
                                                Display display = getWindowManager().getDefaultDisplay();
                                                DisplayMetrics outMetrics = new DisplayMetrics();
                                                display.getMetrics(outMetrics);
                                                float widthPixels = outMetrics.widthPixels;
                                                float density = outMetrics.density;
                                                // For example, a screen 1080 pixels wide at density
                                                // 2.75 gives 392.7, and the cast truncates it to
                                                // 392.
                                                int adWidth = (int) (widthPixels / density);

                                                AdSize adSize = AdSize.a(this, adWidth);
                                                // Both the size and the unit id are set before
                                                // adView.a(adRequest) is called.
                                                adView.setAdSize(adSize);

                                                adView.a(adRequest);

                                            } else {
                                                viewBinding.adLayout.setVisibility(View.GONE);
                                            }

                                            // The back callback is registered before loading
                                            // starts, so a back press during the progress dialog
                                            // already goes through it.
                                            getOnBackPressedDispatcher().addCallback(backCallback);
                                            startLoading();


                                            viewBinding.imgShare.setOnClickListener(new ScreenClickListener(5, this));
                                            viewBinding.imgSelectAll.setOnClickListener(new ScreenClickListener(5, this));
                                            viewBinding.imgDelete.setOnClickListener(new ScreenClickListener(5, this));
                                            viewBinding.imgBack.setOnClickListener(new ScreenClickListener(5, this));
                                            // Returning here skips the exception below, which runs
                                            // only when some lookup came back null.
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
        // missingId still holds the id of the first view that was not found, because each id is
        // assigned just before its lookup; it is turned into a resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void startLoading() {

        progressDialog = new ProgressDialog(this, 2131820838);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so a back press or a tap outside the dialog cannot close it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        BitmapTask bitmapTask = new BitmapTask(3, this);

        // The Future is handed to the next task so that it can read this task's result.
        Future futureBitmap = executor.submit(bitmapTask);

        // With one worker thread, this task starts only after the bitmap task has finished, so
        // futureBitmap is already complete when this task runs.
        executor.submit(new CaptureTask(this, 17, futureBitmap));

    }

    /** The worker thread ends with the screen, after any task already queued. */
    @Override
    public final void onDestroy() {
        // After shutdown, any further submit, for example from a second call to startLoading, is
        // rejected with RejectedExecutionException.
        executor.shutdown();
        super.onDestroy();
    }


    /**
     * Sets the tag to "1" with the first icon when selectedCount equals selectedItems.size(), and
     * to "0" with the other icon otherwise. The tag and icon always change together. Throws if
     * selectedItems is null.
     */
    public final void updateSelectedState() {
        // An empty selectedItems with selectedCount 0 also takes this branch and sets the tag to
        // "1"; for example, 3 selected out of 5 sets it to "0".
        if (selectedCount == selectedItems.size()) {
           viewBinding.imgSelectAll.setTag("1");
           viewBinding.imgSelectAll.setImageResource(2131231053);
        } else {
           viewBinding.imgSelectAll.setTag("0");
           viewBinding.imgSelectAll.setImageResource(2131231087);
        }
    }

}
