/*
 * Shows the placeholder header row used when the live-stream response has no header video. It
 * fills its title and description from the app configuration rather than from the row's model.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.LiveStreams;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl.LiveStreamListHeaderVideoStubViewModel;
import com.renleria.tntclub.utils.TextUtils;

public class LiveStreamListHeaderVideoStubViewHolder extends BaseViewHolder {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.description_text_view)
    TextView descriptionTextView;

    public LiveStreamListHeaderVideoStubViewHolder(ViewGroup parent) {
        super(parent, R.layout.live_stream_list_header_video_stub_view_holder);
    }

    @Override
    public final void bind(Object model) {
        super.bind((LiveStreamListHeaderVideoStubViewModel) model);

        // The text comes from the config repository in the app scope; when the config has no
        // live-stream section, the views are left untouched.
        LiveStreams liveStreams = TntApp.getAppScope().getInstance(ConfigRepository.class).getConfig().getLiveStreams();
        if (liveStreams == null) return;

        TextUtils.bindTextView(liveStreams.getHeaderText(), titleTextView);
        TextUtils.bindTextView(liveStreams.getHeaderDescription(), descriptionTextView);
    }

}
