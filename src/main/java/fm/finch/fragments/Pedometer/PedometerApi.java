/*
 * Wraps the promo's Retrofit service. Each public call builds a fresh REST adapter against the
 * config's domain and tags every request with the registration did. Where the endpoint needs it,
 * the stored pedometer token goes in the Authorization header. The parsed answer reaches the given
 * callback asynchronously. The nested classes are the JSON answers, filled by Gson by field name.
 * getAuthToken is the only call that sends no token. The rest of the class formats counts, picks
 * the plural form of the word for steps, and loads avatars and fonts for the promo's screens.
 */
package fm.finch.fragments.Pedometer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renleria.thtclub.R;

import fm.finch.model.Screen;
import fm.finch.utils.NetworkUtils;
import fm.finch.utils.PrefUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The pedometer promo's backend, on the legacy domain: a token for the device's did, the user's
 * steps posted by interval, and the ratings by week and for all time. Also the promo's fonts and
 * number wording.
 */
public class PedometerApi {

    public static class TokenResponse {
        private String token;
        public String getToken() { return token; }
    }

    /**
     * Like the other answer classes, its fields are set by Gson from the JSON keys of the same
     * names and have no setters; a key missing from the answer leaves 0 or null.
     */
    public static class StepCountInfo {
        private long allSteps;
        private long userAllSteps;
        private long userWeekSteps;
        private int number;
        public long getAllSteps() { return allSteps; }
        public long getUserAllSteps() { return userAllSteps; }
        public long getUserWeekSteps() { return userWeekSteps; }
        public int getNumber() { return number; }
    }

    public static class UserStatistic {
        private int number;
        private String username;
        private long steps;
        private String avatarUrl;
        private String avatarPreview;
        public int getNumber() { return number; }
        public String getUsername() { return username; }
        public long getSteps() { return steps; }
        public String getAvatarUrl() { return avatarUrl; }
        public String getAvatarPreview() { return avatarPreview; }
    }

    /** A rating page, with the user's own row and the rating's version. */
    public static class AllUsersStatisticResponse extends UserStatistic {
        /**
         * Starts as an empty array, so a page whose answer omits stats iterates as empty rather
         * than null; the inherited fields hold the user's own row.
         */
        private UserStatistic[] stats = new UserStatistic[0];
        private int version;
        private boolean last;
        public UserStatistic[] getStats() { return stats; }
        public int getVersion() { return version; }
        public boolean isLast() { return last; }
    }

    public static class UserWeekStatistic {
        private int number;
        private long steps;
        public int getNumber() { return number; }
        public long getSteps() { return steps; }
    }

    /** The 409 answer to a post: the end of what the server already holds. */
    public static class EndDateResponse {
        private String endDate;
        public String getEndDate() { return endDate; }
    }

    /**
     * Retrofit 1 methods that return void and take a Callback run on a background thread and
     * deliver success or failure to the callback.
     */
    interface Service {
        @FormUrlEncoded
        @POST("/pedometer/token")
        void getAuthToken(@Field("did") String did, Callback<TokenResponse> callback);

        @GET("/pedometer/stats")
        void getUserStats(@Header("Authorization") String token, Callback<StepCountInfo> callback);

        /**
         * Steps and both dates are sent as form fields; the dates go as the strings the caller
         * passes, without parsing.
         */
        @FormUrlEncoded
        @POST("/pedometer/steps")
        void addStepCount(@Header("Authorization") String token, @Field("devices") String devices,
                          @Field("steps") long steps, @Field("startDate") String startDate,
                          @Field("endDate") String endDate, Callback<JsonObject> callback);

        @GET("/pedometer/rating")
        void getAllUsersStatistic(@Header("Authorization") String token, @Query("page") int page,
                                  @Query("version") int version, Callback<AllUsersStatisticResponse> callback);

        /**
         * The week is a path segment, while page and version go in the query string.
         */
        @GET("/pedometer/rating/week/{week}")
        void getUsersStatisticByWeek(@Header("Authorization") String token, @Path("week") int week,
                                     @Query("page") int page, @Query("version") int version,
                                     Callback<AllUsersStatisticResponse> callback);

