/*
 * Shows web content in a popup on top of WebActivity, with a progress bar during page loads and an
 * exit button that finishes the activity. A custom WebViewClient decides what happens to each
 * clicked link. Phone links open the dialer, and a link to the current page reloads it. app:
 * commands are executed, and a link whose _target names a known tab switches to that tab and
 * closes the popup. In second-screen mode, links on the config domain open BackActivity. When
 * started with the second-screen extra, onResume and onPause start and stop audio sync, and the
 * sync callback loads the matched URL into the viewer.
 */
package fm.finch.thtclub;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renleria.thtclub.R;
import com.evviria.audiosearch.AudioSearchCallback;

import fm.finch.model.Tab;
import fm.finch.utils.Utils;
import fm.finch.widgets.SecondScreenWidget;

public class PopupActivity extends WebActivity {
    /**
     * Boolean intent extra; when true the popup runs in second-screen mode (audio sync, and domain
     * links handed to BackActivity).
     */
    public static final String EXTRA_SS_FACTOR = "fm.finch.tnt-club." + "secondscreen";

    private ProgressBar progress;
    private TextView backButton;
    private boolean isSecondScreen;

    /**
     * While syncing, each recognised playlist and time shift is passed to SecondScreenWidget, and
     * the URL it returns is loaded into the viewer; errors from either side are ignored.
     */
    private AudioSearchCallback audioSearchCallback = new AudioSearchCallback(){
        @Override
        public void onNewPlaylist(int idPlaylist, int timeShift) {
            // timeShift is in seconds and is logged as minutes:seconds without padding, e.g. 125
            // gives "2:5" followed by "Sec: 125".
            Utils.log(TAG, String.valueOf(idPlaylist) + " SHIFT: " + String.valueOf(timeShift / 60) + ":" +
                    String.valueOf(timeShift % 60) + " Sec: " + String.valueOf(timeShift));
            SecondScreenWidget.instance(getApplicationContext()).checkSyncEvent(timeShift, idPlaylist, new SecondScreenWidget.OnSyncListener() {
                @Override
                public void onSuccess(String url) {
                    // A sync result that arrives with no viewer set is dropped.
                    if (mViewer != null) {
                        mViewer.loadUrl(url);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }

        @Override
        public void onError(String error) {

        }
    };


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progress = (ProgressBar) findViewById(R.id.progress);
        backButton = (TextView) findViewById(R.id.popup_exit);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener((v)->{
            finish();
        });

        // Read once here; onResume and onPause decide whether to sync from this flag.
        isSecondScreen = getIntent().getBooleanExtra(EXTRA_SS_FACTOR, false);

        mViewer.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the link was handled here and the WebView must not load it;
                // returning false lets the WebView load it in place.
                Uri u = Uri.parse(url);

                Utils.log("popup", "Override url: " + url);

                // Any open comment input is closed before the link is handled.
                if(mInputLayout.getVisibility() == View.VISIBLE) {
                    hideCommentInput(false, "");
                }

                // indexOf matches "tel:" anywhere in the URL, not only as the scheme.
                if (url.indexOf("tel:") > -1) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, u));
                    } catch (ActivityNotFoundException anfe) {
                        // No app can handle ACTION_DIAL, so the user gets a short message instead
                        // of a crash.
                        Toast.makeText(mActivity, getString(R.string.dial_error), Toast.LENGTH_SHORT)
                                .show();
                    }

                } else {
                    String mainUrl = mViewer.getUrl();
                    // Clicking a link to the page already shown reloads it rather than loading it
                    // a second time.
                    if (url.equals(mainUrl))
                        mViewer.reload();

                    else {

                        // app: URLs are commands. They go to mVF (from pages on the config's
                        // domain only) and to this activity and are never loaded.
                        if (u.getScheme().equals("app")) {
                            if (Utils.isOnDomain(mSource.getDomain(), view.getUrl())) mVF.executeJS(u);
                            executeJS(u);
                        } else {

                            // When _target names an existing tab, the tab id is recorded, the
                            // tab's stack is cleared and the popup closes; an unknown name falls
                            // through to normal handling.
                            if (u.getQueryParameter("_target") != null) {
                                Tab t = mSource.findTabByName(u.getQueryParameter("_target"));
                                if (t != null) {
                                    isTabChanged = true;
                                    mTabId = t.getId();
                                    t.removeStack();
                                    finish();
                                    return true;
                                }
                            }

                            // The domain test is a substring match on the whole URL; outside
                            // second-screen mode, such links load in the popup itself.
                            if (url.contains(mSource.getDomain()) && isSecondScreen) {
                                Intent intent = new Intent(mActivity, BackActivity.class);
                                Utils.log(TAG, u.toString());
                                intent.putExtra("fm.finch.tnt-club.pupup_uri", u.toString());
                                startActivity(intent);
                            } else {
                                return false;
                            }
                        }
                    }
                }

                // Reached after dialing, reloading, app: commands and the BackActivity hand-off,
                // all of which the WebView must not load.
                return true;
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sync runs only while the activity is in the foreground; onPause stops it with the same
        // callback before calling super.
        if (isSecondScreen)
            SecondScreenWidget.instance(getApplicationContext()).startSync(audioSearchCallback);
    }

    @Override
    protected void onPause() {
        if (isSecondScreen)
            SecondScreenWidget.instance(getApplicationContext()).stopSync(audioSearchCallback);
        super.onPause();
    }
}
