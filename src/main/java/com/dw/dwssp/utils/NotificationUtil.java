/*
 * Each call builds a notification for one push message and shows it on a fixed channel. The
 * notification carries a PendingIntent for the given intent. A process-wide atomic counter gives
 * each call a new id, which is used both as the notification id and as the PendingIntent request
 * code.
 */
package com.dw.dwssp.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dw.dwssp.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows a push message as a notification that opens the given activity intent.
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "dwssp_message";
    /**
     * The counter starts at the current time in seconds rather than 0. getAndIncrement keeps ids
     * distinct even when several threads post at once.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    public static void showNotification(Context context, Intent action, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26) on; older versions need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
        // Each message gets its own id, so it keeps its own notification and intent.
        int id = NEXT_ID.getAndIncrement();
        // A distinct request code stops PendingIntents for different messages from merging.
        // FLAG_UPDATE_CURRENT only applies if the same code comes back.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, action, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
