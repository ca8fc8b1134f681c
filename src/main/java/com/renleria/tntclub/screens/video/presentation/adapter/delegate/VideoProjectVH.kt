/*
 * Shows one project card in the video list and turns taps into stream events. A card tap publishes
 * the project's id and aggregate on ProjectListeners' click stream. A like tap goes through
 * feedLikeHandler, and its result is published on the like stream. bind must run before any tap,
 * because both handlers read the lateinit project.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.delegate

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.likes.models.LikeActionResponse
import com.renleria.tntclub.screens.feed.FeedLikeHandler
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.presentation.ProjectListeners
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostProject
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoLikeableModel
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoProjectLikeModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.video_project_item.view.*

class VideoProjectVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.video_project_item) {

    // Set by bind. Reading it before the first bind throws, so a tap on a holder that was never
    // bound fails.
    internal lateinit var project: Project
    // Assigned from outside the holder. It must be set before the first like tap, because only
    // that handler reads it.
    lateinit var feedLikeHandler: FeedLikeHandler
    private var likeDisposable: Disposable? = null

    init {
        itemView.setOnClickListener { ProjectListeners.clickListener().onNext(ProjectModel(project.id, project.aggregate)) }
        itemView.projectLikeLayout.setOnClickListener {
            // Cancels any earlier request first, so a quick second tap leaves only one result to
            // publish.
            likeDisposable?.dispose()
            // Built from the bound project's stored values rather than from the like view.
            val likeableModel = VideoLikeableModel(project.id, project.liked, project.likesCount)
            likeDisposable = feedLikeHandler
                .handleClick(itemView.projectLikeLayout, likeableModel)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // On failure the label shows the stored likesCount again.
                    setProjectLikes(project.likesCount)
                }
                .subscribeWith(object : AutoDisposable<Any>() {
                    override fun onNext(t: Any) {
                        val likeListener = ProjectListeners.likeListener()
                        val actionResponse = t as LikeActionResponse
                        // The count comes from the handler's response, while the liked flag and
                        // position are read from the view and holder at that moment.
                        likeListener.onNext(
                            VideoProjectLikeModel(
                                project,
                                itemView.projectLikeLayout.isLiked,
                                actionResponse.count,
                                adapterPosition
                            )
                        )
                    }
                })
        }
    }

    // Used by bind and by the error path, so a failed like puts back the count that bind last
    // showed.
    private fun setProjectLikes(count: Int) {
        with(itemView.projectLikes) {
            text = itemView.context.getString(R.string.video_likes_count, count)
        }
    }

    override fun bind(item: PostType) {
        project = (item as PostProject).project
        with(itemView.projectImage) {
            aspectRatio = project.aspectRatio
            VideoGlideHelper.load(project.image, this)
        }
        with(itemView.projectName) {
            text = project.title
        }
        setProjectLikes(project.likesCount)
        // Reset on every bind, because a recycled holder may still show the previous project's
        // like state.
        itemView.projectLikeLayout.setLike(project.liked, 0)
    }

    // Cancelling here stops a late like result from being published for a project this holder no
    // longer shows.
    override fun unbind() {
        likeDisposable?.dispose()
        val imageView = itemView.projectImage
        Glide.with(TntApp.getAppContext()).clear(imageView)
    }
}
