/*
 * Binds one video row of the project detail list: the cover through VideoGlideHelper, the episode
 * title and its creation time. A click hands the whole bound model to the emitter from
 * ProjectDetailAdapter.videoClickListener.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.ProjectDetailAdapter;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailVideoModel;
import com.renleria.tntclub.screens.video.domain.model.Episode;
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper;
import com.renleria.tntclub.utils.LocaleUtils;
import com.renleria.tntclub.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** An episode or full video of the project: cover, title and date; a click plays it. */
public class ProjectVideoViewHolder extends BaseViewHolder<ProjectDetailVideoModel> {
    private final ImageView previewImageView;
    private final TextView titleTextView;
    private final TextView dateTextView;
    /**
     * Each holder owns its own formatter, so this SimpleDateFormat, which is not thread-safe, is
     * never shared. d is the unpadded day, MMMM is the full month name in the Russian locale and
     * HH is the 24-hour hour; the bar is printed literally.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy | HH:mm", LocaleUtils.getRusLocale());

    public ProjectVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.project_new_videos_view_holder);
        previewImageView = itemView.findViewById(R.id.preview_image_view);
        titleTextView = itemView.findViewById(R.id.title_text_view);
        dateTextView = itemView.findViewById(R.id.date_text_view);
        // model is read at click time, so the video bound last is the one sent.
        itemView.setOnClickListener(v -> ProjectDetailAdapter.videoClickListener.invoke().onNext(model));
    }

    @Override
    public void bind(ProjectDetailVideoModel model) {
        super.bind(model);
        Episode episode = model.getEpisode();
        VideoGlideHelper.loadRenritecCover(episode.getCover(), previewImageView);
        TextUtils.bindTextView(episode.getTitle(), titleTextView);
        // getCreated is treated as epoch milliseconds, the unit new Date expects. The time shown
        // is in the device's default time zone, because the formatter sets none.
        TextUtils.bindTextView(dateFormat.format(new Date(episode.getCreated())), dateTextView);
    }
}
