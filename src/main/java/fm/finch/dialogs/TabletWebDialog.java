/*
 * Shows a web page in a tablet popup dialog and passes results from it back to the main content
 * screen. Callers build a subclass and call setContent, which reads the popup URI from the bundle,
 * wires the header, comment box and WebView, starts the load and then calls the subclass's init.
 * Links from the page go through shouldOverrideUrlLoading: app-scheme commands reach executeJS,
 * links naming a tab close the popup and switch tabs, and other links load in place or go to
 * navigationFactor. The pending tab switch, the command for the parent and the comment command are
 * set along the way and read by dismiss, which reports to the ContentFragment's viewer before
 * closing.
 */
package fm.finch.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renleria.thtclub.R;
import com.yandex.metrica.YandexMetrica;

import fm.finch.fragments.ContentFragment;
import fm.finch.model.Screen;
import fm.finch.model.Tab;
import fm.finch.thtclub.MainActivity;
import fm.finch.utils.ServerUtulities;
import fm.finch.utils.Utils;
import fm.finch.utils.ViewerFunction;
import fm.finch.widgets.CustomEditText;
import fm.finch.widgets.ObservableWebView;
import fm.finch.widgets.SecondScreenWidget;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Subclasses supply init, run once setContent has wired every view, and navigationFactor, which
 * decides how on-domain links load in second screen mode.
 */
public abstract class TabletWebDialog extends Dialog {

    protected Context mCtx;
    protected Bundle mData;
    protected ProgressBar progress;
    protected TextView btnExit;
    protected ImageView backBtn;
    protected TabletWebDialog mDialog;
    protected ObservableWebView webView;
    protected Screen screen;
    protected boolean isSecondScreen;
    protected ViewerFunction mVF;
    protected TextView titleView;
    /**
     * Id of the tab to open on close; dismiss reads it only when isTabChanged is true.
     */
    private int mTabId = 0;
    /**
     * Set by the resolveToMyParent and closePopUp commands; dismiss forwards its _data query value
     * to the parent page.
     */
    private Uri commandToParent = null;
    private boolean isTabChanged = false;
    /**
     * The URI this popup was opened with; dismiss answers it on the parent viewer.
     */
    private Uri mUri;

    private LinearLayout mInputLayout;
    private LinearLayout mPublichComment;
    private CustomEditText mInputComment;
    private InputMethodManager imm;
    /**
     * Command that opened the comment box, kept so hideCommentInput answers that same command.
     */
    private Uri mCommentCommand;

    public TabletWebDialog(Context context, int theme) {
        super(context, theme);
        mCtx = context;

    }

