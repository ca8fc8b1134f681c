/*
 * Supplies the two network calls that the error reporter chains together. getMyIp reads the client
 * IP from a URL kept in string resources, and getServerException fills an ApiExceptionBody and
 * posts it. Request data comes from the caller, while device, app version, cookies, network type
 * and session values are gathered here from the app context and the injected repositories. Each
 * optional field is read inside its own try block, so a failing source leaves only that field
 * unset and the rest of the report is still sent.
 */
package com.renleria.tntclub.core.error;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;

import com.renleria.thtclub.R;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.systemdata.ServiceManager;
import com.renleria.tntclub.utils.VersionUtils;

import io.reactivex.Observable;

import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Singleton
public class ApiExceptionWorker {

    private final ConfigRepository configRepository;
    private final RegistrationRepository registrationRepository;
    private final ApiException api;
    private final ServiceManager serviceManager;

    ApiExceptionWorker(ConfigRepository configRepository, RegistrationRepository registrationRepository, ApiException api, ServiceManager serviceManager) {
        this.configRepository = configRepository;
        this.registrationRepository = registrationRepository;
        this.api = api;
        this.serviceManager = serviceManager;
    }

    // Collects device, app, network and session details and posts them with the failed request
    public Observable<Response<ResponseBody>> getServerException(String body, int code, String ip, String url, String params, String headers) {
        ApiExceptionBody apiExceptionBody = new ApiExceptionBody();
        // setPlatform and setModel take no arguments, so the body fills in these values itself.
        apiExceptionBody.setPlatform();
        apiExceptionBody.setModel();
        apiExceptionBody.setOsVersion(VersionUtils.getOsVersion());
        apiExceptionBody.setBody(body);
        apiExceptionBody.setCode(code);
        apiExceptionBody.setIp(ip);
        try {
            // Reads the versionName of this app's own package; if the lookup fails, the version
            // stays unset.
            apiExceptionBody.setAppVersion(TntApp.getAppContext().getPackageManager()
                    .getPackageInfo(TntApp.getAppContext().getPackageName(), 0).versionName);
        } catch (Exception e) {
            //ignored
        }
        apiExceptionBody.setUrl(url);
        apiExceptionBody.setParams(params);
        apiExceptionBody.setHeaders(headers);
        try {
            // Uses the cookies that the WebView CookieManager holds for the URL returned by the
            // config's getSsl. If the config or the cookie store fails, the field stays unset.
            apiExceptionBody.setCookies(CookieManager.getInstance().getCookie(configRepository.getConfig().getSsl()));
        } catch (Exception e) {
            //ignored
        }
        try {
            // Only a connected network gets a label. No active network, or any type other than
            // mobile or Wi-Fi, leaves the network field unset.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) serviceManager.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                int type = activeNetworkInfo.getType();
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    apiExceptionBody.setNetwork("Mobile");
                } else if (type == ConnectivityManager.TYPE_WIFI) {
                    apiExceptionBody.setNetwork("WiFi");
                }
            }
        } catch (Exception e) {
            //ignored
        }
        try {
            // The device session and the auth token are read in separate blocks, so a failure
            // fetching one still lets the other be sent.
            apiExceptionBody.setDid(registrationRepository.getDSession());
        } catch (Exception e) {
            //ignored
        }
        try {
            apiExceptionBody.setAuthToken(registrationRepository.getToken());
        } catch (Exception e) {
            //ignored
        }
        // The body is assembled now, when this method is called, but the POST runs only once the
        // returned Observable is subscribed. Both headers declare JSON for the serialized body.
        return api.addServerException("application/json", "application/json", apiExceptionBody);
    }

    public Observable<ResponseBody> getMyIp() {
        // The URL is read from a string resource through the static app context on each call, and
        // Retrofit's @Url lets it replace the base URL.
        return api.getMyIp(TntApp.getAppContext().getString(R.string.my_ip_url));
    }
}
