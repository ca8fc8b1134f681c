/*
 * Builds and drives an in-app browser screen: a top toolbar with a page title and two image
 * buttons, a thin progress bar under it, and an ObservableWebView filling the rest of a
 * caller-supplied RelativeLayout. The constructor creates the views and buildLayout attaches them
 * and starts loading the URL. It also reports the panel-built event to the callback. The web
 * view's progress callbacks then drive the bar and the title. The lifecycle methods forward pause,
 * resume and release to the same web view, and the close path reports through the same callback.
 */
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Acts both as the panel listener driven by its host and as the progress listener for its own web
 * view, so both kinds of call change the same progressBar and titleView.
 */
public final class BrowserControlPanel implements BrowserPanelListener, ObservableWebView.ProgressListener {
    final Context context;
    private final RelativeLayout rootLayout;
    /**
     * Created in the constructor rather than in buildLayout, so pauseWebView, resumeWebView and
     * destroyWebView have a non-null view even if buildLayout never ran.
     */
    final ObservableWebView webView;
    final BrowserCallback callback;
    private final LinearLayout toolbar;
    private final TextView titleView;
    private final ProgressBar progressBar;
    private final Window window;
    /**
     * Loaded only once, at the end of buildLayout, after the web view has been added to the root
     * layout.
     */
    private final String url;

    BrowserControlPanel(Context context, RelativeLayout relativeLayout, BrowserCallback browserCallback, Window window, String url) {
        this.context = context;
        this.rootLayout = relativeLayout;
        this.callback = browserCallback;
        this.window = window;
        this.url = url;
        this.webView = new ObservableWebView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        // The other views are placed with BELOW rules against this toolbar id, so the id must stay
        // stable and must not clash with other ids in rootLayout.
        linearLayout.setId(1);
        linearLayout.setOrientation(0);
        linearLayout.setBackgroundColor(BrowserTheme.ThemeColors.BROWSER_CONTROL_PANEL_BACKGROUND);
        this.toolbar = linearLayout;
        // Text size uses unit 0 (COMPLEX_UNIT_PX) because the theme value is already in pixels,
        // and gravity 17 is CENTER.
        TextView textView = new TextView(context, null, android.R.style.Widget_TextView);
        textView.setTextSize(0, BrowserTheme.ThemeDimens.BROWSER_CONTROL_PANEL_TITLE_TEXT_SIZE.getPx(context));
        textView.setGravity(17);
        // Truncates long page titles with a trailing ellipsis; together with single-line mode the
        // title never wraps or scrolls inside the fixed-height toolbar.
        textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        textView.setTypeface(Typeface.SANS_SERIF);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        textView.setHorizontallyScrolling(false);
        textView.setHorizontalFadingEdgeEnabled(false);
        textView.setVerticalScrollBarEnabled(false);
        textView.setVerticalFadingEdgeEnabled(false);
        textView.setTextColor(context.getResources().getColor(android.R.color.primary_text_light));
        int dpToPx = DisplayUtils.dpToPx(context, 8.0f);
        textView.setPadding(dpToPx, 0, dpToPx, 0);
        this.titleView = textView;
        // The bar uses a 0..10000 range, and onProgressChanged scales the web view's 0..100
        // progress by 100 to fit it.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(BrowserTheme.ThemeDrawables.PROGRESS_BAR);
        progressBar.setProgress(0);
        progressBar.setMax(10000);
        this.progressBar = progressBar;
    }

    @Override
    public final void setupWindow() {
        // Requests feature 1 (FEATURE_NO_TITLE) so the toolbar built here takes the place of the
        // window title; Android only accepts this before content is set, so call it before the
        // window's content is created.
        this.window.requestFeature(1);
        // Flag 256 (SYSTEM_UI_FLAG_LAYOUT_STABLE) is only applied when VersionUtils2.isAtLeast(16)
        // holds; on other devices the decor view keeps its default flags.
        if (VersionUtils2.isAtLeast(16)) {
            this.window.getDecorView().setSystemUiVisibility(256);
        }
    }

