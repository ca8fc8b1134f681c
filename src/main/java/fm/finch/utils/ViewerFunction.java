/*
 * Turns commands that arrive as Uri values from an ObservableWebView into device-side actions. The
 * Uri host picks a handler, and most handlers read query parameters, do some work and then call
 * mViewer.performJS with the same Uri, a result string and a boolean flag. That work includes
 * dialogs, SMS, a local notification, analytics events, the Screen.localStorage key-value map, and
 * identifiers kept in ServerUtulities. The Activity passed in serves as the Context for system
 * services, string resources and dialogs, and it also receives the pending result of an SMS send.
 * The dialog handlers (showMessage, sendSMS) call performJS later from button callbacks, not
 * before they return.
 */
package fm.finch.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.telephony.SmsManager;
import android.view.View;

import com.renleria.thtclub.R;
import com.yandex.metrica.YandexMetrica;

import fm.finch.dialogs.CustomDialog;
import fm.finch.model.Screen;
import fm.finch.thtclub.App;
import fm.finch.thtclub.MainActivity;
import fm.finch.widgets.ObservableWebView;

public class ViewerFunction {

    /**
     * Used as the Context throughout, and as the Activity whose createPendingResult receives SMS
     * send results.
     */
    private Activity mContext;
    private ObservableWebView mViewer;

    /**
     * Request code passed to createPendingResult in performSendSMS, so the receiving Activity can
     * tell SMS results apart from its other results.
     */
    public static int PENDING_SMS = 14112;
    /**
     * Extra key under which performSendSMS stores the original command string, so the code
     * handling the SMS result can tell which command to answer.
     */
    public static String EXTRA_SMS_COMMAND = "fm.finch.command";


    public ViewerFunction(Activity ctx, ObservableWebView viewer){
        mContext = ctx;
        mViewer = viewer;
    }


    /**
     * Checks the host against each known name in turn; hosts are distinct strings, so at most one
     * block runs, and an unknown host does nothing and gets no performJS reply.
     */
    public void executeJS (Uri command){

        if (command.getHost().equals("showMessage")){
            showMessage(command);
        }

        if (command.getHost().equals("giveMeSession")){
            giveMeSession(command);
        }

        if (command.getHost().equals("push")){
            localPush(command);
        }

        if (command.getHost().equals("getData")){
            deviceData(command);
        }

        if (command.getHost().equals("putLocalData")){
            putLocalData(command);
        }

        if (command.getHost().equals("getLocalData")){
            getLocalData(command);
        }

        if (command.getHost().equals("getDeviceId")){
            getDeviceId(command);
        }

        if (command.getHost().equals("getGeolocation")){
            getGeolocation(command);
        }

        if (command.getHost().equals("sendSMS")){
            sendSMS(command);
        }

        if (command.getHost().equals("share")){
            // The repost event is reported before sharing starts, so it is counted even when share
            // then fails for a missing _url.
            YandexMetrica.reportEvent(mContext.getString(R.string.YMM_REPOST_EVENT));
            share(command);
        }

        // Only an analytics event is sent for this host; the page gets no performJS reply.
        if (command.getHost().equals("likeTap")){
            YandexMetrica.reportEvent(mContext.getString(R.string.YMM_LIKE_EVENT));
        }

        if (command.getHost().equals("cartenoir")){
            carteNoirEvent(mContext.getString(R.string.CARTE_NOIR), command);
        }

        if (command.getHost().equals("cartenoir_interact")){
            carteNoirEvent(mContext.getString(R.string.CARTE_NOIR_INTERACT), command);
        }

        if (command.getHost().equals("metricaEvent")){
            sendMetricaEvent(command);
        }

        if (command.getHost().equals("writeReview")){
            App.launchMarket(mContext);
        }

        if (command.getHost().equals("getDid")){
            getDid(command);
        }

        if (command.getHost().equals("setDid")){
            setDid(command);
        }

        if (command.getHost().equals("isRegisteredForRemoteNotifications")){
            isRegisteredForRemoteNotifications(command);
        }

    }

