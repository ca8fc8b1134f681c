/*
 * Displays one past-video row with its image, HTML title and date, and posts an OnVideoClickEvent
 * for that row's video on every tap. Its bind mirrors the header row's bind, but it always uses
 * the non-on-air image variant and sets no error image. The row background depends on whether the
 * adapter marked the model as last.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;
import com.renleria.tntclub.screens.live_stream.LiveStreamEvents;
import com.renleria.tntclub.screens.live_stream.LiveStreamGlideHelper;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl.LiveStreamListPreviousVideoViewModel;
import com.renleria.tntclub.ui.AspectRatioImageView;
import com.renleria.tntclub.utils.LocaleUtils;
import com.renleria.tntclub.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class LiveStreamListPreviousVideoViewHolder extends BaseViewHolder {

    @BindView(R.id.image_view)
    AspectRatioImageView imageView;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.date_text_view)
    TextView dateTextView;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy | HH:mm", LocaleUtils.getRusLocale());

    public LiveStreamListPreviousVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.live_stream_list_previous_video_view_holder);

        // The cast reads the inherited model when tapped, so the event carries the most recently
        // bound video.
        itemView.setOnClickListener(v ->
                EventBus.getDefault().post(
                        new LiveStreamEvents.OnVideoClickEvent(((LiveStreamListPreviousVideoViewModel) model).getVideo()))
        );
    }

    @Override
    public final void bind(Object o) {
        LiveStreamListPreviousVideoViewModel model = (LiveStreamListPreviousVideoViewModel) o;
        super.bind(model);

        LiveStreamListVideo videoModel = model.getVideo();
        // With an empty image, the placeholder drawable's width over height becomes the ratio, or
        // 0 when the drawable is missing.
        if (TextUtils.checkIfTextIsEmpty(videoModel.getImage())) {
            Resources resources = getContext().getResources();
            Drawable drawable = resources.getDrawable(R.drawable.ic_previous_videos_no_image, null);
            if (drawable == null) imageView.setAspectRatio(0);
            else
                imageView.setAspectRatio((float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight());
            imageView.setImageDrawable(drawable);
        } else {

            imageView.setAspectRatio(videoModel.getImageAspectRatio());

            // false selects the non-on-air request variant.
            LiveStreamGlideHelper.getInstance().getLiveStreamVideoImageRequest(videoModel.getImage(), false)
                    .into(imageView);

        }
        TextUtils.bindTextViewAsHtml(videoModel.getTitle(), titleTextView);
        TextUtils.bindTextView(dateFormat.format(new Date(videoModel.getDate())), dateTextView);

        // Set on every bind because a recycled holder can move between last and non-last rows; the
        // last row gets a plain white background instead of the divider.
        itemView.setBackgroundResource(model.isLast() ? R.color.white_color : R.drawable.live_stream_list_previous_video_divider);
    }

    @Override
    public final void unbind() {
        // Cancels any pending Glide load into this image view.
        LiveStreamGlideHelper.getInstance().getGlideRequests().clear(imageView);
    }
}
