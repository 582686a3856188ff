/*
 * Posts one reminder notification each time the broadcast arrives; tapping it restarts the app at
 * SplashScreen in a fresh task.
 */
package com.galnobex.mansportsbikephotoeditor.pUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galnobex.mansportsbikephotoeditor.R;
import com.galnobex.mansportsbikephotoeditor.SplashScreen;

/**
 * Receives the daily alarm SplashScreen sets and posts a reminder whose tap opens the app.
 */
public class SetNotification extends BroadcastReceiver {
    public static final String CHANNEL_ID = "daily_reminder";
    /**
     * A fixed id makes each new reminder replace the one still showing instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = new Intent(context, SplashScreen.class);
        // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK drops
        // whatever task the app had so SplashScreen opens fresh.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        // Channels exist only from Android 8, and recreating an existing channel leaves the
        // importance the user set unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily reminder",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Make your photo amazing today!")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
