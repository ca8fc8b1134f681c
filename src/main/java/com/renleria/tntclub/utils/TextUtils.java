/*
 * Binds text to views, hiding a view when its text is blank, and turns failures into user-facing
 * titles and messages. kindOf sorts a throwable into a network error, an HTTP error or anything
 * else. String and typeface lookups go through appContext. The class also builds relative time
 * texts in minute steps and shows or hides the soft keyboard.
 */
package com.renleria.tntclub.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.renleria.repository.exception.RetrofitException;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.TypeFaceCache;


/**
 * Text helpers: binding texts to views (a blank text hides the view), the messages of connection
 * errors, relative dates and the keyboard.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /** The application context; set first in TntApp.onCreate, so the modules can read strings. */
    static Context appContext() {
        return com.renleria.tntclub.TntApp.getAppContext();
    }

    public static void bindTextView(CharSequence text, TextView textView) {
        if (textView == null) return;
        // Whitespace-only text counts as blank, so "  " hides the view instead of showing empty
        // space.
        if (text == null || text.toString().trim().isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /** A blank text is replaced by the default one. */
    public static void bindTextView(String text, String defaultText, TextView textView) {
        // The default is itself passed through the blank check, so a blank default also hides the
        // view.
        bindTextView(checkIfTextIsEmpty(text) ? defaultText : text, textView);
    }

    public static void bindTextViewAsHtml(String html, TextView textView) {
        // The check runs on the converted text, so HTML whose visible text is only whitespace
        // hides the view too.
        bindTextView(html == null ? null : Html.fromHtml(html), textView);
    }

    public static boolean checkIfTextIsEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String getString(@StringRes int resId) {
        return appContext().getString(resId);
    }

    public static Typeface getRobotoMedium() {
        return TypeFaceCache.INSTANCE.get(appContext());
    }

    public static String getConnectionTitle(Throwable e) {
        switch (kindOf(e)) {
            case NETWORK:
                return getString(R.string.error_view_no_internet_title);
            case HTTP:
                return getString(R.string.error_view_server_error_title);
            default:
                return getString(R.string.error_view_unknown_error_title);
        }
    }

    /** onAction picks the wording for a failed user action rather than a failed screen load. */
    public static String getConnectionError(Throwable e, boolean onAction) {
        switch (kindOf(e)) {
            case NETWORK:
                return getString(R.string.error_view_no_internet_message);
            case HTTP:
                // Only HTTP failures change with onAction; network and unexpected failures give
                // the same message either way.
                return getString(onAction ? R.string.error_view_server_error_message_on_action
                        : R.string.error_view_server_error_message_on_view);
            default:
                return getString(R.string.error_view_unknown_error_message);
        }
    }

    static RetrofitException.Kind kindOf(Throwable e) {
        // A RetrofitException without a kind, or any other throwable, null included, is reported
        // as UNEXPECTED, so the switches never get a null kind.
        return e instanceof RetrofitException && ((RetrofitException) e).getKind() != null
                ? ((RetrofitException) e).getKind() : RetrofitException.Kind.UNEXPECTED;
    }

    /** "5 minutes ago"-style text for a time in milliseconds. */
    public static String getRelativeTimestampString(long time) {
        // The span is measured against the current time in steps of at least a minute, so seconds
        // are never shown.
        return android.text.format.DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's window token is still enough to close the
        // keyboard for this window.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // The view takes focus before the keyboard is requested for it. SHOW_IMPLICIT marks the
        // request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
