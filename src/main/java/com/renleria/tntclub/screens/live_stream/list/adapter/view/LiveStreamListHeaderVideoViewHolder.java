/*
 * Displays the header video row: a status badge, a formatted date, the preview image and an HTML
 * title, and reports taps through EventBus. The status string decides two things: the badge text,
 * and whether the placeholder image or the Glide request uses the on-air variant. unbind cancels
 * the Glide load on the image view so a recycled holder stops receiving the old picture.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;
import com.renleria.tntclub.screens.live_stream.LiveStreamEvents;
import com.renleria.tntclub.screens.live_stream.LiveStreamGlideHelper;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl.LiveStreamListHeaderVideoViewModel;
import com.renleria.tntclub.ui.AspectRatioImageView;
import com.renleria.tntclub.utils.LocaleUtils;
import com.renleria.tntclub.utils.ObjectUtils;
import com.renleria.tntclub.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class LiveStreamListHeaderVideoViewHolder extends BaseViewHolder {

    @BindView(R.id.video_image_view)
    AspectRatioImageView videoImageView;

    @BindView(R.id.status_bage_text_view)
    TextView statusBageTextView;

    @BindView(R.id.date_text_view)
    TextView dateTextView;

    @BindView(R.id.description_text_view)
    TextView descriptionTextView;

    @BindView(R.id.info_layout)
    LinearLayout infoLayout;

    /**
     * Each holder owns its own formatter. The output is day, full month name, year, a bar, then
     * 24-hour time, in the locale from LocaleUtils.getRusLocale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy | HH:mm", LocaleUtils.getRusLocale());

    public LiveStreamListHeaderVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.live_stream_list_header_video_view_holder);

        // The listener reads the inherited model when tapped, so it uses whatever was last bound;
        // rows whose status is preview post no click event.
        itemView.setOnClickListener(v -> {
            LiveStreamListHeaderVideoViewModel viewModel = (LiveStreamListHeaderVideoViewModel) model;
            if (!ObjectUtils.equals(viewModel.getHeaderModel().getStatus(), "preview")) {
                EventBus.getDefault().post(new LiveStreamEvents.OnVideoClickEvent(viewModel.getHeaderModel()));
            }
        });
    }

    @Override
    public final void bind(Object o) {
        LiveStreamListHeaderVideoViewModel model = (LiveStreamListHeaderVideoViewModel) o;
        super.bind(model);

        LiveStreamListVideo videoModel = model.getHeaderModel();
        boolean isOnAir = false;
        String status;
        // Only the exact status onair counts as on air; any other value shows the soon badge.
        if (ObjectUtils.equals("onair", videoModel.getStatus())) {
            status = TextUtils.getString(R.string.live_stream_bage_on_air);
            isOnAir = true;
        } else {
            status = TextUtils.getString(R.string.live_stream_soon);
        }

        TextUtils.bindTextView(status, statusBageTextView);
        // getDate is passed to Date as milliseconds since the epoch.
        TextUtils.bindTextView(dateFormat.format(new Date(videoModel.getDate())), dateTextView);

        if (TextUtils.checkIfTextIsEmpty(videoModel.getImage())) {
            Resources resources = getContext().getResources();
            Drawable drawable = isOnAir ? resources.getDrawable(R.drawable.ic_previous_videos_no_image_with_play, null)
                    : resources.getDrawable(R.drawable.live_stream_no_image_bg, null);
            // With no image URL, the placeholder's intrinsic size sets the ratio, e.g. 320 by 180
            // gives about 1.78; a missing drawable gives 0.
            if (drawable == null) videoImageView.setAspectRatio(0);
            else
                videoImageView.setAspectRatio((float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight());
            videoImageView.setImageDrawable(drawable);

        } else {

            // With a URL, the ratio comes from the model and is set before the load starts; a
            // failed load falls back to the no-image background.
            videoImageView.setAspectRatio(videoModel.getImageAspectRatio());

            LiveStreamGlideHelper.getInstance().getLiveStreamVideoImageRequest(videoModel.getImage(), isOnAir)
                    .error(R.drawable.live_stream_no_image_bg).into(videoImageView);

        }

        // An empty title hides the description view entirely.
        if (!TextUtils.checkIfTextIsEmpty(videoModel.getTitle())) {
            descriptionTextView.setVisibility(View.VISIBLE);
            TextUtils.bindTextViewAsHtml(videoModel.getTitle(), descriptionTextView);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void unbind() {
        LiveStreamGlideHelper.getInstance().getGlideRequests().clear(videoImageView);
    }
}