    /**
     * Builds the event name as type + screen + "_" + post, with missing parameters turned into
     * empty strings; for example type "T", screen "main" and no post gives "Tmain_".
     */
    private void carteNoirEvent (String type, Uri command) {
        if (command == null || type == null) return;
        String screen = command.getQueryParameter("screen");
        String post = command.getQueryParameter("post");
        if (screen == null) screen = "";
        if (post == null) post = "";
        YandexMetrica.reportEvent(type+screen+"_"+post);
    }

    private void sendMetricaEvent(Uri command){
        if (command != null) {
            String name = command.getQueryParameter("name");
            // A missing name is reported as the literal four-letter event name "null", not
            // skipped.
            if (name == null) name = "null";
            YandexMetrica.reportEvent(name);
        }
    }

    /**
     * On Android, getQueryParameter throws on opaque Uris; the catch keeps newDid as "", so that
     * case falls into the failure branch like a missing or empty _did. On failure ServerUtulities
     * is left unchanged and the page gets "null" with flag false; on success the new value is
     * stored and echoed back with true.
     */
    private void setDid(Uri command){
        String newDid = "";
        try {
            newDid = command.getQueryParameter("_did");
        } catch (Exception ignored) {}

        if (newDid == null || newDid.isEmpty()) {
            mViewer.performJS(command, "null", false);
        } else {
            ServerUtulities.setDid(newDid);
            mViewer.performJS(command, newDid, true);
        }
    }

    private void getDid(Uri command){
        // The flag is always true here, even when RegDid is null; giveMeSession returns the same
        // value but ties the flag to RegDid being non-null.
        mViewer.performJS(command, ServerUtulities.RegDid, true);
    }

    private void deviceData(Uri command) {
        // The flag is true only when the registration JSON string is non-empty, and the string is
        // passed back either way.
        String resolve = ServerUtulities.getJsonForRegistration();
        mViewer.performJS(command, resolve, !resolve.isEmpty());
    }

    /**
     * Gives no reply at all when Screen.localStorage is null or _key is missing. A key that is not
     * stored still answers with flag true, passing whatever get returns for it.
     */
    private void getLocalData(Uri command){
        Utils.log("logs", "=== app:" + command.toString());
        if (Screen.localStorage != null) {
            String key;
            try {
                key = command.getQueryParameter("_key");
                if (key == null) return;
            } catch(NullPointerException e) { return; }
            String value = Screen.localStorage.get(key);

            mViewer.performJS(command, value, true);
        }
    }

    /**
     * Needs both _key and _value; if either is missing, or the store is null, it stores nothing
     * and gives no reply. On success it answers with an empty string and true.
     */
    private void putLocalData(Uri command){
        Utils.log("logs", "=== app:" + command.toString());
        if (Screen.localStorage != null) {
            String key, value;
            try {
                key = command.getQueryParameter("_key");
                value = command.getQueryParameter("_value");
                if (key == null || value == null) return;
            } catch(NullPointerException e) { return; }
            Screen.localStorage.put(key, value);

            mViewer.performJS(command, "", true);
        }
    }

    private void share(Uri command){
        String url = null;
        if(!command.isOpaque()){ //Если это не Data-URL
            url = command.getQueryParameter("_url");
        }
        // An opaque Uri, or one without _url, leaves url null, so the command is answered with
        // false and nothing is shared.
        if(url != null){
            SharePerform sp = new SharePerform(mContext, url);
            sp.perform();
            mViewer.performJS(command, "", true);
        }
        else{
            mViewer.performJS(command, "", false);
        }
    }

    /**
     * Answers "1" when a push id is stored and "0" when it is empty, always with flag true.
     */
    private void isRegisteredForRemoteNotifications (Uri uri) {
        Utils.log("logs", "isRegisteredForRemoteNotifications: " + ServerUtulities.mIdPush);
            mViewer.performJS(uri, (ServerUtulities.mIdPush.isEmpty())?"0":"1", true);
    }