    @Override
    public final void buildLayout() {
        this.rootLayout.setBackgroundDrawable(BrowserTheme.ThemeDrawables.ROOT_BACKGROUND);
        LinearLayout linearLayout = this.toolbar;
        Context context = this.context;
        BrowserTheme.ThemeDimens themeDimens = BrowserTheme.ThemeDimens.BROWSER_CONTROL_PANEL_BUTTON_PADDING;
        // The back button's size is the theme's button-padding dimension minus 2 dp, while the
        // close button below uses the full dimension, so the two icons differ slightly in size.
        View backButton = ImageFactory.create(context, "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAA3NpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDIxIDc5LjE1NDkxMSwgMjAxMy8xMC8yOS0xMTo0NzoxNiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOk9yaWdpbmFsRG9jdW1lbnRJRD0ieG1wLmRpZDplYTU1MjZhNi03OTE2LTRmMTgtODYzMS0yNzhhZDExMmYzZTEiIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6NjU5RTY2QUVFRkQ5MTFFMzhDMDlBNTRBQThBMUNENDAiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6NjU5RTY2QURFRkQ5MTFFMzhDMDlBNTRBQThBMUNENDAiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChNYWNpbnRvc2gpIj4gPHhtcE1NOkRlcml2ZWRGcm9tIHN0UmVmOmluc3RhbmNlSUQ9InhtcC5paWQ6OTI2NGYzMTUtN2UxOS00ZmMzLWEwMTMtMTk4Y2FmMzE3ODYyIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOmVhNTUyNmE2LTc5MTYtNGYxOC04NjMxLTI3OGFkMTEyZjNlMSIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PjfoweoAAAlESURBVHjazFsJbFRlEP53W1tLW6BUkEKxUEAsFZDLqERbFChERA4FQfDkkHgBUUPkiOFOUKKCQJEYPDAaBVSQoiCHGMpRRA5BEctRobRAOZeCQOsM/R6dPnf3vX373m4n+bLXO/6ZN//MN/P/61LOSyKhNaE54TZCfUJtQi1CJI65SjhLOEMoJBwhHCDsIZxwcnAuh66bTniQ0J6QEuS1jhI2E1YT/qzOBogl9CZ0JyQ7ZFj2jJWE5YSL1cUA7MqPQ/lY8X0ZYSdhK14vED4kRNtwz/OEZYSvcN2wGIDPfZgwnBAvvvcQficshfLl4renCM9auFcepsEjuinFcSObsEp3H8cNwMFsLCHNzzH8ZPoTSsV3UYSPCA11x/Lgj8PFD+P9eVyDX08SijDeToQhhNvF+RwspyGAOm6ALoQxhBh8LiZ8g/cNCG0JJYR3oIxeWPm+hK7wnN2Et3COL5lEcMMQnCn2w5gvIcsoxISZhPVOGYAH8CIGrz01dvHJiAFFMAY/jX8JN+HVl3AsaEfYhjToT0YS7oPx2O3fg6I1CM8T+ghdOC7MRwyyzQCszDhCBj6fwVPZgc8/4hiFQJeMNLiCsMDAEHZIR8J4Qk183ojxXbXDAExWphM6iFT0miAokQh48T7OPwQvyXfQAHWRgSaLFMxBc4KRESJMuP0EuJ9Mew/gwkxSphIa+7lGbbC/NQ4pfydhFqbGbMJdhFtgCI5JvwRjgFdAbPQSR2hDyCTc4ePcTYT3kTGuIkIX26w8T7MpiCdMtb/EdGwHr0jF1PzVigG6IMf7iwu1fPy2GmxtOyEHXsCDXWezATzQgb2wG57+GsSADEzLVvDU/EBiwG2IpDGI9oGmSx7EBwiWoRKOUUMR/U/gczQMxFxkGAxhaACe9/N0RMNIOCVtIFyBm/+lQi/6YC1JFuu5izBKzxi9GaAfCIZZMRVtHZQU6MGkqx7hC93v18RUn44Y4dMAnEcXI8iZcf19hNGEyyp88iRc/xxcvylqh6N4KC3gzVGYkoMRO264jZT+UN4MR+AbvBlm5RXYoPbwaiLYTRQ1SDQKphQE4wGoR/6nZBzcJ9bETdnSr1opPhyQBPCSAcg+OSimpNwMz66DAmugVkbLNMh8/h6TN2V+UKCqh1yCF7KLf0poQuiBNlwyMtlxpOFEMRX2Sg/g18/B2OTcLwD1LQI47w8idFbVR3qgIEr08ftORH/W6RMYJR/n3IgBbaC8flpMBJeXDc5BsGppNTFAXz/Ka7GhHtLzD1CcGWIzwgFtCgwApZVP/wLIkJRSlK/FVjswNkoalGkH7uIvRvRCbNuA9y7okqcpy+6fpCq6ri3w3RZ0faTcjQvsAa0tCpPy7K2LLPQXzyEFJoE3PBOJiyUJUtMYF2Y3b0Q4jV7eMjRAtsKqoxFV14EJngqhAV5W1pqrNQVh47RYh10nXRywDcRiBb7/GBVWV13KY6PMQKnZEeVnqKQBip5g0qYm6RFID61RRLwLF8nFk22ItFKEjCDn/hVMhTUhfvrnQWjSLZ7vErGuwC06KIU6Pl+AGDAdrj5TtL3CLfcHeb5WpTZyo/RVfogNFw9fg0xcEt8nIyi6Q6x8c5GyrYq2mJIUKbi/Pzf+DnmzG8pK7stngUmeQn7dCk/5GRWYU2IH/9DGF+dCwOMcye3kuQYnZiLvdoKy3sR0RzaIOTyH0DKIaxzAAy1xi2rKjGXXowF50GB+TnIwXnAAeyPIpovmATXcytrqkNHq773g3QMRse0WzlSzgzhf8063W1gjxuTJ3Fy41SRbG44Su64DRtAWYK/5ULDEhAdciQQ9TBBTwUiyAhxoNErtuTYboAxesAJ1TAn6FCUizY0gPOEjjlznFJFgdQkm2Rwf38XCYHuqit78FgeKqIN+YtICxCT9anSUxmjdqnIFt5GJm7Hrx1sYZAwI1UIYMEKFRhJAnfWixaVCtyBA9U1E7qMqwOVnnXAdPg6dm97Knt0iRvfTB/ki9AdYDkfAShk4kGuAkwYX/ZvwaJAMMB7tt54w+llwfLunRyEKJ8kc9wuvWOrWemOiM2Qk/6iKxqMdUhtNjUXK/wJrMJwhx0sK1WSPGy5xTDQ8zAiXyZdtHqhTewgKdelPS+HcFzzjFt0fzQPqmLgoT5Nsm1yWC5OJ8CwnRG60/A3FlELtcmMea4HNHUCa4w7R1CA5P7vjSGWwhh+k9BLvS0RQXC0NsFu4SvcA6PFP4OUei4M75uCTv17ugoRpGSxdFEP50gDsysvxvgm4vFnZATZmRY47nAYTBefYLqL/KiVcXtb8WqNgSIA3SrPYlcl22AAekbnSRMxZ6c0AHsxrBW6dYfImTI9bBFCFHUbPYLzysmHBZjmEvJ8rgt8SWfq7vBCUxXjl6Pm0iT4BG2ueicHwRsbHVOhXlHjlaDAIXwm8+6I3D1BgY4vwnkvY50zcoJXJgXyvwrOclqoqW+FzlW6XuTc6y9te9+F9PxMBsZkJksPNkflhUD5TVWzo1oL1Wl91sbeOTzZ6BOwVvAPD1xY3bpd38FGv78KUyguD8skweix0GKa8LOX5y/edwdAUAtco5X3XV7aquqGqAErnotkSDuEaYw76AOUIuJu8HRhhEEG5Zd4SF2wD4qNnfkNU5a4SnuNj0PwI19YZHsssUVzxwu+3vg42akzkwYqpCIrtkcKkckORCrk+mCLiRzgkAVOyuSA8c/ydYKYzk4tU1xBG4DWBzYI0JSMQ8hrh0jAqn4wn3wSf+UFNMyrYzBigDMWS5gm8TSZLVW6f2QmOfRnGKguD8plouWk7RdaiUDNcoQpkTYCPfUFVbKXT0hszR/5/wCX8HhXiuc9ZaoSu4uM2/AKzpbrLorVfV5Vt9EIwwY0hVJzHzcv6vO5QTzDNt1WAG7Kt/mmKq6qxOhbInPsz1PblDiqeAWrbVHzPfGOGCtGfpuS5WZgWtXQ8IAcp067/BySiUdNTVV2W42bqQtDskP5tTgpzBV596aOqri7xgPaiDmca+oequr/AaG5zhckr0W3BRVy6UnoJYpAnWJeyS+LwhLqJVKSXYtTmp0CaPOJc3s6q/dXF11piPp72ygCMGTIDSGFq/BCIU2oQ9ylH+2o7enj5TgQVp4XjA2/CSgEagLHFqMoV6VLgNDzkCKj4bqfrif8EGADQ1iXZeIK9DwAAAABJRU5ErkJggg==", DisplayUtils.dpToPx(context, (float) (themeDimens.getDp(context) - 2)));
        Context context2 = this.context;
        BrowserTheme.ThemeDimens themeDimens2 = BrowserTheme.ThemeDimens.BROWSER_CONTROL_PANEL_BUTTON_PADDING;
        View closeButton = ImageFactory.create(context2, "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAA2tpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDIxIDc5LjE1NDkxMSwgMjAxMy8xMC8yOS0xMTo0NzoxNiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOk9yaWdpbmFsRG9jdW1lbnRJRD0ieG1wLmRpZDo1OGQxOWE2NS0yODhhLTQ2MjctODllMi01ZGQyMzkxZjc5OTYiIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6NjU5RTY2QjJFRkQ5MTFFMzhDMDlBNTRBQThBMUNENDAiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6NjU5RTY2QjFFRkQ5MTFFMzhDMDlBNTRBQThBMUNENDAiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChNYWNpbnRvc2gpIj4gPHhtcE1NOkRlcml2ZWRGcm9tIHN0UmVmOmluc3RhbmNlSUQ9InhtcC5paWQ6QkM1NDk2MENFRkQ3MTFFMzhDMDlBNTRBQThBMUNENDAiIHN0UmVmOmRvY3VtZW50SUQ9InhtcC5kaWQ6QkM1NDk2MERFRkQ3MTFFMzhDMDlBNTRBQThBMUNENDAiLz4gPC9yZGY6RGVzY3JpcHRpb24+IDwvcmRmOlJERj4gPC94OnhtcG1ldGE+IDw/eHBhY2tldCBlbmQ9InIiPz4i7sDRAAACLElEQVR42uTbPU4CQRTA8fHRkRgLQkMCsbCw4QqeSTkDhQVR46X0HJhQkFDoBfRNnImbDbCzs+9j5jnJI1F3i/8vrMAA4P7WFOcVZ+7srnlonMZfQCP+BWeJ82wUYR7alqF1GgFi/CwcODGIEOMn4edZRBjhzSPOTeuEMc4dzhvOl7H4uC5xbv09YINzOHKihXvCqXgXmjceYIuzMojQFe+bt/GfoDWEpPjmo4AlhOT4NoAFhF7xxwBqRugdfwqgRoSs+HMANSFkx3cB1IAwKD4FoGSEwfGpACUikMT3ASgJgSy+L0AJCKTxOQCaCOTxuQAaCCzxQwAkEdjihwJIILDGUwBwIrDHUwFwIIjEUwJQIojFUwNQIIjGcwAMQRCP5wLIQVCJ92vE+LT1E+fd/b6/MG79rfm+w5VWvF8XAi9eFjhPZwKdVjznJdDnclCLlwLoQlCLlwRIRRCNlwbw65vomCoBzj3UaewsiQKkxKsggHL8wSnvMYJy/Mopb7SCcvzWKW+0gnI896aKCkDuCxsVBCgkXg0BCopXQYDC4sURoMB4UQQoNF4MAQqOF0GAwuPZEaCCeFYEqCSeDQEqimdBAKL4Bye4jUWJAETxH05+kSBApfFkCFBxPAkCVB4/GAEMxA9CACPx2QhgKD4LAYzF90YYGYyPK+nzCR5gjXNtLD4V4QYCwM5gfNfl4JvXHmCPc99AsBR/CmEXmvfNg/7D1+cXrvX1+R8BBgCgYlliXOirewAAAABJRU5ErkJggg==", (int) DisplayUtils.dpToPx(context2, (float) themeDimens2.getDp(context2)));
        // Tagged with a looked-up id so the close button can be found by tag; the back button gets
        // no tag.
        closeButton.setTag(ViewIds.get("browser_close_button"));
        backButton.setOnClickListener(new BrowserControlPanel$1(this));
        closeButton.setOnClickListener(new BrowserControlPanel$2(this));
        // Width 0 with weight 1 makes the title take all space left over after the two buttons,
        // which keeps the buttons at the right end and the title centred in what remains.
        linearLayout.addView(this.titleView, new LinearLayout.LayoutParams(0, -1, 1.0f));
        linearLayout.addView(backButton, LayoutParamsFactory.create());
        linearLayout.addView(closeButton, LayoutParamsFactory.create());
        RelativeLayout relativeLayout = this.rootLayout;
        LinearLayout linearLayout2 = this.toolbar;
        Context context3 = this.context;
        BrowserTheme.ThemeDimens themeDimens3 = BrowserTheme.ThemeDimens.BROWSER_CONTROL_PANEL_HEIGHT;
        // Rule 10 (ALIGN_PARENT_TOP) pins the toolbar to the top at the theme's panel height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, themeDimens3.getPx(context3));
        layoutParams.addRule(10);
        relativeLayout.addView(linearLayout2, layoutParams);
        // The progress bar is 2 dp tall and placed BELOW the toolbar; the web view below uses the
        // same rule, so the bar overlaps the web view's top edge instead of pushing it down.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, DisplayUtils.dpToPx(this.context, 2.0f));
        layoutParams2.addRule(3, this.toolbar.getId());
        this.rootLayout.addView(this.progressBar, layoutParams2);
        // Hidden straight away; it first shows when onProgressChanged reports less than full
        // progress or showProgressBar is called.
        setProgressVisible(8);
        RelativeLayout relativeLayout2 = this.rootLayout;
        ObservableWebView observableWebView = this.webView;
        int id = this.toolbar.getId();
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams3.addRule(3, id);
        relativeLayout2.addView(observableWebView, layoutParams3);
        // Loading starts only after the web view is attached, so the first progress callbacks find
        // the bar already in the layout.
        this.webView.loadUrl(this.url);
        this.callback.handleEvent(6, null);
    }

