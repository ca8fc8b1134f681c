/*
 * Turns each incoming GCM push into a system notification and, when possible, an in-app dialog.
 * onMessageReceived hands the bundle to sendNotification. That method builds the notification,
 * decodes the optional "goToUrl", and picks the tap target from the static MainActivity.mActivity.
 * When there is no activity, or its state is 2, the decoded url and bundle are parked in
 * MainActivity.pushNotificationUrl and pushNotificationData. Otherwise showPushAlert builds a
 * dialog on the activity's UI thread. Its first button opens the store or the url, and every
 * button clears the app's notifications.
 */
package fm.finch.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.WindowManager;

import com.renleria.thtclub.R;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fm.finch.dialogs.CustomDialog;
import fm.finch.dialogs.TabletPopupDialog;
import fm.finch.thtclub.App;
import fm.finch.thtclub.MainActivity;
import fm.finch.thtclub.PopupActivity;
import fm.finch.thtclub.SplashScreen;
import fm.finch.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class GCMListenerService extends GcmListenerService {

    private static final String TAG = GCMListenerService.class.getSimpleName();

    /**
     * Every notify call uses this single id, so a new push replaces the previous notification
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 0;

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        Utils.log(TAG, "From: " + from);
        Utils.log(TAG, "Message: " + message);

        // Only URL decoding can throw here, and it runs before any notify call, so a bad "goToUrl"
        // leaves the push logged with no notification shown.
        try {
            sendNotification(data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void sendNotification(Bundle data) throws UnsupportedEncodingException {
        // Both intents use request code 0. The splash-screen intent is the tap target when no
        // MainActivity exists, and the one-shot MainActivity intent is used otherwise.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashScreen.class), 0);
        PendingIntent contentMain = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_ONE_SHOT);
        String message = data.getString("message");
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_logo)
                        .setLargeIcon(bm)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(soundUri);

        // Gets an instance of the NotificationManager service
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String url = null;

        if(data.getString("goToUrl") == null){
            url = null;
        } else {
            url = URLDecoder.decode(data.getString("goToUrl"),"UTF8");
        }

        // With no live activity the push is stored for later, and the call to showPushAlert below
        // then does nothing because it checks the same field.
        if(MainActivity.mActivity == null){
            MainActivity.pushNotificationUrl = url;
            MainActivity.pushNotificationData = data;

            mBuilder.setContentIntent(contentIntent);
            mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());
        } else {
            mBuilder.setContentIntent(contentMain);
            mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());

            // Activity is in the background: keep the push for later instead of showing the alert now
            if(MainActivity.mActivity.state == 2) {
                MainActivity.pushNotificationUrl = url;
                MainActivity.pushNotificationData = data;
                return;
            }

        }

        // Reached when mActivity is null, where the call is a no-op, or when it exists with a
        // state other than 2.
        showPushAlert(data, mNotifyMgr, url);
    }


    /**
     * This does nothing unless MainActivity.mActivity is set. The bundle keys read are "title",
     * "message", "goToStore" and "buttons_name", and url should already be decoded.
     */
    public static void showPushAlert(final Bundle data, final NotificationManager notificationManager, final String url){
        try {
            if(MainActivity.mActivity != null) {
                final MainActivity mA = MainActivity.mActivity;
                final String title = data.getString("title") == null ? "" : data.getString("title");
                // Only the exact string "true" enables the store mode; any other value or a
                // missing key counts as false.
                final boolean goToStore = data.getString("goToStore") == null ? false : data.getString("goToStore").equals("true");
                final String message = data.getString("message") + (goToStore ? mA.getString(R.string.play_market_question) : "");

                Gson gson = new Gson();
                // "buttons_name" holds a JSON array of labels such as ["Open","Later"]. Gson
                // returns null for a missing key, which the button logic below treats like an
                // empty list.
                final ArrayList<String> btns = (ArrayList<String>) gson.fromJson(data.getString("buttons_name"), new TypeToken<ArrayList<String>>(){}.getType());

                // Store mode always shows the rate label. Otherwise the first label is used,
                // falling back to the OK string. For example, ["Open","Later"] gives "Open" and
                // "Later", ["Open"] gives "Open" with no second button, and null or [] gives OK
                // alone.
                final String firstButton = goToStore?mA.getString(R.string.play_market_rate):btns!=null?btns.size()>0?btns.get(0):mA.getString(R.string.ok):mA.getString(R.string.ok);
                final String secondButton = btns != null && btns.size() > 1 ? btns.get(1) : null;

                // The service callback does not run on the UI thread, so the dialog is built and
                // shown through the activity.
                mA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final CustomDialog cd = new CustomDialog(mA, false, null);
                        cd.setTitle(title).setMessage(message).setPositoveButton(firstButton, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // cancelAll clears every notification from this app, not only
                                // NOTIFICATION_ID.
                                notificationManager.cancelAll();

                                if(goToStore){
                                    App.launchMarket(mA);
                                }else{
                                    if(url != null) {
                                        // The "_title" query parameter of the decoded url becomes
                                        // the popup title, and an absent one is sent as an empty
                                        // string.
                                        String ttl = Uri.parse(url).getQueryParameter("_title");

                                        if(mA.isTablet) {
                                            Bundle data = new Bundle();

                                            data.putString("fm.finch.tnt-club.pupup_uri", "app://openPopUp?_url=" + Uri.encode(url) + "&_title=" + Uri.encode(ttl == null ? "" : ttl) + "&_resolve=native_resolve0&_reject=native_reject0");
                                            data.putBoolean("fm.finch.tnt-club.extrascroll", true);

                                            TabletPopupDialog dialog = new TabletPopupDialog(mA, R.style.CustomDialogTheme);
                                            dialog.setContent(data);
                                            dialog.show();
                                        } else {
                                            Intent intent = new Intent(MainActivity.mActivity, PopupActivity.class);

                                            intent.putExtra("fm.finch.tnt-club.pupup_uri", "app://openPopUp?_url=" + Uri.encode(url) + "&_title=" + Uri.encode(ttl == null ? "" : ttl) + "&_resolve=native_resolve0&_reject=native_reject0");
                                            intent.putExtra("fm.finch.tnt-club.extrascroll", true);

                                            mA.startActivityForResult(intent, 2245);
                                        }
                                    }
                                }

                                cd.cancel();
                            }
                        });

                        if(secondButton != null){
                            cd.setNegativeButton(secondButton, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    notificationManager.cancelAll();
                                    cd.cancel();
                                }
                            });
                        }

                        try {
                            // If the activity's window is already gone, showing the dialog throws
                            // BadTokenException. This is swallowed, so the alert is simply
                            // skipped.
                            cd.show();
                        } catch (WindowManager.BadTokenException ex) {
                        }
                    }
                });
            }
        }catch(WindowManager.BadTokenException ex){

        }
    }
}
