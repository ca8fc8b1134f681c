package fm.finch.widgets;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The web view of the legacy pages. A page asks the app for something through an app:// command
 * that names its callbacks (_resolve, _reject); performJS answers by calling one of them.
 */
public class ObservableWebView extends WebView {

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void performJS(Uri command, String value, boolean resolve) {
        String callback = command == null ? null : command.getQueryParameter(resolve ? "_resolve" : "_reject");
        if (callback != null && !callback.isEmpty()) {
            loadUrl("javascript:" + callback + "(" + JSONObject.quote(value == null ? "" : value) + ")");
        }
    }
}
