/*
 * Turns a star's detail response and feed state into one flat list of rows for a list adapter.
 * setStarDetail fills the header rows (bio, photos, videos) and the project rows, while
 * setFeedViewModels and setFeedError store the feed state. Each of these ends in
 * assemblyModelsToRender, which rebuilds modelsToRender and notifies the adapter. Item count, view
 * type, id, binding and image preloading all read modelsToRender by position. The quiz and voting
 * loading toggles change feed models in place and then redraw.
 */
package com.renleria.tntclub.screens.stars.detail.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.common.GuidToIdMap;
import com.renleria.tntclub.screens.feed.PhotoClickListener;
import com.renleria.tntclub.screens.feed.adapter.FeedModelsAdapterMapper;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizAnswerOptionModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingOptionModel;
import com.renleria.tntclub.screens.stars.core.StarsEvents;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailProject;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse;
import com.renleria.tntclub.screens.stars.detail.adapter.views.StarDetailBioViewHolder;
import com.renleria.tntclub.screens.stars.detail.adapter.views.StarDetailHeaderViewHolder;
import com.renleria.tntclub.screens.stars.detail.adapter.views.StarDetailProjectViewHolder;
import com.renleria.tntclub.screens.stars.detail.adapter.views.StarDetailSeparatorViewHolder;
import com.renleria.tntclub.screens.stars.detail.adapter.views.StarDetailShowMoreViewHolder;
import com.renleria.tntclub.screens.stars.detail.adapter.views.StarDetailVideoViewHolder;
import com.renleria.tntclub.screens.stars.detail.adapter.views.feed.StarDetailFeedErrorViewHolder;
import com.renleria.tntclub.screens.stars.detail.adapter.views.feed.StarDetailNoFeedViewHolder;
import com.renleria.tntclub.screens.stars.detail.adapter.views.photo.StarDetailPhotoViewHolder;
import com.renleria.tntclub.screens.stars.detail.view_models.BaseStarDetailViewModel;
import com.renleria.tntclub.screens.stars.detail.view_models.StarDetailViewTypes;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailBioModel;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailFeedErrorModel;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailFeedPostModel;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailHeaderModel;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailNoFeedModel;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailPhotoModel;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailProjectModel;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailShowMoreModel;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailVideoModel;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarSeparatorModel;
import com.renleria.tntclub.ui.glide.recycler.ListPreloader;
import com.renleria.tntclub.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StarsDetailAdapter extends BaseAdapter implements ListPreloader.PreloadModelProvider, ListPreloader.PreloadSizeProvider<FeedImageModel> {

    protected FeedModelsAdapterMapper feedModelsAdapterMapper;
    private PhotoClickListener instagramClickListener;
    protected ArrayList<StarDetailProjectModel> projectModels;
    protected ArrayList<BaseStarDetailViewModel> headerModels;
    /**
     * A single shared empty list returned for rows that have no images, so the preloader never
     * receives null.
     */
    private ArrayList<FeedImageModel> emptyPreloadList;
    /**
     * Converts each row's string id into the long id that getItemId reports; one instance is kept
     * for the adapter's whole life.
     */
    private GuidToIdMap mapper;

    /**
     * Stays null until setFeedViewModels is called. While null, nothing is rendered after the feed
     * separator; once set but empty, a no-feed row is shown instead.
     */
    private ArrayList<BaseFeedViewModel> feedViewModels;
    /**
     * Takes priority over feedViewModels when rows are assembled; setFeedViewModels resets it to
     * null.
     */
    private Throwable feedError;
    protected boolean isProjectExpanded;

    /**
     * The exact rows the adapter shows; every position-based method indexes into this list.
     */
    protected ArrayList<BaseStarDetailViewModel> modelsToRender;

    /**
     * Calls the no-arg constructor first so all lists and the mapper exist before the listener is
     * stored; without this constructor the listener passed to the feed mapper stays null.
     */
    public StarsDetailAdapter(PhotoClickListener listener) {
        this();
        instagramClickListener = listener;
    }

    public StarsDetailAdapter() {
        super();
        // Stable ids let the list match rows across the full notifyDataSetChanged refreshes; the
        // ids come from getItemId.
        this.setHasStableIds(true);
        feedModelsAdapterMapper = FeedModelsAdapterMapper.getForStars();
        mapper = new GuidToIdMap();
        projectModels = new ArrayList<>();
        headerModels = new ArrayList<>();
        emptyPreloadList = new ArrayList<>();
        modelsToRender = new ArrayList<>();
    }

    public ArrayList<BaseStarDetailViewModel> getHeaderModels() {
        return headerModels;
    }


    /**
     * Rebuilds rows in a fixed order: header rows, visible projects, an optional show-more row, a
     * separator, then the feed section. The list is cleared first, so calling this again never
     * duplicates rows.
     */
    protected void assemblyModelsToRender() {

        modelsToRender.clear();
        modelsToRender.addAll(headerModels);

        final ArrayList<StarDetailProjectModel> modelsToAdd = new ArrayList<>();
        // collapsed list shows at most five projects
        int startCount = isProjectExpanded ? projectModels.size() : 5;
        // The size check lets a collapsed list with fewer than five projects stop early. With 3
        // projects, i runs 0..4 but only 0..2 are added, and the last gets no separator.
        for (int i = 0; i < startCount; i++) {
            if (projectModels.size() > i) {
                modelsToAdd.add(projectModels.get(i));
                // The flag is judged against the full project list, not the shown count. With 7
                // projects collapsed, the fifth still gets a separator because 5 < 7.
                projectModels.get(i).setAddSeparator(i + 1 < projectModels.size());
            }
        }
        modelsToRender.addAll(modelsToAdd);


        // With 7 projects collapsed, 5 < 7 adds the show-more row; once expanded, all 7 are added
        // and the row disappears.
        if (modelsToAdd.size() < projectModels.size()) {
            modelsToRender.add(new StarDetailShowMoreModel());
        }

        // Added whether or not any projects exist, so it always divides the star details from the
        // feed section.
        modelsToRender.add(new StarSeparatorModel(headerModels.size()));


        // An error row replaces the feed entirely. If neither an error nor a feed has been set,
        // the section stays empty.
        if (feedError != null) {
            modelsToRender.add(new StarDetailFeedErrorModel(feedError));
        } else if (feedViewModels != null) {

            if (feedViewModels.isEmpty()) {
                modelsToRender.add(new StarDetailNoFeedModel());
            } else {
                for (BaseFeedViewModel feedViewModel : feedViewModels) {
                    // Each feed model is wrapped so it fits the star-detail row type;
                    // onBindViewHolder unwraps it again.
                    modelsToRender.add(new StarDetailFeedPostModel(feedViewModel));
                }
            }
        }

        notifyDataSetChanged();

    }

    /**
     * No shown code resets the flag, so once expanded the projects stay expanded.
     */
    public final void expandProjects() {
        isProjectExpanded = true;
        assemblyModelsToRender();
    }

    @Override
    public int getItemCount() {
        return modelsToRender.size();
    }

    /**
     * When no feed is set, a fresh empty list is returned that is not tied to the adapter;
     * otherwise the live list is returned.
     */
    public ArrayList<BaseFeedViewModel> getFeedViewModels() {
        return feedViewModels == null ? new ArrayList<>() : feedViewModels;
    }

    public final void hideShowLoadingForQuiz(boolean isLoading, long quizQuestionId) {
        if (feedViewModels == null) {
            return;
        }

        for (BaseFeedViewModel feedViewModel : feedViewModels) {
            if (feedViewModel instanceof FeedQuizAnswerOptionModel) {
                // Every answer option of the matching question gets the same flag, because the
                // options share that question id.
                if (((FeedQuizAnswerOptionModel) feedViewModel).getQuizQuestion().getId() == quizQuestionId) {
                    ((FeedQuizAnswerOptionModel) feedViewModel).setLoading(isLoading);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public final List<FeedImageModel> getPreloadItems(int position) {

        // Only feed post rows supply images to preload; every other row, and a post with a null
        // image list, yields the shared empty list.
        BaseStarDetailViewModel baseViewModel = modelsToRender.get(position);
        if (baseViewModel instanceof StarDetailFeedPostModel) {
            ArrayList<FeedImageModel> images = ((StarDetailFeedPostModel)baseViewModel).getViewModel().getFeedImageModels();
            return  images == null ? emptyPreloadList : images;
        } else {
            return emptyPreloadList;
        }
    }

    @Override
    public final RequestBuilder getPreloadRequestBuilder(Object item) {
        return ((FeedImageModel) item).getGlideRequestBuilder();
    }

    @Override
    public final int[] getPreloadSize(FeedImageModel item) {
        return ((FeedImageModel) item).getSize();
    }

    public final void hideShowLoadingForVoting(boolean isLoading, long votingId) {
        if (feedViewModels == null) {
            return;
        }

        for (BaseFeedViewModel feedViewModel : feedViewModels) {
            if (feedViewModel instanceof FeedVotingOptionModel) {
                // Options are matched through the voting of their API post, so every option of
                // that voting changes together.
                if (feedViewModel.getApiPost().getVoting().getId() == votingId) {
                    ((FeedVotingOptionModel) feedViewModel).getVotingOption().setLoading(isLoading);
                }
            }
        }

        notifyDataSetChanged();
    }


    @Override
    public final long getItemId(int position) {
        // The row's string id is mapped to a long for the stable ids enabled in the constructor.
        return mapper.getIdByGuid(modelsToRender.get(position).getId());
    }


    @Override
    public final int getItemViewType(int position) {
        return modelsToRender.get(position).getViewType();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The feed mapper is tried first and returns null for view types it does not create; only
        // then are the star-detail types considered.
        BaseViewHolder result = feedModelsAdapterMapper.createViewHolder(parent, viewType, instagramClickListener);
        if (result == null) {
            // star detail view types are numbered after the feed view types
            viewType -= FeedViewModelType.values().length;
            switch (StarDetailViewTypes.values()[viewType]) {
                case HEADER:
                    result = new StarDetailHeaderViewHolder(parent);
                    break;
                case PHOTO:
                    result = new StarDetailPhotoViewHolder(parent);
                    break;
                case PROJECT:
                    result = new StarDetailProjectViewHolder(parent);
                    break;
                case VIDEO:
                    result = new StarDetailVideoViewHolder(parent);
                    break;
                case SEPARATOR:
                    result = new StarDetailSeparatorViewHolder(parent);
                    break;
                case BIO:
                    result = new StarDetailBioViewHolder(parent);
                    break;
                case SHOW_MORE:
                    result = new StarDetailShowMoreViewHolder(parent);
                    break;

                case NO_FEED:
                    result = new StarDetailNoFeedViewHolder(parent);
                    break;
                case FEED_ERROR:
                    result = new StarDetailFeedErrorViewHolder(parent);
                    break;
            }

        }
        return result;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        BaseStarDetailViewModel model = modelsToRender.get(position);
        // Feed post holders come from the feed mapper and expect the inner feed model, so the
        // wrapper is stripped before binding.
        if (model instanceof StarDetailFeedPostModel) {
            holder.bind(((StarDetailFeedPostModel) model).getViewModel());
        } else {
            holder.bind(model);
        }
    }


    /**
     * Stores the error and rebuilds the rows; the error row stays until setFeedViewModels clears
     * it.
     */
    public final void setFeedError(Throwable throwable) {
        feedError = throwable;
        assemblyModelsToRender();
    }

    public final void setFeedViewModels(List<BaseFeedViewModel> newFeedViewModels) {

        // The same list instance is reused across calls, so references handed out by
        // getFeedViewModels see later updates.
        if (feedViewModels == null) {
            feedViewModels = new ArrayList<>();
        }

        feedViewModels.clear();
        feedViewModels.addAll(newFeedViewModels);
        // A successful feed load clears any earlier error so the posts can show.
        feedError = null;

        assemblyModelsToRender();
    }


    /**
     * Rows are only appended here, never cleared, so each call adds its rows after those from
     * earlier calls.
     */
    public final void setStarDetail(StarDetailResponse detailResponse) {


        // The bio, if present, comes first and has no separator before it.
        if (!TextUtils.checkIfTextIsEmpty(detailResponse.getBiography())) {
            headerModels.add(new StarDetailBioModel(detailResponse.getBiography()));
        }

        if (detailResponse.getPhotos() != null && detailResponse.getPhotos().length > 0) {
            // Each later section starts with a separator built from the current header count, then
            // its heading row.
            headerModels.add(new StarSeparatorModel(headerModels.size()));
            headerModels.add(new StarDetailHeaderModel("photo", null, R.string.star_photo, false));
            headerModels.add(new StarDetailPhotoModel(detailResponse.getPhotos()));
        }

        if (detailResponse.getVideos() != null && detailResponse.getVideos().length > 0) {
            headerModels.add(new StarSeparatorModel(headerModels.size()));
            headerModels.add(new StarDetailHeaderModel("video", new StarsEvents.OnShowAllVideoClickEvent(), R.string.star_video, detailResponse.isHasMoreVideos()));
            for (int i = 0; i < detailResponse.getVideos().length; i++) {
                // Each video is told whether it is the last and whether it is the first, so a
                // single video is both.
                headerModels.add(new StarDetailVideoModel(detailResponse.getVideos()[i],
                        i == detailResponse.getVideos().length - 1,
                        i == 0));
            }
        }

        if (detailResponse.getProjects() != null && detailResponse.getProjects().length > 0) {
            // Only the separator and heading go into the header rows; the projects themselves go
            // to projectModels so that assembly can collapse them to five.
            headerModels.add(new StarSeparatorModel(headerModels.size()));
            headerModels.add(new StarDetailHeaderModel("project", null, R.string.star_projects, false));

            final StarDetailProject[] projects = detailResponse.getProjects();
            for (StarDetailProject project : projects) {
                projectModels.add(new StarDetailProjectModel(project.getId(), project.getAvatar(), project.getName(), project.getNameInProject()));
            }

        }
        assemblyModelsToRender();
    }
}
