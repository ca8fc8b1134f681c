/*
 * Presenter behind the web screen that decides, for a URL, whether the screen's web view loads it
 * or native code handles it, and that uploads photos picked from the page.
 * shouldOverrideUrlLoading returns true when it handled the URL and false when the view should
 * load it. It checks, in order: the same page, config menu URLs, a fixed shop prefix, the redirect
 * handler, tel and mailto, app: commands, whitelisted hosts, and then the redirect, loyalty and
 * host rules. Whitelisted URLs are followed through their redirects off the main thread, and
 * handleResolvedUrl receives the final URL. Dependencies are injected in the constructor, and
 * setContext supplies the context used for navigation.
 */
package com.renleria.tntclub.screens.web;

import android.content.Context;
import android.net.MailTo;
import android.net.Uri;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.profile.LogoutHandler;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.config.models.SubMenu;
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository;
import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.renleria.tntclub.screens.main_screen.MainScreenEvents;
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator;
import com.renleria.tntclub.utils.DialogUtils;
import com.renleria.tntclub.utils.NetworkUtils;
import com.renleria.tntclub.utils.ObjectUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.screens.music_video.WebViewMusicVideoActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

import toothpick.Toothpick;

public class WebPresenter extends FragmentPresenter<WebFragmentView> {
    /**
     * Host names that an app: URL can carry; those listed as cases in the switch of
     * shouldOverrideUrlLoading pick a native action.
     */
    private final static String REFRESH_DONE_EVENT = "refreshDone";
    private final static String OPEN_MEDIA_EVENT = "openMedia";
    private final static String SHOW_MESSAGE_EVENT = "showMessage";
    private final static String GO_TO_URL_EVENT = "goToUrl";
    private final static String OPEN_RADIO_EVENT = "openRadioWidget";
    private static final String OPEN_POPUP_EVENT = "openPopUp";
    private static final String CLOSE_POPUP_EVENT = "closePopUp";
    private static final String MUSIC_EVENT = "openTntMusic";
    private static final String POPUP_RESOLVE_EVENT = "popupResolve";
    private static final String SHARE_EVENT = "share";
    private static final String SHOW_POST_EVENT = "showPost";
    private static final String PUSH_EVENT = "push";
    private static final String RESOLVE_TO_MY_PARENT_EVENT = "resolveToMyParent";
    private static final String METRICA_EVENT = "metricaEvent";
    private final static String LIKE_TAP_EVENT = "likeTap";
    private final static String NO_READY_EVENT = "noready";
    private final static String READY_EVENT = "ready";
    private final static String IS_REGISTERED_FOR_REMOTE_NOTIFICATIONS_EVENT = "isRegisteredForRemoteNotifications";
    private final static String WRITE_REVIEW_EVENT = "writeReview";
    private final static String LOGOUT_EVENT = "logout";
    private final static String SHOW_COMMENT_EVENT = "showComment";
    /**
     * When true, a non-app URL that is not whitelisted and not a redirect returns false, so it
     * loads in the current view, and the loyalty and host rules are skipped.
     */
    private boolean loadAllInside;
    /**
     * Set through setContext and used to open activities, share and show the no-authorisation
     * dialog; closing a popup checks it for being a WebActivity.
     */
    private Context context;

    @Inject
    ConfigRepository configRepository;
    @Inject
    MediahostingRepository mediahostingRepository;

    @Inject
    RedirectHandlerKt redirectHandler;
    @Inject
    Analytics analytics;
    @Inject
    LogoutHandler logoutHandler;
    @Inject
    TntNavigator navigator;

    /**
     * The injected fields are filled from "FragmentScope" before anything else runs, and the scope
     * is closed straight after.
     */
    WebPresenter(boolean loadAllInside) {
        Toothpick.inject(this, Toothpick.openScope("FragmentScope"));
        Toothpick.closeScope("FragmentScope");
        this.loadAllInside = loadAllInside;
    }

