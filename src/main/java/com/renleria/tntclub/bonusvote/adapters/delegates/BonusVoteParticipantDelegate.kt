/*
 * Binds a participant row: a round avatar on a circle tinted with the post's color, the name, an
 * optional team line, and a status icon. The icon's width and image depend on whether the
 * participant can be voted for. Each bind stores the vote id for a voteable row and clears it for
 * any other row. The click listener, set once per holder, passes that stored id to the delegate's
 * onClick, so a tap reaches onClick only for a voteable row.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.bonusvote.R
import com.renleria.tntclub.bonusvote.adapters.BaseDelegate
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.common.ui.SquareImageView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt

class BonusVoteParticipantDelegate(
        private val imageLoader: ImageLoader,
        private val resourceUtils: ResourceUtils,
        private val viewUtils: ViewUtilsKt
) : BaseDelegate {

    /**
     * This is the same value, 7, that BonusVoteParticipantPost reports as its postType.
     */
    override val id = 7

    /**
     * The listener reads this on each tap instead of capturing it, so a handler assigned after
     * holders exist still takes effect; the default ignores the id.
     */
    var onClick: (Int) -> Unit = {}

    override fun createViewHolder(parent: ViewGroup) = ParticipantViewHolder(parent)

    inner class ParticipantViewHolder(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_main_participant) {

        // Set only while the bound participant can be voted for
        private var voteId: Int? = null

        init {
            // Registered once per holder, it reads voteId at tap time, so it follows whichever
            // item was bound last and does nothing while voteId is null.
            itemView.setOnClickListener {
                voteId?.let {
                    onClick(it)
                }
            }
        }

        override fun bind(item: PostType) {
            with(itemView) {
                // Any item that is not a BonusVoteParticipantPost makes this cast throw
                // ClassCastException.
                val post = item as BonusVoteParticipantPost

                val epicaIvAvatar = findViewById<SquareImageView>(R.id.ivEpicaFragmentParticipantAvatar)
                val backgroundDr = getCircleDrawable()
                setTintColor(backgroundDr, post.color)
                epicaIvAvatar.background = backgroundDr

                imageLoader.byImageId(post.avatar)
                        .setTransformStrategy(
                                Transform.Circle,
                                Transform.PlaceholderDrawableRes(R.drawable.ic_user_empty),
                                Transform.ErrorDrawableRes(R.drawable.ic_user_empty)
                        )
                        .into(findViewById<SquareImageView>(R.id.ivEpicaFragmentParticipantAvatar))

                val epicaTvName = findViewById<TextView>(R.id.tvEpicaFragmentParticipiantName)
                epicaTvName.text = post.name


                val epicaTvTeam = findViewById<TextView>(R.id.tvEpicaFragmentParticipiantTeam)
                // Visibility is set in both branches so that a line hidden by an earlier bind of
                // this holder shows again; GONE lets an empty team take no space.
                if (post.team.isEmpty()) {
                    epicaTvTeam.visibility = View.GONE
                } else {
                    epicaTvTeam.visibility = View.VISIBLE
                    epicaTvTeam.text = post.team
                }


                val statusImage = findViewById<ImageView>(R.id.ivEpicaFragmentParticipiantStatusVote)
                // Both branches set voteId, width and icon, so nothing carries over from an
                // earlier bind: voteable rows get 30dp and their id, all others get 50dp and a
                // null voteId.
                when {
                    item is BonusVoteParticipantCanVotingPost -> {
                        setWidth(statusImage, viewUtils.dpToPx(30f))
                        voteId = item.id
                        imageLoader.byResId(R.drawable.ic_oval_white).into(statusImage)
                    }
                    else -> {
                        voteId = null
                        setWidth(statusImage, viewUtils.dpToPx(50f))
                        imageLoader.byResId(R.drawable.ic_bonus_vote).into(statusImage)
                    }
                }

            }
        }

        private fun setWidth(view: ImageView, width: Int) {
            // The cast throws unless the image sits in a ConstraintLayout; assigning the params
            // back makes the view request a new layout.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.width = width
            view.layoutParams = params
        }

        private fun getCircleDrawable() = resourceUtils.getDrawable(R.drawable.circle_white)
                ?: ColorDrawable(Color.WHITE)

        // MULTIPLY multiplies each channel, alpha included, so white areas take the tint exactly
        // and transparent areas stay transparent; for example, a white channel 0xFF times a tint
        // of 0x80 gives 0x80.
        private fun setTintColor(drawable: Drawable, color: Int) {
            drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        }
    }

}
