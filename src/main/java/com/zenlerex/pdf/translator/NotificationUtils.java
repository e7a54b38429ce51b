/*
 * Helpers for incoming push messages. They cover a static check of whether the app owns a
 * foreground process, playback of the default notification sound, and posting a tray notification.
 * Posting creates the channel on Android 8 and above and wraps the given intent in an immutable
 * PendingIntent. It sets the event time from a text timestamp when that parses, and tries to
 * download an image for a big-picture style. Plain and picture notifications each use one fixed
 * id, so a new notification of a kind replaces the one shown before it.
 */
package com.zenlerex.pdf.translator;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Push message helpers of MyFirebaseMessagingService: foreground check, sound, tray notifications.
 */
public class NotificationUtils {
    private static final String TAG = NotificationUtils.class.getSimpleName();
    private static final int NOTIFICATION_ID = 100;
    private static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /** True unless one of the app's processes runs in the foreground. */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // When no process list is reported, the app is treated as being in the background.
        if (processes == null) return true;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only processes at foreground importance count; visible or service processes are
            // skipped.
            if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) continue;
            for (String pkg : process.pkgList) {
                // One process can host several packages, so each package of a foreground process
                // is compared with the app's own.
                if (pkg.equals(context.getPackageName())) return false;
            }
        }
        return true;
    }

    public void playNotificationSound() {
        Ringtone ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone can return null when the default sound cannot be resolved, and then nothing
        // plays.
        if (ringtone != null) ringtone.play();
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /** With an imageUrl whose picture can be fetched, the picture is shown big. */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        String channelId = mContext.getString(R.string.default_notification_channel_id);
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // step runs for every message.
            manager.createNotificationChannel(new NotificationChannel(channelId, mContext.getString(R.string.title_notifications), NotificationManager.IMPORTANCE_HIGH));
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a message whose intent matches an earlier
        // one replaces that pending intent's extras; FLAG_IMMUTABLE is required by apps targeting
        // Android 12 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);
        try {
            // The timestamp must be year-month-day followed by a 24-hour hours:minutes:seconds
            // time. A null or differently shaped value throws, is logged, and leaves the builder's
            // default time in place.
            builder.setWhen(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timeStamp).getTime());
        } catch (Exception e) {
            Log.e(TAG, "timestamp: " + e.getMessage());
        }
        // The picture is fetched on the caller's thread before anything is posted; without a URL
        // the fetch is skipped.
        Bitmap bitmap = imageUrl == null ? null : getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
            manager.notify(NOTIFICATION_ID_BIG_IMAGE, builder.build());
        } else {
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    private Bitmap getBitmapFromURL(String imageUrl) {
        try (InputStream in = new URL(imageUrl).openStream()) {
            // decodeStream returns null for data that is not an image, which also leads to the
            // plain notification.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(TAG, "image: " + e.getMessage());
            return null;
        }
    }
}
