/*
 * Persists app settings and pedometer state in three private SharedPreferences files. One file
 * holds the registration DID. A club file holds boolean flags, pedometer source names, the
 * pedometer token, a post time and the day's step count. A third file holds per-week step and
 * position caches. Storing a DID also starts an asynchronous PedometerApi token request, and its
 * success callback writes the token into the club file. Sets and dated counts are stored as
 * strings joined with SEPARATOR and split back on read, and many accessors treat a null context as
 * a no-op that returns a default.
 */
package fm.finch.utils;

import android.content.Context;
import android.content.SharedPreferences;

import fm.finch.fragments.Pedometer.PedometerApi;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PrefUtils {
    /**
     * Used both as the name of the DID preferences file and as the key inside it.
     */
    private static final String STORED_DID = "stored_did";
    private static final String TNT_CLUB = "tnt_club";
    private static final String REXONA_PREFS = "rexona_prefs";
    private static final String ONBOARDING_FACTOR = "onboarding";
    private static final String RADIO_SHOW_ON_LAUNCH = "radio_launch";
    private static final String RADIO_EXIT_POPUP_SHOWN = "radio_popup_exit";
    /**
     * String.split treats this as a regex, but it has no special characters, so it matches
     * literally.
     */
    private static final String SEPARATOR = "!_!";

    private static final String USER_SELECTED_SOURCES = "user_selected_sources";
    private static final String LAST_PEDOMETER_POST_TIME = "last_pedometer_post_time";
    private static final String NO_GOOGLE_FIT_ALERT_SHOWN = "no_google_fit_alert_shown";
    private static final String USER_STEPS_CACHE = "user_steps_cache";
    private static final String USER_POSITION_CACHE = "user_position_cache";
    private static final String DAY_STEP_COUNT = "day_step_count";
    private static final String USER_WEEK_POSITION = "user_week_position";
    private static final String PEDOMETER_TOKEN = "pedometer_token";
    private static final String USER_IS_AGREE_REXONA = "user_is_agree_rexona";

    /**
     * Overwrites the DID but keeps any other entries in the DID file. If the DID is not blank, it
     * requests a token whose success stores it via putPedometerToken. A failure is ignored, so the
     * previously stored token stays. A null regDid is written and then throws at the trim check.
     */
    public static void storeRegistrationDid(final Context context, String regDid) {
        final SharedPreferences prefrs = getDIDPreference(context);
        SharedPreferences.Editor editor = prefrs.edit();
        editor.putString(STORED_DID, regDid);
        editor.apply();

        if (!regDid.trim().isEmpty()) {
            // The callback runs after this method returns and keeps a reference to the captured
            // context.
            PedometerApi.getAuthToken(context, regDid, new Callback<PedometerApi.TokenResponse>() {
                @Override
                public void success(PedometerApi.TokenResponse token, Response response) {
                    putPedometerToken(token.getToken(), context);
                }

                @Override
                public void failure(RetrofitError error) {
                    //empty
                }
            });
        }
    }

    /**
     * Same flow as storeRegistrationDid, except clear() drops every other key in the DID file.
     * Editor applies clear before the puts in the same commit, so the new DID survives.
     */
    public static void setDid(final Context context, String regDid) {
        final SharedPreferences prefrs = getDIDPreference(context);
        SharedPreferences.Editor editor = prefrs.edit();
        editor.clear();
        editor.putString(STORED_DID, regDid);
        editor.apply();

        if (!regDid.trim().isEmpty()) {
            PedometerApi.getAuthToken(context, regDid, new Callback<PedometerApi.TokenResponse>() {
                @Override
                public void success(PedometerApi.TokenResponse token, Response response) {
                    putPedometerToken(token.getToken(), context);
                }

                @Override
                public void failure(RetrofitError error) {
                    //empty
                }
            });
        }
    }

    /**
     * Yields "" when no DID has been stored and logs the miss.
     */
    public static String getRegestrtionDid(Context context) {
        String registrtionDid = getDIDPreference(context).getString(STORED_DID, "");
        if (registrtionDid.isEmpty()) {
            Utils.log("logs", "Registration DID not found");
            registrtionDid = "";
        }
        return registrtionDid;
    }

    /**
     * Each of these getters opens one named private file, and Android hands back the same instance
     * for the same name.
     */
    public static SharedPreferences getDIDPreference(Context context) {
        return context.getSharedPreferences(STORED_DID, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getClubPreference(Context context) {
        return context.getSharedPreferences(TNT_CLUB, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getRexonaPreference(Context context) {
        return context.getSharedPreferences(REXONA_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Every flag setter routes here, so flag keys share the club file with the source list, token
     * and step entries.
     */
    public static void setFactor(final Context context, String key, boolean factor) {
        SharedPreferences prefrs = getClubPreference(context);
        SharedPreferences.Editor editor = prefrs.edit();
        editor.putBoolean(key, factor);
        editor.apply();
    }

    public static boolean getFactor(final Context context, String key, boolean defValue) {
        SharedPreferences prefs = getClubPreference(context);
        return prefs.getBoolean(key, defValue);
    }

    public static void setOnboarding(final Context context, boolean factor) {
        setFactor(context, ONBOARDING_FACTOR, factor);
    }

    /**
     * Reads true until a value has been stored.
     */
    public static boolean getOnboarding(final Context context) {
        return getFactor(context, ONBOARDING_FACTOR, true);
    }

    public static void setRadioLaunch(final Context context, boolean factor) {
        setFactor(context, RADIO_SHOW_ON_LAUNCH, factor);
    }

    public static boolean getRadioLaunch(final Context context) {
        return getFactor(context, RADIO_SHOW_ON_LAUNCH, false);
    }

    public static void setRadioExitPopupShown(final Context context, boolean factor) {
        setFactor(context, RADIO_EXIT_POPUP_SHOWN, factor);
    }

    public static boolean getRadioExitPopupShown(final Context context) {
        return getFactor(context, RADIO_EXIT_POPUP_SHOWN, false);
    }

    public static void setUserIsAgreeRexona(Context context, boolean isAgree) {
        if (context != null) {
            setFactor(context, USER_IS_AGREE_REXONA, isAgree);
        }
    }

    public static boolean getUserIsAgreeRexona(Context context) {
        // A null context short-circuits to false without opening preferences.
        return context != null && getFactor(context, USER_IS_AGREE_REXONA, false);
    }

    /**
     * Read-modify-write of the encoded set, and every entry gets a trailing separator. Example:
     * stored "a!_!" splits to ["a"] because trailing empties are dropped, and adding "b" writes
     * "a!_!b!_!" in HashSet order. An empty stored string splits to [""], so adding "b" writes
     * "!_!b!_!"; getPedometerSourceNames discards that empty entry.
     */
    public static void putPedometerSourceName(String sourceName, Context context) {
        if (sourceName == null || sourceName.trim().isEmpty() || context == null) {
            //do nothing
            return;
        }
        SharedPreferences prefs = getClubPreference(context);
        String devices = prefs.getString(USER_SELECTED_SOURCES, "");
        HashSet<String> set = new HashSet<>(Arrays.asList(devices.split(SEPARATOR)));
        set.add(sourceName);
        String result = "";
        for (String s : set) {
            result = result + s + SEPARATOR;
        }
        prefs.edit().putString(USER_SELECTED_SOURCES, result).apply();
    }

    /**
     * Unlike the put method, this has no null checks. Removing a name that is not present rewrites
     * the same set.
     */
    public static void removePedometerSourceName(String sourceName, Context context) {
        SharedPreferences prefs = getClubPreference(context);
        String devices = prefs.getString(USER_SELECTED_SOURCES, "");
        HashSet<String> set = new HashSet<>(Arrays.asList(devices.split(SEPARATOR)));
        set.remove(sourceName);
        String result = "";
        for (String s : set) {
            result = result + s + SEPARATOR;
        }
        prefs.edit().putString(USER_SELECTED_SOURCES, result).apply();
    }

    /**
     * Stores an empty string rather than removing the key; readers treat both cases as an empty
     * set.
     */
    public static void clearPedometerSourceNames(Context context) {
        if (context != null) {
            SharedPreferences prefs = getClubPreference(context);
            prefs.edit().putString(USER_SELECTED_SOURCES, "").apply();
        }
    }

    public static Set<String> getPedometerSourceNames(Context context) {
        Set<String> set;
        if (context == null) {
            set = new HashSet<>();
        } else {
            SharedPreferences prefs = getClubPreference(context);
            String devices = prefs.getString(USER_SELECTED_SOURCES, "");
            if (devices.isEmpty()) {
                set = new HashSet<>();
            } else {
                set = new HashSet<>(Arrays.asList(devices.split(SEPARATOR)));
                // Strips the empty entry that the encoding can leave, such as the leading "" from
                // "!_!b!_!".
                set.removeAll(Arrays.asList("", null));
            }
        }
        return set;
    }

    public static void putLastPedometerPostTime(long lastPedometerPostTime, Context context) {
        if (context != null) {
            // Stores the given time plus 1000, so a later read returns 6000 after storing 5000.
            getClubPreference(context).edit().putLong(LAST_PEDOMETER_POST_TIME, 1000 + lastPedometerPostTime).apply();
        }
    }

    /**
     * Removes only the post time and the token. The DID, flags, sources and caches remain.
     */
    public static void doLogout(Context context){
        if (context != null) {
            getClubPreference(context).edit().remove(LAST_PEDOMETER_POST_TIME).remove(PEDOMETER_TOKEN).apply();
        }
    }

    /**
     * -1 marks an absent entry. On first read, defaultTime is stored and returned, so later calls
     * return that first default even when a different default is passed. A stored -1 would also
     * count as absent.
     */
    public static long getLastPedometerPostTime(Context context, long defaultTime) {
        if (context != null) {
            long savedTime = getClubPreference(context).getLong(LAST_PEDOMETER_POST_TIME, -1);
            if (savedTime == -1) {
                getClubPreference(context).edit().putLong(LAST_PEDOMETER_POST_TIME, defaultTime).apply();
                return defaultTime;
            } else {
                return savedTime;
            }
        }
        return defaultTime;
    }

    public static void putPedometerToken(String pedometerToken, Context context) {
        if (context != null) {
            getClubPreference(context).edit().putString(PEDOMETER_TOKEN, pedometerToken).apply();
        }
    }

    public static String getPedometerToken(Context context) {
        if (context == null) {
            return "";
        } else {
            return getClubPreference(context).getString(PEDOMETER_TOKEN, "");
        }
    }

    public static void putNoGoogleFitAlertShown(Context context, boolean isShown) {
        if (context != null) {
            getClubPreference(context).edit().putBoolean(NO_GOOGLE_FIT_ALERT_SHOWN, isShown).apply();
        }
    }

    public static boolean isNoGoogleFitAlertWasShown(Context context) {
        if (context != null) {
            return getClubPreference(context).getBoolean(NO_GOOGLE_FIT_ALERT_SHOWN, false);
        }
        return false;
    }

    /**
     * The key is the base name followed by the week number, for example "user_position_cache12"
     * for week 12. Reads return -1 when nothing is cached.
     */
    public static void putUserPositionCache(Context context, int week, long value) {
        if (context != null) {
            getRexonaPreference(context).edit().putLong(USER_POSITION_CACHE + week, value).apply();
        }
    }

    public static long getUserPositionCache(Context context, int week) {
        if (context != null) {
            return getRexonaPreference(context).getLong(USER_POSITION_CACHE + week, -1);
        }
        return -1;
    }

    public static void putUserStepsCache(Context context, int week, long value) {
        if (context != null) {
            getRexonaPreference(context).edit().putLong(USER_STEPS_CACHE + week, value).apply();
        }
    }

    public static long getUserStepsCache(Context context, int week) {
        if (context != null) {
            return getRexonaPreference(context).getLong(USER_STEPS_CACHE + week, -1);
        }
        return -1;
    }

    /**
     * Clears the entire file, so the position caches are wiped along with the step caches.
     */
    public static void clearUserStepsCache(Context context) {
        if (context != null) {
            getRexonaPreference(context).edit().clear().apply();
        }
    }

    /**
     * Keeps one entry shaped "date!_!count", with the date formatted dd.MM.yy in the device's
     * default time zone. If the saved date equals today, userSteps is added; otherwise the count
     * restarts. Example: today's entry with 300, plus 200, becomes 500; on a new day, adding 200
     * stores 200.
     */
    public static void putUserDaySteps(Context context, long userSteps, long requestTime) {
        if (context != null) {
            String currentDaySteps = getClubPreference(context).getString(DAY_STEP_COUNT, null);
            long savedUserSteps = 0;
            String savedDate = "";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy");
            if (currentDaySteps != null) {
                String[] strings = currentDaySteps.split(SEPARATOR);
                // An entry without the separator makes strings[1] throw, which the catch absorbs,
                // leaving the base count at 0.
                savedDate = strings[0];
                try {
                    savedUserSteps = Long.parseLong(strings[1]);
                } catch (Exception ignored) {
                    //empty
                }
            }
            String currentDate = simpleDateFormat.format(new Date());
            if (currentDate.equals(savedDate)) {
                savedUserSteps += userSteps;
            } else {
                savedUserSteps = userSteps;
            }
            String newSavedSteps = currentDate + SEPARATOR + savedUserSteps;
            getClubPreference(context).edit().putString(DAY_STEP_COUNT, newSavedSteps).apply();
        }
    }

    /**
     * Returns the stored count only while its date equals today's formatted date, otherwise 0.
     * This makes a stale day read as zero without deleting the entry.
     */
    public static long getDayStepCount(Context context) {
        long result = 0;
        if (context != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy");
            String savedDataString = getClubPreference(context).getString(DAY_STEP_COUNT, null);
            if (savedDataString != null) {
                String[] strings = savedDataString.split(SEPARATOR);
                String savedDate = strings[0];
                String savedSteps = strings[1];
                String nowDate = simpleDateFormat.format(new Date());
                if (savedDate.equals(nowDate)) {
                    try {
                        // An unparseable count leaves the result at 0.
                        result = Long.parseLong(savedSteps);
                    } catch (Exception ignored) {
                        //empty
                    }
                }
            }
        }
        return result;
    }

    public static void putUserWeekPosition(Context context, long position) {
        if (context != null) {
            getClubPreference(context).edit().putLong(USER_WEEK_POSITION, position).apply();
        }
    }

    /**
     * Defaults to 0 when nothing is stored or the context is null.
     */
    public static long getUserWeekPosition(Context context) {
        if (context != null) {
            return getClubPreference(context).getLong(USER_WEEK_POSITION, 0);
        }
        return 0;
    }
}
