package fm.finch.utils;

import android.util.Log;

import fm.finch.model.Screen;

public class Utils {

    /** Debug log, written only in debug builds. */
    public static void log(String tag, String message) {
        if (Screen.isDebug) {
            Log.d(tag, String.valueOf(message));
        }
    }

    /** The hash of a value for hashCode(), 0 for null. */
    public static int generateHash(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
