package fm.finch.thtclub;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.renleria.thtclub.R;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

/**
 * The legacy screens' application: they cast getApplication() to it. It starts the metrics the
 * screens report to; the current app's TntApp is a separate application.
 */
public class App extends MultiDexApplication {
    public static Context mContext;
    public static String userToken;
    public static String AdvertID;

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(getString(R.string.legacy_metrica_api_key)).build());
    }

    public synchronized Tracker getGATracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
        }
        return mTracker;
    }

    /** Opens this app's page in the store, or on the web where no store app is there. */
    public static void launchMarket(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
