/*
 * Shows actor search results in a RecyclerView and reports a tapped row's actorId to onPickActor.
 * The init block subscribes to the relay, and each emitted list is diffed against the current one
 * by actorId before replacing it. Each view holder shows the actor name with a bold range, and
 * loads the photo through the injected ImageLoader.
 */
package com.renleria.tntclub.featureshop.screens.posters.adapters

import android.graphics.Typeface
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewGroup

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.adapters.DiffUtilCallback

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.android.synthetic.main.item_actor_in_search.view.*

class ActorSearchAdapter(relay: PublishSubject<List<ActorSearchItemData>>, val onPickActor: (actorId: Int) -> Unit) : RecyclerView.Adapter<ActorSearchAdapter.ActorViewHolder>() {

    private var actors: List<ActorSearchItemData> = ArrayList()
    private val subscription: Disposable

    private fun handler(value: List<ActorSearchItemData>) {
        actors as MutableList<ActorSearchItemData>
        // The diff is computed before actors is reassigned, so it compares the new list against
        // the rows currently shown.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(value, actors, ::areItemsTheSameActor))
        // actors is swapped before dispatching, so getItemCount already returns the new size when
        // the updates reach the RecyclerView.
        actors = value
        result.dispatchUpdatesTo(this)
    }

    init {
        subscription = relay.subscribe {
            handler(it)
            // After the diff updates, this also signals a full refresh of every row.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorViewHolder {
        return ActorViewHolder(parent)
    }

    override fun getItemCount(): Int = actors.size

    override fun onBindViewHolder(holder: ActorViewHolder, position: Int) {
        holder.bind(actors[position])
        holder.itemView?.setOnClickListener {
            onPickActor(actors[position].actorId)
        }
    }

    private fun areItemsTheSameActor(old: ActorSearchItemData, new: ActorSearchItemData): Boolean {
        // Items match by actorId alone. Two entries with actorId 7 and different names count as
        // the same item, updated in place.
        return old.actorId == new.actorId
    }



    class ActorViewHolder(root: ViewGroup) : BaseViewHolder<ActorSearchItemData>(root, R.layout.item_actor_in_search) {

        @Inject
        lateinit var imageLoader: ImageLoader

        /**
         * One builder per holder, created on first use and reused for every bind.
         */
        private val stringBuilder: SpannableStringBuilder by lazy {
            SpannableStringBuilder()
        }

        init {
            itemView.tvTntShopActorInSearchName.text = SpannableStringBuilder()
        }

        override fun bind(item: ActorSearchItemData) {
            // The builder's text and spans are cleared first, so nothing from the previously bound
            // actor carries over.
            itemView?.let { view ->
                stringBuilder.let { builder ->
                    builder.clear()

                    builder.clearSpans()
                    builder.append(item.actorName)

                    // The bold span covers actorName from suitabilityStart up to, but not
                    // including, suitabilityEnd. For "Anna" with 0 and 2, "An" is bold. A range
                    // outside the name makes setSpan throw IndexOutOfBoundsException.
                    builder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            item.suitabilityStart,
                            item.suitabilityEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    view.tvTntShopActorInSearchName.text = builder
                }

                // imageLoader is lateinit and must have been injected by this point, or reading it
                // throws.
                imageLoader.byImageId(item.actorPhotoId).into(view.ivTntShopActorInSearch)
            }
        }
    }
}
