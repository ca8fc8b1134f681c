/*
 * Feeds a ViewPager with one page per featured post, building each page from a view holder chosen
 * by the post's postType. Delegates registered through addDelegate create holders, and every
 * holder is kept in a pool for reuse. A holder counts as free when it has no bound model;
 * destroyItem clears the model by unbinding. setData replaces the posts and asks the pager to
 * rebuild. A delegate must be added before any page of its type is instantiated.
 */
package com.renleria.tntclub.screens.video.presentation.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.BasePagerVH
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.PagerDelegate

class FeaturedPagerAdapter: PagerAdapter() {

    /**
     * Half the screen width in pixels, recomputed on each instantiateItem; for example, a width of
     * 1080 px gives 540 px.
     */
    private var pagerHeight: Int = 0

    /**
     * Keyed by delegate id, which instantiateItem matches against a post's postType.
     */
    private val delegates: SparseArray<PagerDelegate> = SparseArray()

    private val featuredVideos: MutableList<PostType> = mutableListOf()
    /**
     * Holders are added but never removed, so each type keeps as many holders as were ever in use
     * at the same time.
     */
    private val viewHolderPool: MutableList<BasePagerVH<PostType>> = mutableListOf()

    override fun getCount(): Int {
        return featuredVideos.size
    }

    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        // Pages are identified by their holders, so this matches a page view to the holder
        // returned by instantiateItem.
        return anyObject is BasePagerVH<*> && view == anyObject.view
    }

    override fun getItemPosition(any: Any): Int {
        return if (any is PostType)
            featuredVideos.indexOf(any)
        else
            PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewHolder: Any) {
        (viewHolder as? BasePagerVH<*>)?.let {
            // Unbinding clears the model, which makes the holder free for reuse in
            // instantiateItem.
            it.unbind()
            container.removeView(it.view)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val video = featuredVideos[position]
        val context = container.context

        // Reuse a free view holder of the matching type, or create a new one
        val videoViewHolder = viewHolderPool.firstOrNull {
            // A holder is reused only if it has no model and its viewType equals the post's
            // postType.
            it.isAttached().not() && featuredVideos[position].postType == it.viewType
        } ?: run {
            // If no free holder fits, the delegate registered under the post's postType creates
            // one, and the new holder joins the pool.
            val delegate = delegates[featuredVideos[position].postType]
            val sinkViewHolder = delegate.createViewHolder(context)
            viewHolderPool.add(sinkViewHolder)
            sinkViewHolder
        }

        // This throws ClassCastException if the container is not a ViewPager.
        container as ViewPager

        pagerHeight = container.context.resources.displayMetrics.widthPixels / 2
        container.layoutParams = container.layoutParams.apply {
            height = pagerHeight
        }

        // Index 0 puts the page view first among the container's children.
        container.addView(videoViewHolder.view, 0)

        // This runs after addView, which gives the view default layout params if it had none, so
        // the page fills the pager.
        videoViewHolder.view.layoutParams = videoViewHolder.view.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Binding sets the model, which marks the holder as in use until destroyItem unbinds it.
        videoViewHolder.bind(video)
        return videoViewHolder
    }

    fun setData(list: List<PostType>) {
        // The lists are compared by content, so an equal list skips both the copy and the pager
        // refresh.
        if (featuredVideos != list) {
            featuredVideos.clear()
            featuredVideos.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun addDelegate(delegate: PagerDelegate) {
        // A later delegate with the same id replaces the earlier one.
        delegates.put(delegate.id, delegate)
    }
}
