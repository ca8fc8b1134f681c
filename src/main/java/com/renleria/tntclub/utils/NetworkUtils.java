/*
 * Manages WebView cookies through CookieManager, trims URLs and detects a VPN. initCookies takes
 * the device session from the RegistrationRepository in the "ApplicationScope" Toothpick scope and
 * sets it on both site addresses of the config. Every cookie change is followed by flush, so it is
 * written to storage. checkIfVpnIsEnabled gets the connectivity service from the application
 * context through TextUtils.
 */
package com.renleria.tntclub.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.webkit.CookieManager;

import toothpick.Toothpick;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

/** Cookies of the app's web pages, URL and VPN helpers. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Gives the web pages of the config's sites the device session, as the API requests carry it. */
    public static void initCookies(Config config) {
        if (config == null) return;
        // This needs the "ApplicationScope" scope to be able to provide RegistrationRepository.
        RegistrationRepository registrationRepository = Toothpick.openScope("ApplicationScope").getInstance(RegistrationRepository.class);
        if (!registrationRepository.hasDSession()) return;
        String cookie = "d_session=" + registrationRepository.getDSession();
        CookieManager cookieManager = CookieManager.getInstance();
        // Both the SSL address and the domain receive the cookie; null or blank entries are
        // skipped.
        for (String url : new String[]{config.getSsl(), config.getDomain()}) {
            if (url != null && !url.trim().isEmpty()) cookieManager.setCookie(url, cookie);
        }
        cookieManager.flush();
    }

    public static void writeCookie(Context context, String host, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(host, cookie);
        cookieManager.flush();
    }

    public static void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // The null callback means the removal runs without reporting whether anything was removed.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /** The URL up to its query or fragment. */
    public static String getUrlWithoutParameters(String url) {
        if (url == null) return null;
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) end = query;
        // The URL is cut at whichever of '?' and '#' comes first. For example, "a/b?x=1#t" and
        // "a/b#t?x" both give "a/b", and a URL with neither is returned whole.
        if (fragment >= 0 && fragment < end) end = fragment;
        return url.substring(0, end);
    }

    public static boolean checkIfVpnIsEnabled() {
        ConnectivityManager cm = (ConnectivityManager) TextUtils.appContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // Any network with a VPN transport counts, whether or not it is the default one.
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return true;
        }
        return false;
    }
}
