package fm.finch.utils;

import android.net.Uri;
import android.util.Log;

import fm.finch.model.Screen;

public class Utils {

    /** Debug log, written only in debug builds. */
    public static void log(String tag, String message) {
        if (Screen.isDebug) {
            Log.d(tag, String.valueOf(message));
        }
    }

    /** Whether the page url has the scheme, host and port of the config's domain. */
    public static boolean isOnDomain(String domain, String url) {
        if (url == null || domain == null) return false;
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(domain);
        return home.getHost() != null && home.getHost().equalsIgnoreCase(page.getHost())
                && home.getScheme() != null && home.getScheme().equalsIgnoreCase(page.getScheme())
                && home.getPort() == page.getPort();
    }

    /** The hash of a value for hashCode(), 0 for null. */
    public static int generateHash(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
