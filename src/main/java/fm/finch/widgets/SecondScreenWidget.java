/*
 * Drives a second-screen widget that matches audio recognition to a server schedule of screens and
 * opens a feed popup at the point reached. The schedule fetched by getSchedule fills screens and
 * re-creates one alarm per entry. A once-a-second load timer shows the container while the current
 * time lies inside any entry's window and hides it otherwise. Pressing the start button switches
 * to Active, starts a repeating error timer and registers the audio callback. A recognised
 * playlist goes through checkSyncEvent to startSecondScreenFeed. appBecomeActive and
 * appWillResignActive start and stop the polling and the listening around the app's lifecycle.
 */
package fm.finch.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.renleria.thtclub.BuildConfig;
import com.renleria.thtclub.R;
import com.evviria.audiosearch.AudioSearchCallback;
import com.evviria.audiosearch.AudioSearchManager;
import com.evviria.offline.TvizAcrManager;
import com.evviria.online.ServerSettings;
import com.evviria.online.manager.SocialMethod;
import com.evviria.online.manager.TvizLiveManager;
import com.yandex.metrica.YandexMetrica;

import fm.finch.dialogs.TabletPopupDialog;
import fm.finch.model.Screen;
import fm.finch.notifications.AlarmReceiver;
import fm.finch.thtclub.App;
import fm.finch.thtclub.MainActivity;
import fm.finch.thtclub.PopupActivity;
import fm.finch.utils.ClubProtocols;
import fm.finch.utils.NetworkUtils;
import fm.finch.utils.Utils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SecondScreenWidget implements View.OnClickListener, ClubProtocols.SecondScreenProtocol {

    private static final String TAG = SecondScreenWidget.class.getSimpleName();

    public enum SSState{Active, InActive};

    private Context mCtx;
    private Timer mLoadTimer;
    private Timer mErrorTimer;
    /**
     * Active from a start-button press until the widget hides. startSync and stopSync act only
     * while Active, and getSchedule only while InActive.
     */
    private SSState state;
    /**
     * Latest schedule, replaced whole on each successful fetch. While it is null, the load timer
     * neither shows nor hides the widget and checkSyncEvent does nothing.
     */
    public List<NetworkUtils.SecondScreen> screens;
    private FrameLayout mContainer;
    private GifImageView ssListeningView;
    private ImageButton button;
    private ImageView errorView;
    /**
     * Screen id and recognised second of the last match, used to rebuild the feed URL when the
     * button is pressed again while Active.
     */
    private int cachedScreenId;
    private int cachedScreenSecond;
    public TabletPopupDialog dialog;
    /**
     * Set by the first opened feed and never reset by any method here, so afterwards a press while
     * Active always reopens the feed.
     */
    private boolean isScreenCached;
    private Vibrator vibro;
    private static  SecondScreenWidget shared;

    /**
     * Lazily creates the single shared instance. Only the first call's context and view are used,
     * and later arguments are ignored.
     */
    public static synchronized SecondScreenWidget instance(Context ctx, View v){
        if (shared == null){
            shared = new SecondScreenWidget(ctx, v);
        }
        return shared;
    }

    /**
     * With no view, the view fields stay null, so no click listener is set and the show, hide and
     * error methods do nothing.
     */
    public static synchronized SecondScreenWidget instance(Context ctx){
        if (shared == null){
            shared = new SecondScreenWidget(ctx, null);
        }
        return shared;
    }

    public SecondScreenWidget(Context ctx, View v){
        init(ctx, v);
    }

    void init(Context ctx, View v){
        state           = SSState.InActive;
        isScreenCached  = false;
        mCtx            = ctx;
        vibro           = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);

        // Both managers get identical server settings, built from the user token as it is when the
        // instance is created.
        TvizLiveManager.init().setSettings(new ServerSettings(BuildConfig.TVIZ_WIDGET, BuildConfig.TVIZ_API, SocialMethod.WEB, SocialMethod.WEB, App.userToken));
        TvizAcrManager.init().setSettings(new ServerSettings(BuildConfig.TVIZ_WIDGET, BuildConfig.TVIZ_API, SocialMethod.WEB, SocialMethod.WEB, App.userToken));

        if (v != null){
            mContainer       = (FrameLayout)v.findViewById(R.id.secondScreen);
            ssListeningView  = (GifImageView)v.findViewById(R.id.ssListening);
            errorView        = (ImageView)v.findViewById(R.id.ssError);
            button           = (ImageButton) v.findViewById(R.id.ssStartListen);
            button.setOnClickListener(this);
        }
    }

	@Override
    public void onClick(View v) {
        Screen conf = Screen.getInstance(mCtx);

        switch (v.getId()){
            case R.id.ssStartListen:
                // The first press starts listening. A press while Active reopens the last feed
                // only if one was opened, and otherwise does nothing.
                if (state == SSState.InActive){
                    if (mErrorTimer != null) mErrorTimer.cancel();
                    mErrorTimer = new Timer();
                    // The timeout is in seconds, so a timeout of 15 gives the first error after
                    // 15000 ms and then one every 15000 ms, until a playlist is recognised or the
                    // widget hides.
                    mErrorTimer.schedule(new ErrorTimerTask(), conf.getSecondScreenListenTimeout() * 1000, conf.getSecondScreenListenTimeout() * 1000);

                    // Must become Active before startSync, which registers the callback only in
                    // that state.
                    state = SSState.Active;
                    ssListeningView.setVisibility(View.VISIBLE);
                    YandexMetrica.reportEvent(mCtx.getString(R.string.YMM_SS_WIDGET_CLICK));
                    startSync(audioSearchCallback);
                } else if (isScreenCached){
                    startSecondScreenFeed(conf.getDomain() + conf.getSecondScreenLiveUrl() + "/" + cachedScreenId + "/" + cachedScreenSecond);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Because registration needs Active, the call in appBecomeActive re-attaches the callback only
     * if listening was started before the app went inactive.
     */
    public void startSync(AudioSearchCallback callback){
        if (state == SSState.Active)
            AudioSearchManager.instance().addOnSearchCallbackListener(callback);
    }

    public void stopSync(AudioSearchCallback callback){
        if (state == SSState.Active)
            AudioSearchManager.instance().removeOnSearchCallbackListener(callback);
    }

    /**
     * Skipped while listening or before the app config is loaded. A failure only prints the trace
     * and keeps the previous list.
     */
    public void getSchedule(){
        if (state == SSState.InActive && Screen.getInstance(mCtx).isConfigObtained())
            NetworkUtils.sharedInstance(mCtx).getSecondScreenConfig(
                new Callback<List<NetworkUtils.SecondScreen>>() {
                    @Override
                    public void success(List<NetworkUtils.SecondScreen> ss, Response response){
                        screens = ss;
                        if (screens != null)
                                for (NetworkUtils.SecondScreen s : screens) {
                                    // Remove all events to avoid old presence
                                    AlarmReceiver.removeScheduledNotificationForSS(mCtx, s);

                                    // Schedule event anew
                                    AlarmReceiver.scheduleNotificationForSS(mCtx, s);
                                }
                        }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        retrofitError.printStackTrace();
                    }
                }
            );
    }

    private AudioSearchCallback audioSearchCallback = new AudioSearchCallback() {
        @Override
        public void onError(String error) {
        }

        @Override
        public void onNewPlaylist(int idPlaylist, int sec) {
            // Logs the offset as minutes and seconds, e.g. sec 125 logs 2:5.
            Utils.log(TAG, String.valueOf(idPlaylist) + " SHIFT: " + String.valueOf(sec / 60)
                    + ":" + String.valueOf(sec % 60) + " Sec: " + sec);
            checkSyncEvent(sec, idPlaylist);
            // Any recognition hides the listening animation and stops the periodic error, whether
            // or not an event matched.
            ssListeningView.setVisibility(View.GONE);
            if (mErrorTimer != null) mErrorTimer.cancel();
        }
    };

    /**
     * Timer tasks run on the timer's own thread, so view changes are posted to the UI thread. The
     * window check includes both bounds.
     */
    public class LoadTimerTask extends TimerTask {

        @Override
        public void run() {
            MainActivity.mActivity.runOnUiThread(() -> {
                if (screens != null) {
                    long stamp  = System.currentTimeMillis();
                    for (NetworkUtils.SecondScreen s : screens) {
                        if (stamp >= s.startStamp(mCtx) && stamp <= s.endStamp(mCtx)) {
                            showWidget();
                            return;
                        }
                    }
                    hideWidget();
                }
            });
        }

    }

    public class ErrorTimerTask extends TimerTask {

        @Override
        public void run() {
            MainActivity.mActivity.runOnUiThread(() -> {
                showSyncError();
            });
        }
    }

    /**
     * Fades the error image in over 1000 ms and then out over 1000 ms. It hides the image and
     * reports the error metric only after the fade-out, and the ErrorTimerTask repeats this once
     * per timeout.
     */
    public void showSyncError(){
        if (errorView != null){
            Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(1000);
            fadeOut.setFillAfter(true);
            fadeOut.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation) { }
                @Override
                public void onAnimationRepeat(Animation animation) { }
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    errorView.setVisibility(View.INVISIBLE);
                    YandexMetrica.reportEvent(mCtx.getString(R.string.YMM_SS_WIDGET_ERROR));
                }
            });


            Animation fadeIn     = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(1000);
            fadeIn.setFillAfter(true);
            fadeIn.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Raises the image above its siblings so the error shows over the rest of the
                    // container.
                    errorView.bringToFront();
                    errorView.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationRepeat(Animation animation) { }
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    errorView.startAnimation(fadeOut);
                }
            });

            errorView.startAnimation(fadeIn);
        }
    }


    public void showWidget() {
        // The visibility check stops the per-second load timer from re-reporting the appear event
        // and restarting the fade on every tick.
        if (mContainer != null && mContainer.getVisibility() != View.VISIBLE){
            YandexMetrica.reportEvent(mCtx.getString(R.string.YMM_SS_WIDGET_APPEAR));

            Animation fadeIn     = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(500);
            fadeIn.setFillAfter(true);
            fadeIn.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation) {
                    mContainer.bringToFront();
                    mContainer.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationRepeat(Animation animation) { }
                @Override
                public void onAnimationEnd(Animation animation) { }
            });
            mContainer.startAnimation(fadeIn);
        }
    }

    public void hideWidget() {
        // The same visibility guard means hiding, and the listening reset that follows it, happens
        // once per departure from the schedule window.
        if (mContainer != null && mContainer.getVisibility() == View.VISIBLE){

            Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(500);
            fadeOut.setFillAfter(true);
            fadeOut.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation) { }
                @Override
                public void onAnimationRepeat(Animation animation) { }
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // The callback is removed while state is still Active, since stopSync acts
                    // only then; state drops to InActive afterwards.
                    mContainer.setVisibility(View.GONE);
                    stopSync(audioSearchCallback);
                    if (mErrorTimer != null) mErrorTimer.cancel();
                    state = SSState.InActive;
                }
            });
            mContainer.startAnimation(fadeOut);
        }
    }

    public interface OnSyncListener{
        public void onSuccess(String url);
        public void onError();
    }

    /**
     * Finds the screen whose tvizId equals the playlist, then the first point in reverseElements
     * order that the offset has reached and that is not yet shown. For example, sec 100 with an
     * unshown point at 90 gives domain + liveUrl + "/" + id + "/90", then secondBecame(100) and a
     * 500 ms vibration. onError fires only when a matching screen has points but none qualifies.
     * No callback fires when screens is null or no id matches.
     */
    public void checkSyncEvent(int sec, int idPlaylist, OnSyncListener callback){
        // Stored even when nothing matches, so a later button press reopens at the recognised
        // second rather than at the point's second.
        cachedScreenSecond = sec;
        if (screens != null){
            NetworkUtils.SecondScreen current = null;
            for (NetworkUtils.SecondScreen s : screens) {
                if (s.tvizId == idPlaylist){
                    current = s;
                    break;
                }
            }

            if (current != null && current.reverseElements() != null) {
                for (NetworkUtils.SecondScreenPoint p : current.reverseElements()){
                    if (sec >= p.second && !p.isShowed){
                        Utils.log(TAG, "Second: " + p.second + "Showed: " + p.isShowed);
                        Screen conf = Screen.getInstance(mCtx);
                        cachedScreenId = current.id;
                        callback.onSuccess(conf.getDomain() + conf.getSecondScreenLiveUrl() + "/" + current.id + "/" + p.second);

                        current.secondBecame(sec);
                        vibro.vibrate(500);
                        return;
                    }
                }
                callback.onError();
            }
        }
    }

    /**
     * The default listener opens the feed on a match and ignores a miss.
     */
    public void checkSyncEvent(int sec, int idPlaylist){
        checkSyncEvent(sec, idPlaylist, new OnSyncListener() {
            @Override
            public void onSuccess(String url) {
                startSecondScreenFeed(url);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * On tablets, an existing dialog is reused by loading the new URL, and a new dialog is created
     * only when none is held. On phones, each call starts a new PopupActivity. The url and title
     * are placed in the popup URI as they are.
     */
    protected void startSecondScreenFeed(String url){
        isScreenCached = true;// Allow to show popup on button click

        MainActivity mA = MainActivity.mActivity;
        String title    = Screen.getInstance(mCtx).getSecondScreenTitle();

        if (mA.isTablet) {
            if (dialog != null) {
                dialog.loadUrl(url);
            } else {
                Bundle mExtras = new Bundle();

                mExtras.putString("fm.finch.tnt-club.pupup_uri", "app://openPopUp?_url=" + url + "&_title=" + title + "&_resolve=native_resolve0&_reject=native_reject0");
                mExtras.putBoolean("fm.finch.tnt-club.extrascroll", true);
                mExtras.putBoolean("fm.finch.tnt-club.secondscreen", true);
                dialog = new TabletPopupDialog(mA, R.style.CustomDialogTheme);
                dialog.setContent(mExtras);
                dialog.show();
            }
        } else {
            Intent popup = new Intent(MainActivity.mActivity, PopupActivity.class);
            popup.putExtra("fm.finch.tnt-club.pupup_uri", "app://openPopUp?_url=" + url + "&_title=" + title + "&_resolve=native_resolve0&_reject=native_reject0");
            popup.putExtra("fm.finch.tnt-club.extrascroll", true);
            popup.putExtra("fm.finch.tnt-club.secondscreen", true);
            mA.startActivityForResult(popup, 2245);
        }
    }

	/**
	 * Clearing the reference makes the next startSecondScreenFeed build and show a new dialog
	 * instead of calling loadUrl on the old one.
	 */
	public void tabletPopupReset() {
		this.dialog = null;
	}

    /**
     * Starts the window check after 1000 ms and then every 1000 ms, refreshes the schedule, and
     * re-attaches the callback if listening was on. Calls must alternate with appWillResignActive,
     * which cancels the timer created here.
     */
    @Override
    public void appBecomeActive() {
        mLoadTimer = new Timer();
        mLoadTimer.schedule(new LoadTimerTask(), 1000, 1000);
        getSchedule();
        startSync(audioSearchCallback);
    }

    /**
     * Stops polling and detaches the callback but keeps state, so listening resumes on the next
     * appBecomeActive.
     */
    @Override
    public void appWillResignActive() {
        if (mLoadTimer != null) mLoadTimer.cancel();
        stopSync(audioSearchCallback);
    }
}
