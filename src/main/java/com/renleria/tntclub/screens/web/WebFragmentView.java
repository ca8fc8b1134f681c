/*
 * Contract between WebPresenter and the web screen, through which the presenter sets refresh
 * state, shows the web view, loads URLs, shows loading and alert dialogs, and opens the photo,
 * message and comment inputs that app: URLs ask for.
 */
package com.renleria.tntclub.screens.web;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;

public interface WebFragmentView extends FragmentView {
    void setRefreshing(boolean refreshing);

    void showWebView();

    void showPhotoChooser(Uri url);

    void showMessage(Uri url);

    void loadUrl(String url);

    void showCommentInput(Uri url);

    /**
     * WebPresenter reads this back so that it does not navigate again to the page already shown.
     */
    String getCurrentUrl();

    TntWebView getWebView();

    void showLoadingDialog();

    void showSendPictureError();

    void showSendPictureAlert(String text);

    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();
}
