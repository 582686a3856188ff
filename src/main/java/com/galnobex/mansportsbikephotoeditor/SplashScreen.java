/*
 * Shows a launch screen with a fading logo. It checks two child views but keeps only the root and
 * the logo, in an EditorCallback. It attaches the screen to the application's ad manager and
 * starts a full-screen ad request. It schedules a one-shot broadcast to SetNotification for 09:30
 * on the following day. After three seconds it posts a MainThreadFollowUp built with this screen
 * to run on this thread.
 */
package com.galnobex.mansportsbikephotoeditor;

import app.capture.MainThreadFollowUp;

import editor.EditorCallback;

import app.clicklisteners.AdLoadListener;

import ads.AdRequest;

import Q2.a_2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galnobex.mansportsbikephotoeditor.pUtils.SetNotification;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ViewBindings;

import base.ScreenHost;

import java.util.Calendar;

public class SplashScreen extends ScreenHost {
    public EditorCallback viewBinding;
    public Animation fadeAnimation;
    public a_2 mInterstitialAd;
    public final String adPlacement = "Full_ads";
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492998, null, false);
        // Each required view is looked up in turn; the first missing one is reported below
        int missingId = 2131296546;
        ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(view, 2131296546);
        if (imgLogo != null) {
            missingId = 2131296561;
            // This view is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById(view, 2131296561) != null) {
                RelativeLayout root = (RelativeLayout) view;
                viewBinding = new EditorCallback(root, imgLogo);
                setContentView(root);

                ((MyApplication) getApplication()).adManager.attach(this);

                AdRequest adRequest = new AdRequest(new EditorCallback(9));
                a_2.a(this, getString(2131755086), adRequest, new AdLoadListener(this, 2));

                // Set time for notification
                Calendar calendar = Calendar.getInstance();
                // Only the hour, minute and second are changed, so the date stays today whatever
                // time the app is opened.
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 30);
                // Milliseconds are left as they were, so the target is 09:30:00 plus the current
                // millisecond count.
                calendar.set(Calendar.SECOND, 0);

                Intent myIntent = new Intent(this, SetNotification.class);
                PendingIntent pendingIntent;
                // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
                // is added only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    // With the same request code 0 and intent, FLAG_UPDATE_CURRENT reuses any
                    // existing PendingIntent instead of creating another one.
                    pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // Adding 24 hours to today's 09:30 gives tomorrow's 09:30; for example, opening
                // the app at 08:00 or at 22:00 on the same day both schedule the following
                // morning. Setting an alarm with the same PendingIntent cancels the earlier one,
                // so launches do not stack. On newer Android versions set() is inexact, so
                // delivery can come later than this time.
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 24 * 60 * 60 * 1000, pendingIntent);

                // The application context is enough here because the animation is only loaded from
                // resources.
                fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_fade);
                viewBinding.imgLogo.startAnimation(this.fadeAnimation);

                // The no-argument Handler binds to the calling thread's looper, which is the main
                // thread in onCreate, so the follow-up runs there after 3000 ms.
                new Handler().postDelayed(new MainThreadFollowUp(6, this), 3000);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