    /**
     * Nothing is sent until the user confirms: OK closes the dialog and hands off to
     * performSendSMS, and cancel answers false. Any exception while reading parameters or building
     * the dialog also answers false straight away.
     */
    private void sendSMS(final Uri command){
        try{
            final String reciever = command.getQueryParameter("_phone");
            final String message = command.getQueryParameter("_message");
            final CustomDialog cd = new CustomDialog(mContext, false, null);
            cd.setTitle(reciever);
            cd.setMessage(message);
            cd.setPositoveButton(mContext.getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cd.cancel();
                    performSendSMS(command, reciever, message);
                }
            });
            cd.setNegativeButton(mContext.getString(R.string.input_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewer.performJS(command, "", false);
                    cd.cancel();
                }
            });
            cd.show();
        }
        catch(Exception e){
            mViewer.performJS(command, "", false);
        }
    }

    /**
     * The success reply is not made here. The PendingIntent is passed as sendTextMessage's sent
     * intent, so the result goes to the Activity with request code PENDING_SMS and the command
     * string as an extra. FLAG_UPDATE_CURRENT makes a matching existing PendingIntent carry the
     * newest command. Only exceptions thrown while preparing or sending answer false here.
     */
    private void performSendSMS(Uri command, String reciever, String message){
        try{
            //Как только СМС отправлено - мы должны сообщить об этом обратным сигналом
            Intent intent = new Intent(mContext, MainActivity.class)
                            .putExtra(EXTRA_SMS_COMMAND, command.toString());
            PendingIntent pi = mContext
                    .createPendingResult(PENDING_SMS, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            SmsManager sms = SmsManager.getDefault();
            sms.sendTextMessage(reciever, null, message, pi, null);
        }
        catch(Exception e){
            mViewer.performJS(command, "", false);
        }
    }

    public void getGeolocation(Uri uri) {
    }

    private void getDeviceId(Uri uri) {
        // Returns Settings.Secure.ANDROID_ID as the result, always with flag true.
        String android_id = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mViewer.performJS(uri, android_id, true);
    }

    /**
     * Posts the "text" parameter as both the big-text body and the collapsed content text, with
     * the default notification sound; tapping it opens MainActivity. The notify id is always 0, so
     * each call replaces the previous notification from this method. No performJS reply is made.
     */
    private void localPush(Uri uri){

        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, new Intent(mContext, MainActivity.class), 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle("THT Club")
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(uri.getQueryParameter("text")))
                .setSound(alarmSound)
                .setContentText(uri.getQueryParameter("text"));

        mBuilder.setContentIntent(contentIntent);

        int mDefaultNotificationID = 0;

        mNotificationManager.notify(mDefaultNotificationID, mBuilder.build());
    }

    private void giveMeSession (Uri command) {
        // Same value as getDid, but the flag is true only when RegDid is non-null.
        mViewer.performJS(command, ServerUtulities.RegDid, (ServerUtulities.RegDid != null));
    }

    /**
     * Each button is added only when its title parameter is non-empty. If both are missing,
     * neither callback can run, so this handler never calls performJS for that command.
     */
    private void showMessage(final Uri uri){
        String title, msg, resolve_title, reject_title;
        title = uri.getQueryParameter("_title");
        msg = uri.getQueryParameter("_message");
        resolve_title = uri.getQueryParameter("_resolve_title");
        reject_title = uri.getQueryParameter("_reject_title");
        final CustomDialog cd = new CustomDialog(mContext, false, null);
        cd.setTitle(title);
        cd.setMessage(msg);

         if(resolve_title != null && resolve_title.length() > 0) {
            cd.setPositoveButton(resolve_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resolve answers true before the dialog closes; the reject button below
                    // mirrors it with false.
                    mViewer.performJS(uri, "", true);
                    cd.cancel();
                }
            });
         }

          if(reject_title != null && reject_title.length() > 0) {
            cd.setNegativeButton(reject_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewer.performJS(uri, "", false);
                    cd.cancel();
                }
            });
         }

        cd.show();
    }
}
