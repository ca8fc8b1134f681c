/*
 * Shows one video attached to a star: a 16:9 preview loaded through StarsGlideHelper, the title
 * and the formatted date. A tap posts OnVideoClickEvent for the bound attachment. bind also sets
 * the separator and top padding from the model's first and last flags. unbind cancels the pending
 * preview load before the view is reused.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.core.StarsEvents;
import com.renleria.tntclub.screens.stars.core.StarsGlideHelper;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailVideoModel;
import com.renleria.tntclub.ui.AspectRatioImageView;
import com.renleria.tntclub.utils.LocaleUtils;
import com.renleria.tntclub.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class StarDetailVideoViewHolder extends BaseViewHolder {

    @BindView(R.id.image_view)
    AspectRatioImageView imageView;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.date_text_view)
    TextView dateTextView;

    @BindView(R.id.separator_view)
    View separatorView;

    /**
     * About 1.78. The same value sizes the image view and the Glide preview request, so the loaded
     * preview matches the view's shape.
     */
    private float aspectRatio = 16 / 9f;

    private StarsGlideHelper glideHelper;

    /**
     * Prints the day, the full month name in the Russian locale, the year and the 24-hour time,
     * with a vertical bar between date and time; each holder gets its own formatter instance.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy | HH:mm", LocaleUtils.getRusLocale());

    public StarDetailVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_video_view_holder);
        imageView.setAspectRatio(aspectRatio);
        glideHelper = StarsGlideHelper.getInstance();
        itemView.setOnClickListener(v -> {
            // The model is read at click time, so the event carries the attachment of the item
            // currently bound.
            EventBus.getDefault().post(new StarsEvents.OnVideoClickEvent(((StarDetailVideoModel) model).getVideoAttachment()));
        });
    }

    @Override
    public void bind(Object data) {
        StarDetailVideoModel starDetailVideoModel = (StarDetailVideoModel) data;
        super.bind(starDetailVideoModel);
        StarDetailVideoAttachment videoAttachment = starDetailVideoModel.getVideoAttachment();
        glideHelper.getPersonMediaPreviewPhotoRequest(videoAttachment.getImage(), aspectRatio).into(imageView);
        TextUtils.bindTextView(videoAttachment.getTitle(), titleTextView);
        // Date(long) treats getDate() as milliseconds since the epoch.
        TextUtils.bindTextView(dateFormat.format(new Date(videoAttachment.getDate())), dateTextView);
        // INVISIBLE keeps the separator's space on the last row, so the last row keeps the same
        // layout as the others.
        separatorView.setVisibility(starDetailVideoModel.isLast()
                ? View.INVISIBLE
                : View.VISIBLE
        );
        // Rows other than the first reuse the left padding as their top padding (a left padding of
        // 16 gives a top of 16), and the first row gets 0. The padding is set on every bind, so
        // recycled holders are reset.
        itemView.setPadding(
                itemView.getPaddingLeft(),
                !starDetailVideoModel.isFirst() ? itemView.getPaddingLeft() : 0,
                itemView.getPaddingRight(),
                itemView.getPaddingBottom()
        );
    }

    @Override
    public void unbind() {
        // Cancels any preview still loading into this view so that it cannot land on the next item
        // bound here.
        glideHelper.getGlideRequests().clear(imageView);
    }
}
