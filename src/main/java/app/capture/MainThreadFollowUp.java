/*
 * Runs on the main thread after background work, chosen by kind. Kind 4 dismisses Home's progress
 * dialog and stores setAllAssetsSave as true. Kind 5 dismisses MyCreation's dialog and attaches a
 * two-column grid with a kind-1 PhotoListAdapter. Any other kind is treated as the splash: it
 * shows the interstitial if one is loaded, starts HomeScreen and finishes the splash.
 */
package app.capture;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.PhotoListAdapter;
import com.galnobex.mansportsbikephotoeditor.HomeScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;
import com.galnobex.mansportsbikephotoeditor.SplashScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;

/**
 * Main-thread follow-ups: kind 4 ends Home's first-run extraction, kind 5 shows MyCreation's
 * loaded list, kind 6 leaves the splash for Home.
 */
public final class MainThreadFollowUp implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadFollowUp(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                HomeScreen homeScreen = (HomeScreen) target;
                homeScreen.progressDialog.dismiss();
                AppUtils.editor.putBoolean("setAllAssetsSave", true);
                // commit writes the flag before returning, unlike apply.
                AppUtils.editor.commit();
                return;
            }
            case 5: {
                MyCreationScreen screen = (MyCreationScreen) target;
                screen.progressDialog.dismiss();
                RecyclerView recyclerView = screen.viewBinding.recyclerView;
                recyclerView.setLayoutManager(new GridLayoutManager(screen, 2));
                recyclerView.setAdapter(new PhotoListAdapter(1, screen));
                return;
            }
            // Every kind other than 4 and 5 lands here, so target must then be a SplashScreen.
            default: {
                SplashScreen splashScreen = (SplashScreen) target;
                if (splashScreen.mInterstitialAd != null) {
                    splashScreen.mInterstitialAd.show(splashScreen);
                }
                splashScreen.startActivity(new Intent(splashScreen, HomeScreen.class));
                // Finishing removes the splash, so pressing back in Home does not return to it.
                splashScreen.finish();
            }
        }
    }
}
