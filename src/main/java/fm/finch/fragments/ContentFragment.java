/*
 * One ObservableWebView per fragment, made in onCreateView with JavaScript and DOM storage on; its
 * client reports page progress and its scrolls go to the host's onScroll. The page is looked up
 * again on each use through Screen's selected tab and mPosition, so changing the tab or calling
 * setPagerItem changes what menuItem returns. Toolbar, progress and scroll callbacks run only when
 * the host activity implements onChangeTab.
 */
package fm.finch.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fm.finch.model.MenuItem;
import fm.finch.model.Screen;
import fm.finch.model.Tab;
import fm.finch.thtclub.WebActivity;
import fm.finch.utils.ServerUtulities;
import fm.finch.utils.Utils;
import fm.finch.utils.ViewerFunction;
import fm.finch.widgets.ObservableWebView;

import java.util.Collections;

/**
 * A web page of the selected tab: the menu item at the given position, loaded from the config's
 * domain with the device session. The app:// commands of pages on the domain go to ViewerFunction;
 * links inside the domain are stacked on the menu item, so that back returns to them.
 */
public class ContentFragment extends Fragment {
    private static final String EXTRA_POSITION = "fm.finch.content.position";

    /** What the hosting activity does for the pages. */
    public interface onChangeTab {
        void changeTab(Tab tab);
        void reload(boolean isMap);
        void setOldrT(int t, int h);
        void onScroll(int l, int t);
        void showRadioWidget();
        void setTitle(String title);
        void setBackButton(boolean flag);
        void setShareButton(boolean flag);
        void setProgerss(boolean flag);
        void hideToolbar();
        void showToolbar();
    }

    private ObservableWebView mViewer;
    private ViewerFunction mVF;
    private onChangeTab mListener;
    private int mPosition;
    private boolean mVisibleForUser = true;
    private boolean mFullScreen;

    public static ContentFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_POSITION, position);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement onChangeTab leave mListener null, and every call to it below
        // checks for that.
        if (activity instanceof onChangeTab) mListener = (onChangeTab) activity;
    }

    /**
     * List.get throws IndexOutOfBoundsException when the selected tab's menu has no item at
     * mPosition.
     */
    private MenuItem menuItem() {
        Tab tab = Screen.getInstance(getActivity()).getSelectTab();
        return tab.getMenu().getItems().get(mPosition);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Position 0 when the fragment was made without arguments rather than through newInstance.
        mPosition = getArguments() == null ? 0 : getArguments().getInt(EXTRA_POSITION);
        mViewer = new ObservableWebView(getActivity());
        mViewer.getSettings().setJavaScriptEnabled(true);
        mViewer.getSettings().setDomStorageEnabled(true);
        mVF = new ViewerFunction(getActivity(), mViewer);
        mViewer.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (WebActivity.APP.equals(uri.getScheme())) {
                    if (Utils.isOnDomain(Screen.getInstance(getActivity()).getDomain(), view.getUrl())) mVF.executeJS(uri);
                    return true;
                }
                String domain = Screen.getInstance(getActivity()).getDomain();
                if (url.startsWith(domain)) {
                    // Only the part after the domain prefix is pushed: for a 20-character domain
                    // and a 27-character url, its last 7 characters.
                    menuItem().pushUrl(url.substring(domain.length()));
                    updateToolbar();
                }
                // Returning false lets the WebView load the url itself, whether on the domain or
                // not.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mListener != null) mListener.setProgerss(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) mListener.setProgerss(false);
            }
        });
        mViewer.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (mListener != null) mListener.onScroll(x, y);
        });
        load();
        return mViewer;
    }

    private void load() {
        MenuItem item = menuItem();
        String url = item.getUrl();
        // Relative urls are joined to the domain; a url starting with http, https included, is
        // used as is.
        if (url != null && !url.startsWith("http")) url = Screen.getInstance(getActivity()).getDomain() + url;
        updateToolbar();
        if (url != null) {
            // The session header is added only once RegDid is set; before that the page loads with
            // no extra headers.
            mViewer.loadUrl(url, ServerUtulities.RegDid == null ? Collections.<String, String>emptyMap()
                    : Collections.singletonMap(fm.finch.utils.NetworkUtils.XNATIVE_HEADER, ServerUtulities.RegDid));
        }
    }

    private void updateToolbar() {
        // A fragment marked not visible leaves the host toolbar to the visible one.
        if (mListener != null && mVisibleForUser) {
            MenuItem item = menuItem();
            mListener.setTitle(item.getTitle() == null ? "" : item.getTitle());
            mListener.setBackButton(item.isBackShow());
        }
    }

    public ObservableWebView getViewer() {
        return mViewer;
    }

    public void setPagerItem(int position) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putInt(EXTRA_POSITION, position);
        // Only later lookups use the new position; the page already loaded stays until something
        // loads again.
        mPosition = position;
    }

    public void setVisibleForUser(boolean visible) {
        mVisibleForUser = visible;
    }

    public void changeTitleAfterChangeConfig() {
        updateToolbar();
    }

    public boolean isFullScreenMode() {
        return mFullScreen;
    }

    public void outOfFullScreen() {
        mFullScreen = false;
        if (mListener != null) mListener.showToolbar();
    }

    /** True when the page has somewhere to go back to. */
    public boolean backPressed(int position) {
        Tab tab = Screen.getInstance(getActivity()).getSelectTab();
        // The position is passed in, not taken from mPosition; true when the WebView has history
        // or that menu item shows a back button.
        return (mViewer != null && mViewer.canGoBack()) || tab.getMenu().getItems().get(position).isBackShow();
    }

    /** True when the page is one of the config's rexona pages. */
    public boolean hasRexona() {
        String url = mViewer == null ? null : mViewer.getUrl();
        Screen screen = Screen.getInstance(getActivity());
        // False when there is no url, no rexona block, or a null or empty feed link; otherwise a
        // prefix match on the feed link.
        return url != null && screen.rexona != null && screen.rexona.getRexonaFeedLink() != null
                && !screen.rexona.getRexonaFeedLink().isEmpty() && url.startsWith(screen.rexona.getRexonaFeedLink());
    }

    /** On a rexona page, goes back in the page itself; true when it did. */
    public boolean rexonaBack() {
        // Only rexona pages go back inside the WebView here; for any other page the caller handles
        // back.
        if (hasRexona() && mViewer.canGoBack()) {
            mViewer.goBack();
            return true;
        }
        return false;
    }
}
