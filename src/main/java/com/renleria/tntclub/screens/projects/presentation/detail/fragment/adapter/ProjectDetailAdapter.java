/*
 * Adapter for a project detail screen that flattens an info row, people, seasons, episodes,
 * subprojects and an optional feed into one list, `modelsToRender`, which drives item count, view
 * types, binding and stable ids. Each setter and `updateVideoModel(NoveltyUpdateModel)` stores its
 * input and calls `assemblyModelsToRender`, which rebuilds the list from scratch and refreshes the
 * whole view. View types are split in two ranges: `feedModelsAdapterMapper` creates holders for
 * feed post types, and the remaining types are offset by the number of `FeedViewModelType` values.
 * The adapter also feeds Glide list preloading with the images of feed post rows.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.base.view.ViewHolderListener;
import com.renleria.tntclub.common.GuidToIdMap;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.PhotoClickListener;
import com.renleria.tntclub.screens.feed.adapter.FeedModelsAdapterMapper;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizAnswerOptionModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingOptionModel;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectDividerModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectDividerViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectEpisodesHeaderViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectInfoViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectNoveltiesHeaderViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectPersonViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectPersonsFooterViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectSeasonsHeaderViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectVideoViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectsDetailFeedErrorViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectsDetailNoFeedViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.ProjectsFeedHeaderViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views.SubprojectViewHolder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.BaseProjectDetailViewModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.ProjectDetailViewTypes;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailEpisodesHeaderModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailFeedErrorModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailFeedHeaderModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailFeedPostModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailNoFeedModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailPersonModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailPersonsHeaderModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailSeasonsHeaderModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailVideoModel;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectSubprojectModel;
import com.renleria.tntclub.screens.video.domain.model.Episode;
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltyUpdateModel;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.ui.glide.recycler.ListPreloader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class ProjectDetailAdapter extends BaseAdapter implements ListPreloader.PreloadModelProvider<FeedImageModel>,
    ListPreloader.PreloadSizeProvider<FeedImageModel> {

  /**
   * These listeners are static, so one instance of each is shared by every adapter of this class
   * rather than set per screen.
   */
  public static ViewHolderListener<ProjectDetailVideoModel> videoClickListener =
      new ViewHolderListener<>();
  public static ViewHolderListener<ProjectModel> subprojectClickListener =
      new ViewHolderListener<>();
  public static ViewHolderListener<String> personClickListener = new ViewHolderListener<>();

  /**
   * Caps how many rows a section shows before expansion: seasons and episodes show up to this
   * value (3), people up to this value plus two (5).
   */
  private static final int SHOWN_MODELS_LIMIT = 3;
  /**
   * Flat list that is actually displayed; every position-based override reads from it, so it must
   * be replaced only through `assemblyModelsToRender` or the show-more handler, each followed by a
   * refresh.
   */
  private final List<BaseProjectDetailViewModel> modelsToRender = new ArrayList<>();
  private final List<ProjectDetailVideoModel> episodeModels = new ArrayList<>();
  private final List<ProjectDetailVideoModel> seasonsModels = new ArrayList<>();
  private final List<ProjectSubprojectModel> subprojectModels = new ArrayList<>();
  private final List<ProjectDetailPersonModel> personModels = new ArrayList<>();

  /**
   * Feed state lives apart from the section lists: `clearModels` leaves it and `feedError`
   * untouched, so feed rows survive calls to the section setters.
   */
  private final List<BaseFeedViewModel> feedViewModels = new ArrayList<>();
  private final List<FeedImageModel> emptyPreloadList = new ArrayList<>();

  private final ProjectDetailRedirect redirectSource;
  private final boolean aggregate;
  private final FeedModelsAdapterMapper feedModelsAdapterMapper;

  private ProjectDetailModel infoModel;
  private Throwable feedError;
  private final GuidToIdMap mapper;
  private PhotoClickListener instagramPhotoClickListener;

  /**
   * `setHasStableIds(true)` makes RecyclerView rely on `getItemId`, which maps each model's guid
   * to a long through `GuidToIdMap`.
   */
  public ProjectDetailAdapter(ProjectDetailRedirect redirectSource, boolean aggregate, PhotoClickListener instagramPhotoClickListener) {
    this.redirectSource = redirectSource;
    this.aggregate = aggregate;
    feedModelsAdapterMapper = new FeedModelsAdapterMapper(FeedGlideHelper.getInstance(),
        VotingGlideHelper.getInstance(), false);
    mapper = new GuidToIdMap();
    setHasStableIds(true);
    this.instagramPhotoClickListener = instagramPhotoClickListener;
  }

  /**
   * Only one section setter's data is kept at a time, because each setter calls this first;
   * `infoModel` is then overwritten by the caller.
   */
  private void clearModels() {
    episodeModels.clear();
    seasonsModels.clear();
    subprojectModels.clear();
    personModels.clear();
    modelsToRender.clear();
  }

  /**
   * Rebuilds the rows in a fixed order. Example with an info model, 7 people and 2 seasons: info,
   * divider, people 0–4, people header with show-more on, divider, seasons 0 and 1, seasons
   * header. Any rebuild collapses an expanded people list back to five rows.
   */
  private void assemblyModelsToRender() {
    modelsToRender.clear();

    if (infoModel != null) {
      modelsToRender.add(infoModel);
    }

    List<ProjectDetailPersonModel> personsToShow = new ArrayList<>();
    // Takes at most five people. Index `personsIdx` into `personsToShow` is valid because items
    // are appended contiguously from index 0.
    for (int personsIdx = 0; personsIdx < SHOWN_MODELS_LIMIT + 2; personsIdx++) {
      if (personModels.size() > personsIdx) {
        personsToShow.add(personModels.get(personsIdx));
        personsToShow.get(personsIdx).setShowDivider(true);
      }
    }

    // Every shown row gets a divider, then the last has it removed and the first is flagged. This
    // mutates the shared person models themselves.
    if (!personsToShow.isEmpty()) {
      personsToShow.get(personsToShow.size() - 1).setShowDivider(false);
      personsToShow.get(0).setFirst();
    }

    if (!personModels.isEmpty()) {
      modelsToRender.add(new ProjectDividerModel());
    }
    modelsToRender.addAll(personsToShow);

    if (!personModels.isEmpty()) {
      ProjectDetailPersonsHeaderModel personsHeaderModel = new ProjectDetailPersonsHeaderModel();
      // Show-more is on when there are at least five people. The footer handler relies on the
      // fifth person being present.
      personsHeaderModel.setShowMore(personModels.size() >= SHOWN_MODELS_LIMIT +2);
      modelsToRender.add(personsHeaderModel);
    }

    List<ProjectDetailVideoModel> seasonsToShow = new ArrayList<>();
    for (int seasonsIdx = 0; seasonsIdx < SHOWN_MODELS_LIMIT; seasonsIdx++) {
      if (seasonsModels.size() > seasonsIdx) {
        seasonsToShow.add(seasonsModels.get(seasonsIdx));
        seasonsToShow.get(seasonsIdx).setShowDivider(true);
      }
    }

    if (!seasonsToShow.isEmpty()) {
      seasonsToShow.get(seasonsToShow.size() - 1).setShowDivider(false);
      seasonsToShow.get(0).setFirst();
    }
    if (!seasonsModels.isEmpty()) {
      modelsToRender.add(new ProjectDividerModel());
    }
    modelsToRender.addAll(seasonsToShow);

    if (!seasonsModels.isEmpty()) {
      ProjectDetailSeasonsHeaderModel seasonsHeaderModel = new ProjectDetailSeasonsHeaderModel();
      // Always true inside this branch, so the seasons header always offers show-more. Unlike
      // people, it follows the shown seasons.
      seasonsHeaderModel.setShowMore(seasonsModels.size() > 0);
      modelsToRender.add(seasonsHeaderModel);
    }

    List<ProjectDetailVideoModel> episodesToShow = new ArrayList<>();
    for (int episodesIdx = 0; episodesIdx < SHOWN_MODELS_LIMIT; episodesIdx++) {
      if (episodeModels.size() > episodesIdx) {
        episodesToShow.add(episodeModels.get(episodesIdx));
        episodesToShow.get(episodesIdx).setShowDivider(true);
      }
    }
    if (!episodesToShow.isEmpty()) {
      episodesToShow.get(episodesToShow.size() - 1).setShowDivider(false);
      episodesToShow.get(0).setFirst();
    }

    // Episodes get no leading divider, and their header comes before the episode rows, not after.
    if (!episodeModels.isEmpty()) {
      ProjectDetailEpisodesHeaderModel episodesHeaderModel = new ProjectDetailEpisodesHeaderModel();
      episodesHeaderModel.setShowMore(episodeModels.size() > 0);
      modelsToRender.add(episodesHeaderModel);
    }
    modelsToRender.addAll(episodesToShow);

    List<ProjectSubprojectModel> subprojectsToShow = new ArrayList<>();
    // Subprojects are not capped; every one is shown with a divider on.
    for (ProjectSubprojectModel model : subprojectModels) {
      model.setShowDivider(true);
      subprojectsToShow.add(model);
    }
    modelsToRender.addAll(subprojectsToShow);


    // The feed section appears only when the screen was opened from `PROJECTS` and is not
    // aggregate. `redirectSource` must be non-null here. An error takes precedence over posts; an
    // empty list shows a no-feed row; otherwise each feed model is wrapped as its own row.
    if (redirectSource.equals(ProjectDetailRedirect.PROJECTS) && !aggregate) {

      ProjectDetailFeedHeaderModel header = new ProjectDetailFeedHeaderModel();
      modelsToRender.add(header);

      if (feedError != null) {
        modelsToRender.add(new ProjectDetailFeedErrorModel(feedError));
      } else if (feedViewModels != null) {
        if (feedViewModels.isEmpty()) {
          modelsToRender.add(new ProjectDetailNoFeedModel());
        } else {
          for (BaseFeedViewModel viewModel : feedViewModels) {
            modelsToRender.add(new ProjectDetailFeedPostModel(viewModel));
          }
        }
      }
    }

    notifyDataSetChanged();
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The feed mapper is asked first and returns a holder only for feed types; a null result falls
    // through to the project detail types.
    BaseViewHolder holder = feedModelsAdapterMapper.createViewHolder(parent, viewType, instagramPhotoClickListener);

    if (holder != null) {
      return holder;
    }

    // Project detail view types are numbered after all feed types. Subtracting the feed type count
    // gives the ordinal in `ProjectDetailViewTypes`; a type outside that range throws here.
    int adaptedType = viewType - FeedViewModelType.values().length;
    switch (ProjectDetailViewTypes.values()[adaptedType]) {
      case INFO:
        return new ProjectInfoViewHolder(parent);
      case PERSON:
        return new ProjectPersonViewHolder(parent);
      case PERSONS_FOOTER:
        return new ProjectPersonsFooterViewHolder(parent, new ProjectPersonsFooterViewHolder.PersonsShowMoreListener() {
          @Override
          public void onShowMoreClicked() {
            // Inserts the remaining persons after the shown ones and drops the footer
            int footerPosition = modelsToRender.indexOf(personModels.get(SHOWN_MODELS_LIMIT + 1)) + 1;
            for (int i = SHOWN_MODELS_LIMIT + 2; i < personModels.size(); i++) {
              modelsToRender.add(footerPosition, personModels.get(i));
              footerPosition++;
            }
            // After the insertions footerPosition points at the footer row that follows the last
            // person, whether or not an info row precedes the divider.
            modelsToRender.remove(footerPosition);
            notifyDataSetChanged();
          }
        });
      case EPISODES_HEADER:
        return new ProjectEpisodesHeaderViewHolder(parent);
      case SEASONS_FOOTER:
        return new ProjectSeasonsHeaderViewHolder(parent);
      case VIDEO:
        return new ProjectVideoViewHolder(parent);
      case NOVELTIES_HEADER:
        return new ProjectNoveltiesHeaderViewHolder(parent);
      case SUBPROJECT:
        return new SubprojectViewHolder(parent);
      case FEED_HEADER:
        return new ProjectsFeedHeaderViewHolder(parent);
      case NO_FEED:
        return new ProjectsDetailNoFeedViewHolder(parent);
      case FEED_ERROR:
        return new ProjectsDetailFeedErrorViewHolder(parent);
      case PROJECT_DIVIDER:
        return new ProjectDividerViewHolder(parent);
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // Feed post rows are wrappers. Their holders come from the feed mapper, so they are bound with
    // the inner feed model rather than the wrapper.
    BaseProjectDetailViewModel projectDetailViewModel = modelsToRender.get(position);
    if (projectDetailViewModel instanceof ProjectDetailFeedPostModel) {
      holder.bind(((ProjectDetailFeedPostModel)projectDetailViewModel).getViewModel());
    } else {
      holder.bind(projectDetailViewModel);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return modelsToRender.get(position).getViewType();
  }

  @Override
  public int getItemCount() {
    return modelsToRender.size();
  }

  public boolean isHeaderPresent() {
    return infoModel != null;
  }

  /**
   * Replaces every section with episodes and seasons. Subprojects and people are dropped by
   * `clearModels`, while feed state is kept.
   */
  public void setModels(ProjectDetailModel infoModel, List<ProjectDetailVideoModel> episodes, List<ProjectDetailVideoModel> seasons) {
    clearModels();
    episodeModels.addAll(episodes);
    seasonsModels.addAll(seasons);
    this.infoModel = infoModel;
    assemblyModelsToRender();
  }

  /**
   * Shows only subprojects, plus the info row and any feed rows.
   */
  public void setSubprojectsModels(ProjectDetailModel infoModel, List<ProjectSubprojectModel> subprojects) {
    clearModels();
    subprojectModels.addAll(subprojects);
    this.infoModel = infoModel;
    assemblyModelsToRender();
  }

  /**
   * Shows people and seasons; episodes and subprojects are cleared.
   */
  public void setPersonModels(ProjectDetailModel infoModel, List<ProjectDetailPersonModel> persons, List<ProjectDetailVideoModel> seasons) {
    clearModels();
    personModels.addAll(persons);
    seasonsModels.addAll(seasons);
    this.infoModel = infoModel;
    assemblyModelsToRender();
  }

  /**
   * A non-null error replaces feed posts with an error row on rebuild. Null lets stored posts show
   * again.
   */
  public void setFeedError(Throwable feedError) {
    this.feedError = feedError;
    assemblyModelsToRender();
  }

  /**
   * Copies the given list into the adapter's own list and clears any previous error, so posts show
   * even after a failed load.
   */
  public void setFeedViewModels(List<BaseFeedViewModel> feedViewModels) {
    this.feedViewModels.clear();
    this.feedViewModels.addAll(feedViewModels);
    this.feedError = null;
    assemblyModelsToRender();
  }

  public boolean hasFeedModels() {
    return !feedViewModels.isEmpty();
  }

  @SuppressLint("CheckResult")
  private void updateVideoModel(List<ProjectDetailVideoModel> videoModels,
      NoveltyUpdateModel model) {
    // Runs synchronously because `fromIterable` uses no scheduler and `blockingGet` waits. It
    // matches the episode whose id, as a string, equals the update's id. No match leaves the list
    // unchanged. More than one match makes `singleElement` fail, and `blockingGet` rethrows that
    // error.
    Observable.fromIterable(videoModels)
        .filter(projectDetailVideoModel -> String.valueOf(projectDetailVideoModel.getEpisode().getId())
            .equals(model.getId()))
        .singleElement()
        .doOnSuccess(projectDetailVideoModel -> {
          Episode episode = projectDetailVideoModel.getEpisode();
          // Builds a replacement model from a copy of the episode in which only the liked flag and
          // likes count come from the update. Divider and first flags are set again by the next
          // rebuild.
          ProjectDetailVideoModel updatedModel = new ProjectDetailVideoModel(
              episode.copy(
                  episode.getId(),
                  episode.getNumber(),
                  episode.getTitle(),
                  episode.getDescription(),
                  episode.getRenritecId(),
                  episode.getCover(),
                  episode.getType(),
                  episode.getCreated(),
                  model.getLiked(),
                  model.getLikesCount(),
                  episode.getVideoId(),
                  episode.getShowId(),
                  episode.getUmaOnly(),
                  episode.getUmaContentType(),
                  episode.getPlugUrl(),
                  episode.getVideoUmaVideoId(),
                  episode.getUmaShowId(),
                  episode.getVideoUmaTrackId()));
          // Replaces the model in place, so the episode keeps its position in the section.
          videoModels.set(videoModels.indexOf(projectDetailVideoModel), updatedModel);
        }).blockingGet();
  }

  /**
   * The same episode may appear in both episodes and seasons, so both lists are updated before one
   * rebuild.
   */
  public void updateVideoModel(NoveltyUpdateModel model) {
    updateVideoModel(this.episodeModels, model);
    updateVideoModel(this.seasonsModels, model);

    modelsToRender.clear();
    assemblyModelsToRender();
  }

  public Throwable getFeedError() {
    return feedError;
  }

  /**
   * Returns the adapter's live list, not a copy; changing it does not refresh the view.
   */
  public List<BaseFeedViewModel> getFeedViewModels() {
    return feedViewModels;
  }

  /**
   * Sets the loading flag on every voting option whose post belongs to the given voting. It then
   * rebinds all rows without rebuilding `modelsToRender`.
   */
  public void hideShowLoadingForVoting(boolean useInProgressLoading, long votingId) {
    if (feedViewModels == null) return;
    for (BaseFeedViewModel model : feedViewModels) {
      if (model instanceof FeedVotingOptionModel) {
        if (model.getApiPost().getVoting().getId() == votingId) {
          ((FeedVotingOptionModel) model).getVotingOption().setLoading(useInProgressLoading);
        }
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Same as for votings, but matched by the quiz question id of each answer option.
   */
  public void hideShowLoadingForQuiz(boolean useInProgressLoading, long quizId) {
    if (feedViewModels == null) return;
    for (BaseFeedViewModel model : feedViewModels) {
      if (model instanceof FeedQuizAnswerOptionModel) {
        if (((FeedQuizAnswerOptionModel) model).getQuizQuestion().getId() == quizId) {
          ((FeedQuizAnswerOptionModel) model).setLoading(useInProgressLoading);
        }
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public List<FeedImageModel> getPreloadItems(int position) {
    BaseProjectDetailViewModel model = modelsToRender.get(position);
    if (model instanceof ProjectDetailFeedPostModel) {
      List<FeedImageModel> images = ((ProjectDetailFeedPostModel) model).getViewModel().getFeedImageModels();
      return images != null
          ? images
          : emptyPreloadList;
    }

    return emptyPreloadList;
  }

  @Override
  public final long getItemId(int position) {
    return mapper.getIdByGuid(modelsToRender.get(position).getId());
  }

  @Override
  public RequestBuilder getPreloadRequestBuilder(FeedImageModel item) {
    return item.getGlideRequestBuilder();
  }

  @Override
  public int[] getPreloadSize(FeedImageModel item) {
    return item.getSize();
  }
}
