/*
 * Image view for a feed project header: full screen width, a fixed height of 50 dp, and
 * center-cropped. Static helpers build a sized crop URL from the configured media host and a Glide
 * request for that URL. bind loads the request into this view, and unbind clears it.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.utils.ViewUtils;

public class TntProjectImageView extends AppCompatImageView {

    /**
     * Cached header height in pixels, computed on first use; zero means it has not been computed
     * yet.
     */
    private static int feedProjectHeaderHeight;

    public TntProjectImageView(Context context) {
        super(context);
        init();
    }

    public TntProjectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TntProjectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static int[] getSize() {
        int[] size = new int[2];
        size[0] = ViewUtils.getScreenWidth();
        size[1] = getViewHeight();
        return size;
    }

    public static int getViewHeight() {
        if (feedProjectHeaderHeight == 0) feedProjectHeaderHeight = ViewUtils.dpToPx(50);
        return feedProjectHeaderHeight;
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    public static RequestBuilder getRequestBuilder(String image, String projectId) {
        int[] size = getSize();
        return FeedGlideHelper.getInstance().getProjectHeaderRequest(
                TntProjectImageView.getImageUrl(image, projectId), size[0], size[1]);
    }

    public static String getImageUrl(String image, String projectId) {
        int[] size = getSize();
        ConfigRepository configRepository = TntApp.getAppScope().getInstance(ConfigRepository.class);
        String baseUrl = configRepository.getConfig().getMediahosting() + "mediahosting/image/";

        int parts = 120;
        // Scales the width so the height maps to 120 units. For example, a screen 1080 px wide and
        // a header 150 px tall give 1080 / (150 / 120) = 864.
        int targetWidth = (int) (size[0] / ((float) size[1] / parts));

        // Result has the form
        // <mediahosting>mediahosting/image/<projectId>/crop,w_<targetWidth>/<image>.
        return baseUrl + projectId + "/crop,w_" + targetWidth + '/' + image;
    }

    public final void bind(String image, String projectId) {
        RequestBuilder builder = getRequestBuilder(image, projectId);
        builder.into(this);
    }

    /** Cancels this view's load and frees its image. */
    public final void unbind() {
        FeedGlideHelper.getInstance().getGlideRequests().clear(this);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly the header height whatever the parent offers; width is
        // measured normally.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getViewHeight(), MeasureSpec.EXACTLY));
    }

}
