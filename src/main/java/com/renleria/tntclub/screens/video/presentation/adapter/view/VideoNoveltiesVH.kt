/*
 * Holder for a horizontal strip of novelties inside the main video list. init wires the inner
 * RecyclerView once: a shared recycled pool with a cap, a NoveltiesVideoAdapter, start-aligned
 * snapping and a subscription to like updates through VideoAdapter. bind only resets the
 * decoration and replaces the items. Like updates flow from the subscription into updateNovelty
 * and then into the adapter, which patches the matching row.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.view

import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.presentation.adapter.VideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltiesVideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltyUpdateModel
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostNewList
import com.renleria.tntclub.screens.video.presentation.decorator.NoveltiesDecorator
import com.wdullaer.materialdatetimepicker.GravitySnapHelper

import kotlinx.android.synthetic.main.video_novelties_item.view.*

class VideoNoveltiesVH(parent: ViewGroup, private val sharedPool: RecyclerView.RecycledViewPool)
    : BaseViewHolder<PostType>(parent, R.layout.video_novelties_item) {

    // One inner adapter per holder, kept across binds; bind swaps its contents with replace.
    private val adapter = NoveltiesVideoAdapter()

    private val decorator = NoveltiesDecorator()

    init {

        itemView.apply {
            // The pool comes from outside, so novelty rows can be reused by every strip given the
            // same pool.
            newVideoRecycler.setRecycledViewPool(sharedPool)
            // Must run after setRecycledViewPool so the cap lands on the shared pool; type 2 is
            // the key NewDelegate is registered under, and at most 10 spare novelty rows are kept.
            newVideoRecycler.recycledViewPool.setMaxRecycledViews(2, 10)
            newVideoRecycler.adapter = adapter
            val gravitySnapHelper = GravitySnapHelper(Gravity.START)
            gravitySnapHelper.attachToRecyclerView(newVideoRecycler)
            // Subscribed while this holder's view is attached. Updates reach the adapter whatever
            // item is currently bound.
            VideoAdapter.followNoveltiesWhileAttached(this, this@VideoNoveltiesVH::updateNovelty)
        }
    }

    override fun bind(item: PostType) {
        itemView.apply {
            val postNewList = item as PostNewList
            // Removing before adding keeps exactly one copy of the decorator however often the
            // holder is rebound; adding alone would stack its offsets.
            newVideoRecycler.removeItemDecoration(decorator)
            newVideoRecycler.addItemDecoration(decorator)
            adapter.replace(postNewList.newVideos)
        }
    }

    // Runs for every update from the subscription; if no row in the current list has that id, the
    // list is left unchanged.
    private fun updateNovelty(updateModel: NoveltyUpdateModel) {
        adapter.updateNovelty(updateModel.id, updateModel.liked, updateModel.likesCount)
    }
}
