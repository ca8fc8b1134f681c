/*
 * Splash screen that loads the remote configuration into the shared Screen instance and then opens
 * MainActivity. onCreate prepares audio search and registers the user, then schedules r after two
 * seconds. r shows the progress bar, starts the "loading" thread and schedules getConfig, which
 * keeps warning about slow loading until registration succeeds. The thread waits for a network
 * connection, fetches the config JSON with growing retry delays, and calls init until the config
 * is ready. It may then request a pedometer token, starts MainActivity and finishes. onStop pauses
 * the loops and drops pending callbacks, and onResume after a stop posts r again.
 */
package fm.finch.thtclub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.renleria.thtclub.R;
import com.evviria.api.Api;
import com.evviria.api.User;
import com.evviria.audiosearch.AudioSearchCallback;
import com.evviria.audiosearch.AudioSearchManager;

import fm.finch.fragments.Pedometer.PedometerApi;
import fm.finch.model.Screen;
import fm.finch.utils.ConnectionDetector;
import fm.finch.utils.PrefUtils;
import fm.finch.utils.ServerUtulities;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SplashScreen extends Activity {

    private static final String TAG = SplashScreen.class.getSimpleName();

    public Activity mActivity;
    private Screen mSource;
    private boolean isTray = false;
    private boolean shouldContinue = true;
    private String configUrl;
    private ProgressBar mProgress;
    private ServerUtulities sv;
    private Thread mThread;
    private ConnectionDetector mCd;
    private Handler mHandler;
    private AQuery mAq;
    /**
     * Delays in milliseconds; TIMEOUT_CONNECT_TO_SERVER also grows with each failed config fetch.
     */
    private int TIMEOUT_REGISTER = 10000;
    private int TIMEOUT_CONNECT_TO_SERVER = 10000;
    private int countRegister = 0;


    /**
     * While ServerUtulities.isRegisterSuccess is false, shows the slow-loading toast and reposts
     * itself every TIMEOUT_REGISTER ms (10 s); once it is true the chain stops.
     */
    private Runnable getConfig = new Runnable() {
        @Override
        public void run() {
            if (!ServerUtulities.isRegisterSuccess) {
                Toast.makeText(getApplicationContext(), getString(R.string.slow_loading_alert), Toast.LENGTH_SHORT).show();
                mHandler.postDelayed(getConfig, TIMEOUT_REGISTER);
            }
        }
    };


    private Runnable mLoading = new Runnable() {
        @Override
        public void run() {

            // Blocks the background thread until a connection exists, checking every 5 s while
            // shouldContinue is set.
            while(!mCd.isConnectingToInternet()){
                if (shouldContinue) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The fetch is synchronous, which is why it runs on this thread; the d-session header
            // is sent only once a registration id exists.
            while (mSource.mResult == null) {
                if (!shouldContinue)
                    continue;

                AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>();
                if (ServerUtulities.RegDid != null) {
                    cb.header("d-session", ServerUtulities.RegDid);
                }
                cb.url(configUrl).type(JSONObject.class);
                mAq.sync(cb);
                mSource.mResult = cb.getResult();
                if(cb.getResult() != null) {
                    break;
                }
                try {
                    Thread.sleep(TIMEOUT_CONNECT_TO_SERVER);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Each failed attempt waits and then lengthens the wait by 5 s: 10 s, 15 s, 20 s
                // and so on. Because r uses the same field, a later r posts getConfig with the
                // grown delay.
                TIMEOUT_CONNECT_TO_SERVER = TIMEOUT_CONNECT_TO_SERVER + 5000;
            }

            // init is retried every 2 s until Screen reports it is ready.
            while (!mSource.isReady()) {
                if (!shouldContinue)
                    continue;
                mSource.init();
                if (mSource.isReady())
                    break;

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            Intent intent;
            String URL = mSource.getDomain() + "/deviceController/register";;

            // A pedometer token is requested only when none is stored and a registration id
            // exists; the result is saved asynchronously and MainActivity starts without waiting
            // for it.
            if(PrefUtils.getPedometerToken(SplashScreen.this).isEmpty() && !PrefUtils.getRegestrtionDid(SplashScreen.this).isEmpty()) {
                PedometerApi.getAuthToken(SplashScreen.this, PrefUtils.getRegestrtionDid(SplashScreen.this), new Callback<PedometerApi.TokenResponse>() {
                    @Override
                    public void success(PedometerApi.TokenResponse tokenResponse, Response response) {
                        PrefUtils.putPedometerToken(tokenResponse.getToken(), SplashScreen.this);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
            }

            intent = new Intent(SplashScreen.this, MainActivity.class);

            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            finish();
        }
    };

    /**
     * Runs on the main thread; the isAlive check keeps a repost of r after onResume from starting
     * the loading thread while it is still running.
     */
    private Runnable r = new Runnable() {
        @Override
        public void run() {
            mProgress.setVisibility(View.VISIBLE);
            if (!mThread.isAlive())
                mThread.start();

            mHandler.postDelayed(getConfig, TIMEOUT_CONNECT_TO_SERVER);
        }
    };

    /**
     * Listener with no behaviour, registered with AudioSearchManager only between onResume and
     * onPause.
     */
    private AudioSearchCallback audioSearchCallback = new AudioSearchCallback() {
        @Override
        public void onNewPlaylist(int idPlaylist, int timeShift) {
        }

        @Override
        public void onError(String error) {

        }
    };



    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the splash went to the background, cancels pending r and getConfig posts, and
        // makes the loading loops stop doing work.
        isTray = true;
        mHandler.removeCallbacksAndMessages(null);
        shouldContinue = false;
    }

    @Override
    protected void onResume() {

        // Only a return after onStop posts r again; on first launch r comes from the delayed post
        // in onCreate.
        if (isTray) {
            mHandler.post(r);
            isTray = false;
            shouldContinue = true;
            countRegister = 0;
        }
        super.onResume();
        AudioSearchManager.instance().addOnSearchCallbackListener(audioSearchCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioSearchManager.instance().removeOnSearchCallbackListener(audioSearchCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(getConfig);
        mHandler.removeCallbacks(r);
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        AudioSearchManager.instance().prepare(getApplicationContext());
        // When registration returns a user, its token is stored in App.userToken; a null user
        // leaves the token unchanged.
        Api.get.registerUser(data -> {
            User user = (User) data;
            if (user != null) {
                App.userToken = user.token;
            }
        });
        mActivity = this;
        configUrl = getResources().getString(R.string.config_link);
        setContentView(R.layout.activity_splash);
        mProgress = (ProgressBar) findViewById(R.id.progressSplash);
        mSource = Screen.getInstance(getApplicationContext());
        sv = ServerUtulities.getInstance(getApplicationContext());
        mCd = new ConnectionDetector(this);
        mAq = new AQuery(this);
        mHandler = new Handler();
        mThread = new Thread(mLoading, "loading");
        // r first runs 2 s after creation, which is when the progress bar appears and loading
        // begins.
        mHandler.postDelayed(r, 2000);
    }


    /**
     * Returns this package's versionCode, or 0 if the package manager cannot find the package.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

}
