/*
 * Handles link taps in a TextView. On finger up it turns the touch point into a character offset,
 * and if a URLSpan covers that offset it hands the URL to onUrlClick instead of letting
 * LinkMovementMethod open it. onUrlClick routes by scheme through navigator. Every other touch
 * goes to the superclass.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.net.MailTo;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.renleria.tntclub.navigation.dialog.TntNavigator;

/** Opens the links of a text in the app's web screen instead of the browser. */
public class OpenWebViewMovementMethod extends LinkMovementMethod {

    /**
     * Has no setter here. It must be filled before any link is tapped, because onUrlClick calls it
     * directly.
     */
    TntNavigator navigator;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch coordinates are relative to the view. Subtracting the padding and adding the
            // scroll puts them in the layout's coordinates. Example: x 120 with left padding 20
            // and scrollX 0 gives 100.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // A tap past the end of a line maps to the nearest offset on that line, so a link at
            // the end of a line can still catch it.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            // Only the first span at the offset is used, and returning true consumes the up event.
            if (links.length != 0) {
                onUrlClick(links[0].getURL(), widget.getContext());
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /** Phone and mail links go to their apps, others to the app's web screen. */
    public void onUrlClick(String url, Context context) {
        if (url == null || context == null) return;
        if (url.startsWith("tel:")) {
            navigator.openPhone(Uri.parse(url));
        } else if (url.startsWith("mailto:")) {
            navigator.openMailTo(MailTo.parse(url));
        } else {
            navigator.openWebActivity(url, null);
        }
    }
}