    /**
     * Must run before the views are used, since it inflates the layout and every view field stays
     * null until then. The pupup_uri string is required, while secondscreen and extrascroll
     * default to false.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setContent(Bundle data){
        super.setContentView(R.layout.tablet_popup_layout);
        mData = data;

        isSecondScreen = data.getBoolean("fm.finch.tnt-club.secondscreen", false);

        screen = Screen.getInstance(mCtx);

        mUri = Uri.parse(data.getString("fm.finch.tnt-club.pupup_uri"));

        // With no _url parameter the whole popup URI is loaded as given.
        String url =  mUri.getQueryParameter("_url");

        if(url ==  null){
            url = data.getString("fm.finch.tnt-club.pupup_uri");
        }else if(url.contains("http") == false){
            url = new StringBuilder(screen.getDomain()).append(url).toString();
        }

        mDialog = this;
        progress = (ProgressBar)this.getWindow().findViewById(R.id.progressPopup);
        btnExit = (TextView)this.getWindow().findViewById(R.id.popup_exit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The back arrow also closes the popup rather than stepping back in the page history.
        backBtn = (ImageView)this.getWindow().findViewById(R.id.action_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RelativeLayout header = (RelativeLayout)getWindow().findViewById(R.id.popup_header);

        header.setBackgroundColor(screen.getHeaderColor());

        titleView = (TextView)getWindow().findViewById(R.id.popup_title);
        titleView.setText(mUri.getQueryParameter("_title"));

        imm = (InputMethodManager)mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);

        mInputLayout = (LinearLayout)getWindow().findViewById(R.id.inputLayout);
        mInputComment = (CustomEditText)getWindow().findViewById(R.id.input);
        mPublichComment = (LinearLayout)getWindow().findViewById(R.id.btnPublishComment);

        mPublichComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing resolves the pending comment command with the typed text.
                YandexMetrica.reportEvent(mCtx.getString(R.string.YMM_COMMENT_EVENT));
                hideCommentInput(true,mInputComment.getText().toString());
            }
        });

        mInputComment.setHideHardInput(new CustomEditText.OnHideHardInput() {
            @Override
            public void onHide() {
                // Hiding the keyboard through the edit field counts as a cancel, so the command is
                // answered unresolved with empty text.
                hideCommentInput(false,"");
            }
        });

        webView = (ObservableWebView)getWindow().findViewById(R.id.popup_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setBackgroundColor(screen.getHeaderColor());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                // The page's alert text is shown in a native dialog; the return value then comes
                // from the default handling.
                new AlertDialog.Builder(mCtx)
                        .setTitle("")
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();

                return super.onJsAlert(view, url, message, result);
            }
        });

        // With extrascroll set, the WebView's top margin is removed, assuming its layout params
        // are margin params.
        if(data.getBoolean("fm.finch.tnt-club.extrascroll", false)) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) this.webView.getLayoutParams();
            p.topMargin = 0;
            this.webView.setLayoutParams(p);
        }

        webView.loadUrl(url);

        // Runs app commands for the main activity, but only when the current page is on the screen
        // domain.
        mVF = new ViewerFunction(MainActivity.mActivity, webView);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void  onPageStarted(WebView view, String url, Bitmap favicon) {
                if(progress!=null) {
                    progress.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                if(progress!=null) {
                    progress.setVisibility(View.INVISIBLE);
                }

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Uri uri = Uri.parse(url);

                Utils.log("popup", "Override url: " + url);

                // Any navigation closes an open comment box first, answering its command as
                // cancelled.
                if(mInputLayout.getVisibility() == View.VISIBLE){
                    hideCommentInput(false,"");
                }

                // Matches "tel:" anywhere in the URL, not only as the scheme; without a dialer a
                // short toast is shown instead.
                if (url.indexOf("tel:") > -1) {
                    try {
                        mCtx.startActivity(new Intent(Intent.ACTION_DIAL,uri));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainActivity.mActivity, mCtx.getString(R.string.dial_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (uri.getScheme().equals("app")) {
                        // Both handlers can run: the activity's only for on-domain pages, this
                        // dialog's for every app command.
                        if (Utils.isOnDomain(screen.getDomain(), view.getUrl())) mVF.executeJS(uri);
                        executeJS(uri);
                    } else {
                        // A _target naming a known tab ends the popup: its stack is cleared,
                        // mTabId is recorded and dismiss performs the switch.
                        if (uri.getQueryParameter("_target")!=null){
                            Tab t = screen.findTabByName(uri.getQueryParameter("_target"));
                            if (t!=null){
                                isTabChanged = true;
                                mTabId = t.getId();
                                t.removeStack();
                                dismiss();
                                return  true;
                            }
                        }

                        // On-domain links in second screen mode let the subclass choose whether to
                        // override the load.
                        if(url.contains(screen.getDomain()) && isSecondScreen) {
                            return navigationFactor(url);
                        }
                        // Returning false lets the WebView load the link itself.
                        return false;
                    }
                }
                // dial links and app commands are handled here
                return true;
            }
        });

        init();
    }

    /**
     * Switches to resize mode so the input row stays above the keyboard, then forces the keyboard
     * open on the cleared field.
     */
    private void showCommentInput(Uri uri){
        mCommentCommand = uri;
        mInputLayout.setVisibility(View.VISIBLE);
        mInputComment.setText("");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mInputComment.requestFocus();
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        mInputComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Answers the stored comment command, resolved with the text when isResolve is true, then
     * hides the row and keyboard and goes back to pan mode.
     */
    private void hideCommentInput(boolean isResolve,String target){
        Utils.log("content",target);
        webView.performJS(mCommentCommand,target, isResolve );
        mInputLayout.setVisibility(View.GONE);
        imm.hideSoftInputFromWindow(mInputComment.getWindowToken(), 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Hosts are tested one after another rather than with else; hosts not listed here have no
     * effect.
     */
    public void executeJS(Uri command){

        if(command.getHost().equals("goToUrl")){

            String target;
            // If reading the parameter throws, the name of the selected tab is used as the target.
            try{
                target = command.getQueryParameter("_target");
            }catch (Exception e){
                target = screen.getSelectTab().getName();
            }
            String url=null;
            try{
                url = command.getQueryParameter("_url");
            }catch (Exception e){}

            String title=null;
            try{
                title = command.getQueryParameter("_title");
            }catch (Exception e){}

            String view=null;
            try{
                view = command.getQueryParameter("_view");
            }catch (Exception e){}


            // A switch needs both a _url and a target that names a known tab; otherwise goToUrl
            // does nothing.
            if (url != null) {

                Tab t = screen.findTabByName(target);
                if (t!=null){

                    String newUrl = screen.getDomain();
                    newUrl = newUrl.concat(url)
                            .concat("?_target=").concat(target);
                    if (title != null){
                        newUrl = newUrl.concat("&_title=").concat(title);
                    }

                    if (view != null){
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
                    dismiss();
                }
            }
        }

        if(command.getHost().equals("ready")){
            // Answers the ready command at once as resolved with an empty payload.
            webView.performJS(command,"", true);
        }

        // Stores the command so dismiss can pass its _data to the parent page.
        if( command.getHost().equals("resolveToMyParent")){
            commandToParent = command;
            dismiss();
        }
        if(command.getHost().equals("openPopUp")){
            startPopup(command);
        }
        if(command.getHost().equals("showComment")){
            showCommentInput(command);
        }
        if(command.getHost().equals("deviceupdate")){
            ServerUtulities.getDID();
        }
        if(command.getHost().equals("closePopUp")){
            commandToParent = command;
            dismiss();
        }
    }

    /**
     * The nested popup gets only the URI key, so its secondscreen and extrascroll flags are false;
     * setContent has to run before show.
     */
    protected void startPopup(Uri uri){
        Bundle data = new Bundle();
        data.putString("fm.finch.tnt-club.pupup_uri", uri.toString());

        TabletPopupDialog dialog = new TabletPopupDialog(mCtx,R.style.CustomDialogTheme);
        dialog.setContent(data);
        dialog.show();
    }

    @Override
    public void dismiss() {

        try {
            ContentFragment fr = (ContentFragment) MainActivity.mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
            if(!isTabChanged) {
                if (fr != null) {
                    if (mUri != null) {
                        // Answers the command that opened this popup as unresolved with no
                        // payload.
                        fr.getViewer().performJS(mUri, "", false);
                    }
                    if (commandToParent != null) {
                        String _data = commandToParent.getQueryParameter("_data");
                        // escape the value so it stays inside the JS string literal
                        if (_data != null) {
                            _data = escapeJsString(_data);
                        }
                        // If _data is absent, string concatenation passes the text "null" to
                        // getDataFromPopUp.
                        fr.getViewer().loadUrl("javascript:getDataFromPopUp('" + _data + "');");
                    }
                }
            }else{
                // After a tab switch the parent receives no reply or data; it only switches tabs.
                MainActivity.mActivity.changeTab(screen.getTabById(mTabId));
            }

            // If no fragment is found this throws a NullPointerException, which is caught so the
            // dialog still closes below.
            fr.getViewer().loadUrl("javascript:closePopUp();");

        }catch(NullPointerException ex){
            ex.printStackTrace();
        }

        if(isSecondScreen) {
            // Second-screen popups also reset the second-screen widget's popup state.
            SecondScreenWidget.instance(mCtx).tabletPopupReset();
        }
        // Runs last and outside the try, so the window closes even if the reply to the parent
        // failed.
        super.dismiss();
    }

    public void loadUrl(String url) {
        // Does nothing before setContent has created the WebView.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() * 2);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
            }
        }
        return sb.toString();
    }

    /**
     * Called once at the end of setContent, after the WebView has started loading.
     */
    public abstract void init();
    /**
     * Its result is returned from shouldOverrideUrlLoading for on-domain links in second screen
     * mode; true stops the WebView loading the link.
     */
    public abstract boolean navigationFactor(String url);
}
