/*
 * Binds a row that holds a nested RecyclerView of stars and keeps its scroll position across
 * rebinds. Each holder owns one ShowAdapter and one snap helper. bind loads the row's stars into
 * the adapter and scrolls to the position StarsScrollManager holds for the row id. It then records
 * the first fully visible position on every scroll. unbind removes that scroll listener, so bind
 * and unbind have to alternate.
 */
package com.renleria.tntclub.screens.stars.list.adapter.ref

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.ui.GravitySnapHelper
import com.renleria.tntclub.domain.entity.PostType

class StarsRecyclerDelegate(
        private val clickListener: (id: Long) -> Unit,
        val scrollManager: StarsScrollManager
) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = StarItemsVH(parent)

    inner class StarItemsVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.stars_inner_recycler_view_holder) {

        // Created once per holder and reused on every bind; only its items change.
        private val showAdapter = ShowAdapter(clickListener)
        private val snapHelper = GravitySnapHelper()
        private lateinit var scrollListener: RecyclerView.OnScrollListener

        override fun bind(item: PostType) {
            val starItem = item as StarsItem
            // A new listener is built on each bind so that it captures the current row's id. If
            // bind runs twice without an unbind in between, the earlier listener is no longer
            // referenced and cannot be removed.
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollManager.saveFirstVisiblePosition(
                            Pair(
                                    (recyclerView.layoutManager as LinearLayoutManager)
                                            .findFirstCompletelyVisibleItemPosition(),
                                    starItem.id
                            )
                    )
                }
            }
            with(itemView.findViewById<RecyclerView>(R.id.recycler_view)) {
                snapHelper.attachToRecyclerView(this)
                itemAnimator = null
                showAdapter.diffUtilsReplace(starItem.stars)
                adapter = showAdapter
                setHasFixedSize(true)
                // Each bind gives the nested list a new view pool that no other list shares.
                setRecycledViewPool(RecyclerView.RecycledViewPool())
                // Restores the saved first visible index, or 0 when this row id has never been
                // scrolled.
                scrollToPosition(scrollManager.getFirstVisiblePosition(starItem.id))
                addOnScrollListener(scrollListener)
            }
        }

        // Removes the listener from the latest bind, so a recycled view stops writing positions
        // under the old row id.
        override fun unbind() {
            itemView.findViewById<RecyclerView>(R.id.recycler_view).removeOnScrollListener(scrollListener)
        }

    }
}
