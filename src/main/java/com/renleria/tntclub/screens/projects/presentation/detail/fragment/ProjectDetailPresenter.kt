/*
 * Presents the project detail screen by loading project data through the interactor and handing
 * each result to the matching view method, while a nested FeedPresenter drives the project's feed.
 * Calls must come in order: feedView is set first, then attachFeedPresenter, and only then any
 * method that forwards to the feed presenter. load chooses one of three interactor calls from its
 * flags, and every subscription is added to compositeDisposable. Failures from all load branches
 * go through onError.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.domain.config.models.VideoPlayer
import com.renleria.tntclub.screens.feed.FeedPresenter
import com.renleria.tntclub.screens.feed.FeedView
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.projects.domain.AggregateProjectInteractor
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailVideoModel
import com.renleria.tntclub.screens.video.presentation.PostMapper
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ProjectDetailPresenter constructor(
    private val aggregateProjectInteractor: AggregateProjectInteractor,
    private val postMapper: PostMapper
) : FragmentPresenter<ProjectDetailView>() {

    //Feed

    private lateinit var feedPresenter: FeedPresenter

    /**
     * Must be assigned before attachFeedPresenter runs, because that method attaches this view to
     * the new feed presenter.
     */
    lateinit var feedView: FeedView

    /**
     * Builds a new FeedPresenter for the project's feed path, attaches feedView and restores any
     * saved state from bundle. For example, projectId "42" gives "api/mobile/feed/person/42".
     * Every feed method below throws UninitializedPropertyAccessException if it is called before
     * this one.
     */
    fun attachFeedPresenter(projectId: String, bundle: Bundle?) {
        feedPresenter = FeedPresenter("api/mobile/feed/person/$projectId", null)
        feedPresenter.attachView(feedView)
        feedPresenter.onRestoreState(bundle)
    }

    fun update() {
        feedPresenter.reloadData()
    }

    fun updateData() {
        feedPresenter.updateData()
    }

    fun openPersonDetail(id: String) {
        view.displayPersonDetail(id)
    }

    fun loadAdsOnScroll(firstPosition: Int, lastPosition: Int) {
        feedPresenter.loadAdsOnScroll(firstPosition, lastPosition)
    }

    fun loadPixelOnResume(recyclerView: RecyclerView) {
        feedPresenter.loadPixelOnResume(recyclerView)
    }

    fun loadPixel(position: Int) {
        feedPresenter.loadPixel(position)
    }

    fun loadFeedData(lastItemId: Long?) {
        feedPresenter.loadData(lastItemId)
    }

    /**
     * Read through the feed presenter on each access, so it reflects whichever FeedPresenter
     * attachFeedPresenter created last.
     */
    val feedViewModels: ArrayList<BaseFeedViewModel>
        get() = feedPresenter.feedViewModels

    fun handleLogin() {
        feedPresenter.handleLogin()
    }

    fun getVideoPlayerForProjects(): VideoPlayer = aggregateProjectInteractor.getVideoPlayerForProject()

    /**
     * withSubcategories takes priority over redirectFrom. Otherwise VIDEO loads the project with
     * videos, PROJECTS loads it with persons, and any other redirect starts no request, so no
     * loading indicator is shown. showLoading runs when a request subscribes.
     */
    fun load(projectId: String, withSubcategories: Boolean, redirectFrom : ProjectDetailRedirect) {
        if (withSubcategories) {
            compositeDisposable.add(aggregateProjectInteractor.loadAggregatedProjects(projectId)
                    .doOnSubscribe { view.showLoading() }
                    .subscribeBy(
                        onError = ::onError,
                        onSuccess = view::displayProjectWithSubcategories
                    )
            )
        } else {
            when(redirectFrom) {
                ProjectDetailRedirect.VIDEO ->{
                    compositeDisposable.add(aggregateProjectInteractor.loadProjectDetail(projectId)
                            .doOnSubscribe { view.showLoading() }
                            .subscribeBy(
                                    onError = ::onError,
                                    onSuccess = view::displayProjectWithVideos
                            )
                    )
                }
                ProjectDetailRedirect.PROJECTS ->{
                    compositeDisposable.add(aggregateProjectInteractor.loadProjectDetailWithPersons(projectId)
                            .doOnSubscribe { view.showLoading() }
                            .subscribeBy(
                                    onError = ::onError,
                                    onSuccess = view::displayProjectWithPersons
                            )
                    )
                }
                else ->{

                }
            }
        }
    }

    /**
     * Combines the episode with the URL that the interactor resolves for this video into a post
     * detail model, then passes it to the view.
     */
    fun openVideoDetail(detailVideo: ProjectDetailVideoModel) {
        val postModel = postMapper.buildPostDetailModel(
            detailVideo.episode,
            aggregateProjectInteractor.getVideoUrl(detailVideo)
        )
        view.displayVideoDetail(postModel)
    }

    fun openSubcategories(id: String, hasSubCategories: Boolean) {
        view.displaySubcategoryDetail(id, hasSubCategories)
    }

    /**
     * Error handler for all three load branches. It logs the failure, hides the loading indicator
     * that was shown on subscribe, and then reports the error.
     */
    private fun onError(e: Throwable) {
        Timber.e(e)
        view.hideLoading()
        view.showError(e)
    }

}
