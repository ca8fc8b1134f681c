/*
 * Binds one project post in a scrolling list: bind() stores the post's Project, loads its image,
 * and fills in the title, the likes label and the like layout. The click listeners are set once in
 * init and read the stored project only when a click happens, so they always act on the item bound
 * last, and a click before the first bind() would throw because project is still unset. A tap on
 * the card sends a ProjectModel through ProjectListeners. A tap on the like layout runs
 * feedLikeHandler.handleClick and sends every response on as a VideoProjectLikeModel. That like
 * subscription lives in likeDisposable until the next like tap or unbind() disposes it.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.view

import android.view.ViewGroup
import android.widget.TextView
import com.renleria.tntclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.FeedLikeHandler
import com.renleria.tntclub.screens.feed.views.LikeLayout
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.presentation.ProjectListeners
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostProject
import com.renleria.tntclub.ui.AspectRatioImageView
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.domain.likes.models.LikeActionResponse
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoLikeableModel
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoProjectLikeModel
import com.renleria.thtclub.R as AppR
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import toothpick.Toothpick

class VideoProjectVH(parent: ViewGroup) :
        BaseViewHolder<PostType>(parent, AppR.layout.video_project_item) {


    @Inject
    lateinit var feedLikeHandler: FeedLikeHandler

    /**
     * Set only in bind() and read by both click listeners.
     */
    private lateinit var project: Project

    /**
     * Holds at most one like request, so a rebinding or recycled holder can drop a response it no
     * longer wants.
     */
    private var likeDisposable: Disposable? = null

    init {
        // Injection runs before the listeners are set, so feedLikeHandler is ready for the first
        // like tap.
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))

        itemView.setOnClickListener {
            ProjectListeners.clickListener.invoke().onNext(ProjectModel(project.id, project.aggregate))
        }
        itemView.findViewById<LikeLayout>(R.id.projectLikeLayout).setOnClickListener {
            // A second quick tap cancels the first request's subscription, so only the newest
            // response reaches likeListener.
            likeDisposable?.dispose()
            val likeable = VideoLikeableModel(project.id, project.liked, project.likesCount)
            // On error the label shows the stored likesCount again.
            likeDisposable = feedLikeHandler.handleClick(itemView.findViewById(R.id.projectLikeLayout), likeable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { setProjectLikes(project.likesCount) }
                    .subscribeWith(object : AutoDisposable<LikeActionResponse>() {
                        override fun onNext(t: LikeActionResponse) {
                            // The count comes from the server response, while the liked flag is
                            // read from the layout at the moment the response arrives.
                            ProjectListeners.likeListener.invoke().onNext(
                                    VideoProjectLikeModel(
                                            project,
                                            itemView.findViewById<LikeLayout>(R.id.projectLikeLayout).isLiked,
                                            t.count,
                                            adapterPosition

                                    )
                            )
                        }
                    })
        }
    }

    override fun bind(item: PostType) {
        // Any item that is not a PostProject throws ClassCastException here.
        project = (item as PostProject).project

        itemView.findViewById<AspectRatioImageView>(R.id.projectImage).setAspectRatio(2.4f)
        val imageUrl = project.image
        VideoGlideHelper.load(imageUrl, itemView.findViewById<AspectRatioImageView>(R.id.projectImage))
        itemView.findViewById<TextView>(R.id.projectName).text = project.title
        setProjectLikes(project.likesCount)

        itemView.findViewById<LikeLayout>(R.id.projectLikeLayout)
                .setLike(project.liked, 0)
    }

    /**
     * Formats the count through the video_likes_count string resource, so the label reads the same
     * after bind() and after a failed like.
     */
    private fun setProjectLikes(likes: Int) {
        itemView.findViewById<TextView>(R.id.projectLikes).text =
                itemView.context.getString(AppR.string.video_likes_count, likes)
    }

    override fun unbind() {
        // Only the pending like request is cancelled; project keeps its last value.
        likeDisposable?.dispose()
    }
}
