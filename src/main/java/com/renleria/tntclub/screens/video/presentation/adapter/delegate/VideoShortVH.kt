/*
 * Shows a titled horizontal row of short videos inside the video list and keeps their likes in
 * step with VideoAdapter.noveltyUpdateListener. The inner RecyclerView uses a recycled view pool
 * passed in from outside and snaps with GravitySnapHelper. bind only swaps the row's data. The
 * update subscription lives only while the row is attached to the window.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.ui.GravitySnapHelper
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.presentation.adapter.VideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters.VideoShortAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostShorList
import com.renleria.tntclub.screens.video.presentation.decorator.NoveltiesDecorator
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.video_novelties_item.view.*
import timber.log.Timber

class VideoShortVH(parent: ViewGroup, private val sharedPool: RecyclerView.RecycledViewPool) :
    BaseViewHolder<PostType>(parent, R.layout.video_novelties_item) {

    /**
     * One adapter per holder, kept across binds, so rebinding changes only its data.
     */
    private val adapter = VideoShortAdapter()
    private val decorator = NoveltiesDecorator()
    private var noveltyDisposable: Disposable? = null

    init {
        with(itemView.newVideoRecycler) {
            setRecycledViewPool(sharedPool)
            // Because the pool is shared, this cap of 10 recycled views for view type 2 applies to
            // every RecyclerView that uses it.
            recycledViewPool.setMaxRecycledViews(2, 10)
            adapter = this@VideoShortVH.adapter
        }
        GravitySnapHelper().attachToRecyclerView(itemView.newVideoRecycler)

        // Subscribed per holder while its row is attached, so every attached row's adapter sees
        // each like change. Errors are only logged.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Clears any leftover subscription so that a repeated attach never subscribes
                // twice.
                noveltyDisposable?.dispose()
                noveltyDisposable = VideoAdapter.noveltyUpdateListener
                    .subscribeBy(onError = {
                        Timber.d(it)
                    }) {
                        // Hands the update's id, liked flag and likesCount to this row's adapter.
                        adapter.updateNovelty(it.id, it.liked, it.likesCount)
                    }
            }

            override fun onViewDetachedFromWindow(v: View) {
                noveltyDisposable?.dispose()
                noveltyDisposable = null
            }
        })
    }

    override fun bind(item: PostType) {
        val novelties = item as PostShorList
        itemView.title.text = itemView.resources.getText(R.string.video_short_title)
        itemView.newVideoRecycler.apply {
            // Removing before adding keeps one copy of the decorator on the list, so rebinding a
            // recycled holder does not apply it twice.
            removeItemDecoration(decorator)
            addItemDecoration(decorator)
        }
        adapter.replace(novelties.newVideos)
    }
}
