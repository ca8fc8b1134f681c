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
import android.widget.ImageView;
import android.widget.Toast;

import com.renleria.thtclub.R;

import fm.finch.model.Tab;
import fm.finch.utils.Utils;

/**
 * Secondary web screen. Its back button just finishes, and link handling decides whether to dial,
 * reload, run an app command, jump to a tab or load normally.
 */
public class BackActivity extends WebActivity {

    private ImageView backButton;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = (ImageView) findViewById(R.id.action_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        
        mViewer.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url,
                    Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            // Returning true stops the WebView from loading the URL itself. Only the final
            // fall-through returns false.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean alreadyHandled = true;
                Uri hrefUri = Uri.parse(url);

                Utils.log("popup", "Override url: "+url);

                // Если нужно, убираем комнетарий т.к. он совсем уж не в тему
                if (mInputLayout.getVisibility() == View.VISIBLE)
                    hideCommentInput(false, "");

                // Any URL containing "tel:" goes to the dialer. When no dialer exists, a toast is
                // shown instead of crashing.
                if (url.indexOf("tel:") > -1) {
                    try{
                        Intent intent = new Intent(Intent.ACTION_DIAL, hrefUri);
                        startActivity(intent);
                    }catch(ActivityNotFoundException ex){
                        Toast.makeText(mActivity, getString(R.string.dial_error), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    // Нам явно никуда не надо входить назад
                    // Просто не переходим по новой ссылке а обновляем текущеую страницу
                    String mainUrl = mViewer.getUrl();
                    // A link to the current page reloads it rather than navigating.
                    if (url.equals(mainUrl)) {
                        mViewer.reload();
                        return true;
                    }

                    // Ну и самое интересное...
                    // Надо ли оставаться во второй активити или так и быть - уходим в MainActivity. :)
                    if (hrefUri.getScheme().equals("app")) {
                        // Links with the "app" scheme are passed to executeJS both through mVF (from
                        // pages on the config's domain only) and on this activity, and are never loaded.
                        if (Utils.isOnDomain(mSource.getDomain(), view.getUrl())) mVF.executeJS(hrefUri);
                        executeJS(hrefUri);
                    } else {

                        // Высчитываем ссылку - а есть ли вообще такой таб? :)
                        if (hrefUri.getQueryParameter("_target") != null) {
                            // A _target naming a known tab sets mTabId and isTabChanged, clears
                            // that tab's stack and finishes. An unknown name falls through to a
                            // normal load.
                            Tab targetTab = mSource.findTabByName(hrefUri.getQueryParameter("_target"));
                            if (targetTab != null) {
                                isTabChanged = true;
                                mTabId = targetTab.getId();

                                // Чистим стек
                                targetTab.removeStack();

                                finish();
                                return true;
                            }
                        }

                        // Everything else loads normally inside this WebView.
                        alreadyHandled = false;
                    }
                }
                return alreadyHandled;
            }
        });

    }
}
