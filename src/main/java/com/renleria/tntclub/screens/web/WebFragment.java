/*
 * Hosts a TntWebView inside a pull-to-refresh layout and switches among three states: the progress
 * bar while loading, the page, or the update view after the main page fails. The public fields,
 * written from the arguments bundle by WebFragmentBuilder.injectArguments, choose the start url,
 * height ratio, loading colour and a script run after each load. Link decisions and page commands
 * go to the lazily created WebPresenter, and the WebFragmentView overrides show dialogs, pick a
 * photo and load links on request. For a photo, the page's return address is kept, and the picked
 * file is read into bytes in onActivityResult and handed to the presenter with it.
 */
package com.renleria.tntclub.screens.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.ui.ErrorView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import toothpick.Toothpick;

/**
 * A web page of the app (a menu item with a url, or a native class the app does not know). Links
 * and the page's app:// commands go through WebPresenter; the page can be pulled to refresh.
 */
public class WebFragment extends BaseFragment implements WebFragmentView {

    /**
     * Ties onActivityResult to the picker started in showPhotoChooser; results with other codes
     * are ignored.
     */
    private static final int PICK_PHOTO_REQUEST = 7001;

    public String url;
    public boolean loadAllInside;
    public boolean willShowVideo;
    public int loadingColor;
    public float aspectRatio;
    public String javascriptInjection;
    /**
     * Non-null means the fragment opens on the update view and loads nothing until the update
     * button is pressed.
     */
    public ErrorView.ErrorKind errorKindToShow;

    ConfigRepository configRepository;

    DesiredHeightSwipeRefreshLayout swipeRefreshLayout;
    FrameLayout webFragmentLayout;
    FrameLayout previewLayout;
    FrameLayout fullscreenLayout;
    UpdateView updateView;
    Button updateButton;
    View progressBar;

    private WebPresenter presenter;
    private TntWebView webView;
    private Uri photoReturnUrl;
    private AlertDialog loadingDialog;
    /**
     * Set by a main-page error so the onPageFinished that follows keeps the update view instead of
     * showing the broken page; cleared after that one use.
     */
    private boolean mainFrameFailed;

    @Override
    protected int getFragmentLayout() {
        return R.layout.web_fragment;
    }

    @Override
    public String getFragmentTag() {
        return "WebFragment";
    }

    @Override
    public WebPresenter getPresenter() {
        // Created on first call, so loadAllInside must already be set; later changes to it are not
        // seen.
        if (presenter == null) {
            // The presenter injects itself from the fragment scope under the app's scope.
            Toothpick.openScopes("ApplicationScope", "FragmentScope");
            presenter = new WebPresenter(loadAllInside);
        }
        return presenter;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().setContext(requireContext());
        webView = new TntWebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Per WebViewClient, returning true stops the web view from loading the link
                // itself.
                return getPresenter().shouldOverrideUrlLoading(link, false);
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                // Runs after every finished page, reloads and followed links included, by loading
                // the script as a javascript: URL.
                if (javascriptInjection != null) view.loadUrl("javascript:" + javascriptInjection);
                if (mainFrameFailed) {
                    mainFrameFailed = false;
                    return;
                }
                showWebView();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failed images or scripts are ignored; only the page itself switches to the
                // update view.
                if (request.isForMainFrame()) {
                    mainFrameFailed = true;
                    showUpdateView();
                }
            }
        });
        webFragmentLayout.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (aspectRatio > 0) swipeRefreshLayout.setAspectRatio(aspectRatio);
        // loadingColor is a colour resource id, applied as a background; 0 keeps the layout's own.
        if (loadingColor != 0) progressBar.setBackgroundResource(loadingColor);
        // Pulling reloads the current page, not url; showWebView from onPageFinished then stops
        // the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> webView.reload());
        // The update button loads the original url, not the page the user had navigated to.
        updateButton.setOnClickListener(v -> loadUrl(url));
        if (errorKindToShow != null) {
            showUpdateView();
        } else {
            loadUrl(url);
        }
    }

    /**
     * The web view is not hidden here; the update view is shown over it.
     */
    private void showUpdateView() {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        updateView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        // True means back went through page history and the screen stays; false lets the caller
        // handle back.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showWebView() {
        progressBar.setVisibility(View.GONE);
        updateView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadUrl(String link) {
        // A null link changes nothing on screen.
        if (link == null) return;
        updateView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(link);
    }

    @Override
    public String getCurrentUrl() {
        return webView == null ? null : webView.getUrl();
    }

    @Override
    public TntWebView getWebView() {
        return webView;
    }

    /** A message of the page ("text"); OK answers the page's command. */
    @Override
    public void showMessage(Uri command) {
        // Cancelling with back or an outside tap answers the command with false; OK answers true.
        new AlertDialog.Builder(requireContext())
                .setMessage(command.getQueryParameter("text"))
                .setPositiveButton(android.R.string.ok, (d, w) -> webView.performJS(command, "", true))
                .setOnCancelListener(d -> webView.performJS(command, "", false))
                .show();
    }

    /** The page asks for a comment; the text goes to the page through the presenter. */
    @Override
    public void showCommentInput(Uri command) {
        // Cancel answers the page with false; closing the dialog by back or an outside tap sends
        // nothing.
        EditText input = new EditText(requireContext());
        new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(R.string.send_comment, (d, w) -> getPresenter().sendComment(input.getText().toString(), command))
                .setNegativeButton(android.R.string.cancel, (d, w) -> webView.performJS(command, "", false))
                .show();
    }

    /** The page asks for a photo; the picked one is sent to the address the page gives. */
    @Override
    public void showPhotoChooser(Uri returnUrl) {
        // Kept in a field because the picked image only arrives later in onActivityResult.
        photoReturnUrl = returnUrl;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(pick, PICK_PHOTO_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from this request with a Uri goes on; backing out of the picker
        // is dropped without a message.
        if (requestCode != PICK_PHOTO_REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
            if (in == null) return;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the stream in 8 KB chunks, so the whole image ends up in memory as one byte
            // array.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            getPresenter().handleImage(out.toByteArray(), photoReturnUrl);
        } catch (Exception e) {
            // Any failure while opening or reading the file shows the same error dialog.
            showSendPictureError();
        }
    }

    @Override
    public void showLoadingDialog() {
        // Not cancelable, so it stays until showSendPictureError or showSendPictureAlert closes
        // it.
        loadingDialog = new AlertDialog.Builder(requireContext())
                .setMessage(R.string.photo_loading)
                .setCancelable(false)
                .show();
    }

    private void hideLoadingDialog() {
        // Null-checked because an error can arrive with no loading dialog open, such as a failed
        // read.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = null;
    }

    @Override
    public void showSendPictureError() {
        hideLoadingDialog();
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.photo_loading_error)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showSendPictureAlert(String text) {
        hideLoadingDialog();
        new AlertDialog.Builder(requireContext())
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
