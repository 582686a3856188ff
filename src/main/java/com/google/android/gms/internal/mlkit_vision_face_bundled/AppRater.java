/*
 * Static state for the rate prompt, plus the dialog that asks for a rating. The fields are plain
 * statics, so there is one copy per process, shared by every screen that uses them.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import dialogs.DialogBuilder;

/**
 * Rate prompt over the app_rater preferences; HomeScreen's back handling keeps the fields.
 */
public final class AppRater {
    public static int dayCount;
    public static int launchCount;
    public static int rateCount;
    public static long launchTime;
    public static Activity activity;

    /**
     * Rate opens the app's store page, Later only closes, Never sets do_not_show_again.
     */
    public static void showRateDialog(Activity activity) {
        // The editor is opened up front and captured by the Never listener; nothing is written
        // unless Never is pressed.
        SharedPreferences.Editor editor = activity.getSharedPreferences("app_rater", Context.MODE_PRIVATE).edit();
        DialogBuilder builder = new DialogBuilder(activity);
        builder.params.message = "If you enjoy using this app, please take a moment to rate it. Thanks for your support!";
        builder.setPositiveButton("Rate", (dialog, which) -> {
            String packageName = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException notFound) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        // A null listener means the button only dismisses the dialog.
        builder.setNeutralButton("Later", null);
        builder.setNegativeButton("Never", (dialog, which) -> {
            editor.putBoolean("do_not_show_again", true);
            editor.commit();
        });
        builder.create().show();
    }
}