        @GET("/pedometer/stats/week/{week}")
        void getUserStatForWeek(@Header("Authorization") String token, @Path("week") int week,
                                Callback<UserWeekStatistic> callback);
    }

    private static Service service(Context context) {
        // A new adapter is built on every call, so a domain changed in the config is used by the
        // next request.
        return new RestAdapter.Builder()
                .setEndpoint(Screen.getInstance(context).getDomain())
                .setRequestInterceptor(request -> request.addHeader(NetworkUtils.XNATIVE_HEADER,
                        PrefUtils.getRegestrtionDid(context)))
                .build()
                .create(Service.class);
    }

    /**
     * Read from preferences at each call, so a token stored after getAuthToken is picked up by the
     * next request without rebuilding anything.
     */
    private static String token(Context context) {
        return PrefUtils.getPedometerToken(context);
    }

    public static void getAuthToken(Context context, String did, Callback<TokenResponse> callback) {
        service(context).getAuthToken(did, callback);
    }

    public static void getUserStats(Context context, Callback<StepCountInfo> callback) {
        service(context).getUserStats(token(context), callback);
    }

    public static void addStepCount(Context context, String devices, long steps, String startDate, String endDate,
                                    Callback<JsonObject> callback) {
        service(context).addStepCount(token(context), devices, steps, startDate, endDate, callback);
    }

    public static void getAllUsersStatistic(Context context, int page, int version,
                                            Callback<AllUsersStatisticResponse> callback) {
        service(context).getAllUsersStatistic(token(context), page, version, callback);
    }

    public static void getUsersStatisticByWeek(Context context, int page, int week, int version,
                                               Callback<AllUsersStatisticResponse> callback) {
        // The public method takes page before week, while the service takes week before page; the
        // arguments are swapped here to match.
        service(context).getUsersStatisticByWeek(token(context), week, page, version, callback);
    }

    public static void getUserStatForWeek(Context context, int week, Callback<UserWeekStatistic> callback) {
        service(context).getUserStatForWeek(token(context), week, callback);
    }

    private static Typeface openSans;
    private static Typeface russelSquare;

    public static Typeface loadOpensSans(Context context) {
        // Created once and shared through the static field on later calls.
        if (openSans == null) openSans = Typeface.create("sans-serif", Typeface.NORMAL);
        return openSans;
    }

    public static Typeface loadRusselSquare(Context context) {
        if (russelSquare == null) russelSquare = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        return russelSquare;
    }

    /** The word for a count of steps: 1 шаг, 2 шага, 5 шагов, 11 шагов, 21 шаг. */
    public static int getStepName(long count) {
        // Picks the form by the last two digits first: 112 gives lastTwo 12, so steps_many; 1003
        // gives lastTwo 3 and last 3, so steps_few.
        long lastTwo = count % 100;
        long last = count % 10;
        if (lastTwo >= 11 && lastTwo <= 14) return R.string.steps_many;
        if (last == 1) return R.string.steps_one;
        if (last >= 2 && last <= 4) return R.string.steps_few;
        return R.string.steps_many;
    }

    /** A count with its thousands apart: 1234567 is "1 234 567". */
    public static String numberToNamedString(long number, Context context) {
        // Groups the digits of the absolute value and adds the sign afterwards. For -12000 the
        // digits are "12000" (length 5); at i = 2, (5 - 2) % 3 == 0 adds a space, giving "-12
        // 000".
        String digits = String.valueOf(Math.abs(number));
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) out.append(' ');
            out.append(digits.charAt(i));
        }
        return (number < 0 ? "-" : "") + out;
    }

    public static Drawable decodeBase64ToDrawable(String base64, Context context) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image, which makes this method return null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Shows the avatar at url, with the preview drawable until it has loaded. */
    public static void bindImageView(String url, ImageView imageView, Drawable preview) {
        ImageLoader loader = ImageLoader.getInstance();
        // Initializes the shared loader with default settings the first time any avatar is bound.
        if (!loader.isInited()) loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext()));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(preview).showImageOnFail(preview).cacheInMemory(true).build();
        loader.displayImage(url, imageView, options);
    }
}
