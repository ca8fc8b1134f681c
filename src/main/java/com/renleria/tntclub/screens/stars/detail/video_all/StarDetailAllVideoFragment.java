/*
 * Lists a star's videos page by page. onViewCreated sets up the RecyclerView and asks the
 * presenter for the first page, and scrolling near the end asks again. The presenter hands each
 * page to addVideos, which appends it to the private adapter. A clicked row arrives as an EventBus
 * event and opens that video.
 */
package com.renleria.tntclub.screens.stars.detail.video_all;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.core.StarsEvents;
import com.renleria.tntclub.screens.stars.core.StarsNavigator;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;
import com.renleria.tntclub.screens.stars.detail.adapter.views.StarDetailVideoViewHolder;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailVideoModel;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * All the videos of a star; the next page is asked when the list nears its end.
 */
@FragmentWithArgs
public class StarDetailAllVideoFragment extends BaseFragment implements StarDetailAllVideoView {

    /**
     * Every load goes through getPresenter(), so it has to be set before onViewCreated.
     */
    StarDetailAllVideoPresenter presenter;

    @Arg
    public long personId;

    /**
     * Made with the fragment, so pages already added survive a rebuilt view of the same fragment.
     */
    private final VideoAdapter adapter = new VideoAdapter();

    @Override
    protected int getFragmentLayout() {
        return R.layout.star_detail_all_video_fragment;
    }

    @Override
    public String getFragmentTag() {
        return "StarDetailAllVideoFragment";
    }

    @Override
    public StarDetailAllVideoPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    @Override
    protected boolean hasErrorView() {
        return true;
    }

    @Override
    protected void onErrorViewReloadClick() {
        hideErrorView();
        // The retry asks again for the next page of the same person.
        getPresenter().loadNext(personId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires when one of the last two rows is visible: with 20 videos, from position
                // 18. With no videos the bound is -2, so any scroll asks.
                if (manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    getPresenter().loadNext(personId);
                }
            }
        });
        // The first page is requested at once, before any scroll.
        getPresenter().loadNext(personId);
    }

    @Override
    public void addVideos(List<StarDetailVideoAttachment> videos) {
        adapter.add(videos);
    }

    @Subscribe
    public void onVideoClickEvent(StarsEvents.OnVideoClickEvent event) {
        StarsNavigator.openStarVideo(this, event.getVideoAttachment());
    }

    private static final class VideoAdapter extends BaseAdapter<StarDetailVideoModel> {
        private final List<StarDetailVideoAttachment> videos = new ArrayList<>();

        /**
         * notifyDataSetChanged rebinds all rows, so the position == size - 1 flag moves: with 10
         * videos row 9 gets true, and after a page of 10 only row 19 does.
         */
        void add(List<StarDetailVideoAttachment> page) {
            videos.addAll(page);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is a video row, so viewType is ignored.
            return new StarDetailVideoViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<StarDetailVideoModel> holder, int position) {
            // Each bind wraps the attachment in a new StarDetailVideoModel with two flags: whether
            // this is the last row and whether it is the first.
            holder.bind(new StarDetailVideoModel(videos.get(position), position == videos.size() - 1, position == 0));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
