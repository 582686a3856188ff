/*
 * Runs the home screen: onCreate binds the layout's views, then, only when a network is available,
 * builds and starts one native ad request for the ad container. It also fills the static
 * preferences, editor and bike folder in AppUtils, wires three buttons to one listener kind, and
 * on a first run shows a blocking progress dialog while a CaptureTask works on a single background
 * thread. Other methods handle permission prompts, copying and unzipping the bundled Bike.zip
 * asset into internal storage, and recursive deletion. The two static flags are consumed by
 * MyApplication to skip an app-open ad.
 */
package com.galnobex.mansportsbikephotoeditor;

import app.capture.AdLoadedListener;
import app.capture.CaptureTask;
import app.capture.FontItemBinding;
import app.capture.HomeScreenBinding;

import app.clicklisteners.AdLoadErrorLogger;
import app.clicklisteners.CallbackHolder;
import app.clicklisteners.DialogActionListener;
import app.clicklisteners.NoOpDialogListener;
import app.clicklisteners.ScreenClickListener;
import app.clicklisteners.TaskDispatcher;

import adloader.NativeAdLoader;
import adloader.NativeAdLoaderBuilder;
import adloader.NativeAdOptions;

import contracts.ActivityResultContract;

import adrequest.AdLoaderBuilder;
import adrequest.AdOptionsWrapper;
import adrequest.AdRequestBuilder;
import adrequest.AdRequestConfig;
import adrequest.FlagStore;

import ads.AdRequest;

import app.core.PreviewController;

import adutil.AdLogger;
import adutil.BackgroundExecutor;

import app.exceptions.ArchiveException;

import dialogs.DialogBuilder;

import results.ResultLauncher;

import permission.PermissionResultHandler;

import tasks.QueuedTask;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.P8;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.ads.s8;
import com.google.android.gms.internal.ads.z9;
import com.google.android.gms.internal.mlkit_vision_face_bundled.BitmapUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.NetworkUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import base.MessageDialog;
import base.ScreenHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import v4.OptionValue;

public class HomeScreen extends ScreenHost {
    /**
     * Each flag is cleared by MyApplication.onStart the next time the app comes to the foreground,
     * and that start then shows no app-open ad.
     */
    public static boolean skipNextOpenAd = false;
    public static boolean skipNextResumeAd = false;
    public long lastAdTime = 0;
    public Sb nativeAd;
    public ProgressDialog progressDialog;
    public HomeScreenBinding binding;
    /**
     * Registered during field initialisation, before onCreate runs, with a TaskDispatcher of code
     * 0 receiving the result.
     */
    public final ResultLauncher permissionLauncher = registerForResult(new ActivityResultContract(2), new TaskDispatcher(0));
    public MessageDialog permissionDialog;
    public boolean isAdLoaded = false;

