/*
 * Hosts a web page in a WebView built from the launch intent's URI and acts on commands the page
 * sends back through executeJS. onCreate loads that URI's _url query parameter. A relative _url
 * gets the configured domain in front. When there is no _url, the whole extra is loaded, and
 * _title fills the header. showCommentInput stores the command URI, and hideCommentInput answers
 * that same stored command with the typed text, so the two must run in that order. finish()
 * reports either RESULT_OK with the original URI and any forwarded command, or RESULT_CANCELED
 * with a tab id after a goToUrl tab switch.
 */
package fm.finch.thtclub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.yandex.metrica.YandexMetrica;

import fm.finch.model.Screen;
import fm.finch.model.Tab;
import fm.finch.utils.ServerUtulities;
import fm.finch.utils.Utils;
import fm.finch.utils.ViewerFunction;
import fm.finch.widgets.CustomEditText;
import fm.finch.widgets.ObservableWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public abstract class WebActivity extends Activity {

    /**
     * Intent extra with the URI string to open; finish() also echoes it back in the result.
     */
    public static final String EXTRA_URI = "fm.finch.tnt-club.pupup_uri";
    /**
     * Boolean extra; when true, onCreate sets the viewer's top margin to 0.
     */
    public static final String EXTRA_SCROLL = "fm.finch.tnt-club.extrascroll";

    /**
     * Result extra with the command that closed this screen (resolveToMyParent or closePopUp), as
     * a string.
     */
    public static final String EXTRA_COMMAND_TO_PARENT = "fm.finch.tnt-club.pupup_resolve_to_parent";
    /**
     * Result extra with the id of the tab to switch to, filled only on the goToUrl path.
     */
    public static final String EXTRA_TAB_ID = "fm.finch.tnt-club.tab_id";
    /**
     * Static handle to the most recently created instance; onCreate sets it before the alert
     * dialog and ViewerFunction use it.
     */
    public static WebActivity mActivity;
    protected static final String TAG = WebActivity.class.getSimpleName();
    protected ObservableWebView mViewer;
    protected LinearLayout mInputLayout;
    protected InputMethodManager imm;
    protected CustomEditText mInputComment;
    protected LinearLayout mPublichComment;
    protected Screen mSource;
    protected ViewerFunction mVF;
    private Uri mCommentCommand;
    private Uri mUri;
    private TextView titleView;
    private String mUrl;
    private String mTitle;
    public static final String APP ="app";
    /**
     * Set by resolveToMyParent or closePopUp right before finish(), so the result carries it.
     */
    private Uri commandToParent = null;
    /**
     * When true, finish() returns RESULT_CANCELED with mTabId instead of the normal result.
     */
    boolean isTabChanged = false;

    protected int mTabId = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Phones are locked to portrait; tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Must come before setContentView, because the framework refuses window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_web);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mActivity = this;

        mSource = Screen.getInstance(this);
        titleView = (TextView) findViewById(R.id.popup_title);

        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        mInputLayout = (LinearLayout) getWindow().findViewById(R.id.inputLayout);
        mInputComment = (CustomEditText) getWindow().findViewById(R.id.input);
        mPublichComment = (LinearLayout) getWindow().findViewById(R.id.btnPublishComment);

        // Publishing answers the stored comment command as resolved, passing the typed text.
        mPublichComment.setOnClickListener((View v) -> {
            YandexMetrica.reportEvent(getString(R.string.YMM_COMMENT_EVENT));
            hideCommentInput(true, mInputComment.getText().toString());
        });

        // This callback answers the stored comment command as not resolved, with empty text.
        mInputComment.setHideHardInput(() -> hideCommentInput(false,""));

        RelativeLayout header = (RelativeLayout)findViewById(R.id.popup_header);
        header.setBackgroundColor(mSource.getHeaderColor());

        mViewer = (ObservableWebView)findViewById(R.id.popup_view);

        // EXTRA_URI is required, since Uri.parse does not accept null.
        mUri = Uri.parse(getIntent().getStringExtra(EXTRA_URI));
        mUrl = mUri.getQueryParameter("_url");

        if (mUrl == null) {
            mUrl = getIntent().getStringExtra(EXTRA_URI);
        } else {
            // This is a substring test, so any value containing "http" anywhere is treated as
            // absolute.
            if (!mUrl.contains("http")) {
                mUrl = new StringBuilder(mSource.getDomain()).append(mUrl).toString();
            }
        }

        mTitle = mUri.getQueryParameter("_title");

        titleView.setText(mTitle);
        //Initialize api on the web view
        mViewer.getSettings().setJavaScriptEnabled(true);
        mViewer.getSettings().setDomStorageEnabled(true);

        mViewer.setBackgroundColor(mSource.getHeaderColor());
        // JavaScript alert() calls show a native dialog with the message and a single OK button
        // that only dismisses it.
        mViewer.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                new AlertDialog.Builder(mActivity)
                        .setTitle("")
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();

                return super.onJsAlert(view, url, message, result);
            }
        });

        if (getIntent().getBooleanExtra(EXTRA_SCROLL, false)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewer.getLayoutParams();
            params.topMargin = 0;
            mViewer.setLayoutParams(params);
        }

        // The page starts loading before ViewerFunction is built.
        mViewer.loadUrl(mUrl);

        mVF = new ViewerFunction(mActivity,mViewer);
        super.onCreate(savedInstanceState);

    }

    /**
     * Keeps the command for hideCommentInput and clears the field. Switching to resize mode keeps
     * the input bar above the keyboard, and the keyboard is then forced open.
     */
    protected void showCommentInput(Uri uri) {
        mCommentCommand = uri;
        mInputLayout.setVisibility(View.VISIBLE);
        mInputComment.setText("");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mInputComment.requestFocus();
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        mInputComment.setOnFocusChangeListener((View v, boolean hasFocus) -> {

        });
    }

    /**
     * isResolve is true from the publish button and false from the dismiss callback.
     * showCommentInput must have run first so mCommentCommand is set; afterwards the window goes
     * back to pan mode.
     */
    protected void hideCommentInput(boolean isResolve, String target) {

        Utils.log("content", target );
        mViewer.performJS(mCommentCommand, target, isResolve);
        mInputLayout.setVisibility(View.GONE);

        imm.hideSoftInputFromWindow(mInputComment.getWindowToken(), 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Dispatches on the URI host. Each known host is checked independently and unknown hosts are
     * ignored. The command must have a host, since a null host would throw on equals.
     */
    public void executeJS(Uri command) {
        if (command.getHost().equals("goToUrl")) {

            String target = null;

            // Uri.getQueryParameter throws for non-hierarchical URIs, so an unreadable target
            // falls back to the name of the selected tab.
            try {
                target = command.getQueryParameter("_target");
            } catch (Exception e) {
                target = mSource.getSelectTab().getName();
            }
            String url = null;
            try {
                url = command.getQueryParameter("_url");
            } catch (Exception e) {
            }

            String title = null;
            try {
                title = command.getQueryParameter("_title");
            } catch (Exception e) {
            }

            String view = null;
            try {
                view = command.getQueryParameter("_view");
            } catch (Exception e) {
            }

            // Acts only when _url is present and the target names a known tab. In that case the
            // tab's stack is cleared, its id is kept for the result, and the screen closes with
            // isTabChanged set.
            if (url != null) {
                Tab t = mSource.findTabByName(target);

                if (t != null) {
                    String newUrl = mSource.getDomain();
                    newUrl = newUrl.concat(url).concat("?_target=").concat(target);

                    if (title != null) {
                        newUrl = newUrl.concat("&_title=").concat(title);
                    }

                    if (view != null) {
                        newUrl = newUrl.concat("&_view=").concat(view);
                    }

                    try {
                        URLDecoder.decode(newUrl, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    t.removeStack();
                    isTabChanged = true;
                    mTabId = t.getId();
                    finish();
                }
            }
        }

        // A ready signal is answered straight back to the page as resolved, with empty text.
        if (command.getHost().equals("ready")) {
            mViewer.performJS(command,"",true);
        }

        if (command.getHost().equals("showComment")) {
            showCommentInput(command);
        }

        if (command.getHost().equals("openPopUp")) {
            startPopup(command);
        }

        // resolveToMyParent and closePopUp both hand the command to the caller through
        // EXTRA_COMMAND_TO_PARENT.
        if (command.getHost().equals("resolveToMyParent")) {
            commandToParent = command;
            finish();
        }

        if (command.getHost().equals("deviceupdate")) {
            ServerUtulities.getDID();
        }

        if (command.getHost().equals("closePopUp")) {
            commandToParent = command;
            finish();
        }
    }

    /**
     * Opens PopupActivity with the command URI as its EXTRA_URI; request code 2245 tags the result
     * it returns.
     */
    protected void startPopup(Uri uri) {
        Intent popup = new Intent(this, PopupActivity.class);
        Utils.log(TAG, uri.toString());
        popup.putExtra(EXTRA_URI, uri.toString());
        startActivityForResult(popup, 2245);
    }

    /**
     * The caller gets one of two shapes. With no tab change it receives OK plus EXTRA_URI and an
     * optional EXTRA_COMMAND_TO_PARENT; after goToUrl it receives CANCELED plus EXTRA_TAB_ID.
     */
    @Override
    public void finish() {
        // set result
        if (!isTabChanged) {
            Intent data = new Intent();

            if (mUri != null) {
                data.putExtra(EXTRA_URI, mUri.toString());
            }

            if (commandToParent != null) {
                data.putExtra(EXTRA_COMMAND_TO_PARENT, commandToParent.toString());
            }

            setResult(Activity.RESULT_OK, data);

            super.finish();
        } else {
            Intent data = new Intent();

            data.putExtra(EXTRA_TAB_ID, mTabId);

            setResult(Activity.RESULT_CANCELED, data);
            super.finish();
        }

    }
}
