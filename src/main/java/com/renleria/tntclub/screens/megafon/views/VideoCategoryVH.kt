/*
 * Renders a category row with a name, an "all" link and a horizontal list of the category's
 * videos. The nested list and its adapter are built once per holder. bind only swaps the adapter's
 * contents and records the category. The "all" link publishes that category to
 * MegafonVideoAdapter.categoryClickSubscriber.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.adapters.MegafonVideoAdapter
import com.renleria.tntclub.screens.megafon.adapters.MegafonVideoInnerAdapter
import com.renleria.tntclub.screens.megafon.decorators.VideoInnerDecorator
import com.renleria.tntclub.screens.megafon.models.CategoryType
import com.renleria.tntclub.screens.megafon.models.PostVideoCategory

import kotlinx.android.synthetic.main.megafon_video_category_item.view.*

class VideoCategoryVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.megafon_video_category_item) {

    // Owned by this holder for its whole lifetime, so a recycled row reuses it instead of building
    // a new adapter.
    private val innerAdapter: MegafonVideoInnerAdapter
    private var categoryType: CategoryType? = null

    init {
        this.innerAdapter = MegafonVideoInnerAdapter()
        with(itemView) {
            // Reads categoryType when tapped; before the first bind it is null and the tap is
            // ignored.
            tvCategoryAll.setOnClickListener(View.OnClickListener {
                val categoryType = this@VideoCategoryVH.categoryType
                if (categoryType != null) {
                    MegafonVideoAdapter.categoryClickSubscriber.onNext(categoryType)
                }
            })
            vInnerRecycler .run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // With no item animator, replace() on rebind does not animate the inner items.
                itemAnimator = null
                addItemDecoration(VideoInnerDecorator())
                adapter = innerAdapter
            }
        }
    }

    override fun bind(item: PostType) {
        val category: PostVideoCategory = item as PostVideoCategory
        with(itemView) {
            tvCategoryName.text = category.title
            // Swaps the inner list's contents in place; the nested RecyclerView keeps the same
            // adapter for every category bound to this row.
            innerAdapter.replace(category.videos)
            categoryType = category.category
        }
    }
}