    public final CallbackHolder backCallback = new CallbackHolder(this, 5);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131492993, null, false);
        int missingId;
        // Every view of the layout is required; the first one missing is reported after this block.
        views: {
            missingId = 2131296340;
            LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (adLayout == null) break views;
            missingId = 2131296496;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (frameLayout == null) break views;
            missingId = 2131296544;
            // These two views must exist but are not kept, so they are not passed to the binding.
            if (ViewBindings.findChildViewById(root, missingId) == null) break views;
            missingId = 2131296545;
            if (ViewBindings.findChildViewById(root, missingId) == null) break views;
            missingId = 2131296592;
            ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (firstImageView == null) break views;
            missingId = 2131296593;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (secondImageView == null) break views;
            missingId = 2131296603;
            ImageView thirdImageView = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (thirdImageView == null) break views;

            RelativeLayout rootLayout = (RelativeLayout) root;
            binding = new HomeScreenBinding(rootLayout, adLayout, frameLayout, firstImageView, secondImageView,
                    thirdImageView, 7);
            setContentView(rootLayout);
            // When NetworkUtils.isNetworkAvailable returns false, the ad container is hidden and no ad is requested at all.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                binding.contentView.setVisibility(View.GONE);
            } else {
                binding.contentView.setVisibility(View.VISIBLE);
                // The native_Home string names the ad unit; the builder's delegate receives the
                // listener and the options set below.
                NativeAdLoaderBuilder adLoaderBuilder = new NativeAdLoaderBuilder(this, getString(R.string.native_Home));
                AdLoaderBuilder loaderDelegate = adLoaderBuilder.delegate;
                AdLoadedListener adLoadedListener = new AdLoadedListener(2, this);
                // A RemoteException here is only logged; the load still goes ahead, just without
                // the ad listener.
                try {
                    loaderDelegate.addNativeAdListener(new z9(1, adLoadedListener));
                } catch (RemoteException e) {
                    AdLogger.warn("Failed to add google native ad listener", e);
                }
                new OptionValue(4);
                // Video in the native ad starts muted, with no custom controls and no
                // click-to-expand; these options reach the loader wrapped in AdOptionsWrapper.
                NativeAdOptions videoOptions = new NativeAdOptions();
                videoOptions.startMuted = true;
                videoOptions.customControlsRequested = false;
                videoOptions.clickToExpandRequested = false;
                try {
                    loaderDelegate.setNativeAdOptions(new P8(4, false, -1, false, 1,
                            new AdOptionsWrapper(videoOptions), false, 0, 0, false, 0));
                } catch (RemoteException e) {
                    AdLogger.warn("Failed to specify native ad options", e);
                }
                adLoaderBuilder.withAdListener(new AdLoadErrorLogger());
                NativeAdLoader adLoader = adLoaderBuilder.build();
                // The request config carries one test device ID.
                AdRequestConfig config = new AdRequestConfig();
                config.testDeviceIds.add("TEST_DEVICE_ID_PLACEHOLDER");
                AdRequest request = new AdRequest(config);
                Context context = adLoader.context;
                U7.a(context);
                // When the flag is on, the load is queued on the background executor instead.
                if ((Boolean) s8.a.p() && (Boolean) FlagStore.instance.flags.read(U7.hb)) {
                    BackgroundExecutor.pool.execute(new QueuedTask(adLoader, 11, request));
                } else {
                    try {
                        // A failed direct load is logged, not rethrown, so onCreate carries on
                        // normally.
                        adLoader.service.loadAd(AdRequestBuilder.build(context, request));
                    } catch (RemoteException e) {
                        AdLogger.error("Failed to load ad.", e);
                    }
                }
            }
            // The preferences are private to the app and named after the app_name string; these
            // static fields are reassigned on every onCreate.
            AppUtils.preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
            AppUtils.editor = AppUtils.preferences.edit();
            BitmapUtils.bikeFolder = new File(getFilesDir(), "Bike");
            getOnBackPressedDispatcher().addCallback(backCallback);
            ActivityResultContract contract = new ActivityResultContract(2);
            new FontItemBinding(this, contract);

            // All three buttons share listener code 4 with this screen.
            binding.secondaryButton.setOnClickListener(new ScreenClickListener(4, this));
            binding.actionButton.setOnClickListener(new ScreenClickListener(4, this));
            binding.primaryButton.setOnClickListener(new ScreenClickListener(4, this));

            // getBoolean returns false when the key was never written, so a fresh install always
            // takes this branch; it is skipped only once "setAllAssetsSave" has been stored as
            // true.
            if (!AppUtils.preferences.getBoolean("setAllAssetsSave", false)) {
                // Not cancelable, so the user cannot dismiss it by back or an outside touch; it is
                // kept in progressDialog so code outside onCreate can close it.
                progressDialog = new ProgressDialog(this, R.style.MyProgressDialog);
                progressDialog.setMessage("Loading data...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                // The handler is bound to the main looper, so anything the task posts through it
                // runs on the UI thread; shutdown lets the one submitted task finish while
                // accepting no more, so the thread ends afterwards.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new CaptureTask(this, 16, handler));
                executor.shutdown();
            }
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // nativeAd stays null until an ad is stored, so the check skips cleanup when none arrived;
        // it runs before the base class tears the activity down.
        Sb ad = this.nativeAd;
        if (ad != null) ad.e();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class sees the result first, then PermissionResultHandler.handle gets the same
        // three arguments.
        PermissionResultHandler.handle(requestCode, permissions, grantResults);
    }

    /**
     * Shows either a short toast or a settings dialog for a permission. Notifications became a
     * runtime permission only at API 33 (TIRAMISU), so on older devices POST_NOTIFICATIONS skips
     * the rationale query: on API 31 it goes straight to the dialog. When the system says a
     * rationale should be shown, only a toast appears and the method returns.
     */
    public final void showPermissionDialog(String permission) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        boolean showRationale = false;

        if (currentApiVersion < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            showRationale = false;
        } else {
            showRationale = shouldShowRequestPermissionRationale(permission);
        }

        if (showRationale) {
            AppUtils.showToast(this, "Please allow the permission");
            return;
        }

        // A dialog still on screen is dismissed first, so repeated calls never stack two dialogs.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        DialogBuilder builder = new DialogBuilder(this, R.style.MyProgressDialog);
        builder.params.message = "Please allow the permission to use this app.";

        // "Open settings" is handled by DialogActionListener code 6 with this screen.
        builder.setPositiveButton("Open settings", new DialogActionListener(6, this));
        builder.setNegativeButton("Later", new NoOpDialogListener());

        MessageDialog dialog = builder.create();
        permissionDialog = dialog;
        // Not cancelable, so only its two buttons close it.
        dialog.setCancelable(false);
        permissionDialog.show();
    }

    /**
     * Copies the bundled Bike.zip asset into internal storage, then extracts everything into the
     * root of the files directory. A password is set only when the archive reports encrypted
     * entries. Archive and I/O failures are only printed, so the caller cannot tell a failed
     * extraction from a successful one.
     */
    public final void extractBikeZip() {
        AssetManager assetManager = getAssets();
        try {
            InputStream inputStream = assetManager.open("Bike.zip");
            File file = copyStreamToFile(inputStream);
            try {
                PreviewController zipFile = new PreviewController(file);
                if (zipFile.hasEncryptedEntries()) {
                    String password = "ZIP_PASSWORD_PLACEHOLDER";
                    zipFile.connection = password.toCharArray();
                }
                zipFile.extractAll(getFilesDir() + "/");

            } catch (ArchiveException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the stream to filesDir/Bike.zip, replacing any earlier copy, in 1024-byte chunks
     * until read returns -1 at end of stream; a 2500-byte asset is written as 1024, 1024 and 452
     * bytes. Returns the file on success and null after an IOException.
     */
    public final File copyStreamToFile(InputStream inputStream) {
        File outputFile = new File(getFilesDir() + "/Bike.zip");
        // Both streams are closed even when the copy fails.
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(outputFile)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
            return outputFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Depth first: children go before their directory because File.delete fails on a non-empty
     * directory, while a plain file is deleted directly. The results of delete are ignored, so
     * anything that cannot be removed is left in place without an error.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {

            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }

        fileOrDirectory.delete();
    }

}