    /**
     * Uploads picked image bytes to the controller named in returnUrl, then shows either a success
     * alert or an error; a null argument makes it return without showing anything.
     */
    public void handleImage(byte[] pictureData, Uri returnUrl) {
        if (returnUrl == null || pictureData == null)
            return;

        // controller is required; without it nothing is sent and no dialog appears.
        String controller = returnUrl.getQueryParameter("controller");
        String successAlertText = returnUrl.getQueryParameter("text");

        if (controller == null)
            return;

        // A missing text parameter, or one that is only whitespace, falls back to the stock
        // success string.
        if (successAlertText == null) {
            successAlertText = TextUtils.getString(R.string.photo_loading_succ);
        } else if (successAlertText.trim().isEmpty()) {
            successAlertText = TextUtils.getString(R.string.photo_loading_succ);
        }

        getView().showLoadingDialog();
        final String finalSuccessAlertText = successAlertText;

        // The upload is bound until the DESTROY_VIEW event, so its callbacks do not reach the view
        // after that event.
        mediahostingRepository
                .sendPicture(true, true, pictureData, controller)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new AutoDisposable() {
                    @Override
                    public void onNext(Object o) {
                        // The alert uses the server's "message" field when it is present and
                        // non-blank; otherwise, as with a body of {"message":"  "}, it uses the
                        // success text.
                        String answerMessage = finalSuccessAlertText;
                        try {
                            JSONObject jsonObject = new JSONObject((String) o);
                            // getString throws when the key is absent, and the catch block turns
                            // that, or a body that is not JSON, into the fallback text.
                            answerMessage = jsonObject.getString("message");
                            if (answerMessage == null || answerMessage.trim().isEmpty()) {
                                answerMessage = finalSuccessAlertText;
                            }
                        } catch (Exception e) {
                        }
                        getView().showSendPictureAlert(answerMessage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, and then the view shows the send error.
                        super.onError(e);
                        getView().showSendPictureError();
                    }
                });
    }


    /**
     * Sends a comment event to analytics, ignoring any failure, and then passes the comment text
     * and its message URI to the web view's performJS.
     */
    public void sendComment(String commentText, Uri messageUri) {
        try {
            analytics.sendYandexEvent("КОММЕНТАРИЙ");
        } catch (Exception ignore) { }

        getView().getWebView().performJS(messageUri, commentText, true);
    }

