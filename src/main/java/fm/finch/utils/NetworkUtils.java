/*
 * Lazily built singleton wrapping a Retrofit RestAdapter aimed at the configured domain, which
 * adds the "d-session" header to every request. getSecondScreenConfig fetches a list of
 * SecondScreen records asynchronously from "/{path1}/{path2}", with both parts read from
 * configuration. SecondScreen stores millisecond timestamps and shifts them by a configured hour
 * offset minus the device's raw zone offset. secondBecame marks the points that playback has
 * reached.
 */
package fm.finch.utils;

import android.content.Context;

import fm.finch.model.Screen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.GET;
import retrofit.http.Path;

public class NetworkUtils {
    private static final String TAG = NetworkUtils.class.getSimpleName();
    public static final String XNATIVE_HEADER = "d-session";
    private Context mCtx;
    /**
     * Static, but assigned only in the constructor, which runs once.
     */
    private static Screen source;

    private static NetworkUtils ourInstance;

    private RestAdapter adapter;
    private API api;

    /**
     * Synchronized so concurrent first calls create a single instance; the first caller's context
     * is kept and later ones are ignored.
     */
    public static synchronized NetworkUtils sharedInstance(Context ctx) {
        if (ourInstance == null) {
            ourInstance = new NetworkUtils(ctx);
        }
        return ourInstance;
    }

    private NetworkUtils(Context context) {
        mCtx = context;
        source = Screen.getInstance(mCtx);

        adapter = new RestAdapter.Builder()
                .setEndpoint(source.getDomain())
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // RegDid is read on each request, so a value set after construction is
                        // still sent.
                        request.addHeader(XNATIVE_HEADER, ServerUtulities.RegDid);
                    }
                })
                .build();
        api = adapter.create(API.class);
    }

    public void getSecondScreenConfig(Callback<List<SecondScreen>> callBack) {
        try {
            Screen conf = Screen.getInstance(mCtx);
            // With a Callback parameter, Retrofit runs the request asynchronously and reports
            // failures through the callback.
            api.getSSConfig(conf.getSecondScreenConfigPath1(), conf.getSecondScreenConfigPath2(), callBack);
        } catch (RetrofitError ex) {
            ex.printStackTrace();
        }
    }

    public class SecondScreenPoint {
        public int second;
        public boolean isShowed = false;
    }

    public class SecondScreen {
        public long startDate;
        public long endDate;
        public List<SecondScreenPoint> elements;
        public int pushOffset = 0;
        public int id;
        public int tvizId;
        public String pushText;

        public Date start() {
            return new Date(startDate);
        }

        public Date end() {
            return new Date(endDate);
        }

        public long startStamp(Context ctx) {
            return startDate + ssTimeshift(ctx);
        }

        public long endStamp(Context ctx) {
            return endDate + ssTimeshift(ctx);
        }

        /**
         * pushOffset is in minutes. Example: pushOffset 15 subtracts 900000 ms, so a 10:00 start
         * gives a 9:45 push.
         */
        public long pushTimestamp(Context ctx) {
            return startStamp(ctx) - (pushOffset * 60 * 1000);
        }

        public String getPushText() {
            return pushText == null ? "" : pushText;
        }


        /**
         * Example: a configured shift of 3 hours on a device with raw offset +1 hour adds 10800000
         * - 3600000 = 7200000 ms.
         */
        public long ssTimeshift(Context ctx) {
            Screen conf = Screen.getInstance(ctx);
            return (conf.getSecondScreenTimezoneShift() * 60 * 60 * 1000) - TimeZone.getDefault().getRawOffset();
        }

        /**
         * Reverses a copy, so elements keeps its order; returns null when elements is null.
         */
        public List<SecondScreenPoint> reverseElements() {
            List<SecondScreenPoint> list = null;
            if (this.elements == null) {
                list = null;
            } else {
                list = new ArrayList<>(this.elements);
                Collections.reverse(list);
            }

            return list;
        }

        /**
         * Marks every point at or before the given second as shown and never clears a mark.
         * Example: second 30 marks points 0, 10 and 30, but not 45.
         */
        public void secondBecame(int second) {
            if (this.elements != null) {
                for (SecondScreenPoint point : this.elements) {
                    if (second >= point.second) {
                        point.isShowed = true;
                    }
                }
            }
        }
    }

    /**
     * Example: path1 "a" and path2 "b" request GET /a/b on the domain, and the JSON array becomes
     * SecondScreen objects.
     */
    public interface API {
        @GET("/{path1}/{path2}")
        void getSSConfig(@Path("path1") String path1, @Path("path2") String path2, Callback<List<SecondScreen>> callback);
    }
}