    @Override
    public final boolean onBackPressed() {
        // Returns true when the web view has no history, so the caller should handle back itself.
        // Returns false after stepping back one page inside the web view.
        boolean wentBack = false;
        boolean canGoBack = this.webView.canGoBack();
        if (canGoBack) {
            WebView view = this.webView;
            if (view.canGoBack()) {
                view.goBack();
            }
            wentBack = true;
        }
        return !wentBack;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // Progress arrives as 0..100, the bar's maximum is 10000.
        this.progressBar.setProgress(i * 100);
        if (10000 > i * 100) {
            setProgressVisible(0);
            return;
        }
        // The title is only updated when loading completes, so during a load the toolbar still
        // shows the previous page's title, or nothing for the first page.
        this.titleView.setText(webView.getTitle());
        setProgressVisible(8);
    }

    /**
     * Takes a View visibility value: 0 is VISIBLE and 8 is GONE.
     */
    private void setProgressVisible(int i) {
        // Brings the bar to the front only on the change from hidden to visible, so repeated
        // progress updates during one load do not call requestLayout each time.
        if (i == 0 && this.progressBar.getVisibility() != 0) {
            bringToFrontAndLayout(this.progressBar);
        }
        this.progressBar.setVisibility(i);
    }

    /**
     * Because the bar overlaps the web view, which was added after it and so sits on top,
     * bringToFront raises it above the web view. The root is then laid out and redrawn so the new
     * order shows on screen.
     */
    private void bringToFrontAndLayout(ProgressBar progressBar) {
        progressBar.bringToFront();
        this.rootLayout.requestLayout();
        this.rootLayout.invalidate();
    }

    @Override
    public final void dispatchClose() {
        // Only reports event 8 to the callback; the panel itself does not close the window or
        // release the web view here.
        this.callback.handleEvent(8, null);
    }

    @Override
    public final void pauseWebView() {
        this.webView.pause();
    }

    @Override
    public final void resumeWebView() {
        this.webView.resume();
    }

    @Override
    public final void destroyWebView() {
        // Ends the web view through release, after which pauseWebView and resumeWebView still call
        // into the same released instance.
        this.webView.release();
    }

    @Override
    public final void showProgressBar() {
        // Goes through setProgressVisible, so showing the bar also lifts it above the web view if
        // it was hidden.
        setProgressVisible(0);
    }

    @Override
    public final void hideProgressBar() {
        setProgressVisible(8);
    }
}