    /**
     * Returns true when the URL was handled here and false when the view should load it;
     * triggeredByRedirect makes a non-whitelisted non-app URL return false before the loyalty and
     * host rules are applied.
     */
    boolean shouldOverrideUrlLoading(String initialUrl, boolean triggeredByRedirect) {
        String requestedWithoutHttp = initialUrl.replaceFirst("http://", "https://");

        String url = NetworkUtils.getUrlWithoutParameters(requestedWithoutHttp);
        // With no view there is no current URL to compare with, so the URL is left to the default
        // load.
        if (getView() == null)
            return false;
        String currentUrl = getView().getCurrentUrl();
        if (currentUrl != null)
            currentUrl = currentUrl.replaceFirst("http://", "https://");
        // A URL that matches the current page after both are normalised the same way is reported
        // as handled, so nothing is navigated again.
        if (ObjectUtils.equals(url, currentUrl != null ? NetworkUtils.getUrlWithoutParameters(currentUrl) : null)) {
            return true;
        }

        Config config = configRepository.getConfig();

        // The menu checks compare initialUrl as given, not its https form, and an exception while
        // reading the config skips the check.
        try {
            if (ObjectUtils.equals(initialUrl, (config.getMarket().getMenuUrl())) ||
                    ObjectUtils.equals(initialUrl, (config.getLoyalty().getMenuUrl()))) {
                EventBus.getDefault().post(new MainScreenEvents.OnToolbarMenuClickEvent());
                return true;
            }
        } catch (Exception ignore) {
        }

        try {
            // The back URL of the loyalty menu closes the activity that hosts the fragment.
            if (ObjectUtils.equals(initialUrl, (config.getLoyalty().getMenuBack()))) {
                getView().getFragment().getActivity().finish();
                return true;
            }
        } catch (Exception ignore) {
        }



        Uri uri = Uri.parse(initialUrl);

        // URLs under this prefix always load in the current view, ahead of every later rule.
        if (initialUrl.startsWith("https://shop.portal.example")) {
            getView().loadUrl(initialUrl);
            return true;
        }
        // The redirect handler gets the next claim, and a true result from it ends the lookup.
        if (redirectHandler.handleRedirect(uri)) {
            return true;
        }

        if (initialUrl.startsWith("tel:")) {
            navigator.openPhone(Uri.parse(initialUrl));
            return true;
        }

        if (initialUrl.startsWith("mailto:")) {
            navigator.openMailTo(MailTo.parse(initialUrl));
            return true;
        }

        // Every app: URL returns true, including one whose host matches no case.
        if (uri.getScheme().equals("app")) {
            String host = uri.getHost();
            // A missing host is replaced because a switch on a null String throws; the replacement
            // then matches no case.
            if (host == null) {
                host = "";
            }

            Config appConfig = configRepository.getConfig();


            switch (host) {
                case REFRESH_DONE_EVENT:
                    getView().setRefreshing(false);
                    break;
                case READY_EVENT:
                    getView().showWebView();
                    break;
                case LOGOUT_EVENT:
                    logoutHandler.doLogout();
                    break;
                case OPEN_RADIO_EVENT:
                    SubMenu subMenu = new SubMenu();
                    subMenu.setNativeClass("RadioFragment");
                    MainScreenNavigator.openMainActivity(context, subMenu);
                    break;
                case CLOSE_POPUP_EVENT:
                    // A popup only closes when the context is a WebActivity; in any other context,
                    // this event does nothing.
                    if (context instanceof WebActivity) {
                        ((WebActivity) context).finish();
                    }
                    break;
                case SHARE_EVENT:
                    // Sharing needs both the _url parameter and a context; if either is missing,
                    // nothing is shared and no event is sent.
                    String sharingUrl = uri.getQueryParameter("_url");
                    if (sharingUrl != null && context != null) {
                        try {
                            analytics.sendYandexEvent("РЕПОСТ");
                        } catch (Exception ignore) {

                        }
                        new SharePerform(context, sharingUrl).perform();
                    }
                    break;
                case LIKE_TAP_EVENT:
                    try {
                        analytics.sendYandexEvent("ЛАЙК");
                    } catch (Exception ignore) {

                    }
                    break;
                case GO_TO_URL_EVENT:
                    String caOpenUrl = uri.getQueryParameter("_url");
                    String openOnCa = "";

                    // A missing or blank _url goes back to the main activity instead.
                    if (caOpenUrl == null || caOpenUrl.trim().isEmpty()) {
                        MainScreenNavigator.openMainActivity(context);
                        break;
                    }

                    // The _url is treated as relative to the configured base, so "/news" opens
                    // getSsl() + "/news".
                    openOnCa = appConfig.getSsl() + caOpenUrl;

                    WebNavigator.openWebActivity(context, openOnCa);

                    break;
                case SHOW_MESSAGE_EVENT:
                    getView().showMessage(uri);
                    break;
                case SHOW_COMMENT_EVENT:
                    getView().showCommentInput(uri);
                    break;
                case OPEN_MEDIA_EVENT:
                    getView().showPhotoChooser(uri);
                    break;
                case OPEN_POPUP_EVENT:
                    if (uri.getQueryParameter("_url") != null) {
                        try {
                            // The _url arrives encoded, so "%2Fnews%2F1" decodes to "/news/1".
                            String popupUrl = URLDecoder.decode(uri.getQueryParameter("_url"), "utf-8");

                            // A URL with no scheme separator gets the configured base prepended.
                            if (!popupUrl.contains("://")) {
                                popupUrl = appConfig.getSsl() + popupUrl;
                            }

                            Uri mUri = Uri.parse(popupUrl);
                            // The flag is added as a query parameter, so a path "/p" becomes
                            // "/p?openPopupActivity=true" and a URL that already has "?a=1" gains
                            // "&openPopupActivity=true".
                            popupUrl = mUri.buildUpon()
                                    .appendQueryParameter("openPopupActivity", "true")
                                    .toString();
                            // Any failure while decoding, parsing or opening is ignored, and no
                            // popup opens.
                            WebNavigator.openWebActivity(context, popupUrl);
                        } catch (Exception ignore) {

                        }
                    }
                    break;
                case MUSIC_EVENT:
                    context.startActivity(new android.content.Intent(context, WebViewMusicVideoActivity.class));
                    break;
                case METRICA_EVENT:
                    String name = uri.getQueryParameter("name");
                    // A missing name is sent as the literal text "null".
                    if (name == null) {
                        name = "null";
                    }
                    try {
                        analytics.sendYandexEvent(name);
                    } catch (Exception ignore) {

                    }
                    break;
            }
            return true;
        } else {
            Uri parsedUri = Uri.parse(initialUrl);
            String initialHost = parsedUri.getScheme() + "://" + parsedUri.getHost();
            String[] navigationWhiteList = config.getNavigationWhiteList();
            // On the first matching entry, the URL goes through an OkHttp call on an io thread,
            // which follows redirects. The final request URL reaches handleResolvedUrl on the main
            // thread, and errors are only logged.
            for (String allowedHost : navigationWhiteList) {
                if (initialHost.contains(allowedHost)) {
                    // Follow the redirects of a whitelisted host and handle the final URL
                    Disposable disposable = Observable.just(initialUrl)
                            .map(redirectingUrl -> new Request.Builder().url(redirectingUrl).build())
                            .map(request -> new OkHttpClient().newCall(request).execute())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> handleResolvedUrl(response.request().url().toString(),
                                    triggeredByRedirect), Timber::d);
                    // The subscription is kept in the presenter's composite disposable. Returning
                    // true stops the view from loading the URL before its final address is known.
                    getCompositeDisposable().add(disposable);
                    return true;
                }
            }
            // Redirects that match none of the entries load in the view unchanged.
            if (triggeredByRedirect) return false;

            if (loadAllInside) {
                return false;
            }

            // Loyalty pages are matched by prefix, and the auth URL is compared in its normalised
            // https form without parameters.
            if (url.startsWith(config.getLoyalty().getLoyaltyUrl())) {
                if (ObjectUtils.equals(url, config.getLoyalty().getAuthUrl())) {
                    DialogUtils.showNoAuthorizationDialog(context);
                    return true;
                }

                // openOutside=true sends a loyalty page to openViewActivity unless that page is
                // already shown; without it, the page loads in place.
                if (parsedUri.getBooleanQueryParameter("openOutside", false)) {
                    if (!initialUrl.equals(getView().getCurrentUrl())) {
                        navigator.openViewActivity(initialUrl);
                        return true;
                    }
                }
                return false;
            }

            // URLs on the same host as the configured base open in a new WebActivity, but nothing
            // opens when the URL is already the current page; true is returned either way.
            Uri sslUri = Uri.parse(config.getSsl());

            if (ObjectUtils.equals(sslUri.getHost(), uri.getHost())) {
                if (!initialUrl.equals(getView().getCurrentUrl())) {
                    WebNavigator.openWebActivity(context, initialUrl);
                }
                return true;
            } else {
                // URLs on any other host go to openViewActivity.
                navigator.openViewActivity(initialUrl);
                return true;
            }
        }
    }


    /**
     * Needed before app: commands or host rules that navigate, since those use this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Receives the final URL after redirects and loads it in the view, directly if its host is
     * whitelisted and otherwise only if shouldOverrideUrlLoading leaves it to the view.
     */
    private void handleResolvedUrl(String resolvedUrl, boolean triggeredByRedirect) {
        if (getView() == null)
            return;
        Uri resolvedUri = Uri.parse(resolvedUrl);
        String resolvedHost = resolvedUri.getScheme() + "://" + resolvedUri.getHost();
        // The same substring match as in shouldOverrideUrlLoading, applied now to the host reached
        // after redirects.
        for (String allowedHost : configRepository.getConfig().getNavigationWhiteList()) {
            if (resolvedHost.contains(allowedHost)) {
                getView().loadUrl(resolvedUrl);
                return;
            }
        }
        // The resolved host has already failed the whitelist, so with the same config this second
        // pass cannot start another redirect lookup.
        if (!shouldOverrideUrlLoading(resolvedUrl, triggeredByRedirect) && getView() != null) {
            getView().loadUrl(resolvedUrl);
        }
    }
}
