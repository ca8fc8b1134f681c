/*
 * Shows one project card in a list: bind stores the PostProject's project and fills the image,
 * title, like count text and LikeLayout from it, and the two click listeners set up in init read
 * that stored project later. A tap on the card sends a ProjectModel to
 * ProjectListeners.clickListener. A tap on the like layout goes through feedLikeHandler, and each
 * response is turned into a VideoProjectLikeModel for ProjectListeners.likeListener.
 * feedLikeHandler must be assigned and bind must run before any tap, or the lateinit properties
 * throw. At most one like request is tracked at a time, and unbind cancels it.
 */
package com.renleria.tntclub.screens.projects.presentation.list.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.renleria.thtclub.R
import com.renleria.tntclub.R.id.projectImage
import com.renleria.tntclub.R.id.projectLikeLayout
import com.renleria.tntclub.R.id.projectLikes
import com.renleria.tntclub.R.id.projectName
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.likes.models.LikeActionResponse
import com.renleria.tntclub.screens.feed.FeedLikeHandler
import com.renleria.tntclub.screens.feed.views.LikeLayout
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.presentation.ProjectListeners
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostProject
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoLikeableModel
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoProjectLikeModel
import com.renleria.tntclub.ui.AspectRatioImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ProjectVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.video_project_item) {

    /**
     * Not assigned in this class, so whoever creates the holder must set it before the first like
     * tap.
     */
    lateinit var feedLikeHandler: FeedLikeHandler
    /**
     * Set by bind and read by both click listeners, so it always refers to the most recently bound
     * item.
     */
    internal lateinit var project: Project
    /**
     * Only the latest like request is kept here, so a new tap or unbind can cancel it.
     */
    private var likeDisposable: Disposable? = null

    init {
        with(itemView) {
            setOnClickListener {
                ProjectListeners.clickListener.invoke().onNext(ProjectModel(project.id, project.aggregate))
            }
            findViewById<LikeLayout>(projectLikeLayout).setOnClickListener {
                // Cancelling the earlier request means that, after quick repeated taps, only the
                // last one can reach likeListener.
                likeDisposable?.dispose()

                // The model takes liked and likesCount from the bound project, and nothing here
                // updates them after a like, so a second tap starts from the bound values until
                // the item is bound again.
                likeDisposable = feedLikeHandler.handleClick(
                        layout = findViewById(projectLikeLayout),
                        model = VideoLikeableModel(
                                _id = project.id,
                                _liked = project.liked,
                                _likeCount = project.likesCount)
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError {
                            // On failure the count text is rebuilt from the stored count.
                            setProjectLikes(project.likesCount)
                        }
                        .subscribeWith(object : AutoDisposable<LikeActionResponse>() {
                            // liked is read from the LikeLayout as it is when the response
                            // arrives, while the count comes from the response, and position is
                            // the adapter position at that moment.
                            override fun onNext(result: LikeActionResponse) {
                                ProjectListeners.likeListener.invoke().onNext(VideoProjectLikeModel(
                                        oldModel = project,
                                        liked = findViewById<LikeLayout>(projectLikeLayout).isLiked,
                                        likesCount = result.count,
                                        position = adapterPosition
                                ))
                            }
                        })
            }
        }
    }

    /**
     * The cast throws for any PostType other than PostProject, which is why this holder is
     * registered only under the PostProject view type.
     */
    override fun bind(item: PostType) {
        (item as PostProject).project.let {
            project = it
            with(itemView) {
                // The aspect ratio is applied before the image request starts, so the view is
                // sized from the project data rather than from the loaded bitmap.
                findViewById<AspectRatioImageView>(projectImage).setAspectRatio(project.aspectRatio)
                VideoGlideHelper.load(project.image, findViewById<AspectRatioImageView>(projectImage))
                findViewById<TextView>(projectName).text = project.title
                setProjectLikes(project.likesCount)
                findViewById<LikeLayout>(projectLikeLayout).setLike(project.liked, project.likesCount)
            }
        }
    }

    /**
     * Clearing the Glide request stops a recycled view from receiving the previous project's
     * image, and disposing stops a late like response from reporting for the wrong item.
     */
    override fun unbind() {
        likeDisposable?.dispose()
        Glide.with(TntApp.getAppContext()).clear(itemView.findViewById<AspectRatioImageView>(projectImage))
    }

    /**
     * bind uses this for the normal display and the like error path uses it to restore the stored
     * count, so both show the same format.
     */
    private fun setProjectLikes(likesCount: Int) {
        itemView.findViewById<TextView>(projectLikes).text = itemView.context.getString(R.string.video_likes_count, likesCount)
    }
}
