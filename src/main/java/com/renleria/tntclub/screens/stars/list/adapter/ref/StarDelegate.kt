/*
 * Builds and binds the view holder for one star: its name, its role, a circular avatar loaded with
 * Glide, and a click that reports the star's id. Each holder takes a ViewUtilsKt from the
 * "ApplicationScope" Toothpick scope when it is created. On every bind it uses that object to set
 * the item's width to a share of the screen width. bind expects a StarItem and throws a cast
 * exception for any other PostType.
 */
package com.renleria.tntclub.screens.stars.list.adapter.ref

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.ui.SquareImageView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.stars.core.StarsImageResizer
import com.renleria.tntclub.systemdata.ViewUtilsKt
import javax.inject.Inject

class StarDelegate(val clickListener: (id: Long) -> Unit) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = StarVH(parent)

    inner class StarVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.star_view_holder) {

        @Inject
        lateinit var viewUtils: ViewUtilsKt

        init {
            // Injection runs in init, before any bind can happen, because reading the lateinit
            // viewUtils before it is set throws.
            toothpick.Toothpick.inject(this, toothpick.Toothpick.openScope("ApplicationScope"))
        }

        override fun bind(item: PostType) {
            with(item as StarItem) {
                with(itemView) {
                    findViewById<TextView>(R.id.name_text_view).text = item.name
                    findViewById<TextView>(R.id.role_text_view).text = item.nameInProject
                    // One list avatar size goes both to getAvatarIcon and to override, so the
                    // image that is requested and Glide's target size come from the same value.
                    StarsImageResizer.getListAvatarSize().run {
                        Glide.with(context)
                                .load(StarsImageResizer.getAvatarIcon(item.avatar, this))
                                .fitCenter()
                                .circleCrop()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .override(this)
                                .into(findViewById(R.id.image_view) as SquareImageView)
                    }

                    // The listener is set again on every bind, so a recycled view reports the id
                    // of the item it was bound to last.
                    rootView.setOnClickListener {
                        clickListener(item.id)
                    }

                    // Item width is a fraction of the screen width: wider items in portrait or on tablets
                    findViewById<LinearLayout>(R.id.root_view)
                            .apply {
                                // Example: a 1080 px screen in portrait gives 1080 / 3.28 ≈ 329.3,
                                // truncated to 329 px; a 1920 px phone screen in landscape gives
                                // 1920 / 6.28 ≈ 305.7, truncated to 305 px.
                                val width = viewUtils.getScreenWidth()
                                        .div((if (viewUtils.isPortrait() || viewUtils.isTablet()) 3.28 else 6.28))
                                        .toInt()

                                // The layout params are written only when the computed width
                                // differs from the view's current width, which is 0 before the
                                // first layout pass.
                                if (width != this.width)
                                    layoutParams.width = width
                            }
                }
            }
        }

    }
}
