package com.renleria.tntclub.screens.video.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.ui.GravitySnapHelper
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.presentation.adapter.VideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltyUpdateModel
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters.NoveltiesVideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostNewList
import com.renleria.tntclub.screens.video.presentation.decorator.NoveltiesDecorator
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.video_novelties_item.view.*
import timber.log.Timber

class VideoNoveltiesVH(parent: ViewGroup, private val sharedPool: RecyclerView.RecycledViewPool) :
        BaseViewHolder<PostType>(parent, R.layout.video_novelties_item) {

    private val adapter = NoveltiesVideoAdapter()
    private val decorator = NoveltiesDecorator()
    private var noveltyDisposable: Disposable? = null

    init {
        // The pool is shared with other rows, so the cap below applies to all of them: at most 10
        // spare holders of view type 2.
        itemView.newVideoRecycler.setRecycledViewPool(sharedPool)
        itemView.newVideoRecycler.recycledViewPool.setMaxRecycledViews(2, 10)
        itemView.newVideoRecycler.adapter = adapter

        GravitySnapHelper().attachToRecyclerView(itemView.newVideoRecycler)

        // Subscribed while this holder is attached; every update goes to this holder's adapter,
        // whatever item is currently bound.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                noveltyDisposable?.dispose()
                noveltyDisposable = VideoAdapter.noveltyUpdateListener.subscribeBy(
                        onNext = {
                            updateNovelty(it)
                        },
                        onError = {
                            Timber.d(it)
                        }
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                noveltyDisposable?.dispose()
                noveltyDisposable = null
            }
        })
    }

    override fun bind(item: PostType) {
        // Throws ClassCastException unless the bound item is a PostNewList.
        val postNewList = item as PostNewList
        // Removing first keeps the same decoration from being added again each time the holder is
        // rebound.
        itemView.newVideoRecycler.removeItemDecoration(decorator)
        itemView.newVideoRecycler.addItemDecoration(decorator)
        adapter.replace(postNewList.newVideos)
    }

    private fun updateNovelty(model: NoveltyUpdateModel) {
        adapter.updateNovelty(model.id, model.liked, model.likesCount)
    }
}
