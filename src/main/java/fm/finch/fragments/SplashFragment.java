/*
 * Splash screen that loads Screen's splash page into a WebView with JavaScript and DOM storage on,
 * and hides the progress bar when the page finishes or reports ready. Navigation from the page is
 * intercepted instead of loaded. A _target query parameter naming a known tab switches to that
 * tab, and app: scheme URLs are handled as giveMeSession and ready commands. Any other URL
 * switches to the first tab when the screen has tabs. Tab changes go through the host activity,
 * which must implement ContentFragment.onChangeTab.
 */
package fm.finch.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renleria.thtclub.R;

import fm.finch.model.Screen;
import fm.finch.model.Tab;
import fm.finch.utils.ServerUtulities;
import fm.finch.utils.Utils;
import fm.finch.widgets.ObservableWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SplashFragment extends Fragment {
	ContentFragment.onChangeTab changeTabListener;
	ProgressBar mPB;
    private Screen mSource;

    public static SplashFragment newInstance() {
		SplashFragment fragment = new SplashFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mSource = Screen.getInstance(getActivity());
        // Retaining the instance keeps this fragment and mSource across configuration changes
        // instead of recreating them.
        setRetainInstance(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			changeTabListener = (ContentFragment.onChangeTab) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_splash, null);
		final ObservableWebView webView = (ObservableWebView) rootView.findViewById(R.id.splashWebView);
		mPB = (ProgressBar) rootView.findViewById(R.id.splashProgressBar);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(mSource.getHeaderColor());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				mPB.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					// The URL is decoded before parsing; if decoding fails, the raw URL is used
					// unchanged.
					url = URLDecoder.decode(url,"utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Uri uri = Uri.parse(url);
				Utils.log("splash","Override splash url: "+url);
				if (uri.getQueryParameter("_target") != null) {
					Utils.log("splash", "Uri not null");
					Tab t = mSource.findTabByName(uri.getQueryParameter("_target"));
					// An unknown tab name falls through to the scheme check below instead of
					// stopping here.
					if (t != null) {
						changeTabListener.changeTab(t);
						return true;
					}
				}
				if (uri.getScheme().equals("app")) {
					executeJS(uri);
				} else if (mSource.getTabs() != null) {
					changeTabListener.changeTab(mSource.getFirstTab());
				}
				// Returning true for every URL means the WebView itself never navigates away from
				// the splash page.
				return true;
			}

			private void executeJS(Uri uri) {
				if (uri.getHost().equals("giveMeSession")) {
					giveMeSession(uri);
				}
				if (uri.getHost().equals("ready")) {
					webView.performJS(uri, "",  true);
					mPB.setVisibility(View.GONE);
				}
			}

			private void giveMeSession(Uri uri) {
				// Passes the registration id, along with a flag that is false when no id exists
				// yet.
				webView.performJS(uri, ServerUtulities.RegDid, ServerUtulities.RegDid != null);
			}
		});
		webView.loadUrl(mSource.getDomain() + mSource.getSplashUrl());
		return rootView;
	}
}
