/*
 * Turns a LiveStreamListResponse into a flat list of row view models and shows them in a
 * RecyclerView. setLiveStreamResponse rebuilds the list. getItemViewType reports each row's
 * ListViewType ordinal, onCreateViewHolder turns that ordinal back into one of four holder
 * classes, and onBindViewHolder hands each holder its model. Item ids come from each model's getId
 * through a GuidToIdMap.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter;

import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.common.GuidToIdMap;
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListResponse;
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;
import com.renleria.tntclub.screens.live_stream.list.adapter.view.LiveStreamListHeaderVideoStubViewHolder;
import com.renleria.tntclub.screens.live_stream.list.adapter.view.LiveStreamListHeaderVideoViewHolder;
import com.renleria.tntclub.screens.live_stream.list.adapter.view.LiveStreamListPreviousVideoViewHolder;
import com.renleria.tntclub.screens.live_stream.list.adapter.view.LiveStreamListPreviousVideosHeaderViewHolder;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.BaseLiveStreamListViewModel;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.ListViewType;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl.LiveStreamListHeaderVideoStubViewModel;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl.LiveStreamListHeaderVideoViewModel;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl.LiveStreamListPreviousVideoViewModel;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl.LiveStreamListPreviousVideosHeader;

import java.util.ArrayList;

public final class LiveStreamListAdapter extends BaseAdapter {

    /**
     * Kept for the adapter's lifetime and asked for a long id on every getItemId call.
     */
    private GuidToIdMap mapper;

    private ArrayList<BaseLiveStreamListViewModel> viewModels = new ArrayList<>();

    public LiveStreamListAdapter() {
        mapper = new GuidToIdMap();
        // Stable ids let RecyclerView match rows by getItemId rather than by position after
        // notifyDataSetChanged.
        setHasStableIds(true);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // viewType is the ordinal produced by getItemViewType, so both sides follow ListViewType's
        // declaration order; a constant with no case here leaves holder null.
        ListViewType listViewType = ListViewType.values()[viewType];
        switch (listViewType) {
            case HEADER_VIDEO:
                holder = new LiveStreamListHeaderVideoViewHolder(parent);
                break;
            case HEADER_VIDEO_STUB:
                holder = new LiveStreamListHeaderVideoStubViewHolder(parent);
                break;
            case PREVIOUS_VIDEOS_HEADER:
                holder = new LiveStreamListPreviousVideosHeaderViewHolder(parent);
                break;
            case PREVIOUS_VIDEO:
                holder = new LiveStreamListPreviousVideoViewHolder(parent);
                break;
        }
        return holder;
    }

    public final void setLiveStreamResponse(LiveStreamListResponse response) {
        // The response must be non-null. Example: a header and three videos give five rows:
        // header, previous-videos heading, then the three videos with only the third marked last.
        // No header and no videos give just the stub row.
        viewModels.clear();

        // The first row is always either the live header or, when the response has none, the stub.
        if (response.getHeader() != null) {
            LiveStreamListHeaderVideoViewModel headerVideoViewModel =
                    new LiveStreamListHeaderVideoViewModel(response.getHeader());
            viewModels.add(headerVideoViewModel);
        }
        else viewModels.add(new LiveStreamListHeaderVideoStubViewModel());

        // The heading row and the videos are added only when at least one video exists.
        if (response.getVideos() != null && response.getVideos().length > 0) {
            viewModels.add(new LiveStreamListPreviousVideosHeader());
            LiveStreamListPreviousVideoViewModel videoViewModel = null;
            for (LiveStreamListVideo video : response.getVideos()) {
                videoViewModel = new LiveStreamListPreviousVideoViewModel(video);
                // Every video starts unmarked so that only the final one ends up flagged as last.
                videoViewModel.setLast(false);
                viewModels.add(videoViewModel);
            }

            // After the loop this holds the model of the last video.
            if (videoViewModel != null) {
                videoViewModel.setLast(true);
            }
        }

        // The whole list was rebuilt from scratch, so the whole data set is reported as changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    @Override
    public final long getItemId(int position) {
        return mapper.getIdByGuid(viewModels.get(position).getId());
    }

    @Override
    public final int getItemViewType(int position) {
        return viewModels.get(position).getViewType().ordinal();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, final int position) {
        holder.bind(viewModels.get(position));
    }
}
