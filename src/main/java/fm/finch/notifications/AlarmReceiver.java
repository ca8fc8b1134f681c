/*
 * Posts a notification with the text carried in an alarm intent, and schedules or cancels those
 * alarms for second-screen items. scheduleNotificationForSS and removeScheduledNotificationForSS
 * build the same broadcast intent and use the item id as the PendingIntent request code, so the
 * cancel call matches the alarm set for that item. When the alarm fires, onReceive posts a
 * notification whose tap opens MainActivity if its static activity reference is set, or
 * SplashScreen otherwise.
 */
package fm.finch.notifications;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.renleria.thtclub.R;

import fm.finch.thtclub.MainActivity;
import fm.finch.thtclub.SplashScreen;
import fm.finch.utils.NetworkUtils;

/**
 * Broadcast receiver for Alarm manager for Second Screen objects
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Every notification is posted with this one id, so a newer one replaces a previous one still
     * showing.
     */
    public static final int NOTIFICATION_ID = 0;

    public static final String SS_TEXT = "SECOND_SCREEN_TEXT";
    public static final String SS_ID = "SECOND_SCREEN_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_logo);

        NotificationCompat.Builder status = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_logo)
                .setLargeIcon(bitmap)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra(SS_TEXT))
                .setAutoCancel(true)
                .setSound(alarmSound);

        NotificationManager notifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A null MainActivity.mActivity sends the tap to SplashScreen; otherwise MainActivity is
        // opened through a one-shot PendingIntent that can be used only once.
        if (MainActivity.mActivity == null) {
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context,
                    SplashScreen.class), 0);
            status.setContentIntent(contentIntent);
        } else {
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_ONE_SHOT);
            status.setContentIntent(contentIntent);
        }

        notifyManager.notify(NOTIFICATION_ID, status.build());
    }

    public static void removeScheduledNotificationForSS(Context context, NetworkUtils.SecondScreen ss) {
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent toFire = new Intent("android.media.action.DISPLAY_NOTIFICATION");
        toFire.putExtra(SS_TEXT, ss.getPushText());
        toFire.putExtra(SS_ID, ss.id);
        toFire.addCategory(Intent.CATEGORY_DEFAULT);

        // Same action, category and request code yield a PendingIntent equal to the scheduled one,
        // which AlarmManager.cancel needs to find it; extras take no part in that match.
        PendingIntent pi = PendingIntent.getBroadcast(context, ss.id, toFire, PendingIntent.FLAG_UPDATE_CURRENT);
        mgr.cancel(pi);
    }

    public static void scheduleNotificationForSS(Context context, NetworkUtils.SecondScreen ss) {
        // Push times already in the past are skipped, so no alarm fires at once for an old item.
        if (System.currentTimeMillis() < ss.pushTimestamp(context)) {
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent toFire = new Intent("android.media.action.DISPLAY_NOTIFICATION");
            toFire.putExtra(SS_TEXT, ss.getPushText());
            toFire.putExtra(SS_ID, ss.id);
            toFire.addCategory(Intent.CATEGORY_DEFAULT);

            PendingIntent pi = PendingIntent.getBroadcast(context, ss.id, toFire, PendingIntent.FLAG_UPDATE_CURRENT);
            // From KitKat on, set may deliver late to batch alarms, so setExact is used there;
            // RTC_WAKEUP wakes the device at the wall-clock time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mgr.setExact(AlarmManager.RTC_WAKEUP, ss.pushTimestamp(context), pi);
            } else {
                mgr.set(AlarmManager.RTC_WAKEUP, ss.pushTimestamp(context), pi);
            }
        }
    }
}
