/*
 * Shows one project result in the toolbar search list with its image, title, like count and like
 * control, and sends taps into the shared ProjectListeners streams. A row tap emits a ProjectModel
 * built from the bound item's id and aggregate. A like tap hands a snapshot of the item's liked
 * state and count to feedLikeHandler. On success it publishes the layout's liked state with the
 * returned count and the adapter position, and on error it rewrites the count text. The like
 * subscription is kept in likeDisposable so that a new tap or unbind cancels the one before it.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.vh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.domain.likes.models.LikeActionResponse
import com.renleria.tntclub.screens.feed.FeedLikeHandler
import com.renleria.tntclub.screens.feed.views.LikeLayout
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.models.ProjectListSearchProjectItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem
import com.renleria.tntclub.screens.video.presentation.ProjectListeners
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoLikeableModel
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoProjectLikeModel
import com.renleria.tntclub.ui.AspectRatioImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SearchProjectVH(
    parent: ViewGroup
) : BaseViewHolder<ToolbarSearchItem>(parent, R.layout.projects_search_project_vh) {

    /**
     * Subscription of the latest like request; null until the first like tap.
     */
    private var likeDisposable: Disposable? = null
    /**
     * Must be assigned before the first like tap, otherwise onLikeClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedLikeHandler: FeedLikeHandler
    val imageSize = R.dimen.search_icon_size

    init {
        // The listeners are set once per holder and read model at tap time, so they act on the
        // item bound at that moment.
        itemView.setOnClickListener {
            ProjectListeners.clickListener.invoke()
                .onNext(
                    ProjectModel(
                        (model as ProjectListSearchProjectItem).id,
                        (model as ProjectListSearchProjectItem).aggregate
                    )
                )
        }
        itemView.findViewById<LikeLayout>(R.id.projectLikeLayout).setOnClickListener {
            onLikeClick(itemView)
        }
    }

    private fun onLikeClick(itemView: View) {
        // Cancelling the earlier request keeps at most one like subscription alive, so a
        // superseded tap's result does not reach the views.
        likeDisposable?.dispose()
        val like = VideoLikeableModel(
            (model as ProjectListSearchProjectItem).id,
            (model as ProjectListSearchProjectItem).isLiked,
            (model as ProjectListSearchProjectItem).likesCount
        )
        // Results are moved to the main thread because both the error handler and onNext read and
        // write views.
        likeDisposable = feedLikeHandler.handleClick(itemView.findViewById(R.id.projectLikeLayout), like)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // On failure the count is rebuilt from the item's stored likesCount and the
                // layout's current liked state. For example, likesCount 10 on an unliked item gives
                // 11 if the layout shows liked and 10 if not.
                val liked = itemView.findViewById<LikeLayout>(R.id.projectLikeLayout).isLiked
                val likes = if (liked == (model as ProjectListSearchProjectItem).isLiked) {
                    (model as ProjectListSearchProjectItem).likesCount
                } else if (liked) {
                    (model as ProjectListSearchProjectItem).likesCount + 1
                } else {
                    (model as ProjectListSearchProjectItem).likesCount - 1
                }
                setProjectLikes(likes)
            }
            .subscribeWith(object : AutoDisposable<LikeActionResponse>() {
                // The liked flag comes from the layout. The item's isLiked and likesCount stay as
                // they were bound and are not updated here.
                override fun onNext(t: LikeActionResponse) {
                    ProjectListeners.likeListener.invoke().onNext(
                        VideoProjectLikeModel(
                            (model as ProjectListSearchProjectItem).toProject(),
                            itemView.findViewById<LikeLayout>(R.id.projectLikeLayout).isLiked,
                            t.count,
                            adapterPosition
                        )
                    )
                }
            })
    }

    private fun setProjectLikes(likes: Int) {
        itemView.findViewById<TextView>(R.id.projectLikes).text =
            itemView.context.getString(R.string.video_likes_count, likes)
    }

    override fun bind(model: ToolbarSearchItem) {
        super.bind(model)
        val concreteItem = model as ProjectListSearchProjectItem

        itemView.findViewById<AspectRatioImageView>(R.id.projectImage).setAspectRatio(concreteItem.aspectRatio)
        VideoGlideHelper.load(concreteItem.image, itemView.findViewById(R.id.projectImage))

        itemView.findViewById<TextView>(R.id.projectName).text = concreteItem.title

        setProjectLikes(concreteItem.likesCount)

        // This seeds the layout's liked state from the item, and the error handler in onLikeClick
        // compares against that state.
        itemView.findViewById<LikeLayout>(R.id.projectLikeLayout).setLike(concreteItem.isLiked, 0)
    }

    /**
     * Dropping the pending like on unbind keeps a recycled holder from writing a previous item's
     * result into the next item's views.
     */
    override fun unbind() {
        likeDisposable?.dispose()
    }
}
