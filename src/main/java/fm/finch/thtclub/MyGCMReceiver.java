/*
 * Handles push broadcasts: once the parent receiver has processed each intent, registration
 * broadcasts call ServerUtulities.pushInit, and GCM broadcasts that carry extras are turned into a
 * system notification. onReceive sorts the intent by GCM message type and passes a text to
 * sendNotification. sendNotification builds the notification, chooses which screen a tap opens
 * based on whether MainActivity.mActivity is set, and, when it is set, also shows the text in a
 * dialog.
 */
package fm.finch.thtclub;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.renleria.thtclub.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.mixpanel.android.mpmetrics.GCMReceiver;

import fm.finch.dialogs.CustomDialog;
import fm.finch.model.Screen;
import fm.finch.utils.ServerUtulities;

/**
 * Extends the Mixpanel GCM receiver so that the library's own handling of each broadcast still
 * runs.
 */
public class MyGCMReceiver extends GCMReceiver
{
    /**
     * Looked up again from the context on every sendNotification call; the field only holds the
     * latest lookup.
     */
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;

    private static final String TAG = "GcmIntentService";
    /**
     * Every notify call uses this one id, so a new push replaces the notification already shown
     * instead of adding a second one.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The parent handles the broadcast first; this method then inspects the same intent.
        super.onReceive(context, intent);

        String action = intent.getAction();

        // After pushInit, registration broadcasts still fall through to the message handling
        // below.
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(action))
        {
            ServerUtulities.pushInit();

            if (Screen.isDebug)
                Log.d(TAG, "Registration");
        }

        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);

        // The message type picks which of the three branches below builds the notification text.
        String messageType = gcm.getMessageType(intent);

        // Only a broadcast with a non-empty extras bundle can produce a notification; otherwise
        // the code only logs.
        if (!extras.isEmpty())
        {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType))
            {
                // Send-error and deleted types show the whole extras bundle as the notification
                // text.
                sendNotification("Send error: " + extras.toString(), context);
            }
            else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType))
            {
                sendNotification("Deleted messages on server: " + extras.toString(), context);
            }
            else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType))
            {
                // The loop writes five debug progress lines and does no other work.
                for (int i = 0; i < 5; i++)
                {
                    if (Screen.isDebug)
                        Log.i(TAG, "Working... " + (i + 1) + "/5 @ " + SystemClock.elapsedRealtime());
                }
                // The text posted next is the extra stored under the key "message".
                if (Screen.isDebug)
                    Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());

                // Post notification of received message.
                sendNotification(extras.getString("message"), context);

                if (Screen.isDebug)
                    Log.i(TAG, "Received: " + extras.getString("message"));
            }
        }
        else
        {
            if ("com.google.android.c2dm.intent.RECEIVE".equals(action))
            {
                if (Screen.isDebug)
                    Log.d(TAG, "Push");
            }
        }
    }

    // Put the message into a notification and post it; while the app is open,
    // also show it in a dialog.
    private void sendNotification(String msg, Context context)
    {
        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Uri alarmSound = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // This intent opens SplashScreen and is used when no MainActivity instance is stored.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashScreen.class), 0);

        PendingIntent contentMain = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), 32768);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle("THT Club")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setTicker(msg)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentText(msg);

        if (MainActivity.mActivity == null) {
            mBuilder.setContentIntent(contentIntent);
        } else {
            mBuilder.setContentIntent(contentMain);
        }

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

        // Showing a dialog on a stored activity whose window is gone throws BadTokenException.
        // Catching it skips the dialog, and the notification posted above stays in place.
        try {
            if (MainActivity.mActivity != null) {
                final CustomDialog cd = new CustomDialog(MainActivity.mActivity, false, null);
                cd.setTitle("").setMessage(msg).setPositoveButton("OK", new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Pressing OK only closes the dialog; the message stays in the
                        // notification bar.
                        cd.cancel();
                    }
                }).show();
            }
        } catch (WindowManager.BadTokenException e) {

        }
    }
}
