/*
 * Holds the web view URL, the backend base URL, the user token and the auth and sharing modes, and
 * reports whether any of them is blank.
 */
package com.evviria.online;

import android.text.TextUtils;

import com.evviria.online.manager.SocialMethod;

public class ServerSettings {

    public String webViewUrl;
    public String responseUrl;
    public SocialMethod authMethod;
    public SocialMethod sharingMethod;
    public String userToken;

    public ServerSettings(String webViewUrl, String responseUrl, SocialMethod authMethod, SocialMethod sharingMethod, String userToken){
        this.webViewUrl = webViewUrl;
        this.responseUrl = responseUrl;
        this.authMethod = authMethod;
        this.sharingMethod = sharingMethod;
        this.userToken = userToken;
    }

    /**
     *  проверка на пустые поля
     */
    public boolean isEmpty() {
        // A null authMethod or sharingMethod does not count as empty here: getText is called on
        // it, so it throws NullPointerException.
        return TextUtils.isEmpty(webViewUrl) || TextUtils.isEmpty(responseUrl)
                || TextUtils.isEmpty(authMethod.getText())
                || TextUtils.isEmpty(userToken) || TextUtils.isEmpty(sharingMethod.getText());
    }
}
