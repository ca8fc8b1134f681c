/*
 * Fetches the remote JSON config asynchronously through AQuery from the config_link resource and
 * keeps it in a singleton. The first non-null response is stored as the result. Each later
 * response is compared by "configVersion" with the current Screen's version, and on a change, with
 * a live MainActivity, the Screen is re-initialised and MainActivity restarted.
 */
package fm.finch.model;

import android.content.Context;
import android.content.Intent;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.renleria.thtclub.R;

import fm.finch.thtclub.MainActivity;

import org.json.JSONObject;

public class Config {

    /**
     * Static and overwritten on every getInstance call, so version checks use the Screen most
     * recently passed in.
     */
    private static Screen mSource;
    private static Config instance = null;
    private JSONObject mResult;
    private AQuery mAq;

    /**
     * executeForResult only starts the request and mResult is filled in its callback, so this can
     * still return null right after the first call.
     */
    public JSONObject getResult(Context ctx) {
        if (mResult == null) {
            executeForResult(ctx);
        }

        return mResult;
    }

    public void reExecute(Context context){
         executeForResult(context);
    }

    /**
     * The context is used only when the singleton is first created; later calls just replace
     * mSource.
     */
    public static Config getInstance(Context context, Screen screen) {
        mSource = screen;
        if(instance == null)
            instance = new Config(context);

        return instance;
    }

    private Config(Context context) {
        mAq = new AQuery(context);
    }

    protected void executeForResult(Context context) {
        final String configUrl = context.getString(R.string.config_link);
        mAq.ajax(configUrl, JSONObject.class, new AjaxCallback<JSONObject>() {

            @Override
            public void callback(String url, final JSONObject object, AjaxStatus status) {
                if (object != null) {
                    // The first non-null response is kept for good and later ones are only
                    // compared against the Screen. A null object, such as from a failed request,
                    // is ignored.
                    if(mResult == null){
                        mResult = object;
                    } else {
                        try {
                            String currConfigVersion = mSource.getConfigVersion();

                            // A Screen without a version stops the check here and also skips
                            // super.callback.
                            if(currConfigVersion == null) return;

                            String newConfigVersion = object.getString("configVersion");

                            // For example, current "5" and fetched "6" re-init the Screen with the
                            // new JSON, start a fresh MainActivity and finish the old one. A
                            // missing "configVersion" throws JSONException, which is only printed.
                            if (!newConfigVersion.equals(currConfigVersion)) {
                                if(MainActivity.mActivity != null){
                                    mSource.init(object);
                                    Intent intent = new Intent(MainActivity.mActivity, MainActivity.class);
                                    MainActivity.mActivity.startActivity(intent);
                                    MainActivity.mActivity.finish();
                                }
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                        super.callback(url, object, status);
                    }

                }
            }

        });
    }

}
